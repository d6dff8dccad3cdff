package com.daltetia.tiezhu.list;

import java.util.Comparator;

/**
 * Orders brand groups A to Z; groups not under a letter, such as "#", come last.
 */
public class PinyinBrand implements Comparator<BrandModel> {

    @Override
    public int compare(BrandModel o1, BrandModel o2) {
        return PinyinComparator.key(o1.sortLetters).compareTo(PinyinComparator.key(o2.sortLetters));
    }
}

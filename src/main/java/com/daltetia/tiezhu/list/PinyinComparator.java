package com.daltetia.tiezhu.list;

import java.util.Comparator;

/**
 * Orders city groups A to Z; groups not under a letter, such as "#", come last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        return key(o1.getSortLetters()).compareTo(key(o2.getSortLetters()));
    }

    static String key(String letters) {
        if (letters != null && letters.matches("[A-Z]")) {
            return letters;
        }
        return "\uffff" + (letters == null ? "" : letters);
    }
}

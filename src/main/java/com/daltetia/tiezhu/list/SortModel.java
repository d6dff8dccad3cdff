/*
 * Groups cities under one index letter for a letter-sorted list; the letter defaults to "#" and
 * the city list starts empty, so the getter returns a usable list until the setter replaces it.
 */
package com.daltetia.tiezhu.list;

import com.dorberex.common.proto.MCity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sortLetters = "#";
    private List<MCity> mMCitys = new ArrayList<MCity>();

    public List<MCity> getmMCitys() {
        return mMCitys;
    }

    public void setmMCitys(List<MCity> mMCitys) {
        this.mMCitys = mMCitys;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}

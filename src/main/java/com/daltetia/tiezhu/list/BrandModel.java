/*
 * Groups brands under one index letter; the letter defaults to "#" and the brand list starts out
 * empty.
 */
package com.daltetia.tiezhu.list;

import com.dorberex.tiezhu.proto.MBrand;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BrandModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public String sortLetters = "#";
    public List<MBrand> mBrands = new ArrayList<MBrand>();
}

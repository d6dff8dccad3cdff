/*
 * Serializable pair of a title string and an integer type code, both set in the constructor.
 */
package com.daltetia.tiezhu.model;

import java.io.Serializable;

public class TitleData implements Serializable {

    public String title;
    public int type;

    public TitleData(String title, int type) {
        this.title = title;
        this.type = type;
    }
}

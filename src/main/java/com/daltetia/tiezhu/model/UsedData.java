/*
 * Serializable pair of a number kept as text and its unit string.
 */
package com.daltetia.tiezhu.model;

import java.io.Serializable;

public class UsedData implements Serializable {

    public String num;
    public String unit;
}

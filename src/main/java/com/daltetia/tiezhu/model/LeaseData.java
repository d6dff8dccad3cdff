/*
 * Serializable pair of a price string and its unit string.
 */
package com.daltetia.tiezhu.model;

import java.io.Serializable;

public class LeaseData implements Serializable {

    public String price;
    public String unit;

}

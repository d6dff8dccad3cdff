/*
 * Serializable bundle of an address, latitude, longitude and city, all held as strings.
 */
package com.daltetia.tiezhu.view;

import java.io.Serializable;

/**
 * 方便传值的类，没有实际意义
 *
 */
public class AddressData implements Serializable {
    public String adress;
    public String lat;
    public String lng;
    public String city;
}

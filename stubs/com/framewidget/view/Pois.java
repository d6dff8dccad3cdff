// Stand-in for the com.framewidget library (not served by any registry): written from the app's calls.
package com.framewidget.view;

import java.io.Serializable;

/** A picked place: coordinates as text, its title, city and address. */
public class Pois implements Serializable {
	private static final long serialVersionUID = 1L;
	private String lat, lng, title, city, address;

	public Pois() {
	}

	public String getLat() { return lat; }
	public void setLat(String lat) { this.lat = lat; }
	public String getLng() { return lng; }
	public void setLng(String lng) { this.lng = lng; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getCity() { return city; }
	public void setCity(String city) { this.city = city; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
}

// Stand-in for the AMap search SDK (com.amap.api.services, not on the class path: the real one calls public servers): written from the app's calls; it contacts no network.
package com.amap.api.services.core;

/** A place of interest: its name, its address (snippet), its city and its point. */
public class PoiItem {
	private String id;
	private LatLonPoint latLonPoint;
	private String title;
	private String snippet;
	private String cityName = "";

	public PoiItem(String id, LatLonPoint latLonPoint, String title, String snippet) {
		this.id = id;
		this.latLonPoint = latLonPoint;
		this.title = title;
		this.snippet = snippet;
	}

	public LatLonPoint getLatLonPoint() {
		return latLonPoint;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}

// Stand-in for the AMap search SDK (com.amap.api.services, not on the class path: the real one calls public servers): written from the app's calls; it contacts no network.
package com.amap.api.services.core;

/** A point: latitude and longitude in degrees. */
public class LatLonPoint {
	private double latitude;
	private double longitude;

	public LatLonPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	@Override
	public String toString() {
		return latitude + "," + longitude;
	}
}

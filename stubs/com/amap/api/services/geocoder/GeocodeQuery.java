// Stand-in for the AMap search SDK (com.amap.api.services, not on the class path: the real one calls public servers): written from the app's calls; it contacts no network.
package com.amap.api.services.geocoder;

/** A geocoding query: the address name and, optionally, the city to search in. */
public class GeocodeQuery {
	private String locationName;
	private String city;

	public GeocodeQuery(String locationName, String city) {
		this.locationName = locationName;
		this.city = city;
	}

	public String getLocationName() {
		return locationName;
	}

	public String getCity() {
		return city;
	}
}

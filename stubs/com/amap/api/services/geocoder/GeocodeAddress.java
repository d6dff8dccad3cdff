// Stand-in for the AMap search SDK (com.amap.api.services, not on the class path: the real one calls public servers): written from the app's calls; it contacts no network.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** One geocoding match. */
public class GeocodeAddress {
	private String formatAddress;
	private String province;
	private String city;
	private String district;
	private String adcode;
	private LatLonPoint latLonPoint;

	GeocodeAddress(Gazetteer.Place p) {
		formatAddress = p.formatAddress();
		province = p.province;
		city = p.city;
		district = p.district;
		adcode = p.adcode;
		latLonPoint = new LatLonPoint(p.lat, p.lng);
	}

	public String getFormatAddress() {
		return formatAddress;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getAdcode() {
		return adcode;
	}

	public LatLonPoint getLatLonPoint() {
		return latLonPoint;
	}
}

// Stand-in for the AMap search SDK (com.amap.api.services, not on the class path: the real one calls public servers): written from the app's calls; it contacts no network.
package com.amap.api.services.geocoder;

/** The address at a point: the nearest known place. */
public class RegeocodeAddress {
	private String formatAddress;
	private String province;
	private String city;
	private String district;
	private String adCode;

	RegeocodeAddress(Gazetteer.Place p) {
		formatAddress = p.formatAddress();
		province = p.province;
		city = p.city;
		district = p.district;
		adCode = p.adcode;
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

	public String getAdCode() {
		return adCode;
	}
}

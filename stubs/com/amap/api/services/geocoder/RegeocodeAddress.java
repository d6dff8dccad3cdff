// Stand-in for the AMap search SDK (com.amap.api.services, not on the class path: the real one calls public servers): written from the app's calls; it contacts no network.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/** The address at a point: the nearest known place, and the places of interest around the point. */
public class RegeocodeAddress {
	private String formatAddress;
	private String province;
	private String city;
	private String district;
	private String adCode;
	private List<PoiItem> pois;

	RegeocodeAddress(Gazetteer.Place p, List<PoiItem> pois) {
		this.pois = pois;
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

	public List<PoiItem> getPois() {
		return pois;
	}
}

// Stand-in for the AMap search SDK (com.amap.api.services, not on the class path: the real one calls public servers): written from the app's calls; it contacts no network.
package com.amap.api.services.geocoder;

import java.util.List;

/** The matches of a GeocodeQuery (an empty list when nothing matches). */
public class GeocodeResult {
	private GeocodeQuery query;
	private List<GeocodeAddress> addresses;

	GeocodeResult(GeocodeQuery query, List<GeocodeAddress> addresses) {
		this.query = query;
		this.addresses = addresses;
	}

	public GeocodeQuery getGeocodeQuery() {
		return query;
	}

	public List<GeocodeAddress> getGeocodeAddressList() {
		return addresses;
	}
}

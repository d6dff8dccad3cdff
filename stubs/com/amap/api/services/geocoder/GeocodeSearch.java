// Stand-in for the AMap search SDK (com.amap.api.services, not on the class path: the real one calls public servers): written from the app's calls; it contacts no network.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Geocoding against the small gazetteer next to this class (gazetteer.txt). Results reach the
 * listener on the main thread with code 1000.
 */
public class GeocodeSearch {

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}

	private static final int CODE_SUCCESS = 1000;
	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	/** Finds the best-matching place for the query's name (one address, or an empty list). */
	public void getFromLocationNameAsyn(final GeocodeQuery query) {
		final OnGeocodeSearchListener l = listener;
		if (l == null) {
			return;
		}
		List<GeocodeAddress> list = new ArrayList<GeocodeAddress>();
		if (query != null) {
			for (Gazetteer.Place p : Gazetteer.geocode(query.getLocationName(), query.getCity())) {
				list.add(new GeocodeAddress(p));
			}
		}
		final GeocodeResult result = new GeocodeResult(query, list);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onGeocodeSearched(result, CODE_SUCCESS);
			}
		});
	}

	/** Answers the address of the known district or place nearest to the query's point (none beyond 50 km), with the places of interest within the query's radius. */
	public void getFromLocationAsyn(final RegeocodeQuery query) {
		final OnGeocodeSearchListener l = listener;
		if (l == null) {
			return;
		}
		RegeocodeAddress address = null;
		LatLonPoint point = query != null ? query.getPoint() : null;
		if (point != null) {
			Gazetteer.Place p = Gazetteer.nearest(point.getLatitude(), point.getLongitude());
			if (p != null) {
				List<PoiItem> pois = new ArrayList<PoiItem>();
				for (Gazetteer.Place x : Gazetteer.around(point.getLatitude(), point.getLongitude(), query.getRadius())) {
					PoiItem poi = new PoiItem(x.adcode, new LatLonPoint(x.lat, x.lng), x.name, x.area());
					poi.setCityName(x.city);
					pois.add(poi);
				}
				address = new RegeocodeAddress(p, pois);
			}
		}
		final RegeocodeResult result = new RegeocodeResult(query, address);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onRegeocodeSearched(result, CODE_SUCCESS);
			}
		});
	}
}

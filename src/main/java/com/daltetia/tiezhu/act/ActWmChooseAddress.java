package com.daltetia.tiezhu.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.framewidget.view.Pois;
import com.mdx.framework.Frame;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.AddressData;

/**
 * Map address picker: the point under the centre mark is the chosen place, and its address comes
 * from reverse geocoding. "确定" sends an AddressData (10002) to the screen named by the "from"
 * extra; without "from" it sends a Pois (10001) to the screen named by "to", or to FrgGetAddress.
 */
public class ActWmChooseAddress extends BaseAct implements AMap.OnCameraChangeListener,
		GeocodeSearch.OnGeocodeSearchListener {
	public MapView mMapView;
	public TextView clktv_back;
	public TextView clktv_queding;
	public TextView tv_address;
	private AMap aMap;
	private GeocodeSearch geocodeSearch;
	private String from;
	private String to;
	private LatLng center;
	private String address;
	private String city;
	private String adCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_wm_choose_address);
		from = getIntent().getStringExtra("from");
		to = getIntent().getStringExtra("to");
		findVMethod();
		mMapView.onCreate(savedInstanceState);
		aMap = mMapView.getMap();
		if (aMap != null) {
			aMap.setOnCameraChangeListener(this);
			aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
		}
		geocodeSearch = new GeocodeSearch(this);
		geocodeSearch.setOnGeocodeSearchListener(this);
	}

	private void findVMethod() {
		mMapView = (MapView) findViewById(R.id.mMapView);
		clktv_back = (TextView) findViewById(R.id.clktv_back);
		clktv_queding = (TextView) findViewById(R.id.clktv_queding);
		tv_address = (TextView) findViewById(R.id.tv_address);
		clktv_back.setOnClickListener(Helper.delayClickLitener(this));
		clktv_queding.setOnClickListener(Helper.delayClickLitener(this));
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
	}

	/**
	 * The map settled: its centre is the new point, and its address is looked up.
	 */
	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		center = cameraPosition.target;
		address = null;
		tv_address.setText("正在获取地址…");
		geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(center.latitude, center.longitude), 200,
				"autonavi"));
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int code) {
		// An answer for a point the map has already moved away from is dropped.
		if (result != null && result.getRegeocodeQuery() != null && result.getRegeocodeQuery().getPoint() != null
				&& center != null) {
			LatLonPoint p = result.getRegeocodeQuery().getPoint();
			if (p.getLatitude() != center.latitude || p.getLongitude() != center.longitude) {
				return;
			}
		}
		// 1000 is the search success code.
		if (code == 1000 && result != null && result.getRegeocodeAddress() != null
				&& !TextUtils.isEmpty(result.getRegeocodeAddress().getFormatAddress())) {
			RegeocodeAddress a = result.getRegeocodeAddress();
			address = a.getFormatAddress();
			// Municipalities have no city name, only the province.
			city = TextUtils.isEmpty(a.getCity()) ? a.getProvince() : a.getCity();
			adCode = a.getAdCode();
			tv_address.setText(address);
		} else {
			tv_address.setText("未找到该位置的地址");
		}
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int code) {
	}

	@Override
	public void onClick(View v) {
		if (R.id.clktv_back == v.getId()) {
			finish();
		} else if (R.id.clktv_queding == v.getId()) {
			if (TextUtils.isEmpty(address)) {
				Helper.toast("请移动地图选择位置", this);
			} else if (from != null) {
				AddressData data = new AddressData();
				data.adress = address;
				data.lat = String.valueOf(center.latitude);
				data.lng = String.valueOf(center.longitude);
				// Forms send the city as the area code.
				data.city = adCode;
				Frame.HANDLES.sentAll(from, 10002, data);
				finish();
			} else {
				Pois pois = new Pois();
				pois.setTitle(address);
				pois.setAddress(address);
				pois.setCity(city);
				pois.setLat(String.valueOf(center.latitude));
				pois.setLng(String.valueOf(center.longitude));
				Frame.HANDLES.sentAll(to != null ? to : "FrgGetAddress", 10001, pois);
				finish();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
	}
}

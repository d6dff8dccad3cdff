package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.framewidget.view.Pois;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.act.ActWmChooseAddress;
import com.daltetia.tiezhu.item.SuozaiWeizhi;

import java.util.ArrayList;
import java.util.List;

/**
 * Location of a forum post. The first row is "不显示位置", then the places near the current
 * city's centre; clktv_map picks a place on the map, which is added as the second row. A tapped
 * row goes to FrgFabuLuntan as message 10001.
 */
public class FrgSuozaiWeizhi extends BaseFrg {
	public TextView clktv_map;
	public ListView lv_weizhi;
	private List<Pois> pois = new ArrayList<Pois>();

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_suozai_weizhi);
		initView();
		loaddata();
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		super.disposeMsg(what, obj);
		switch (what) {
		// 10001: the place picked on the map.
		case 10001:
			pois.add(1, (Pois) obj);
			lv_weizhi.setAdapter(new AdaWeizhi(getContext(), pois));
			break;
		}
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		clktv_map = (TextView) findViewById(R.id.clktv_map);
		lv_weizhi = (ListView) findViewById(R.id.lv_weizhi);
		clktv_map.setOnClickListener(Helper.delayClickLitener(this));
	}

	public void loaddata() {
		// Empty lat and lng tell FrgFabuLuntan not to show a location.
		Pois none = new Pois();
		none.setTitle("不显示位置");
		none.setAddress("");
		none.setLat("");
		none.setLng("");
		pois.add(none);
		lv_weizhi.setAdapter(new AdaWeizhi(getContext(), pois));
		nearby();
		lv_weizhi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Frame.HANDLES.sentAll("FrgFabuLuntan", 10001, pois.get(position));
				getActivity().finish();
			}
		});
	}

	/**
	 * The places around the centre of the current city (F.city): its point is geocoded, then the
	 * places of interest within 3 km of it are listed after the first row.
	 */
	private void nearby() {
		final GeocodeSearch search = new GeocodeSearch(getContext());
		search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
			@Override
			public void onGeocodeSearched(GeocodeResult result, int code) {
				if (code == 1000 && result != null && result.getGeocodeAddressList() != null
						&& result.getGeocodeAddressList().size() > 0) {
					search.getFromLocationAsyn(new RegeocodeQuery(result.getGeocodeAddressList().get(0).getLatLonPoint(), 3000,
							"autonavi"));
				}
			}

			@Override
			public void onRegeocodeSearched(RegeocodeResult result, int code) {
				if (code == 1000 && result != null && result.getRegeocodeAddress() != null && getActivity() != null) {
					for (PoiItem item : result.getRegeocodeAddress().getPois()) {
						Pois p = new Pois();
						p.setTitle(item.getTitle());
						p.setAddress(item.getSnippet());
						p.setCity(item.getCityName());
						p.setLat(String.valueOf(item.getLatLonPoint().getLatitude()));
						p.setLng(String.valueOf(item.getLatLonPoint().getLongitude()));
						pois.add(p);
					}
					lv_weizhi.setAdapter(new AdaWeizhi(getContext(), pois));
				}
			}
		});
		search.getFromLocationNameAsyn(new GeocodeQuery(F.city, F.city));
	}

	@Override
	public void onClick(View v) {
		if (R.id.clktv_map == v.getId()) {
			// The picker sends its Pois back here under this name.
			startActivity(new Intent(getActivity(), ActWmChooseAddress.class).putExtra("to", "FrgSuozaiWeizhi"));
		}
	}

	/**
	 * One SuozaiWeizhi row per place.
	 */
	private static class AdaWeizhi extends MAdapter<Pois> {

		public AdaWeizhi(Context context, List<Pois> list) {
			super(context, list);
		}

		@Override
		public View getview(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = SuozaiWeizhi.getView(getContext(), parent);
			}
			((SuozaiWeizhi) convertView.getTag()).set(get(position));
			return convertView;
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("所在位置");
	}
}

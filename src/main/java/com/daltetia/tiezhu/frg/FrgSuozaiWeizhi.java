package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.framewidget.view.Pois;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.act.ActWmChooseAddress;
import com.daltetia.tiezhu.item.SuozaiWeizhi;

import java.util.ArrayList;
import java.util.List;

/**
 * Location of a forum post. The first row is "不显示位置"; clktv_map picks a place on the map,
 * which is added as a row. A tapped row goes to FrgFabuLuntan as message 10001.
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
		lv_weizhi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Frame.HANDLES.sentAll("FrgFabuLuntan", 10001, pois.get(position));
				getActivity().finish();
			}
		});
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

/*
 * Lists years from the current year down to 1981 for the user to pick. Tapping one sends that year
 * string, with message code 10006, to the handler named by the "from" intent extra, then closes
 * the activity.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaChuchangnianxian;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FrgChuchangnianxian extends BaseFrg {
	private List<String> datas = new ArrayList<String>();
	public ListView lv_zhiwei;
	private String from;

	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_chuchangnianxian);
		// The name of the handler that receives the chosen year; it comes from the launching
		// intent.
		from = getActivity().getIntent().getStringExtra("from");
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
		
	}

	private void findVMethod() {
		lv_zhiwei = (ListView) findViewById(R.id.lv_zhiwei);

	}

	public void loaddata() {
		datas = new ArrayList<String>();
		// The loop stops before 1980, so the list runs newest first and ends at 1981; in 2024 it
		// holds 44 entries, "2024" down to "1981".
		for (int i = getYear(); i > 1980; i--) {
			datas.add(i+"");
		}
		lv_zhiwei.setAdapter(new AdaChuchangnianxian(getContext(), datas));
		lv_zhiwei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The tapped year is read back from the adapter by position, not from datas.
				String time = (String) lv_zhiwei.getAdapter().getItem(arg2);
				Frame.HANDLES.sentAll(from, 10006, time);
				getActivity().finish();
			}
		});
		
	}

	/**
	 * Reads the year from a Calendar in the default time zone and locale.
	 */
	public static int getYear() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.YEAR);
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("选择出厂年限");
	}
}

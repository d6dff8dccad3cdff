package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;

import com.dorberex.tiezhu.proto.MSeekEquipmentList;
import com.dorberex.tiezhu.proto.apis.ApiMMySeekEquipmentList;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaWodeQiuzu;

/**
 * One status tab of FrgWodeQiuzu: the user's own wanted-to-rent posts (type 2) with the status
 * given in the "state" argument. Message 10001 reloads the list.
 */
public class FrgWodeQiuzuSon extends BaseFrg {

	public MPageListView mMPageListView;
	private int state;

	@Override
	public void disposeMsg(int what, Object msg) {
		super.disposeMsg(what, msg);
		switch (what) {
		case 10001:
			mMPageListView.reload();
			break;
		}
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_wode_yuntu_son);
		state = getArguments().getInt("state");
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
	}

	public void loaddata() {
		mMPageListView.setApiUpdate(new ApiMMySeekEquipmentList().set(2.0, (double) state));
		mMPageListView.setDataFormat(new DfList());
		mMPageListView.reload();
	}

	/**
	 * Shows each page's rows through AdaWodeQiuzu; a page of fewer than 10 rows ends paging.
	 */
	private static class DfList implements DataFormat {
		int size = 1;

		@Override
		public boolean hasNext() {
			return size >= 10;
		}

		@Override
		public MAdapter<?> getAdapter(Context context, Son son, int page) {
			MSeekEquipmentList data = (MSeekEquipmentList) son.getBuild();
			size = data.equipment.size();
			return new AdaWodeQiuzu(context, data.equipment);
		}

		@Override
		public String[][] getPageNext() {
			return null;
		}

		@Override
		public void reload() {
		}
	}
}

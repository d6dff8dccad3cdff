package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;

import com.dorberex.tiezhu.proto.MEquipmentList;
import com.dorberex.tiezhu.proto.apis.ApiMMyEquipmentList;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaWodeChushou;

/**
 * One status tab of FrgWodeChushou: the user's own equipment for sale (type 1) with the status
 * given in the "state" argument. Message 10001 reloads the list.
 */
public class FrgWodeChushouSon extends BaseFrg {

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
		mMPageListView.setApiUpdate(new ApiMMyEquipmentList().set(1.0, (double) state));
		mMPageListView.setDataFormat(new DfList());
		mMPageListView.reload();
	}

	/**
	 * Shows each page's rows through AdaWodeChushou; a page of fewer than 10 rows ends paging.
	 */
	private static class DfList implements DataFormat {
		int size = 1;

		@Override
		public boolean hasNext() {
			return size >= 10;
		}

		@Override
		public MAdapter<?> getAdapter(Context context, Son son, int page) {
			MEquipmentList data = (MEquipmentList) son.getBuild();
			size = data.equipment.size();
			return new AdaWodeChushou(context, data.equipment);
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

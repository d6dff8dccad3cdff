package com.daltetia.tiezhu.frg;

import android.os.Bundle;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.dataformat.DfWodeChushou;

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
		mMPageListView.setApiUpdate(ApisFactory.getApiMMyEquipmentList().set(1.0, (double) state));
		mMPageListView.setDataFormat(new DfWodeChushou());
		mMPageListView.reload();
	}

}

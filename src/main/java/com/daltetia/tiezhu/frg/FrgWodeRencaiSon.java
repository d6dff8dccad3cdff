package com.daltetia.tiezhu.frg;

import android.os.Bundle;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.dataformat.DfWodeRencai;

/**
 * One status tab of FrgWodeRencai: the user's own recruit posts with the status given in the
 * "state" argument. Message 10001 reloads the list.
 */
public class FrgWodeRencaiSon extends BaseFrg {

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
		mMPageListView.setApiUpdate(ApisFactory.getApiMMyRecruitList().set((double) state));
		mMPageListView.setDataFormat(new DfWodeRencai());
		mMPageListView.reload();
	}

}

package com.daltetia.tiezhu.frg;

import android.os.Bundle;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MOptionFilter;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.dataformat.DfQiugou;

/**
 * Lists records related to a detail screen, filtered by the "key" argument. The "state" argument
 * picks which parameter of the list request carries that key.
 */
public class FrgQiugouDetailTuijian extends BaseFrg {

	public MPageListView id_stickynavlayout_innerscrollview;
	private String key = "";
	private int state;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_qiugou_detail_tuijian);
		key = getArguments().getString("key");
		state = getArguments().getInt("state");
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		id_stickynavlayout_innerscrollview = (MPageListView) findViewById(R.id.id_stickynavlayout_innerscrollview);
	}

	public void loaddata() {
		id_stickynavlayout_innerscrollview.setCanPull(false);
		// State 1 passes the key in the third argument of set and state 2 in the seventh argument.
		// Any other state leaves the list unconfigured and loads nothing.
		switch (state) {
		case 1:
			id_stickynavlayout_innerscrollview.setApiUpdate(ApisFactory
					.getApiMSeekEquipmentList().set("", 1d, key, "", "", 0d,
							"", new MOptionFilter()));
			id_stickynavlayout_innerscrollview.setDataFormat(new DfQiugou());
			id_stickynavlayout_innerscrollview.reload();
			break;
		case 2:
			id_stickynavlayout_innerscrollview.setApiUpdate(ApisFactory
					.getApiMSeekEquipmentList().set("", 1d, "", "", "", 0d,
							key, new MOptionFilter()));
			id_stickynavlayout_innerscrollview.setDataFormat(new DfQiugou());
			id_stickynavlayout_innerscrollview.reload();
			break;
		}
	}
}

/*
 * Shows a paged equipment list fetched through getApiMEquipmentList and filtered by a string from
 * the fragment arguments. create reads "key" and "state", binds the list view, then calls
 * loaddata. loaddata picks one of two queries by state and reloads the list; any other state
 * leaves the list without a query, so nothing loads.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MOptionFilter;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.dataformat.DfZhuangbei;

import java.util.ArrayList;

public class FrgShebeiTuijianSon extends BaseFrg {
	public MPageListView id_stickynavlayout_innerscrollview;
	private String key = "";
	private int state;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_shebei_tuijian_son);
		// Bundle.getString gives null when "key" was not passed, and getInt gives 0 for a missing
		// "state", which falls to the default branch.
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
		// Both queries are the same except where "key" goes: the fifth argument (brandId) for state
		// 1, the third argument for state 2.
		switch (state) {
		case 1:
			id_stickynavlayout_innerscrollview
					.setApiUpdate(ApisFactory.getApiMEquipmentList().set("",
							1d, "", "" ,key, "", 0d, 0d, 0d, 0d, "", 0d,
							new MOptionFilter()));
			// The query and the row format are both set before reload starts the load.
			id_stickynavlayout_innerscrollview.setDataFormat(new DfZhuangbei(
					new ArrayList<>(), ""));
			id_stickynavlayout_innerscrollview.reload();
			break;
		case 2:
			id_stickynavlayout_innerscrollview
					.setApiUpdate(ApisFactory.getApiMEquipmentList().set("",
							1d, key, "", "" ,"", 0d, 0d, 0d, 0d, "", 0d,
							new MOptionFilter()));
			id_stickynavlayout_innerscrollview.setDataFormat(new DfZhuangbei(
					new ArrayList<>(), ""));
			id_stickynavlayout_innerscrollview.reload();
			break;

		default:
			break;
		}

	}

}

package com.daltetia.tiezhu.frg;

import android.content.Context;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MOptionFilter;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.dataformat.DfZhuangbei;

import java.util.ArrayList;

/**
 * All equipment a store has for sale, on FrgStoreShebei's list. The store id comes in the "mid"
 * extra from FrgStoreGoods.
 */
public class FrgStoreChushou extends FrgStoreShebei {

	@Override
	public void loaddata() {
		String mid = getActivity().getIntent().getStringExtra("mid");
		// Type 1 is equipment for sale; every other filter is left empty.
		id_stickynavlayout_innerscrollview.setApiUpdate(ApisFactory.getApiMEquipmentList().set("", 1.0, mid, "", "", "",
				0.0, 0.0, 0.0, 0.0, "", 0.0, new MOptionFilter()));
		id_stickynavlayout_innerscrollview.setDataFormat(new DfZhuangbei(new ArrayList<Card<?>>(), ""));
		id_stickynavlayout_innerscrollview.reload();
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("出售设备");
	}
}

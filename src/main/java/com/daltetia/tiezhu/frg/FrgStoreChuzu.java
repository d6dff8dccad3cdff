package com.daltetia.tiezhu.frg;

import android.content.Context;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MOptionFilter;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.dataformat.DfChuzu;

import java.util.ArrayList;

/**
 * All equipment a store has for rent, on FrgStoreShebei's list. The store id comes in the "mid"
 * extra from FrgStoreGoods.
 */
public class FrgStoreChuzu extends FrgStoreShebei {

	@Override
	public void loaddata() {
		String mid = getActivity().getIntent().getStringExtra("mid");
		// Type 2 is equipment for rent; every other filter is left empty.
		id_stickynavlayout_innerscrollview.setApiUpdate(ApisFactory.getApiMEquipmentList().set("", 2.0, mid, "", "", "",
				0.0, 0.0, 0.0, 0.0, "", 0.0, new MOptionFilter()));
		id_stickynavlayout_innerscrollview.setDataFormat(new DfChuzu(new ArrayList<Card<?>>()));
		id_stickynavlayout_innerscrollview.reload();
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("出租设备");
	}
}

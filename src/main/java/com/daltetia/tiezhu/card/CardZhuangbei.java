/*
 * Binds one MEquipment record to a list row, inflating a Zhuangbei row only when no recycled view
 * is passed.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.dorberex.tiezhu.proto.MEquipment;
import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.commons.CardIDS;
import com.daltetia.tiezhu.item.Zhuangbei;

public class CardZhuangbei extends Card<MEquipment> {

	public MEquipment item;

	public CardZhuangbei(MEquipment item) {
		this.type = CardIDS.CARDID_ZHUANGBEI;
		this.item = item;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Zhuangbei.getView(context, null);
		}
		Zhuangbei mZhuangbei = (Zhuangbei) view.getTag();
		// Rebinding runs on every call because a recycled view still shows whatever record it last
		// held.
		mZhuangbei.set(item);
		return view;
	}

}

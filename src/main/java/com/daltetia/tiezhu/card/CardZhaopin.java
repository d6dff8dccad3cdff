/*
 * Adapts one MRecruit record to a list row by reusing a recycled view or inflating a Zhaopin row,
 * then rebinding the holder kept in the view's tag.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.dorberex.tiezhu.proto.MRecruit;
import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.commons.CardIDS;
import com.daltetia.tiezhu.item.Zhaopin;

public class CardZhaopin extends Card<String> {
	public MRecruit item;

	public CardZhaopin(MRecruit item) {
		this.type = CardIDS.CARDID_ZHAOPIN;
		this.item = item;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Zhaopin.getView(context, null);
		}
		// A recycled view must carry a Zhaopin tag, or this cast throws ClassCastException.
		Zhaopin mZhaopin = (Zhaopin) view.getTag();
		mZhaopin.set(item);
		return view;
	}

}

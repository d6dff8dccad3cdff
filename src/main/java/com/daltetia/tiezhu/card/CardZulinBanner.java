/*
 * Renders a CARDID_ZULINBANNER row, inflating it only when none is recycled and passing the item
 * string to the ZulinBanner holder on each call.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.commons.CardIDS;
import com.daltetia.tiezhu.item.ZulinBanner;

public class CardZulinBanner extends Card<String> {
	/**
	 * No constructor sets this, so it stays null until a caller assigns it.
	 */
	public String item;

	public CardZulinBanner() {
		this.type = CardIDS.CARDID_ZULINBANNER;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = ZulinBanner.getView(context, null);
		}
		ZulinBanner mZulinBanner = (ZulinBanner) view.getTag();
		mZulinBanner.set(item);
		return view;
	}

}

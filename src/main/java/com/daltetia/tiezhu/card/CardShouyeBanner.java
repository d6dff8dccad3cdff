/*
 * Supplies one list row of type 8023 that binds item into a ShouyeBanner view, building that view
 * only when none is passed in.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.ShouyeBanner;

public class CardShouyeBanner extends Card<String> {
	public CardShouyeBanner() {
		super.type = 8023;
	}

	/**
	 * Null until a caller assigns it; getView passes its current value to set.
	 */
	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = ShouyeBanner.getView(context, null);
		ShouyeBanner mShouyeBanner = (ShouyeBanner) contentView.getTag();
		mShouyeBanner.set(item);
		return contentView;
	}
}

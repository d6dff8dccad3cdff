/*
 * Supplies one list row of type 8057 that binds item into a RencaiBanner view, building that view
 * only when none is passed in.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.RencaiBanner;

public class CardRencaiBanner extends Card<String> {
	public CardRencaiBanner() {
		super.type = 8057;
	}

	/**
	 * Stays null unless a caller assigns it before getView passes it to set.
	 */
	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = RencaiBanner.getView(context, null);
		RencaiBanner mRencaiBanner = (RencaiBanner) contentView.getTag();
		mRencaiBanner.set(item);
		return contentView;
	}
}

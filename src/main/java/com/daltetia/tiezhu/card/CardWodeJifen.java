/*
 * Supplies one list row: the constructor sets the inherited type to 8033, and getView builds a
 * WodeJifen view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.WodeJifen;

public class CardWodeJifen extends Card<String> {
	public CardWodeJifen() {
		super.type = 8033;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = WodeJifen.getView(context, null);
		WodeJifen mWodeJifen = (WodeJifen) contentView.getTag();
		return contentView;
	}
}

/*
 * Supplies one list row: the constructor sets the inherited type to 8040, and getView builds a
 * WodeQiugou view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.WodeQiugou;

public class CardWodeQiugou extends Card<String> {
	public CardWodeQiugou() {
		super.type = 8040;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = WodeQiugou.getView(context, null);
		WodeQiugou mWodeQiugou = (WodeQiugou) contentView.getTag();
		return contentView;
	}
}

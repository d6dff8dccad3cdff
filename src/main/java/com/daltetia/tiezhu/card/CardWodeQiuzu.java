/*
 * Supplies one list row: the constructor sets the inherited type to 8038, and getView builds a
 * WodeQiuzu view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.WodeQiuzu;

public class CardWodeQiuzu extends Card<String> {
	public CardWodeQiuzu() {
		super.type = 8038;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = WodeQiuzu.getView(context, null);
		WodeQiuzu mWodeQiuzu = (WodeQiuzu) contentView.getTag();
		return contentView;
	}
}

/*
 * Supplies one list row: the constructor sets the inherited type to 8001, and getView builds a
 * WodeChushou view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.WodeChushou;

public class CardWodeChushou extends Card<String> {
	public CardWodeChushou() {
		super.type = 8001;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = WodeChushou.getView(context, null);
		WodeChushou mWodeChushou = (WodeChushou) contentView.getTag();
		return contentView;
	}
}

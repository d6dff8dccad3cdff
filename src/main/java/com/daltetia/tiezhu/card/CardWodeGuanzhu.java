/*
 * Supplies one list row: the constructor sets the inherited type to 8062, and getView builds a
 * WodeGuanzhu view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.WodeGuanzhu;

public class CardWodeGuanzhu extends Card<String> {
	public CardWodeGuanzhu() {
		super.type = 8062;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = WodeGuanzhu.getView(context, null);
		WodeGuanzhu mWodeGuanzhu = (WodeGuanzhu) contentView.getTag();
		return contentView;
	}
}

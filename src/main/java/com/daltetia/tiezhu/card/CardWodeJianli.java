/*
 * Supplies one list row: the constructor sets the inherited type to 8018, and getView builds a
 * WodeJianli view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.WodeJianli;

public class CardWodeJianli extends Card<String> {
	public CardWodeJianli() {
		super.type = 8018;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = WodeJianli.getView(context, null);
		WodeJianli mWodeJianli = (WodeJianli) contentView.getTag();
		return contentView;
	}
}

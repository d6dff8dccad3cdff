/*
 * Supplies one list row: the constructor sets the inherited type to 8013, and getView builds a
 * WodeRencai view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.WodeRencai;

public class CardWodeRencai extends Card<String> {
	public CardWodeRencai() {
		super.type = 8013;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = WodeRencai.getView(context, null);
		WodeRencai mWodeRencai = (WodeRencai) contentView.getTag();
		return contentView;
	}
}

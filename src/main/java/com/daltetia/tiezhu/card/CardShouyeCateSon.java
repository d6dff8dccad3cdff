/*
 * Supplies one list row: the constructor sets the inherited type to 8065, and getView builds a
 * ShouyeCateSon view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.ShouyeCateSon;

public class CardShouyeCateSon extends Card<String> {
	public CardShouyeCateSon() {
		super.type = 8065;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = ShouyeCateSon.getView(context, null);
		ShouyeCateSon mShouyeCateSon = (ShouyeCateSon) contentView.getTag();
		return contentView;
	}
}

/*
 * Supplies one list row: the constructor sets the inherited type to 8030, and getView builds a
 * ShouyeCateTwo view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.ShouyeCateTwo;

public class CardShouyeCateTwo extends Card<String> {
	public CardShouyeCateTwo() {
		super.type = 8030;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = ShouyeCateTwo.getView(context, null);
		ShouyeCateTwo mShouyeCateTwo = (ShouyeCateTwo) contentView.getTag();
		return contentView;
	}
}

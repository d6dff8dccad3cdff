/*
 * Supplies one list row: the constructor sets the inherited type to 8005, and getView builds a
 * PinpaiTwo view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.PinpaiTwo;

public class CardPinpaiTwo extends Card<String> {
	public CardPinpaiTwo() {
		super.type = 8005;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = PinpaiTwo.getView(context, null);
		PinpaiTwo mPinpaiTwo = (PinpaiTwo) contentView.getTag();
		return contentView;
	}
}

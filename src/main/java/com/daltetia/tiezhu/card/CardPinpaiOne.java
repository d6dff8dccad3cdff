/*
 * Supplies one list row: the constructor sets the inherited type to 8027, and getView builds a
 * PinpaiOne view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.PinpaiOne;

public class CardPinpaiOne extends Card<String> {
	public CardPinpaiOne() {
		super.type = 8027;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = PinpaiOne.getView(context, null);
		PinpaiOne mPinpaiOne = (PinpaiOne) contentView.getTag();
		return contentView;
	}
}

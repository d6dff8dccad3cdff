/*
 * Supplies one list row of type 8007 that hands item, plus a fixed second argument, to a Tousu
 * view built only when none is passed.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.Tousu;

public class CardTousu extends Card<String> {
	public CardTousu() {
		super.type = 8007;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = Tousu.getView(context, null);
		Tousu mTousu = (Tousu) contentView.getTag();
		mTousu.set(item, "");
		return contentView;
	}
}

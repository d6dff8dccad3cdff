/*
 * Supplies one list row of type 8019: a Paixu view is built only when no view is given, else the
 * passed view is returned after the tag cast.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.Paixu;

public class CardPaixu extends Card<String> {
	public CardPaixu() {
		super.type = 8019;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = Paixu.getView(context, null);
		Paixu mPaixu = (Paixu) contentView.getTag();
		return contentView;
	}
}

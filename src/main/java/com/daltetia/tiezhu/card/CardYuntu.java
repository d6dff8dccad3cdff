/*
 * Supplies one list row of type 8045: a Yuntu view is built only when no view is given, else the
 * passed view is returned after the tag cast.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.Yuntu;

public class CardYuntu extends Card<String> {
	public CardYuntu() {
		super.type = 8045;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = Yuntu.getView(context, null);
		Yuntu mYuntu = (Yuntu) contentView.getTag();
		return contentView;
	}
}

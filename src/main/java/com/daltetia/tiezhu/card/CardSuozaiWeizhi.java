/*
 * Supplies one list row: the constructor sets the inherited type to 8011, and getView builds a
 * SuozaiWeizhi view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.SuozaiWeizhi;

public class CardSuozaiWeizhi extends Card<String> {
	public CardSuozaiWeizhi() {
		super.type = 8011;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = SuozaiWeizhi.getView(context, null);
		SuozaiWeizhi mSuozaiWeizhi = (SuozaiWeizhi) contentView.getTag();
		return contentView;
	}
}

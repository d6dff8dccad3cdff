/*
 * Supplies one list row: the constructor sets the inherited type to 8020, and getView builds a
 * WodeChuzu view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.WodeChuzu;

public class CardWodeChuzu extends Card<String> {
	public CardWodeChuzu() {
		super.type = 8020;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = WodeChuzu.getView(context, null);
		WodeChuzu mWodeChuzu = (WodeChuzu) contentView.getTag();
		return contentView;
	}
}

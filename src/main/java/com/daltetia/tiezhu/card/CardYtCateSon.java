/*
 * Supplies one list row: the constructor sets the inherited type to 8037, and getView builds a
 * YtCateSon view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.YtCateSon;

public class CardYtCateSon extends Card<String> {
	public CardYtCateSon() {
		super.type = 8037;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = YtCateSon.getView(context, null);
		YtCateSon mYtCateSon = (YtCateSon) contentView.getTag();
		return contentView;
	}
}

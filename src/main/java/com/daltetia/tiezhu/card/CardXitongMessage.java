/*
 * Supplies one list row: the constructor sets the inherited type to 8048, and getView builds an
 * XitongMessage view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.XitongMessage;

public class CardXitongMessage extends Card<String> {
	public CardXitongMessage() {
		super.type = 8048;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = XitongMessage.getView(context, null);
		XitongMessage mXitongMessage = (XitongMessage) contentView.getTag();
		return contentView;
	}
}

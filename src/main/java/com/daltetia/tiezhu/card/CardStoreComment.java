/*
 * Supplies one list row: the constructor sets the inherited type to 8042, and getView builds a
 * StoreComment view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.StoreComment;

public class CardStoreComment extends Card<String> {
	public CardStoreComment() {
		super.type = 8042;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = StoreComment.getView(context, null);
		StoreComment mStoreComment = (StoreComment) contentView.getTag();
		return contentView;
	}
}

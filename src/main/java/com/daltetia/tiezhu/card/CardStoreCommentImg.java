/*
 * Supplies one list row of type 8049 that binds item into a StoreCommentImg view, building that
 * view only when none is passed in.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.StoreCommentImg;

public class CardStoreCommentImg extends Card<String> {
	public CardStoreCommentImg() {
		super.type = 8049;
	}

	/**
	 * Null until a caller assigns it; getView passes whatever it holds to set.
	 */
	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = StoreCommentImg.getView(context, null);
		StoreCommentImg mStoreCommentImg = (StoreCommentImg) contentView
				.getTag();
		mStoreCommentImg.set(item);
		return contentView;
	}
}

/*
 * Supplies one list row of type 8064 that binds item into a ShebeiImg view, building that view
 * only when none is passed in.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.ShebeiImg;

public class CardShebeiImg extends Card<String> {
	public CardShebeiImg() {
		super.type = 8064;
	}

	/**
	 * Null until a caller assigns it; getView passes its current value to set.
	 */
	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = ShebeiImg.getView(context, null);
		ShebeiImg mShebeiImg = (ShebeiImg) contentView.getTag();
		mShebeiImg.set(item);
		return contentView;
	}
}

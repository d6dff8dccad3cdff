/*
 * Supplies one list row of type 8046 that binds item into a TieyouquanImg view, building that view
 * only when none is passed in.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.TieyouquanImg;

public class CardTieyouquanImg extends Card<String> {
	public CardTieyouquanImg() {
		super.type = 8046;
	}

	/**
	 * Null until a caller assigns it; getView passes whatever it holds to set.
	 */
	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = TieyouquanImg.getView(context, null);
		TieyouquanImg mTieyouquanImg = (TieyouquanImg) contentView.getTag();
		mTieyouquanImg.set(item);
		return contentView;
	}
}

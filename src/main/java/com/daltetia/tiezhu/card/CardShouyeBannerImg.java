/*
 * Supplies one list row: the constructor sets the inherited type to 8058, and getView builds a
 * ShouyeBannerImg view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.ShouyeBannerImg;

public class CardShouyeBannerImg extends Card<String> {
	public CardShouyeBannerImg() {
		super.type = 8058;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = ShouyeBannerImg.getView(context, null);
		// A reused view must carry a ShouyeBannerImg tag, or this cast throws.
		ShouyeBannerImg mShouyeBannerImg = (ShouyeBannerImg) contentView
				.getTag();
		return contentView;
	}
}

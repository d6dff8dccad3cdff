/*
 * Supplies one list row: the constructor sets the inherited type to 8063, and getView builds a
 * WodeYuntuShebei view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.WodeYuntuShebei;

public class CardWodeYuntuShebei extends Card<String> {
	public CardWodeYuntuShebei() {
		super.type = 8063;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = WodeYuntuShebei.getView(context, null);
		// A reused view must carry a WodeYuntuShebei tag, or this cast throws.
		WodeYuntuShebei mWodeYuntuShebei = (WodeYuntuShebei) contentView
				.getTag();
		return contentView;
	}
}

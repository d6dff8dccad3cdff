/*
 * Supplies one list row: the constructor sets the inherited type to 8050, and getView builds a
 * TieyouquanComment view only when handed null, otherwise reusing it.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.TieyouquanComment;

public class CardTieyouquanComment extends Card<String> {
	public CardTieyouquanComment() {
		super.type = 8050;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = TieyouquanComment.getView(context, null);
		// A reused view must carry a TieyouquanComment tag, or this cast throws.
		TieyouquanComment mTieyouquanComment = (TieyouquanComment) contentView
				.getTag();
		return contentView;
	}
}

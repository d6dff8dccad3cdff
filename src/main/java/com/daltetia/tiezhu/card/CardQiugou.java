/*
 * Supplies one list row of type 8059: a Qiugou view is built only when no view is given, else the
 * passed view is returned after the tag cast.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.Qiugou;

public class CardQiugou extends Card<String> {
	public CardQiugou() {
		super.type = 8059;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = Qiugou.getView(context, null);
		Qiugou mQiugou = (Qiugou) contentView.getTag();
		return contentView;
	}
}

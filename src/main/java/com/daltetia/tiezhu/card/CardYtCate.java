/*
 * Supplies one list row of type 8060: a YtCate view is built only when no view is given, else the
 * passed view is returned after the tag cast.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.YtCate;

public class CardYtCate extends Card<String> {
	public CardYtCate() {
		super.type = 8060;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = YtCate.getView(context, null);
		YtCate mYtCate = (YtCate) contentView.getTag();
		return contentView;
	}
}

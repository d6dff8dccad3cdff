/*
 * Supplies one list row of type 8047: a Share view is built only when no view is given, else the
 * passed view is returned after the tag cast.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.Share;

public class CardShare extends Card<String> {
	public CardShare() {
		super.type = 8047;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = Share.getView(context, null);
		Share mShare = (Share) contentView.getTag();
		return contentView;
	}
}

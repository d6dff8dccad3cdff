/*
 * Supplies one list row: the constructor sets the inherited type to 8026, and getView builds a
 * MyOrder view only when no view is given.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.MyOrder;

public class CardMyOrder extends Card<String> {
	public CardMyOrder() {
		super.type = 8026;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = MyOrder.getView(context, null);
		// A reused view must carry a MyOrder tag, or this cast throws ClassCastException.
		MyOrder mMyOrder = (MyOrder) contentView.getTag();
		return contentView;
	}
}

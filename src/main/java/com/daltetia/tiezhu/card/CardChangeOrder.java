/*
 * Card of type 8008 that builds or reuses a ChangeOrder row and passes its item string plus an
 * empty second argument to the holder.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.ChangeOrder;

public class CardChangeOrder extends Card<String> {
	public CardChangeOrder() {
		this.type = 8008;
	}

	public String item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = ChangeOrder.getView(context, null);
		}
		ChangeOrder mChangeOrder = (ChangeOrder) view.getTag();
		mChangeOrder.set(item,"");
		return view;
	}

}

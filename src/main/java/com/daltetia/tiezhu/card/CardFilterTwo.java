/*
 * Card of type 8044 returning a FilterTwo row; the passed view is reused, or a new one is built
 * with a null parent when it is null.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.FilterTwo;

public class CardFilterTwo extends Card<String> {
	public CardFilterTwo() {
		this.type = 8044;
	}

	public String item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = FilterTwo.getView(context, null);
		}
        FilterTwo  mFilterTwo= ( FilterTwo)view.getTag();
		return view;
	}

}

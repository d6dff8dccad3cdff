/*
 * Card of type 8036 returning a FilterOne row; the passed view is reused, or a new one is built
 * with a null parent when it is null.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.FilterOne;

public class CardFilterOne extends Card<String> {
	public CardFilterOne() {
		this.type = 8036;
	}

	public String item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = FilterOne.getView(context, null);
		}
        FilterOne  mFilterOne= (FilterOne) view.getTag();
		return view;
	}

}

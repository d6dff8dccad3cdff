/*
 * Card of type 8002 returning a Filter row; the passed view is reused, or built with a null parent
 * when it is null.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.Filter;

public class CardFilter extends Card<String> {
	public CardFilter() {
		this.type = 8002;
	}

	public String item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Filter.getView(context, null);
		}
        Filter  mFilter= (Filter) view.getTag();
		return view;
	}

}

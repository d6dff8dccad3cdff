/*
 * Card of type 8032 that returns a City row, building it with no parent when no view is passed in.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.City;

public class CardCity extends Card<String> {
	public CardCity() {
		this.type = 8032;
	}

	public String item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = City.getView(context, null);
		}
        City  mCity= (City) view.getTag();
		return view;
	}

}

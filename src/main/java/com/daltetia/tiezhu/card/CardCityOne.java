/*
 * Card of type 8021 that returns a CityOne row, building one with a null parent only when the
 * passed view is null.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.CityOne;

public class CardCityOne extends Card<String> {
	public CardCityOne() {
		this.type = 8021;
	}

	public String item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = CityOne.getView(context, null);
		}
        CityOne  mCityOne= (CityOne)view.getTag();
		return view;
	}

}

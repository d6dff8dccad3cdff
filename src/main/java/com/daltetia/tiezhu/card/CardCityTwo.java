/*
 * Card of type 8009 returning a CityTwo row; a fresh row is built with a null parent only when no
 * view is supplied.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.CityTwo;

public class CardCityTwo extends Card<String> {
	public CardCityTwo() {
		this.type = 8009;
	}

	public String item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = CityTwo.getView(context, null);
		}
        CityTwo  mCityTwo= (CityTwo) view.getTag();
		return view;
	}

}

/*
 * Card of type 8028 that returns a Day row, built with a null parent only when no view is
 * recycled.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.Day;

public class CardDay extends Card<String> {
	public CardDay() {
		this.type = 8028;
	}

	public String item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Day.getView(context, null);
		}
        Day  mDay= (Day)view.getTag();
		return view;
	}

}

/*
 * Card of type 8039 returning a JixingTwo row; the passed view is reused, or a new one is built
 * with a null parent when it is null.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.JixingTwo;

public class CardJixingTwo extends Card<String> {
	public CardJixingTwo() {
		this.type = 8039;
	}

	public String item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = JixingTwo.getView(context, null);
		}
        JixingTwo  mJixingTwo= (JixingTwo) view.getTag();
		return view;
	}

}

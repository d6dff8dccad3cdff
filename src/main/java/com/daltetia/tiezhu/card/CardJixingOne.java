/*
 * Card of type 8052 returning a JixingOne row; the passed view is reused, or a new one is built
 * with a null parent when it is null.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.JixingOne;

public class CardJixingOne extends Card<String> {
	public CardJixingOne() {
		this.type = 8052;
	}

	public String item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = JixingOne.getView(context, null);
		}
        JixingOne  mJixingOne= (JixingOne) view.getTag();
		return view;
	}

}

/*
 * Card of type 8012 that returns a Huihua row, reusing the passed view or building one with a null
 * parent when it is null.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.Huihua;

public class CardHuihua extends Card<String> {
	public CardHuihua() {
		this.type = 8012;
	}

	public String item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Huihua.getView(context, null);
		}
        Huihua  mHuihua= (Huihua) view.getTag();
		return view;
	}

}

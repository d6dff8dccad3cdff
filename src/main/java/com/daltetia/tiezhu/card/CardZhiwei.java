/*
 * Supplies a CARDID_ZHIWEI list row: getView inflates a Zhiwei row only when no view is recycled,
 * and returns it without binding any data.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.commons.CardIDS;
import com.daltetia.tiezhu.item.Zhiwei;

public class CardZhiwei extends Card<String> {
	public String item;

	public CardZhiwei() {
		this.type = CardIDS.CARDID_ZHIWEI;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Zhiwei.getView(context, null);
		}
		Zhiwei mZhiwei = (Zhiwei) view.getTag();
		return view;
	}

}

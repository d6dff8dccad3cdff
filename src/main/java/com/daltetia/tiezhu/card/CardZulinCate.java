/*
 * Renders a CARDID_ZULINCATE row whose ZulinCate holder gets both the item string and the
 * construction-time state on every getView call.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.commons.CardIDS;
import com.daltetia.tiezhu.item.ZulinCate;

public class CardZulinCate extends Card<String> {
	public String item;
	/**
	 * Fixed at construction; item has no constructor parameter and stays null until assigned.
	 */
	public int state;

	public CardZulinCate(int state) {
		this.type = CardIDS.CARDID_ZULINCATE;
		this.state = state;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = ZulinCate.getView(context, null);
		}
		ZulinCate mZulinCate = (ZulinCate) view.getTag();
		mZulinCate.set(item, state);
		return view;
	}

}

/*
 * Card of type 8043 that builds or reuses a BugJifen row view; getView passes no parent when
 * building it and returns the view.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.BugJifen;

public class CardBugJifen extends Card<String> {
	public CardBugJifen() {
		this.type = 8043;
	}

	public String item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = BugJifen.getView(context, null);
		}
		BugJifen mBugJifen = (BugJifen) view.getTag();

		return view;
	}

}

/*
 * Supplies one list row of type 8035 on the ShouyeCate view; the FrgShouye and state captured at
 * construction are handed, together with item, to set on each getView call, whether the view is
 * new or reused.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.frg.FrgShouye;
import com.daltetia.tiezhu.item.ShouyeCate;

public class CardShouyeCate extends Card<String> {
	private FrgShouye frgShouye;
	private int state;

	public CardShouyeCate(FrgShouye frgShouye, int state) {
		super.type = 8035;
		this.frgShouye = frgShouye;
		this.state = state;
	}

	/**
	 * Null until a caller assigns it; set receives its value at bind time.
	 */
	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = ShouyeCate.getView(context, null);
		ShouyeCate mShouyeCate = (ShouyeCate) contentView.getTag();
		mShouyeCate.set(item, frgShouye, state);
		return contentView;
	}
}

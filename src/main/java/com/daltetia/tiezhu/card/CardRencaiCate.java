/*
 * Supplies one list row of type 8041; the state fixed at construction is passed with item to the
 * RencaiCate view on every getView call.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.RencaiCate;

public class CardRencaiCate extends Card<String> {
	private int state;

	public CardRencaiCate(int state) {
		super.type = 8041;
		this.state = state;
	}

	/**
	 * Null until a caller assigns it; set receives whatever it holds at bind time.
	 */
	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = RencaiCate.getView(context, null);
		RencaiCate mRencaiCate = (RencaiCate) contentView.getTag();
		mRencaiCate.set(item, state);
		return contentView;
	}
}

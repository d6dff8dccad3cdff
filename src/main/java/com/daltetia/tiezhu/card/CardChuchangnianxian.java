/*
 * Card of type 8017 whose getView builds a Chuchangnianxian row when none is recycled and hands
 * the item string to the holder in its tag.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.Chuchangnianxian;

public class CardChuchangnianxian extends Card<String> {
	public CardChuchangnianxian() {
		this.type = 8017;
	}

	public String item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Chuchangnianxian.getView(context, null);
		}
		Chuchangnianxian mChuchangnianxian = (Chuchangnianxian) view.getTag();
		mChuchangnianxian.set(item);
		return view;
	}

}

/*
 * Supplies one list row of type 8055: getView builds a MyTieyouquan view when handed null and
 * otherwise reuses the passed view, whose tag must be a MyTieyouquan.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.MyTieyouquan;

public class CardMyTieyouquan extends Card<String> {
	public CardMyTieyouquan() {
		super.type = 8055;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = MyTieyouquan.getView(context, null);
		MyTieyouquan mMyTieyouquan = (MyTieyouquan) contentView.getTag();
		return contentView;
	}
}

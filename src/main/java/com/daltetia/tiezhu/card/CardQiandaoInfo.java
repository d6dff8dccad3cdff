/*
 * Supplies one list row of type 8004 that binds item into a QiandaoInfo view, building that view
 * only when none is passed in.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.QiandaoInfo;

public class CardQiandaoInfo extends Card<String> {
	public CardQiandaoInfo() {
		super.type = 8004;
	}

	/**
	 * Public and unset by the constructor, so it stays null until a caller assigns it before
	 * getView.
	 */
	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = QiandaoInfo.getView(context, null);
		QiandaoInfo mQiandaoInfo = (QiandaoInfo) contentView.getTag();
		mQiandaoInfo.set(item);
		return contentView;
	}
}

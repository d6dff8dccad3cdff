/*
 * Supplies one list row of type 8025 that binds item into a WodeYuntuZhan view, building that view
 * only when none is passed in.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.WodeYuntuZhan;

public class CardWodeYuntuZhan extends Card<String> {
	public CardWodeYuntuZhan() {
		super.type = 8025;
	}

	/**
	 * Null until a caller assigns it; getView passes whatever it holds to set.
	 */
	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = WodeYuntuZhan.getView(context, null);
		WodeYuntuZhan mWodeYuntuZhan = (WodeYuntuZhan) contentView.getTag();
		mWodeYuntuZhan.set(item);
		return contentView;
	}
}

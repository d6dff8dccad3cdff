/*
 * Supplies one list row of type 8066: an Xinghao view is built only when no view is given, else
 * the passed view is returned after the tag cast.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.Xinghao;

public class CardXinghao extends Card<String> {
	public CardXinghao() {
		super.type = 8066;
	}

	public String item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = Xinghao.getView(context, null);
		Xinghao mXinghao = (Xinghao) contentView.getTag();
		return contentView;
	}
}

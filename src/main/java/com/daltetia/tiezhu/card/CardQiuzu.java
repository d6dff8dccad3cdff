/*
 * Wraps one MSeekEquipment as a list row of type 8056; getView builds or reuses a Qiuzu view and
 * hands it the equipment given to the constructor.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.dorberex.tiezhu.proto.MSeekEquipment;
import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.Qiuzu;

public class CardQiuzu extends Card<String> {
	public CardQiuzu(MSeekEquipment item) {
		super.type = 8056;
		this.item = item;
	}

	/**
	 * Typed MSeekEquipment, not String, even though the class extends Card<String>.
	 */
	public MSeekEquipment item;

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null)
			contentView = Qiuzu.getView(context, null);
		Qiuzu mQiuzu = (Qiuzu) contentView.getTag();
		mQiuzu.set(item);
		return contentView;
	}
}

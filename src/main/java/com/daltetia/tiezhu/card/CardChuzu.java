/*
 * Card of type 8031 carrying one MEquipment, set in the constructor, which getView hands to the
 * Chuzu holder of a new or recycled row.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.dorberex.tiezhu.proto.MEquipment;
import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.Chuzu;

public class CardChuzu extends Card<String> {
	public CardChuzu(MEquipment item) {
		this.type = 8031;
        this.item = item;
	}

	public MEquipment item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Chuzu.getView(context, null);
		}
		Chuzu mChuzu = (Chuzu) view.getTag();
		mChuzu.set(item);
		return view;
	}

}

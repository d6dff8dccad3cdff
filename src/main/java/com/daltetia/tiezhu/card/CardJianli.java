/*
 * Card of type 8051 holding one MResume from the constructor; getView builds or reuses a Jianli
 * row and passes that resume to the holder in its tag.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.dorberex.tiezhu.proto.MResume;
import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.Jianli;

public class CardJianli extends Card<MResume > {
	public CardJianli(MResume item) {
		this.type = 8051;
        this.item = item;
	}

	public MResume item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Jianli.getView(context, null);
		}
		Jianli mJianli = (Jianli) view.getTag();
		mJianli.set(item);
		return view;
	}

}

/*
 * Card of type 8014 for one MRecruit row with a selection flag: getView binds the record and this
 * card to a LiulanZhaopin holder, and each check method sets isChecked, then calls
 * Frame.HANDLES.sentAll with "FrgBrowseAndCollectSon", code 1 and an empty string.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.dorberex.tiezhu.proto.MRecruit;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.LiulanZhaopin;

public class CardLiulanZhaopin extends Card<MRecruit> {
    public String strGoodsId;
    public boolean isChecked = false;
	public CardLiulanZhaopin(MRecruit item) {
		this.type = 8014;
        this.item = item;
	}

	public MRecruit item;

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = LiulanZhaopin.getView(context, null);
		}
		LiulanZhaopin mLiulanZhaopin = (LiulanZhaopin) view.getTag();
		// Handing over this card gives the holder a reference to the selection flag and the check
		// methods.
		mLiulanZhaopin.set(item , this);

		return view;
	}
    public String getStrGoodsId() {
        return strGoodsId;
    }

    public void setStrGoodsId(String strGoodsId) {
        this.strGoodsId = strGoodsId;
    }

    /**
     * The flag is written before the signal, so isChecked holds the new value by the time sentAll
     * runs.
     */
    public void checkChange(boolean check) {
        isChecked = check;
        Frame.HANDLES.sentAll("FrgBrowseAndCollectSon", 1, "");
    }
    public void checkChecked() {
        isChecked = true;
        Frame.HANDLES.sentAll("FrgBrowseAndCollectSon", 1, "");
    }
}

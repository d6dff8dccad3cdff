/*
 * Card of type 8029 for one MResume row with a selection flag: getView binds the resume and this
 * card to a LiulanJianli holder, and each check method updates isChecked before sending
 * "FrgBrowseAndCollectSon" with code 1 through Frame.HANDLES.sentAll.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.dorberex.tiezhu.proto.MResume;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.LiulanJianli;

public class CardLiulanJianli extends Card<MResume> {
    public String strGoodsId;
    public boolean isChecked = false;
    public CardLiulanJianli(MResume item) {
        this.type = 8029;
        this.item = item;
    }

    public MResume item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) {
            view = LiulanJianli.getView(context, null);
        }
        LiulanJianli mLiulanJianli = (LiulanJianli) view.getTag();
        // The holder receives this card as well as the resume, giving it a reference to the
        // selection flag and check methods.
        mLiulanJianli.set(item , this);

        return view;
    }
    public String getStrGoodsId() {
        return strGoodsId;
    }

    public void setStrGoodsId(String strGoodsId) {
        this.strGoodsId = strGoodsId;
    }

    public void checkChange(boolean check) {
        isChecked = check;
        Frame.HANDLES.sentAll("FrgBrowseAndCollectSon", 1, "");
    }
    /**
     * Unlike checkChange, this always sets true, and each call sends the signal again even if the
     * flag was already true.
     */
    public void checkChecked() {
        isChecked = true;
        Frame.HANDLES.sentAll("FrgBrowseAndCollectSon", 1, "");
    }
}

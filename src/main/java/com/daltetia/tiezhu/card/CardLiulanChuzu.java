/*
 * Card of type 8034 pairing one MEquipment with selection state: getView hands the item and this
 * card to a LiulanChuzu holder, and each check method stores the flag before calling
 * Frame.HANDLES.sentAll with "FrgBrowseAndCollectSon", code 1 and an empty string.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.dorberex.tiezhu.proto.MEquipment;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.LiulanChuzu;

public class CardLiulanChuzu extends Card<MEquipment> {
    /**
     * Starts null and changes only through setStrGoodsId.
     */
    public String strGoodsId;
    public boolean isChecked = false;
    public CardLiulanChuzu(MEquipment item) {
        this.type = 8034;
        this.item = item;
    }

    public MEquipment item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) {
            view = LiulanChuzu.getView(context, null);
        }
        LiulanChuzu mLiulanChuzu = (LiulanChuzu) view.getTag();
        mLiulanChuzu.set(item , this);

        return view;
    }
    public String getStrGoodsId() {
        return strGoodsId;
    }

    public void setStrGoodsId(String strGoodsId) {
        this.strGoodsId = strGoodsId;
    }

    /**
     * Assigns the flag before sending the signal, so isChecked already holds the new value when
     * sentAll is called.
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

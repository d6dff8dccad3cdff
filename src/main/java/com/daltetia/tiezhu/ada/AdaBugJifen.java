/*
 * List adapter that shows recharge cards, binding each card to a BugJifen row together with one
 * coin value given at construction. A row view is built only when the list has none to recycle,
 * and is then rebound on every call.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MRechargeCard;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.BugJifen;

import java.util.List;

public class AdaBugJifen extends MAdapter<MRechargeCard> {

    /**
     * Handed unchanged to every row's set call alongside its card.
     */
    int coin;

    public AdaBugJifen(Context context, List<MRechargeCard> listDatas, int coin) {
        super(context, listDatas);
        this.coin = coin;
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        MRechargeCard obj = get(position);
        if (convertView == null)
            convertView = BugJifen.getView(getContext(), parent);
        // The row view's tag must be a BugJifen, or this cast fails.
        BugJifen mBugJifen = (BugJifen) convertView.getTag();
        mBugJifen.set(obj, coin);
        return convertView;
    }

}

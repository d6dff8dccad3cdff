/*
 * Card of type 8053 that yields a DanbaoWenda row view, reusing the passed view when present and
 * otherwise building one with a null parent.
 */
package com.daltetia.tiezhu.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tiezhu.item.DanbaoWenda;

public class CardDanbaoWenda extends Card<String> {
    public CardDanbaoWenda() {
        this.type = 8053;
    }

    public String item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) {
            view = DanbaoWenda.getView(context, null);
        }
        DanbaoWenda mDanbaoWenda = (DanbaoWenda) view.getTag();

        return view;
    }

}

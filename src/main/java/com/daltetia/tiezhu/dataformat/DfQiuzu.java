/*
 * Builds a CardAdapter of CardQiuzu cards, one per equipment entry in an MSeekEquipmentList
 * response. On request code 1, the cards passed to the constructor are placed before the
 * response's cards. hasNext is true when the latest response held ten or more entries.
 */
package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MSeekEquipmentList;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.card.CardQiuzu;

import java.util.ArrayList;
import java.util.List;

public class DfQiuzu implements DataFormat {

    int size = 1;
    private List<Card<?>> datas = new ArrayList<Card<?>>();
    private List<Card<?>> datasAll = new ArrayList<Card<?>>();

    /**
     * Keeps the caller's list itself, so cards the caller adds later are also prepended on the
     * next code-1 request.
     */
    public DfQiuzu(List<Card<?>> datas) {

        this.datas = datas;
    }

    @Override
    public boolean hasNext() {
        return size >= 10;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int requestCode) {
        // A fresh list on each call. With any code other than 1, the adapter holds only this
        // response's cards.
        datasAll = new ArrayList<Card<?>>();
        if (requestCode == 1) {
            datasAll.addAll(datas);
        }
        // Counts only this response's entries, not the prepended cards. For example, 10 entries
        // gives hasNext true.
        size = ((MSeekEquipmentList) son.getBuild()).equipment.size();
        for (int i = 0; i < ((MSeekEquipmentList) son.getBuild()).equipment.size(); i++) {
            CardQiuzu card = new CardQiuzu(
                    ((MSeekEquipmentList) son.getBuild()).equipment.get(i));
            datasAll.add(card);
        }
        return new CardAdapter(context, datasAll);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {

    }


}

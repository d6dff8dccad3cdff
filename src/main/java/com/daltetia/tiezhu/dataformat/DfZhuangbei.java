/*
 * Builds a CardAdapter of CardZhuangbei cards from an MEquipmentList response, with the
 * constructor's cards placed first on request code 1. When created with from "FrgMaizhan", a first
 * request also sends the response's entry count to that screen. hasNext is true when ten or more
 * entries came back.
 */
package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MEquipmentList;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.card.CardZhuangbei;

import java.util.ArrayList;
import java.util.List;

public class DfZhuangbei implements DataFormat {

    int size = 1;
    private List<Card<?>> datas = new ArrayList<Card<?>>();
    private List<Card<?>> datasAll = new ArrayList<Card<?>>();
    /**
     * Names the screen that receives the count message. It must not be null, because getAdapter
     * calls equals on it.
     */
    private String from = "";

    /**
     * Stores the caller's list by reference, so its current contents are prepended on each code-1
     * request.
     */
    public DfZhuangbei(List<Card<?>> datas, String from) {

        this.datas = datas;
        this.from = from;
    }

    @Override
    public boolean hasNext() {
        return size >= 10;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int requestCode) {
        datasAll = new ArrayList<Card<?>>();
        // Set before the prepending, so it reflects only this response's entries.
        size = ((MEquipmentList) son.getBuild()).equipment.size();
        if (requestCode == 1) {
            // The count goes out as message 10086 only when both conditions hold. Later pages and
            // other source screens send nothing.
            if (from.equals("FrgMaizhan")) {
                Frame.HANDLES.sentAll(from, 10086, ((MEquipmentList) son.getBuild()).equipment.size());
            }
            datasAll.addAll(datas);
        }

        for (int i = 0; i < ((MEquipmentList) son.getBuild()).equipment.size(); i++) {
            CardZhuangbei card = new CardZhuangbei(
                    ((MEquipmentList) son.getBuild()).equipment.get(i));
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

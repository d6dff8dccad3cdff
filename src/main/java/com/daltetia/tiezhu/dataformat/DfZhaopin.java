/*
 * Builds a CardAdapter of CardZhaopin cards, one per recruit entry in an MRecruitList response. On
 * request code 1 the constructor-supplied cards are placed first. hasNext is true when the latest
 * response held ten or more entries.
 */
package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MRecruitList;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.card.CardZhaopin;

import java.util.ArrayList;
import java.util.List;

public class DfZhaopin implements DataFormat {

    int size = 1;
    private List<Card<?>> datas = new ArrayList<Card<?>>();
    private List<Card<?>> datasAll = new ArrayList<Card<?>>();

    /**
     * Holds the caller's list itself, not a copy, so later additions by the caller are prepended
     * on the next code-1 request.
     */
    public DfZhaopin(List<Card<?>> datas) {

        this.datas = datas;
    }

    @Override
    public boolean hasNext() {
        return size >= 10;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int requestCode) {
        // Rebuilt on each call. Any request code other than 1 yields only this response's cards.
        datasAll = new ArrayList<Card<?>>();
        if (requestCode == 1) {
            datasAll.addAll(datas);
        }

        // Counts only the response's entries. For example, 9 entries makes hasNext false even if
        // cards were prepended.
        size = ((MRecruitList) son.getBuild()).recruit.size();
        for (int i = 0; i < ((MRecruitList) son.getBuild()).recruit.size(); i++) {
            CardZhaopin card = new CardZhaopin(
                    ((MRecruitList) son.getBuild()).recruit.get(i));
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

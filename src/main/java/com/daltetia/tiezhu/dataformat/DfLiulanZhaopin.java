/*
 * Turns a recruit-list response into a CardAdapter of CardLiulanZhaopin cards, each given its
 * record's id. The card list is kept so that the selection helpers can act on it later.
 * GetCartIds, setAllChoice and setAllChecked read listcard, which is null until getAdapter has run
 * at least once. hasNext reports another page when the latest response held ten or more records.
 */
package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MRecruitList;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.card.CardLiulanZhaopin;

import java.util.ArrayList;
import java.util.List;

public class DfLiulanZhaopin implements DataFormat {

    private List<Card<?>> listcard;

    /**
     * Starts at 1, so hasNext is false until the first response is counted.
     */
    int size = 1;

    @Override
    public boolean hasNext() {
        // A page of 10 records gives true and a page of 9 gives false, so a short page ends
        // paging.
        return size >= 10;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int requestCode) {
        // Each call replaces the list. The selection helpers therefore see only the cards from the
        // latest response.
        listcard = new ArrayList<>();
        size = ((MRecruitList) son.getBuild()).recruit.size();
        for (int i = 0; i < ((MRecruitList) son.getBuild()).recruit.size(); i++) {
            CardLiulanZhaopin card = new CardLiulanZhaopin(((MRecruitList) son.getBuild()).recruit.get(i));
            // The record id is copied onto the card because GetCartIds later reads it from there.
            card.setStrGoodsId(((MRecruitList) son.getBuild()).recruit.get(i).id);
            listcard.add(card);
        }
        return new CardAdapter(context, listcard);
    }

    /**
     * Joins the ids of the checked cards, each followed by a comma. For example, checked ids 3 and
     * 7 give "3,7,". It returns an empty string when no card is checked.
     */
    public String GetCartIds() {
        StringBuffer ids = new StringBuffer();
        for (Card card : listcard) {
            if (card instanceof CardLiulanZhaopin) {
                CardLiulanZhaopin c = (CardLiulanZhaopin) card;
                if (c.isChecked) {
                    ids.append(c.getStrGoodsId() + ",");
                }
            }
        }
        return ids.toString();
    }

    public void setAllChoice(boolean isbol) {
        for (int i = 0; i < listcard.size(); i++) {
            if (listcard.get(i) instanceof CardLiulanZhaopin) {
                CardLiulanZhaopin c = (CardLiulanZhaopin) listcard.get(i);
                c.isChecked = isbol;
            }
        }

    }

    /**
     * Only reads state. It is true when no CardLiulanZhaopin card is unchecked, which includes an
     * empty list.
     */
    public boolean setAllChecked() {
        boolean isbol = true;
        for (int i = 0; i < listcard.size(); i++) {
            if (listcard.get(i) instanceof CardLiulanZhaopin) {
                CardLiulanZhaopin c = (CardLiulanZhaopin) listcard.get(i);
                if (!c.isChecked) {
                    isbol = false;
                }
            }
        }

        return isbol;
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {

    }
}

/*
 * Produces an adapter holding a single CardRencaiCate card built with argument 1. On request code
 * 1 the constructor's cards come first. The response itself is not read.
 */
package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.card.CardRencaiCate;

import java.util.ArrayList;
import java.util.List;

public class DfRencaiCate implements DataFormat {

    int size = 1;
    private List<Card<?>> datas = new ArrayList<Card<?>>();
    private List<Card<?>> datasAll = new ArrayList<Card<?>>();
    public DfRencaiCate(List<Card<?>> datas) {
        this.datas = datas;
    }

    @Override
    public boolean hasNext() {
        // size is never changed from 1 here, so this compares 1 with Integer.MAX_VALUE and returns
        // false.
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int requestCode) {
        // A new list on each call. Without code 1 the adapter contains only the one CardRencaiCate
        // card.
        datasAll = new ArrayList<Card<?>>();
        if (requestCode == 1) {
            datasAll.addAll(datas);
        }
        CardRencaiCate card = new CardRencaiCate(1);
        datasAll.add(card);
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

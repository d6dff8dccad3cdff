/*
 * Binds SortData entries to Paixu row views, handing every row the sortOrder chosen when the
 * adapter was built.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.Paixu;
import com.daltetia.tiezhu.model.SortData;

import java.util.List;

public class AdaPaixu extends MAdapter<SortData> {
    /**
     * Fixed at construction; to show a different order, build a new adapter, because no setter
     * exists.
     */
    private int sortOrder;

    public AdaPaixu(Context cntx, List<SortData> list,int sortOrder) {
        super(cntx, list);
        this.sortOrder = sortOrder;

    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        SortData item = get(index);
        if (convertView == null) {
            convertView = Paixu.getView(getContext(), parent);
        }
        Paixu mPaixu = (Paixu) convertView.getTag();
        // Called for every row, new or recycled, with the same sortOrder alongside the item at
        // index.
        mPaixu.set(item,sortOrder);
        return convertView;
    }
}

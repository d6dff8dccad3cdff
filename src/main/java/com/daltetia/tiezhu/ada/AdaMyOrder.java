/*
 * Binds MOrder records to MyOrder row views and passes every row the same from value, which is
 * fixed when the adapter is constructed.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MOrder;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.MyOrder;

import java.util.List;

public class AdaMyOrder extends MAdapter<MOrder> {
    /**
     * Set once in the constructor and never changed afterwards, so all rows of one adapter get the
     * same value.
     */
    int from;

    public AdaMyOrder(Context cntx, List<MOrder> list, int from) {
        super(cntx, list);
        this.from =from;
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MOrder item = get(index);
        if (convertView == null) {
            convertView = MyOrder.getView(getContext(), parent);
        }
        MyOrder mMyOrder = (MyOrder) convertView.getTag();
        // Binding runs on every call, for fresh and recycled views, so a reused row is filled with
        // the order at index rather than the one it showed before.
        mMyOrder.set(item,from);
        return convertView;
    }
}

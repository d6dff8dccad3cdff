/*
 * Binds MSeekEquipment entries to WodeQiugou row views, building a view only when none is passed
 * in for reuse.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MSeekEquipment;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.WodeQiugou;

import java.util.List;

public class AdaWodeQiugou extends MAdapter<MSeekEquipment> {

    public AdaWodeQiugou(Context cntx, List<MSeekEquipment> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MSeekEquipment item = get(index);
        if (convertView == null) {
            convertView = WodeQiugou.getView(getContext(), parent);
        }
        // The holder comes from the tag of both new and recycled views, so any other tag type
        // throws ClassCastException; set then refreshes the row with the entry at index.
        WodeQiugou mWodeQiugou = (WodeQiugou) convertView.getTag();
        mWodeQiugou.set(item);
        return convertView;
    }
}

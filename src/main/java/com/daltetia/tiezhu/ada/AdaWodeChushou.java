/*
 * Fills WodeChushou row views from MEquipment records, inflating a view only when convertView is
 * null.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MEquipment;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.WodeChushou;

import java.util.List;

public class AdaWodeChushou extends MAdapter<MEquipment> {

    public AdaWodeChushou(Context cntx, List<MEquipment> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MEquipment item = get(index);
        if (convertView == null) {
            convertView = WodeChushou.getView(getContext(), parent);
        }
        // The cast expects the tag of any new or reused view to hold a WodeChushou and throws
        // otherwise; set then rebinds that row to the equipment at index.
        WodeChushou mWodeChushou = (WodeChushou) convertView.getTag();
        mWodeChushou.set(item);
        return convertView;
    }
}

/*
 * Fills WodeQiuzu row views from MSeekEquipment entries and reuses each view that comes back as
 * convertView.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MSeekEquipment;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.WodeQiuzu;

import java.util.List;

public class AdaWodeQiuzu extends MAdapter<MSeekEquipment> {

    public AdaWodeQiuzu(Context cntx, List<MSeekEquipment> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MSeekEquipment item = get(index);
        if (convertView == null) {
            convertView = WodeQiuzu.getView(getContext(), parent);
        }
        // Inflation is skipped for reused views, so their tag must already hold a WodeQiuzu or the
        // cast throws; set rebinds the row on every call.
        WodeQiuzu mWodeQiuzu = (WodeQiuzu) convertView.getTag();
        mWodeQiuzu.set(item);
        return convertView;
    }
}

/*
 * Fills WodeYuntuShebei row views from a list of MCloudEquipment records, inflating a new view
 * only when no reusable view is supplied.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MCloudEquipment;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.WodeYuntuShebei;

import java.util.List;

public class AdaWodeYuntuShebei extends MAdapter<MCloudEquipment> {

    public AdaWodeYuntuShebei(Context cntx, List<MCloudEquipment> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MCloudEquipment item = get(index);
        if (convertView == null) {
            convertView = WodeYuntuShebei.getView(getContext(), parent);
        }
        // The WodeYuntuShebei holder is taken from the tag of new and reused views alike, and a
        // mismatched tag makes the cast throw; set then rebinds the row to the record at index.
        WodeYuntuShebei mWodeYuntuShebei = (WodeYuntuShebei) convertView.getTag();
        mWodeYuntuShebei.set(item);
        return convertView;
    }
}

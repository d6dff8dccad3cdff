/*
 * List adapter for equipment entries: a row is built through Chuzu.getView only when no view is
 * recycled, and each call rebinds the Chuzu holder stored in the view's tag to the entry at that
 * position.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MEquipment;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.Chuzu;

import java.util.List;

public class AdaChuzu extends MAdapter<MEquipment> {

    public AdaChuzu(Context context, List<MEquipment> listDatas) {
        super(context, listDatas);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        MEquipment obj = get(position);
        if (convertView == null)
            convertView = Chuzu.getView(getContext(), parent);
        Chuzu mChuzu = (Chuzu) convertView.getTag();
        mChuzu.set(obj);
        return convertView;
    }

}

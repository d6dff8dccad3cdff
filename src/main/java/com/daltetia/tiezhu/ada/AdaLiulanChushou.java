/*
 * Supplies list rows for a list of MEquipment records, using views built by LiulanChushou; a row
 * view is built once and then reused whenever it comes back as convertView.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MEquipment;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.LiulanChushou;

import java.util.List;

public class AdaLiulanChushou extends MAdapter<MEquipment> {

    public AdaLiulanChushou(Context cntx, List<MEquipment> list) {
        super(cntx, list);
    }

    /**
     * A new row is inflated only when convertView is null; the holder is then read from the view's
     * tag, and the cast throws ClassCastException if the tag holds anything else.
     */
    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MEquipment item = get(index);
        if (convertView == null) {
            convertView = LiulanChushou.getView(getContext(), parent);
        }
        LiulanChushou mLiulanChushou = (LiulanChushou) convertView.getTag();
        // TODO 在这里为mLiulanChushou设置数据
        return convertView;
    }
}

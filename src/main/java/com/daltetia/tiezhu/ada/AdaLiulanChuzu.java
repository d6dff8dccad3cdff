/*
 * Feeds MEquipment records into row views made by LiulanChuzu, creating a view only when none is
 * offered for reuse.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MEquipment;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.LiulanChuzu;

import java.util.List;

public class AdaLiulanChuzu extends MAdapter<MEquipment> {

    public AdaLiulanChuzu(Context cntx, List<MEquipment> list) {
        super(cntx, list);
    }

    /**
     * Reused views skip inflation, so they must already carry a LiulanChuzu in their tag; the cast
     * on the tag fails with ClassCastException otherwise, for new and reused rows alike.
     */
    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MEquipment item = get(index);
        if (convertView == null) {
            convertView = LiulanChuzu.getView(getContext(), parent);
        }
        LiulanChuzu mLiulanChuzu = (LiulanChuzu) convertView.getTag();
        // TODO 在这里为mLiulanChuzu设置数据
        return convertView;
    }
}

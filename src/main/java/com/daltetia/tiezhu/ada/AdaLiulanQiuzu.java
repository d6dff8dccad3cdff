/*
 * Maps MSeekEquipment entries to row views created by LiulanQiuzu, building a view only when no
 * reusable one is supplied.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MSeekEquipment;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.LiulanQiuzu;

import java.util.List;

public class AdaLiulanQiuzu extends MAdapter<MSeekEquipment> {

    public AdaLiulanQiuzu(Context cntx, List<MSeekEquipment> list) {
        super(cntx, list);
    }

    /**
     * get(index) reads the entry for this row; a null convertView triggers LiulanQiuzu.getView,
     * and the tag on the new or reused view must hold a LiulanQiuzu, or the cast throws.
     */
    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MSeekEquipment item = get(index);
        if (convertView == null) {
            convertView = LiulanQiuzu.getView(getContext(), parent);
        }
        LiulanQiuzu mLiulanQiuzu = (LiulanQiuzu) convertView.getTag();
        // TODO 在这里为mLiulanQiuzu设置数据
        return convertView;
    }
}

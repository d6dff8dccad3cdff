/*
 * Binds MSeekEquipment entries to Qiugou row views, creating a view only when convertView is null
 * and reusing it otherwise.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MSeekEquipment;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.Qiugou;

import java.util.List;

public class AdaQiugou extends MAdapter<MSeekEquipment> {

    public AdaQiugou(Context cntx, List<MSeekEquipment> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MSeekEquipment item = get(index);
        if (convertView == null) {
            convertView = Qiugou.getView(getContext(), parent);
        }
        // The Qiugou holder is read back from the view's tag; a tag of another type makes the cast
        // throw, and set rebinds the row on each call.
        Qiugou mQiugou = (Qiugou) convertView.getTag();
        mQiugou.set(item);

        return convertView;
    }
}

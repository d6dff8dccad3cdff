/*
 * Supplies row views for a list of MRecruit entries, built by LiulanZhaopin, and reuses any view
 * passed back as convertView.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MRecruit;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.LiulanZhaopin;

import java.util.List;

public class AdaLiulanZhaopin extends MAdapter<MRecruit> {

    public AdaLiulanZhaopin(Context cntx, List<MRecruit> list) {
        super(cntx, list);
    }

    /**
     * Only a null convertView causes a new row to be inflated; the LiulanZhaopin holder is
     * recovered from the view's tag, and a tag of any other type makes the cast throw.
     */
    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MRecruit item = get(index);
        if (convertView == null) {
            convertView = LiulanZhaopin.getView(getContext(), parent);
        }
        LiulanZhaopin mLiulanZhaopin = (LiulanZhaopin) convertView.getTag();
        // TODO 在这里为mLiulanZhaopin设置数据
        return convertView;
    }
}

/*
 * List adapter for question entries, creating rows through DanbaoWenda.getView only when none is
 * recycled. Each call rebinds the DanbaoWenda holder from the view's tag with both the question
 * and its list position.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MQuestion;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.DanbaoWenda;

import java.util.List;

public class AdaDanbaoWenda extends MAdapter<MQuestion> {

    public AdaDanbaoWenda(Context context, List<MQuestion> listDatas) {
        super(context, listDatas);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        MQuestion obj = get(position);
        if (convertView == null)
            convertView = DanbaoWenda.getView(getContext(), parent);
        DanbaoWenda mDanbaoWenda = (DanbaoWenda) convertView.getTag();
        mDanbaoWenda.set(obj,position);
        return convertView;
    }

}

/*
 * List adapter for option items that passes every row the same from string given at construction.
 * Rows are created through Filter.getView only when none is recycled, and the Filter holder in the
 * view's tag is rebound each call.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MOptionItem;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.Filter;

import java.util.List;

public class AdaFilter extends MAdapter<MOptionItem> {
    String from;

    public AdaFilter(Context context, List<MOptionItem> listDatas,String from) {
        super(context, listDatas);
        this.from = from;
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        MOptionItem obj = get(position);
        if (convertView == null)
            convertView = Filter.getView(getContext(), parent);
        Filter mFilter = (Filter) convertView.getTag();
        mFilter.set(obj,from);
        return convertView;
    }

}

/*
 * List adapter for option items whose rows all receive the same isMulti value given at
 * construction. A row is built through FilterTwo.getView only when none is recycled, and the
 * FilterTwo holder in its tag is rebound on each call.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MOptionItem;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.FilterTwo;

import java.util.List;

public class AdaFilterTwo extends MAdapter<MOptionItem> {
    /**
     * Kept as an int and handed unchanged to every row's set call.
     */
    int isMulti;
    public AdaFilterTwo(Context context, List<MOptionItem> listDatas,int isMulti) {
        super(context, listDatas);
        this.isMulti = isMulti;
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        MOptionItem obj = get(position);
        if (convertView == null)
            convertView = FilterTwo.getView(getContext(), parent);
        FilterTwo mFilterTwo = (FilterTwo) convertView.getTag();
        mFilterTwo.set(obj,isMulti);
        return convertView;
    }

}

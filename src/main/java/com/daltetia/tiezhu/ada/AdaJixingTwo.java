/*
 * List adapter for categories that hands every row one categoryId string given at construction. A
 * row is built through JixingTwo.getView only when none is recycled, and the JixingTwo holder in
 * its tag is rebound each call.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MCategory;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.JixingTwo;

import java.util.List;

public class AdaJixingTwo extends MAdapter<MCategory> {
    String categoryId;

    public AdaJixingTwo(Context context, List<MCategory> listDatas, String categoryId) {
        super(context, listDatas);
        this.categoryId = categoryId;
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        MCategory obj = get(position);
        if (convertView == null)
            convertView = JixingTwo.getView(getContext(), parent);
        JixingTwo mJixingTwo = (JixingTwo) convertView.getTag();
        mJixingTwo.set(obj, categoryId);
        return convertView;
    }

}

/*
 * List adapter for categories where every row gets the same from and categoryId strings fixed at
 * construction. Rows come from JixingOne.getView only when none is recycled, and the JixingOne
 * holder in the view's tag is rebound each call.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MCategory;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.JixingOne;

import java.util.List;

public class AdaJixingOne extends MAdapter<MCategory> {


    /**
     * Passed to each row with categoryId.
     */
    private String from;
    private String categoryId;

    public AdaJixingOne(Context context, List<MCategory> listDatas, String from,String categoryId) {
        super(context, listDatas);
        this.from = from;
        this.categoryId = categoryId;
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        MCategory obj = get(position);
        if (convertView == null)
            convertView = JixingOne.getView(getContext(), parent);
        JixingOne mJixingOne = (JixingOne) convertView.getTag();
        mJixingOne.set(obj, from,categoryId);
        return convertView;
    }

}

/*
 * List adapter for option selections, creating rows through FilterOne.getView only when none is
 * recycled. Each call rebinds the FilterOne holder stored in the view's tag with the selection and
 * its position in the list.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MOptionSelect;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.FilterOne;

import java.util.List;

public class AdaFilterOne extends MAdapter<MOptionSelect> {

    public AdaFilterOne(Context context, List<MOptionSelect> listDatas) {
        super(context, listDatas);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        MOptionSelect obj = get(position);
        if (convertView == null)
            convertView = FilterOne.getView(getContext(), parent);
        FilterOne mFilterOne = (FilterOne) convertView.getTag();
        mFilterOne.set(obj,position);
        return convertView;
    }

}

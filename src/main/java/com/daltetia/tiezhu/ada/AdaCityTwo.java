/*
 * List adapter for a second city list: a row is created through CityTwo.getView only when none is
 * recycled, and each call rebinds the CityTwo holder from the view's tag to the city at that
 * position.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.common.proto.MCity;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.CityTwo;

import java.util.List;

public class AdaCityTwo extends MAdapter<MCity> {

    public AdaCityTwo(Context context, List<MCity> listDatas) {
        super(context, listDatas);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        MCity obj = get(position);
        if (convertView == null)
            convertView = CityTwo.getView(getContext(), parent);
        CityTwo mCityTwo = (CityTwo) convertView.getTag();
        mCityTwo.set(obj);
        return convertView;
    }

}

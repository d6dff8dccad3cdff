/*
 * List adapter for cities: a row is created through City.getView only when none is recycled, then
 * the City holder kept in the view's tag is rebound to the city at that position.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.common.proto.MCity;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.City;

import java.util.List;

public class AdaCity extends MAdapter<MCity> {

    public AdaCity(Context context, List<MCity> listDatas) {
        super(context, listDatas);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        MCity obj = get(position);
        if (convertView == null)
            convertView = City.getView(getContext(), parent);
        City mCity = (City) convertView.getTag();
        mCity.set(obj);
        return convertView;
    }

}

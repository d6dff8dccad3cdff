/*
 * Binds a single city row that shows the city name as given.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberex.common.proto.MCity;
import com.daltetia.tiezhu.R;

public class CityTwo extends BaseItem {

    public TextView tv_name;

    /**
     * Inflates the row and keeps the holder as its tag, so an adapter can reuse the row via
     * getTag.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_two, null);
        CityTwo Holder = new CityTwo(view);
        view.setTag(Holder);
        return view;
    }

    public CityTwo(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        tv_name = (TextView) contentview.findViewById(R.id.tv_name);
    }

    /**
     * Unlike City, this shows the full name with no comma splitting. Each call overwrites the
     * text, so a recycled row shows the new city.
     */
    public void set(MCity item) {
        tv_name.setText(item.name);
    }
}

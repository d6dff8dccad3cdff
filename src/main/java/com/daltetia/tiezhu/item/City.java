/*
 * Binds a city row and trims a comma-containing name to its second part.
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

public class City extends BaseItem {

    public TextView tv_name;

    /**
     * Inflates the row and keeps the holder as its tag for reuse.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city, null);
        City Holder = new City(view);
        view.setTag(Holder);
        return view;
    }

    public City(View view) {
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
     * A name with a comma shows only the text between its first and second comma; for example,
     * "a,b" shows "b". A name without a comma shows unchanged.
     */
    public void set(MCity item) {
        if (item.name.contains(",")) {
            tv_name.setText(item.name.split(",")[1]);
        } else {
            tv_name.setText(item.name);
        }
    }
}

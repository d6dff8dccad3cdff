/*
 * Holds a row with a single text label, which set fills from a string.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.tiezhu.R;

public class Chuchangnianxian extends BaseItem {

    public TextView tv_name;

    /**
     * Inflates the row layout and tags it with its holder, so an adapter can reuse the row through
     * getTag.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chuchangnianxian, null);
        Chuchangnianxian Holder = new Chuchangnianxian(view);
        view.setTag(Holder);
        return view;
    }

    public Chuchangnianxian(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    /**
     * Caches the label view once, so set does not search the view tree on each bind.
     */
    private void findVMethod() {
        tv_name = (TextView) contentview.findViewById(R.id.tv_name);
    }

    public void set(String item) {
        tv_name.setText(item);
    }
}

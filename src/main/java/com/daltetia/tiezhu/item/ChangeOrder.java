/*
 * Binds a one-title option row and marks it as chosen when its text matches the current choice.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.tiezhu.R;

public class ChangeOrder extends BaseItem {

    public TextView tv_title;

    /**
     * Inflates the row and keeps the holder as its tag for later getTag lookups.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_change_order, null);
        ChangeOrder Holder = new ChangeOrder(view);
        view.setTag(Holder);
        return view;
    }

    public ChangeOrder(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * Uses exact string equality with type, so item must not be null. A match gets the right-hand
     * tick icon and green text, and anything else clears the icon and uses grey, so a recycled row
     * is fully reset.
     */
    public void set(String item, String type) {
        tv_title.setText(item);
        if (item.equals(type)) {
            tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_xuanzhongs, 0);
            tv_title.setTextColor(Color.parseColor("#5da73b"));
        } else {
            tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_title.setTextColor(Color.parseColor("#444444"));
        }
    }
}

/*
 * Holds one location row with a title and an address. getView inflates item_suozai_weizhi without
 * a parent and tags the view with the holder; set copies the title and the address of a Pois into
 * the two text views, replacing what an earlier call showed.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framewidget.view.Pois;
import com.daltetia.tiezhu.R;

public class SuozaiWeizhi extends BaseItem {
    public TextView tv_title, tv_address;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_suozai_weizhi, null);
        SuozaiWeizhi holder = new SuozaiWeizhi(contentview);
        contentview.setTag(holder);
        return contentview;
    }

    public SuozaiWeizhi(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_address = (TextView) findViewById(R.id.tv_address);
    }

    /**
     * No formatting is applied; the text appears exactly as the Pois getters return it.
     */
    public void set(Pois item) {
        tv_title.setText(item.getTitle());
        tv_address.setText(item.getAddress());
    }

}

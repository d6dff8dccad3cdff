/*
 * Holds one image cell: getView inflates item_tieyouquan_img with no parent and tags the view with
 * the holder, and set passes the given string to the MImageView.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;

public class TieyouquanImg extends BaseItem {
    public MImageView iv_img;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_tieyouquan_img, null);
        TieyouquanImg holder = new TieyouquanImg(contentview);
        contentview.setTag(holder);
        return contentview;
    }

    public TieyouquanImg(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        iv_img = (MImageView) contentview.findViewById(R.id.iv_img);
    }

    /**
     * Each call replaces the image source; the string goes to setObj unchanged.
     */
    public void set(String item) {
        iv_img.setObj(item);
    }

}

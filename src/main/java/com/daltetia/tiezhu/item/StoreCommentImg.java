/*
 * Holds one image cell in a comment's image grid: getView inflates item_store_comment_img without
 * a parent and tags it with the holder, and set passes one image string straight to the
 * MImageView.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;

public class StoreCommentImg extends BaseItem {
    public MImageView iv_img;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_store_comment_img, null);
        StoreCommentImg holder = new StoreCommentImg(contentview);
        contentview.setTag(holder);
        return contentview;
    }

    public StoreCommentImg(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        iv_img = (MImageView) findViewById(R.id.iv_img);
    }

    /**
     * Called per image; the string is not checked, so an empty piece from splitting imgs reaches
     * setObj as is.
     */
    public void set(String item) {
        iv_img.setObj(item);
    }

}

/*
 * Renders one MCategory in an item_yt_cate_son row and marks the row matching the caller's
 * selected id with a text colour and a right-hand drawable.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MCategory;
import com.daltetia.tiezhu.R;

public class YtCateSon extends BaseItem
{
    public TextView tv_cate;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent)
    {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_yt_cate_son, null);
        contentview.setTag(new YtCateSon(contentview));
        return contentview;
    }

    public YtCateSon(View contentview)
    {
        this.contentview = contentview;
        context = this.contentview.getContext();
        initView();
    }

    private void initView()
    {
        contentview.setTag(this);
        findVMethod();
    }


    private void findVMethod()
    {
        tv_cate = (TextView) contentview.findViewById(R.id.tv_cate);
    }

    /**
     * A match with cateTwo sets the text to #5da73b and puts ic_xuanzhongs on the right; otherwise
     * the text is #666666 and all four compound drawables are cleared. Both states are written on
     * every bind, so a reused row is reset. item.id is dereferenced and must not be null.
     */
    public void set(MCategory item, String cateTwo)
    {
        tv_cate.setText(item.name);
        if (item.id.equals(cateTwo)) {
            tv_cate.setTextColor(Color.parseColor("#5da73b"));
            tv_cate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_xuanzhongs, 0);
        } else {
            tv_cate.setTextColor(Color.parseColor("#666666"));
            tv_cate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }


}

/*
 * Renders one MCategory in an item_yt_cate row and marks, by background colour, the row whose id
 * matches the id the caller passes as selected.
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

public class YtCate extends BaseItem
{
    public TextView tv_cate;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent)
    {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_yt_cate, null);
        contentview.setTag(new YtCate(contentview));
        return contentview;
    }

    public YtCate(View contentview)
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
     * A match with cateOne paints the row #ffffff and anything else paints it #e6e5e5. One of the
     * two branches runs on every bind, so a recycled row drops an earlier highlight. item.id must
     * be non-null because equals is called on it; a null cateOne leaves every row unhighlighted.
     */
    public void set(MCategory item, String cateOne)
    {
        if (item.id.equals(cateOne)) {
            tv_cate.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            tv_cate.setBackgroundColor(Color.parseColor("#e6e5e5"));
        }
        tv_cate.setText(item.name);
    }
}

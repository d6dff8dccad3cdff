/*
 * Holds the views of one item_wode_yuntu_zhan list row. getView inflates the layout and tags it
 * with a WodeYuntuZhan holder. The constructor looks up the title, price, store name, two badge
 * images, info, time and action text views once, so later code can reach them without further
 * lookups.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltetia.tiezhu.R;

public class WodeYuntuZhan extends BaseItem
{
    public TextView tv_title, tv_price, tv_store_name, tv_info, tv_time, tv_bianji;
    public ImageView iv_cxsj, iv_smrz;


    /**
     * Inflated with no parent, so the layout params of the XML root are dropped; callers fetch the
     * holder from the returned view with getTag.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent)
    {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_wode_yuntu_zhan, null);
        contentview.setTag(new WodeYuntuZhan(contentview));
        return contentview;
    }

    public WodeYuntuZhan(View contentview)
    {
        this.contentview = contentview;
        context = this.contentview.getContext();
        initView();
    }

    /**
     * Tagging in the constructor keeps the holder reachable from its view; getView then tags the
     * view again with the same instance.
     */
    private void initView()
    {
        contentview.setTag(this);
        findVMethod();
    }


    private void findVMethod()
    {
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_price = (TextView) contentview.findViewById(R.id.tv_price);
        tv_store_name = (TextView) contentview.findViewById(R.id.tv_store_name);
        iv_cxsj = (ImageView) contentview.findViewById(R.id.iv_cxsj);
        iv_smrz = (ImageView) contentview.findViewById(R.id.iv_smrz);
        tv_info = (TextView) contentview.findViewById(R.id.tv_info);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        tv_bianji = (TextView) contentview.findViewById(R.id.tv_bianji);
    }

    public void set(String item)
    {

    }
}

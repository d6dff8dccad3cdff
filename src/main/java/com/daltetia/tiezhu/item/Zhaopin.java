/*
 * Binds an MRecruit posting into an item_zhaopin row: title, salary, company name, two badges, an
 * urgency drawable on the title, an info line and the time. A tap on lin_detail opens
 * FrgZhaopinDetail. getView inflates the row and tags it with the holder, the constructor resolves
 * the views once, and set runs for each posting.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MRecruit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.frg.FrgZhaopinDetail;

public class Zhaopin extends BaseItem
{
    public TextView tv_title, tv_price, tv_store_name, tv_info, tv_time;
    public ImageView iv_cxsj, iv_smrz;
    public LinearLayout lin_detail;

    /**
     * No parent is passed to inflate, so the layout params of the XML root are dropped; the holder
     * comes back through getTag on the returned view.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent)
    {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_zhaopin, null);
        contentview.setTag(new Zhaopin(contentview));
        return contentview;
    }

    public Zhaopin(View contentview)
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
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_price = (TextView) contentview.findViewById(R.id.tv_price);
        tv_store_name = (TextView) contentview.findViewById(R.id.tv_store_name);
        iv_cxsj = (ImageView) contentview.findViewById(R.id.iv_cxsj);
        iv_smrz = (ImageView) contentview.findViewById(R.id.iv_smrz);
        tv_info = (TextView) contentview.findViewById(R.id.tv_info);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        lin_detail = (LinearLayout) findViewById(R.id.lin_detail);
    }

    public void set(final MRecruit item)
    {
        tv_title.setText(item.title);
        tv_price.setText(item.salary);
        tv_store_name.setText(item.companyName);
        // Each badge is shown only for the value 1; any other value hides it with GONE.
        if (item.isAuthorized == 1) {
            iv_smrz.setVisibility(View.VISIBLE);
        } else {
            iv_smrz.setVisibility(View.GONE);
        }
        if (item.isCxsjAuthorized == 1) {
            iv_cxsj.setVisibility(View.VISIBLE);
        } else {
            iv_cxsj.setVisibility(View.GONE);
        }
        // isUrgent 0 clears the title's compound drawables and 1 puts ic_jiping on the right.
        // Other values leave whatever a previous bind set on a reused row.
        switch (item.isUrgent) {
            case 0:
                tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 1:
                tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_jiping, 0);
                break;
        }
        // Category "C", personLimit 5 and city "X" yield "C | 5人 | X"; a null field appears as the
        // text null.
        tv_info.setText(item.categoryName + " | " + item.personLimit + "人 | " + item.cityName);
        tv_time.setText(item.time);
        // The listener captures this posting, so each bind replaces the previous one; a tap passes
        // item.id as the mid extra to FrgZhaopinDetail in TitleAct.
        lin_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(context, FrgZhaopinDetail.class, TitleAct.class, "mid", item.id);
            }
        });
    }

}

/*
 * Binds an MNotice into an item_xitong_message row. The title, content and time go into three
 * TextViews, and a tap on lin_detail may open FrgPtDetail. getView inflates the layout and tags it
 * with the holder, the constructor resolves the views once, and set is called for each notice.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberex.common.proto.MNotice;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.frg.FrgPtDetail;

public class XitongMessage extends BaseItem {
    public TextView tv_title, tv_time, tv_info;
    public LinearLayout lin_detail;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_xitong_message, null);
        contentview.setTag(new XitongMessage(contentview));
        return contentview;
    }

    public XitongMessage(View contentview) {
        this.contentview = contentview;
        context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }


    private void findVMethod() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_info = (TextView) findViewById(R.id.tv_info);
        lin_detail = (LinearLayout) findViewById(R.id.lin_detail);
    }

    /**
     * The listener captures this notice, so each bind replaces the previous listener and a tap
     * always acts on the most recently bound item.
     */
    public void set(final MNotice item) {
        tv_title.setText(item.title);
        tv_info.setText(item.content);
        tv_time.setText(item.time);
        lin_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // redirectType 1 and 2 both open FrgPtDetail in TitleAct, with the title 详情 and
                // redirectParams passed as the url extra. Any other value makes the tap do
                // nothing.
                switch (item.redirectType) {
                    case 1:
                        Helper.startActivity(context, FrgPtDetail.class, TitleAct.class, "title", "详情", "url", item.redirectParams);
                        break;
                    case 2:
                        Helper.startActivity(context, FrgPtDetail.class, TitleAct.class, "title", "详情", "url", item.redirectParams);
                        break;
                }
            }
        });

    }
}

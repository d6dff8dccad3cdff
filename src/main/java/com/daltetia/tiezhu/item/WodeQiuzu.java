/*
 * Binds one MSeekEquipment record to a row inflated from item_wode_qiuzu and wires its action
 * button. The constructor tags the view with the holder and caches each child view; set shows
 * either a price with its unit or, for the "面议" unit, that text alone, then the company, two
 * badges, a summary, the time and a status-dependent action. Edit opens FrgFabuQiuzu with the
 * record id, while delete calls the DelSeekEquipment API and its reply reaches the method of that
 * name, which clears the activity loading flag and broadcasts code 10001 to FrgWodeQiuzuSon.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MSeekEquipment;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragmentActivity;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.frg.FrgFabuQiuzu;

public class WodeQiuzu extends BaseItem {
    public ImageView iv_cxsj;
    public ImageView iv_smrz;
    public TextView tv_bianji;
    public TextView tv_danwei;
    public TextView tv_info;
    public TextView tv_price;
    public TextView tv_store_name;
    public TextView tv_time;
    public TextView tv_title;

    /**
     * Inflates with a null root, so the parent argument is unused; the holder is reachable later
     * through getTag.
     */
    @SuppressLint({"InflateParams"})
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(com.daltetia.tiezhu.R.layout.item_wode_qiuzu, null);
        convertView.setTag(new WodeQiuzu(convertView));
        return convertView;
    }

    /**
     * The context that the click handler and callback cast to MFragmentActivity comes from this
     * view.
     */
    public WodeQiuzu(View view) {
        this.contentview = view;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        this.contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        this.tv_title = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_title);
        this.tv_price = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_price);
        this.tv_store_name = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_store_name);
        this.iv_cxsj = (ImageView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.iv_cxsj);
        this.iv_smrz = (ImageView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.iv_smrz);
        this.tv_info = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_info);
        this.tv_time = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_time);
        this.tv_bianji = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_bianji);
        this.tv_danwei = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_danwei);
    }

    public void set(final MSeekEquipment item) {
        this.tv_title.setText(item.title);
        // When priceUnit is exactly "面议", the price view shows that text and the unit view is GONE
        // (8); otherwise price and unit show separately, e.g. price "300" with unit "元/天". A null
        // priceUnit throws NullPointerException here.
        if (item.priceUnit.equals("面议")) {
            this.tv_danwei.setVisibility(8);
            this.tv_price.setText(item.priceUnit);
        } else {
            this.tv_danwei.setVisibility(0);
            this.tv_price.setText(item.price);
            this.tv_danwei.setText(item.priceUnit);
        }
        this.tv_store_name.setText(item.companyName);
        // Only 0 (GONE) and 1 (VISIBLE) change a badge; another value keeps the previous
        // visibility on a reused row.
        switch (item.isAuthorized.intValue()) {
            case 0:
                this.iv_smrz.setVisibility(8);
                break;
            case 1:
                this.iv_smrz.setVisibility(0);
                break;
        }
        switch (item.isCxsjAuthorized.intValue()) {
            case 0:
                this.iv_cxsj.setVisibility(8);
                break;
            case 1:
                this.iv_cxsj.setVisibility(0);
                break;
        }
        // The summary is the city and numLimit with 台 and a trailing space, e.g. numLimit 3 gives
        // the city followed by " | 3台 ".
        this.tv_info.setText(item.city + " | " + item.numLimit + "台 ");
        this.tv_time.setText(item.time);
        // 1 and 3 open FrgFabuQiuzu with the id under "mid", 2 sends a delete, and other statuses
        // leave tv_bianji's label and listener untouched.
        switch (item.status.intValue()) {
            case 1:
                this.tv_bianji.setText("编辑");
                this.tv_bianji.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Helper.startActivity(WodeQiuzu.this.context, FrgFabuQiuzu.class, TitleAct.class, "mid", item.id);
                    }
                });
                return;
            case 2:
                this.tv_bianji.setText("删除");
                this.tv_bianji.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Uses the DelSeekEquipment API; the name string matches the callback
                        // method of the same name below, and LoadingShow goes up once the request
                        // is started.
                        ApisFactory.getApiMDelSeekEquipment().load(WodeQiuzu.this.context, WodeQiuzu.this, "DelSeekEquipment", item.id);
                        ((MFragmentActivity) WodeQiuzu.this.context).LoadingShow = true;
                    }
                });
                return;
            case 3:
                this.tv_bianji.setText("编辑");
                this.tv_bianji.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Helper.startActivity(WodeQiuzu.this.context, FrgFabuQiuzu.class, TitleAct.class, "mid", item.id);
                    }
                });
                return;
            default:
                return;
        }
    }

    /**
     * Runs the success path only for non-null data with error 0, clearing LoadingShow and sending
     * code 10001 with no payload to FrgWodeQiuzuSon.
     */
    public void DelSeekEquipment(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            ((MFragmentActivity) this.context).LoadingShow = false;
            Frame.HANDLES.sentAll("FrgWodeQiuzuSon", 10001, null);
        }
    }
}

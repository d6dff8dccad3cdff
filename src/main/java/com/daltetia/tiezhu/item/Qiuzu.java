/*
 * Binds one wanted-equipment listing to a row inflated from item_qiuzu. getView builds the view
 * and holder, the constructor resolves the child views, and set fills the row for each item.
 * Unlike the similar wanted-to-buy row, the price area changes for a negotiable price, and the
 * info line has no manufacture time. lin_detail opens FrgQiuzuDetail with the item's id.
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

import com.dorberex.tiezhu.proto.MSeekEquipment;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.frg.FrgQiuzuDetail;

public class Qiuzu extends BaseItem {
    public TextView tv_danwei;
    public TextView tv_info;
    public TextView tv_price;
    public TextView tv_store_name;
    public TextView tv_time;
    public TextView tv_title;
    public ImageView iv_cxsj;
    public ImageView iv_smrz;
    public LinearLayout lin_detail;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_qiuzu, null);
        v.setTag(new Qiuzu(v));
        return v;
    }

    public Qiuzu(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        this.tv_title = (TextView)contentview.findViewById(R.id.tv_title);
        this.tv_price = (TextView)contentview.findViewById(R.id.tv_price);
        this.tv_store_name = (TextView)contentview.findViewById(R.id.tv_store_name);
        this.iv_cxsj = (ImageView)contentview.findViewById(R.id.iv_cxsj);
        this.iv_smrz = (ImageView)contentview.findViewById(R.id.iv_smrz);
        this.tv_info = (TextView)contentview.findViewById(R.id.tv_info);
        this.tv_time = (TextView)contentview.findViewById(R.id.tv_time);
        this.tv_danwei = (TextView)contentview.findViewById(R.id.tv_danwei);
        this.lin_detail = (LinearLayout) findViewById(R.id.lin_detail);
    }

    public void set(final MSeekEquipment item){
        this.tv_title.setText(item.title);
        this.tv_store_name.setText(item.companyName);
        // When priceUnit is exactly "面议" (negotiable), the price field shows that word and the
        // unit view is hidden. Otherwise the price and unit are both shown. Both branches set
        // tv_danwei's visibility, so a row that showed a negotiable item gets its unit view back.
        // A null priceUnit throws NullPointerException here.
        if (item.priceUnit.equals("面议")){
            this.tv_danwei.setVisibility(View.GONE);
            this.tv_price.setText(item.priceUnit);
        }else {
            this.tv_danwei.setVisibility(View.VISIBLE);
            this.tv_price.setText(item.price);
            this.tv_danwei.setText(item.priceUnit);
        }
        // Values other than 0 or 1 leave the badge visibility unchanged from the previous binding.
        switch (item.isAuthorized) {
            case 0:
                this.iv_smrz.setVisibility(View.GONE);
                break;
            case 1:
                this.iv_smrz.setVisibility(View.VISIBLE);
                break;
        }
        switch (item.isCxsjAuthorized) {
            case 0:
                this.iv_cxsj.setVisibility(View.GONE);
                break;
            case 1:
                this.iv_cxsj.setVisibility(View.VISIBLE);
                break;
        }
        // Only city and count appear, with a trailing space: city "A" and numLimit 2 give "A | 2台
        // ".
        this.tv_info.setText(item.city + " | " + item.numLimit+"台 ");
        this.tv_time.setText(item.time);
        this.lin_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the item passed to this call, and the id goes under the
                // key "mid".
                Helper.startActivity(context, FrgQiuzuDetail.class,TitleAct.class,"mid",item.id);
            }
        });
    }
}

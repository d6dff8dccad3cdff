/*
 * Binds one wanted-equipment listing (MSeekEquipment) to a row view inflated from item_qiugou.
 * getView inflates the layout and tags it with a new holder, and the constructor looks up every
 * child view once. After that, set can be called as many times as needed on the same holder: it
 * fills the texts, toggles the two badge icons and points lin_detail at the detail screen for that
 * item. The holder keeps the views and the context taken from the root view.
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
import com.daltetia.tiezhu.frg.FrgQiugouDetail;

public class Qiugou extends BaseItem {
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
        // The inflater gets a null parent, so it does not apply the layout params of the XML root;
        // the parent argument is never used.
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_qiugou, null);
        v.setTag(new Qiugou(v));
        return v;
    }

    public Qiugou(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        // The root is tagged here and again in getView with the same holder, so the holder can be
        // read back from the view whichever path built it.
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
        this.tv_price.setText(item.price);
        this.tv_danwei.setText(item.priceUnit);
        this.tv_store_name.setText(item.companyName);
        // Only 0 and 1 are handled; any other isAuthorized value leaves iv_smrz at the visibility
        // it already had, possibly set by an earlier item bound to this row.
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
        // Joins three fields with " | " and puts the unit 台 after the count, e.g. city "A",
        // numLimit 2 and manufactureTime "T" give "A | 2台 | T".
        this.tv_info.setText(item.city + " | " + item.numLimit+"台 | "+item.manufactureTime);
        this.tv_time.setText(item.time);
        // Each call to set installs a new listener that captures this item, so a click always
        // opens the item that was bound last.
        this.lin_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listing id goes to FrgQiugouDetail, hosted in TitleAct, under the key "mid".
                Helper.startActivity(context, FrgQiugouDetail.class,TitleAct.class,"mid",item.id);
            }
        });
    }
}

/*
 * Binds one MSeekEquipment record to a row inflated from item_wode_qiugou and wires its action
 * button. The constructor tags the view with the holder and caches its child views; set fills
 * title, price, unit, company, two badge images, summary and time, then chooses the button's label
 * and click action from the record status. Edit opens FrgFabuQiugou with the record id; delete
 * calls the DelSeekEquipment API with this holder as receiver, and the DelSeekEquipment method
 * clears the activity loading flag and broadcasts code 10001 to FrgWodeQiugouSon on success.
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
import com.daltetia.tiezhu.frg.FrgFabuQiugou;

public class WodeQiugou extends BaseItem {
    public ImageView iv_cxsj;
    public ImageView iv_smrz;
    public TextView tv_bianji;
    public TextView tv_danwei;
    public TextView tv_info;
    public TextView tv_price;
    public TextView tv_store_name;
    public TextView tv_time;
    public TextView tv_title;

    @SuppressLint({"InflateParams"})
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(com.daltetia.tiezhu.R.layout.item_wode_qiugou, null);
        convertView.setTag(new WodeQiugou(convertView));
        return convertView;
    }

    public WodeQiugou(View view) {
        this.contentview = view;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        this.contentview.setTag(this);
        findVMethod();
    }

    /**
     * tv_bianji is looked up through contentview and the other views through the inherited
     * findViewById.
     */
    private void findVMethod() {
        this.tv_bianji = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_bianji);
        this.tv_title = (TextView) findViewById(com.daltetia.tiezhu.R.id.tv_title);
        this.tv_price = (TextView) findViewById(com.daltetia.tiezhu.R.id.tv_price);
        this.tv_store_name = (TextView) findViewById(com.daltetia.tiezhu.R.id.tv_store_name);
        this.iv_cxsj = (ImageView) findViewById(com.daltetia.tiezhu.R.id.iv_cxsj);
        this.iv_smrz = (ImageView) findViewById(com.daltetia.tiezhu.R.id.iv_smrz);
        this.tv_info = (TextView) findViewById(com.daltetia.tiezhu.R.id.tv_info);
        this.tv_time = (TextView) findViewById(com.daltetia.tiezhu.R.id.tv_time);
        this.tv_danwei = (TextView) findViewById(com.daltetia.tiezhu.R.id.tv_danwei);
    }

    public void set(final MSeekEquipment item) {
        this.tv_title.setText(item.title);
        this.tv_price.setText(item.price);
        this.tv_danwei.setText(item.priceUnit);
        this.tv_store_name.setText(item.companyName);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE; only 0 and 1 are handled, so any other
        // value keeps the badge's previous visibility on a reused row.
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
        // Joins city, numLimit with the 台 suffix and manufactureTime with " | " separators, e.g.
        // numLimit 2 gives the city followed by " | 2台 | " and the time; a null value prints as
        // "null".
        this.tv_info.setText(item.city + " | " + item.numLimit + "台 | " + item.manufactureTime);
        this.tv_time.setText(item.time);
        // Statuses 1 and 3 edit and 2 deletes; other statuses return without resetting tv_bianji's
        // label or listener.
        switch (item.status.intValue()) {
            case 1:
                this.tv_bianji.setText("编辑");
                this.tv_bianji.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Helper.startActivity(WodeQiugou.this.context, FrgFabuQiugou.class, TitleAct.class, "mid", item.id);
                    }
                });
                return;
            case 2:
                this.tv_bianji.setText("删除");
                this.tv_bianji.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The name "DelSeekEquipment" passed here matches the callback below that
                        // gets the reply; LoadingShow is set after the request starts, and the
                        // cast needs the context to be an MFragmentActivity.
                        ApisFactory.getApiMDelSeekEquipment().load(WodeQiugou.this.context, WodeQiugou.this, "DelSeekEquipment", item.id);
                        ((MFragmentActivity) WodeQiugou.this.context).LoadingShow = true;
                    }
                });
                return;
            case 3:
                this.tv_bianji.setText("编辑");
                this.tv_bianji.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Helper.startActivity(WodeQiugou.this.context, FrgFabuQiugou.class, TitleAct.class, "mid", item.id);
                    }
                });
                return;
            default:
                return;
        }
    }

    /**
     * Acts only when data is non-null and s reports error 0: it clears LoadingShow and broadcasts
     * code 10001 with no payload to FrgWodeQiugouSon.
     */
    public void DelSeekEquipment(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            ((MFragmentActivity) this.context).LoadingShow = false;
            Frame.HANDLES.sentAll("FrgWodeQiugouSon", 10001, null);
        }
    }
}

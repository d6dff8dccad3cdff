/*
 * Binds one MRecruit record to a row inflated from item_wode_rencai and wires its action button.
 * The constructor tags the view with the holder and caches its child views; set fills title,
 * salary, company, two badges, a summary and the time, then picks the button's label and action
 * from the status. Statuses 1 and 3 open FrgFabuZhaopin with the record id, and 2 and 4 start a
 * delete request whose reply reaches DelRecruit, which clears the activity loading flag and
 * broadcasts code 10001 to FrgWodeRencaiSon.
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
import com.dorberex.tiezhu.proto.MRecruit;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragmentActivity;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.frg.FrgFabuZhaopin;

public class WodeRencai extends BaseItem {
    public ImageView iv_cxsj;
    public ImageView iv_smrz;
    public TextView tv_bianji;
    public TextView tv_info;
    public TextView tv_price;
    public TextView tv_store_name;
    public TextView tv_time;
    public TextView tv_title;

    /**
     * Inflates with a null root, so the parent argument is unused; the constructor has already
     * tagged the view with the holder that is stored here.
     */
    @SuppressLint({"InflateParams"})
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(com.daltetia.tiezhu.R.layout.item_wode_rencai, null);
        convertView.setTag(new WodeRencai(convertView));
        return convertView;
    }

    public WodeRencai(View view) {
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
    }

    public void set(final MRecruit item) {
        this.tv_title.setText(item.title);
        this.tv_price.setText(item.salary);
        this.tv_store_name.setText(item.companyName);
        // With an if/else rather than a switch, any value other than 1 hides the badge (8 is
        // View.GONE, 0 is View.VISIBLE), so both badges are set for every record.
        if (item.isAuthorized.intValue() == 1) {
            this.iv_smrz.setVisibility(0);
        } else {
            this.iv_smrz.setVisibility(8);
        }
        if (item.isCxsjAuthorized.intValue() == 1) {
            this.iv_cxsj.setVisibility(0);
        } else {
            this.iv_cxsj.setVisibility(8);
        }
        // e.g. personLimit 5 gives categoryName, then " | 5人 | ", then cityName; a null value
        // prints as "null".
        this.tv_info.setText(item.categoryName + " | " + item.personLimit + "人 | " + item.cityName);
        this.tv_time.setText(item.time);
        // 1 and 3 edit and 2 and 4 delete; only other statuses leave tv_bianji's label and
        // listener as an earlier binding set them.
        switch (item.status.intValue()) {
            case 1:
                this.tv_bianji.setText("编辑");
                this.tv_bianji.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Opens FrgFabuZhaopin inside TitleAct with the record id under the key
                        // "mid".
                        Helper.startActivity(WodeRencai.this.context, FrgFabuZhaopin.class, TitleAct.class, "mid", item.id);
                    }
                });
                return;
            case 2:
                this.tv_bianji.setText("删除");
                this.tv_bianji.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The name "DelRecruit" matches the callback below; the loading flag goes
                        // up after the request starts, and the cast requires the context to be an
                        // MFragmentActivity.
                        ApisFactory.getApiMDelRecruit().load(WodeRencai.this.context, WodeRencai.this, "DelRecruit", item.id);
                        ((MFragmentActivity) WodeRencai.this.context).LoadingShow = true;
                    }
                });
                return;
            case 3:
                this.tv_bianji.setText("编辑");
                this.tv_bianji.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Helper.startActivity(WodeRencai.this.context, FrgFabuZhaopin.class, TitleAct.class, "mid", item.id);
                    }
                });
                return;
            case 4:
                this.tv_bianji.setText("删除");
                this.tv_bianji.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ApisFactory.getApiMDelRecruit().load(WodeRencai.this.context, WodeRencai.this, "DelRecruit", item.id);
                        ((MFragmentActivity) WodeRencai.this.context).LoadingShow = true;
                    }
                });
                return;
            default:
                return;
        }
    }

    /**
     * Clears LoadingShow and broadcasts code 10001 to FrgWodeRencaiSon, but only for non-null data
     * with error 0.
     */
    public void DelRecruit(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            ((MFragmentActivity) this.context).LoadingShow = false;
            Frame.HANDLES.sentAll("FrgWodeRencaiSon", 10001, null);
        }
    }
}

/*
 * Binds an MCloudEquipment listing into an item_yuntu row and opens FrgYuntuDetail for it on tap.
 * getView inflates the row and tags it with a Yuntu holder, and the constructor caches the child
 * views once. set fills the image, title, time, info line, company name and two badges, then
 * installs the click listener on lin_detail. Unlike WodeYuntuShebei, it drops the model part of
 * the info line when the model is empty.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MCloudEquipment;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.frg.FrgYuntuDetail;

public class Yuntu extends BaseItem {
    public TextView tv_title, tv_time, tv_company_name, tv_info, tv_price, tv_jiangjia;
    public ImageView iv_tzzy, iv_smrz, iv_cxsj, iv_jjjs;
    public MImageView iv_logo;
    public LinearLayout lin_detail, lin_jiangjia;

    /**
     * Inflated with no parent, so the layout params of the XML root are not applied; callers read
     * the holder back through getTag.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_yuntu, null);
        contentview.setTag(new Yuntu(contentview));
        return contentview;
    }

    public Yuntu(View contentview) {
        this.contentview = contentview;
        context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }


    private void findVMethod() {
        lin_detail = (LinearLayout) contentview.findViewById(R.id.lin_detail);
        iv_logo = (MImageView) contentview.findViewById(R.id.iv_logo);
        lin_jiangjia = (LinearLayout) contentview.findViewById(R.id.lin_jiangjia);
        tv_jiangjia = (TextView) contentview.findViewById(R.id.tv_jiangjia);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        tv_company_name = (TextView) contentview.findViewById(R.id.tv_company_name);
        tv_info = (TextView) contentview.findViewById(R.id.tv_info);
        tv_price = (TextView) contentview.findViewById(R.id.tv_price);
        iv_tzzy = (ImageView) contentview.findViewById(R.id.iv_tzzy);
        iv_smrz = (ImageView) contentview.findViewById(R.id.iv_smrz);
        iv_cxsj = (ImageView) contentview.findViewById(R.id.iv_cxsj);
        iv_jjjs = (ImageView) contentview.findViewById(R.id.iv_jjjs);
    }

    public void set(final MCloudEquipment item) {
        iv_logo.setObj(item.imgs);
        tv_title.setText(item.title);
        tv_time.setText(item.time);
        // TextUtils.isEmpty treats null and "" alike. Category "Crane", brand "B", model "M1" and
        // time "T" give "Crane | B_M1 | T"; with an empty model the line becomes "Crane | B | T",
        // without the underscore segment.
        if (TextUtils.isEmpty(item.model)) {
            tv_info.setText(item.categoryName + " | " + item.brandName + " | " + item.manufactureTime);
        } else {
            tv_info.setText(item.categoryName + " | " + item.brandName + "_" + item.model + " | " + item.manufactureTime);

        }
        tv_company_name.setText(item.companyName);
        // A badge shows only when its flag is exactly 1; GONE for any other value takes it out of
        // the layout.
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
        // The listener is replaced on every bind, and its captured item sends its id under the key
        // mid to FrgYuntuDetail hosted in TitleAct.
        lin_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(context, FrgYuntuDetail.class, TitleAct.class, "mid", item.id);
            }
        });

    }
}

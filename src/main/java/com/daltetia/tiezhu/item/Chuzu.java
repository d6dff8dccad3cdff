/*
 * Binds one equipment listing row with its image, title, time, summary line, price and three badge
 * icons, and makes the row open the listing's detail screen. The constructor caches the child
 * views once, and set refreshes the shown fields, badges and click target on each bind.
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

import com.dorberex.tiezhu.proto.MEquipment;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.frg.FrgChuZuFrame;

public class Chuzu extends BaseItem {

    public LinearLayout lin_detail;
    public MImageView iv_logo;
    public ImageView iv_tzzy, iv_smrz, iv_cxsj;
    public TextView tv_title, tv_time, tv_info, tv_price, tv_zxs, tv_sc,
            tv_danwei;
    public LinearLayout lin_more;

    /**
     * Inflates without a parent and stores the holder as the tag, for reuse via getTag.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chuzu, null);
        Chuzu Holder = new Chuzu(view);
        view.setTag(Holder);
        return view;
    }

    public Chuzu(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        lin_detail = (LinearLayout) contentview.findViewById(R.id.lin_detail);
        iv_logo = (MImageView) contentview.findViewById(R.id.iv_logo);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        tv_info = (TextView) contentview.findViewById(R.id.tv_info);
        tv_price = (TextView) contentview.findViewById(R.id.tv_price);
        iv_tzzy = (ImageView) contentview.findViewById(R.id.iv_tzzy);
        iv_smrz = (ImageView) contentview.findViewById(R.id.iv_smrz);
        iv_cxsj = (ImageView) contentview.findViewById(R.id.iv_cxsj);
        lin_more = (LinearLayout) contentview.findViewById(R.id.lin_more);
        tv_zxs = (TextView) contentview.findViewById(R.id.tv_zxs);
        tv_sc = (TextView) contentview.findViewById(R.id.tv_sc);
        tv_danwei = (TextView) contentview.findViewById(R.id.tv_danwei);
    }

    public void set(final MEquipment item) {
        if (item.img.startsWith("@")) {
            iv_logo.setObj(item.img.split("#")[1]);
        } else {
            iv_logo.setObj(item.img);
        }
        tv_title.setText(item.title);
        tv_time.setText(item.time);
        // The summary joins manufacture time, the used amount with its unit, and the city with " |
        // ".
        tv_info.setText(item.manufactureTime + " | " + item.usedNums + item.usedUnit + " | " + item.city);
        // When the price unit is "面议", that word replaces the number and the separate unit label
        // is hidden; otherwise the unit is shown beside the price. Both branches set visibility,
        // so a reused row is reset.
        if (item.priceUnit.equals("面议")) {
            tv_danwei.setVisibility(View.GONE);
            tv_price.setText(item.priceUnit);
        } else {
            tv_danwei.setVisibility(View.VISIBLE);
            tv_danwei.setText(item.priceUnit);
            tv_price.setText(item.price);
        }
        // Each badge shows only when its flag is exactly 1, and any other value hides it.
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
        if (item.isBelongToTz == 1) {
            iv_tzzy.setVisibility(View.VISIBLE);
        } else {
            iv_tzzy.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind, so a click uses this item's id. The id is
        // passed under the key "mid" to FrgChuZuFrame, hosted in TitleAct.
        lin_detail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Helper.startActivity(context, FrgChuZuFrame.class, TitleAct.class, "mid", item.id);
            }
        });
    }
}

/*
 * Binds one MEquipment record to a list row held by a Zhuangbei holder. getView inflates the row
 * layout and stores a new holder in the view's tag. The constructor then looks up every child view
 * once. set fills the text, the image and the badges from the record and wires two click
 * listeners. Every visibility that set touches gets a value on both branches, so a holder can be
 * bound again to another record without keeping anything from the last one.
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

import com.dorberex.tiezhu.proto.MEquipment;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.frg.FrgShebeiFrame;

public class Zhuangbei extends BaseItem {
    public LinearLayout lin_detail;
    public MImageView iv_logo;
    public TextView tv_title, tv_danwei, tv_time, tv_info, tv_price;
    public ImageView iv_tzzy, iv_smrz, iv_cxsj, iv_jjjs;
    public ImageView iv_play;
    public LinearLayout lin_more;
    public TextView tv_zxs, tv_sc;
    public TextView tv_jiangjia;
    public LinearLayout lin_jiangjia;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.item_zhuangbei, null);
        convertView.setTag(new Zhuangbei(convertView));
        return convertView;
    }

    /**
     * The view must come from the row layout, because findVMethod casts each id lookup to a fixed
     * widget type. If an id is missing, that field stays null and set fails when it reaches it.
     */
    public Zhuangbei(View view) {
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
        tv_danwei = (TextView) contentview.findViewById(R.id.tv_danwei);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        tv_info = (TextView) contentview.findViewById(R.id.tv_info);
        tv_price = (TextView) contentview.findViewById(R.id.tv_price);
        iv_tzzy = (ImageView) contentview.findViewById(R.id.iv_tzzy);
        iv_smrz = (ImageView) contentview.findViewById(R.id.iv_smrz);
        iv_cxsj = (ImageView) contentview.findViewById(R.id.iv_cxsj);
        iv_jjjs = (ImageView) contentview.findViewById(R.id.iv_jjjs);
        iv_play = (ImageView) contentview.findViewById(R.id.iv_play);
        lin_more = (LinearLayout) contentview.findViewById(R.id.lin_more);
        tv_zxs = (TextView) contentview.findViewById(R.id.tv_zxs);
        tv_sc = (TextView) contentview.findViewById(R.id.tv_sc);
        tv_jiangjia = (TextView) findViewById(R.id.tv_jiangjia);
        lin_jiangjia = (LinearLayout) findViewById(R.id.lin_jiangjia);
    }

    /**
     * item is final because the detail listener reads item.id when it is clicked, not when set
     * runs.
     */
    public void set(final MEquipment item) {
        lin_detail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(context, FrgShebeiFrame.class, TitleAct.class, "mid", item.id);
            }
        });
        lin_more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lin_more.setVisibility(View.GONE);
            }
        });
        // An img that starts with "@" is loaded from the text between its first and second "#" and
        // gets the play overlay, e.g. "@a#b" loads "b". Such a value must contain "#", otherwise
        // index 1 does not exist and the access throws. Any other img is loaded as it is, and the
        // overlay is hidden.
        if (item.img.startsWith("@")) {
            iv_logo.setObj(item.img.split("#")[1]);
            iv_play.setVisibility(View.VISIBLE);
        } else {
            iv_logo.setObj(item.img);
            iv_play.setVisibility(View.GONE);
        }
        tv_title.setText(item.title);
        tv_time.setText(item.time);
        // Joins four record fields with " | ", putting usedNums and usedUnit together with no
        // space, e.g. 2015, 3000, "h", "X" gives "2015 | 3000h | X".
        tv_info.setText(item.manufactureTime + " | " + item.usedNums + item.usedUnit + " | " + item.city);
        tv_price.setText(item.price);
        tv_danwei.setText(item.priceUnit);
        // Each badge shows only when its flag is exactly 1. A 0 or any other value hides it.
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
        // The cut-price row hides when cutPrice is null or empty. Otherwise its text is cutPrice
        // with a fixed suffix appended, e.g. "5" becomes "5万".
        if (TextUtils.isEmpty(item.cutPrice)) {
            lin_jiangjia.setVisibility(View.GONE);
        } else {
            lin_jiangjia.setVisibility(View.VISIBLE);
            tv_jiangjia.setText(item.cutPrice + "万");
        }
        if (item.isUrgent == 1) {
            iv_jjjs.setVisibility(View.VISIBLE);
        } else {
            iv_jjjs.setVisibility(View.GONE);
        }
    }
}

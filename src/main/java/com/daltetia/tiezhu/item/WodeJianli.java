/*
 * Binds one MResume record to a row view inflated from item_wode_jianli and wires the row's single
 * action button. getView inflates the layout and creates the holder, whose constructor tags the
 * view with itself and looks up each child view once; set then fills those views for each record.
 * Depending on the record's status, the button either opens FrgFabuQiuzhi with the record id or
 * sends a delete request whose reply reaches DelResume, which clears the activity's loading flag
 * and broadcasts code 10001 under the name FrgWodeJianliSon.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MResume;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragmentActivity;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.frg.FrgFabuQiuzhi;

/**
 * The public view fields are filled once by findVMethod; findViewById returns null for an id
 * missing from the layout, and set would then throw on that field.
 */
public class WodeJianli extends BaseItem {
    public MImageView iv_logo;
    public LinearLayout lin_detail;
    public TextView tv_bianji;
    public TextView tv_info;
    public TextView tv_name;
    public TextView tv_price;
    public TextView tv_time;
    public TextView tv_zhiwei;

    /**
     * Inflates without a root, so the parent argument is unused; the constructor already tags the
     * view with the new holder, so the setTag here stores that same instance again and callers get
     * it back through getTag.
     */
    @SuppressLint({"InflateParams"})
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(com.daltetia.tiezhu.R.layout.item_wode_jianli, null);
        convertView.setTag(new WodeJianli(convertView));
        return convertView;
    }

    /**
     * The context comes from the view, and the click handlers and DelResume later cast it to
     * MFragmentActivity, which throws ClassCastException for any other kind of context.
     */
    public WodeJianli(View view) {
        this.contentview = view;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        this.contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        this.lin_detail = (LinearLayout) this.contentview.findViewById(com.daltetia.tiezhu.R.id.lin_detail);
        this.iv_logo = (MImageView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.iv_logo);
        this.tv_name = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_name);
        this.tv_price = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_price);
        this.tv_info = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_info);
        this.tv_time = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_time);
        this.tv_zhiwei = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_zhiwei);
        this.tv_bianji = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_bianji);
    }

    /**
     * Can be called again on a reused row, so each view that differs between records is written
     * here, except where a switch below has no matching case.
     */
    public void set(final MResume item) {
        this.iv_logo.setObj(item.headImg);
        this.tv_name.setText(item.name);
        // Only 0 and 1 are handled: 0 clears the trailing drawable and 1 shows ic_shimrenzheng
        // after the name; any other value keeps what the previous set call left, and a null
        // isAuthorized throws NullPointerException on intValue.
        switch (item.isAuthorized.intValue()) {
            case 0:
                this.tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 1:
                this.tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.daltetia.tiezhu.R.drawable.ic_shimrenzheng, 0);
                break;
        }
        this.tv_price.setText(item.salary);
        // sex 1 selects 男 and every other value 女; e.g. age 28, sex 1 and seniority 5 give "28岁 |
        // 男 | 5年 | " followed by cityName, and a null field prints as "null" by string
        // concatenation.
        if (item.sex.intValue() == 1) {
            this.tv_info.setText(item.age + "岁 | 男 | " + item.seniority + "年 | " + item.cityName);
        } else {
            this.tv_info.setText(item.age + "岁 | 女 | " + item.seniority + "年 | " + item.cityName);
        }
        this.tv_time.setText(item.time);
        this.tv_zhiwei.setText(item.categoryName + " | " + item.positionName);
        // Status picks the label and click action: 1 and 3 edit, 2 deletes, and any other value
        // returns without touching tv_bianji, so its text and listener stay as an earlier binding
        // set them.
        switch (item.status.intValue()) {
            case 1:
                this.tv_bianji.setText("编辑");
                this.tv_bianji.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Opens FrgFabuQiuzhi hosted in TitleAct, passing the record id under the
                        // key "mid".
                        Helper.startActivity(WodeJianli.this.context, FrgFabuQiuzhi.class, TitleAct.class, "mid", item.id);
                    }
                });
                return;
            case 2:
                this.tv_bianji.setText("删除");
                this.tv_bianji.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The string "DelResume" matches the callback method below that receives
                        // the reply; the loading flag is raised right after the request is
                        // started.
                        ApisFactory.getApiMDelResume().load(WodeJianli.this.context, WodeJianli.this, "DelResume", item.id);
                        ((MFragmentActivity) WodeJianli.this.context).LoadingShow = true;
                    }
                });
                return;
            case 3:
                this.tv_bianji.setText("编辑");
                this.tv_bianji.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Helper.startActivity(WodeJianli.this.context, FrgFabuQiuzhi.class, TitleAct.class, "mid", item.id);
                    }
                });
                return;
            default:
                return;
        }
    }

    /**
     * Clears the loading flag and broadcasts code 10001 with no payload to FrgWodeJianliSon only
     * when data is non-null and s reports error 0; in every other case this method does nothing.
     */
    public void DelResume(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            ((MFragmentActivity) this.context).LoadingShow = false;
            Frame.HANDLES.sentAll("FrgWodeJianliSon", 10001, null);
        }
    }
}

/*
 * Binds one of the user's own MCloudEquipment records into an item_wode_yuntu_shebei list row and
 * lets the row act on that record. getView inflates the layout and tags it with a WodeYuntuShebei
 * holder. The constructor looks up the child views once, and set fills them for each record. For
 * status 1 or 3 the action text opens FrgFabuYuntu with the record's id and equipmentType. For
 * status 2 it issues a delete request whose reply arrives in DelCloudEquipment, which on success
 * clears the loading flag and sends message 10001 to FrgWodeYuntuSon.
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

import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MCloudEquipment;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragmentActivity;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.frg.FrgFabuYuntu;

public class WodeYuntuShebei extends BaseItem {
    public TextView tv_bianhao, tv_state, tv_title, tv_time, tv_info, tv_bianji, tv_price, tv_jiangjia, tv_company_name;
    public ImageView iv_tzzy, iv_smrz, iv_cxsj, iv_jjjs;
    public LinearLayout lin_detail, lin_jiangjia;
    public MImageView iv_logo;

    /**
     * Inflated with no parent, so the layout params of the XML root are not applied; the lint
     * suppression covers that warning. Callers read the holder back from the returned view through
     * getTag.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_wode_yuntu_shebei, null);
        contentview.setTag(new WodeYuntuShebei(contentview));
        return contentview;
    }

    /**
     * The cached context is used both to launch screens and, cast to MFragmentActivity, to reach
     * the LoadingShow flag that the delete path sets and clears.
     */
    public WodeYuntuShebei(View contentview) {
        this.contentview = contentview;
        context = this.contentview.getContext();
        initView();
    }

    /**
     * Tagging here keeps the holder reachable from the view even when it is built outside getView,
     * which then tags the view again with the same instance.
     */
    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }


    private void findVMethod() {
        tv_bianhao = (TextView) contentview.findViewById(R.id.tv_bianhao);
        tv_state = (TextView) contentview.findViewById(R.id.tv_state);
        lin_detail = (LinearLayout) contentview.findViewById(R.id.lin_detail);
        iv_logo = (MImageView) contentview.findViewById(R.id.iv_logo);
        lin_jiangjia = (LinearLayout) contentview.findViewById(R.id.lin_jiangjia);
        tv_jiangjia = (TextView) contentview.findViewById(R.id.tv_jiangjia);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        tv_info = (TextView) contentview.findViewById(R.id.tv_info);
        tv_price = (TextView) contentview.findViewById(R.id.tv_price);
        iv_tzzy = (ImageView) contentview.findViewById(R.id.iv_tzzy);
        iv_smrz = (ImageView) contentview.findViewById(R.id.iv_smrz);
        iv_cxsj = (ImageView) contentview.findViewById(R.id.iv_cxsj);
        iv_jjjs = (ImageView) contentview.findViewById(R.id.iv_jjjs);
        tv_bianji = (TextView) contentview.findViewById(R.id.tv_bianji);
        tv_company_name = (TextView) findViewById(R.id.tv_company_name);
    }

    /**
     * Each call overwrites the texts, the image and the badge visibility, so a recycled row shows
     * only the new record; the status switch also swaps the click listener on tv_bianji.
     */
    public void set(final MCloudEquipment item) {
        tv_bianhao.setText("设备编号：" + item.id);
        iv_logo.setObj(item.imgs);
        tv_title.setText(item.title);
        tv_time.setText(item.time);
        // Joins category, brand_model and manufacture time: category "Crane", brand "B", model
        // "M1", time "T" give "Crane | B_M1 | T". A null field is concatenated as the text null.
        tv_info.setText(item.categoryName + " | " + item.brandName + "_" + item.model + " | " + item.manufactureTime);
        tv_company_name.setText(item.companyName);
        // A badge is visible only for the exact value 1; any other value sets GONE, which also
        // removes its space from the layout.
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
        // Status 1 and 3 lead to the edit screen and 2 to deletion. Any other status changes
        // neither tv_state nor tv_bianji, so a reused row keeps the previous label and listener.
        switch (item.status) {
            case 1:
                tv_state.setText("待审核");
                tv_bianji.setText("编辑");
                tv_bianji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the record id under the key mid and equipmentType under the key
                        // state as extras to FrgFabuYuntu hosted in TitleAct.
                        Helper.startActivity(context, FrgFabuYuntu.class, TitleAct.class, "mid", item.id, "state", item.equipmentType);
                    }
                });
                break;
            case 2:
                tv_state.setText("未通过");
                tv_bianji.setText("删除");
                tv_bianji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The method-name string passed as the third argument matches
                        // DelCloudEquipment below. LoadingShow is set right after the request is
                        // issued and is cleared only by a successful reply.
                        ApisFactory.getApiMDelCloudEquipment().load(context, WodeYuntuShebei.this, "DelCloudEquipment", item.id);
                        ((MFragmentActivity) context).LoadingShow = true;
                    }
                });
                break;
            case 3:
                tv_state.setText("已审核通过");
                tv_bianji.setText("编辑");
                tv_bianji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Helper.startActivity(context, FrgFabuYuntu.class, TitleAct.class, "mid", item.id, "state", item.equipmentType);
                    }
                });
                break;
        }

    }

    /**
     * Only a non-null result together with error code 0 clears LoadingShow and sends message
     * 10001, with null data, through Frame.HANDLES.sentAll to FrgWodeYuntuSon. In any other case
     * the flag stays set and no message goes out.
     */
    public void DelCloudEquipment(MRet ret, Son son) {
        if (ret != null && son.getError() == 0) {
            ((MFragmentActivity) context).LoadingShow = false;
            Frame.HANDLES.sentAll("FrgWodeYuntuSon", 10001, null);
        }
    }
}

/*
 * Backs a list header row with a category grid, two radio tabs and shortcut links. set picks a tab
 * from state, requests the category list and hooks the tabs so that a newly checked one broadcasts
 * a code to handlers registered under "FrgZulin". The reply arrives in CategoryList, which fills
 * the grid. Every shortcut link routes through onClick, which checks F.UserId and, for two links,
 * F.mUser.isAuthorized before opening a screen.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MCategory;
import com.dorberex.tiezhu.proto.MCategoryList;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaShouyeCateSon;
import com.daltetia.tiezhu.frg.FrgFabuChuzu;
import com.daltetia.tiezhu.frg.FrgFabuQiuzu;
import com.daltetia.tiezhu.frg.FrgJifenGuize;
import com.daltetia.tiezhu.frg.FrgPtDetail;
import com.daltetia.tiezhu.frg.FrgWeituoZhaoshebei;
import com.daltetia.tiezhu.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ZulinCate extends BaseItem {
    public MyGridView mgv_cate;
    public TextView clktv_fbcz, clktv_fbqz, clktv_wtzsb, clktv_hyxy;
    public RadioButton rbtn_zysb, rbtn_qztj;
    public TextView tv_jfgz;

    /**
     * Replaced rather than appended to on each successful reply. It holds the fetched categories
     * plus at most one placeholder.
     */
    private List<MCategory> mCategories = new ArrayList<MCategory>();

    public ZulinCate(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.item_zulin_cate, null);
        convertView.setTag(new ZulinCate(convertView));
        return convertView;
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        mgv_cate = (MyGridView) contentview.findViewById(R.id.mgv_cate);
        clktv_fbcz = (TextView) contentview.findViewById(R.id.clktv_fbcz);
        clktv_fbqz = (TextView) contentview.findViewById(R.id.clktv_fbqz);
        clktv_wtzsb = (TextView) contentview.findViewById(R.id.clktv_wtzsb);
        clktv_hyxy = (TextView) contentview.findViewById(R.id.clktv_hyxy);
        rbtn_zysb = (RadioButton) contentview.findViewById(R.id.rbtn_zysb);
        rbtn_qztj = (RadioButton) contentview.findViewById(R.id.rbtn_qztj);
        tv_jfgz = (TextView) findViewById(R.id.tv_jfgz);

        // Each link is wired through Helper.delayClickLitener wrapping this holder, so its taps
        // end up in onClick below, which tells the links apart by view id.
        clktv_fbcz.setOnClickListener(Helper.delayClickLitener(this));
        clktv_fbqz.setOnClickListener(Helper.delayClickLitener(this));
        clktv_wtzsb.setOnClickListener(Helper.delayClickLitener(this));
        clktv_hyxy.setOnClickListener(Helper.delayClickLitener(this));
        clktv_hyxy.setOnClickListener(Helper.delayClickLitener(this));
        tv_jfgz.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void set(String item, int state) {
        // State 1 checks rbtn_zysb and state 2 checks rbtn_qztj; any other value leaves both
        // buttons as they are. On the first call this runs before the listeners below exist, so
        // the initial check sends no message. On later calls the listeners from the earlier call
        // are still attached and can fire.
        switch (state) {
            case 1:
                rbtn_zysb.setChecked(true);
                break;
            case 2:
                rbtn_qztj.setChecked(true);
                break;
        }
        // The reply goes to the method named "CategoryList" on this holder, so that string and the
        // method name must match.
        ApisFactory.getApiMCategoryList().load(context, this, "CategoryList", "0");
        rbtn_zysb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a button becoming checked sends a broadcast: 10001 for rbtn_zysb, 10002 for
                // rbtn_qztj. A callback with isChecked false sends nothing.
                if (isChecked) {
                    Frame.HANDLES.sentAll("FrgZulin", 10001, null);
                }
            }
        });
        rbtn_qztj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Frame.HANDLES.sentAll("FrgZulin", 10002, null);
                }
            }
        });
    }

    public void CategoryList(MCategoryList data, Son son) {
        if (data != null && son.getError() == 0) {
            mCategories = new ArrayList<MCategory>();
            mCategories.addAll(data.category);
            // An odd count gets a placeholder with id "-1" appended so the list size is even, e.g.
            // 5 categories become 6 entries, while 4 stays 4.
            if (data.category.size() % 2 == 1) {
                MCategory category = new MCategory();
                category.id = "-1";
                mCategories.add(category);
            }
            mgv_cate.setAdapter(new AdaShouyeCateSon(context, mCategories, 3));
        }
    }

    /**
     * clktv_fbcz and clktv_wtzsb need a non-empty F.UserId and a nonzero F.mUser.isAuthorized.
     * clktv_fbqz needs only the user id. Without a user id, F.showToast2Login runs; without
     * authorization, a fixed toast is shown instead. F.mUser is read only after the user id check
     * passes. clktv_hyxy and tv_jfgz open their screens with no check.
     */
    @Override
    public void onClick(View v) {
        if (R.id.clktv_fbcz == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(context);
            } else if (F.mUser.isAuthorized == 0) {
                Helper.toast("请先完成实名认证", context);
            } else {
                Helper.startActivity(context, FrgFabuChuzu.class, TitleAct.class);
            }
        } else if (R.id.clktv_fbqz == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(context);
            } else {
                Helper.startActivity(context, FrgFabuQiuzu.class, TitleAct.class);
            }
        } else if (R.id.clktv_wtzsb == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(context);
            } else if (F.mUser.isAuthorized == 0) {
                Helper.toast("请先完成实名认证", context);
            } else {
                Helper.startActivity(context, FrgWeituoZhaoshebei.class, TitleAct.class);
            }
        } else if (R.id.clktv_hyxy == v.getId()) {
            // Opens FrgPtDetail with a fixed url and title passed as key/value extras.
            Helper.startActivity(context, FrgPtDetail.class, TitleAct.class, "url", "https://www.qixin.com/", "title", "行业信用");
        } else if (R.id.tv_jfgz == v.getId()) {
            Helper.startActivity(context, FrgJifenGuize.class, TitleAct.class);
        }
    }
}

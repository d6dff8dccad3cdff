/*
 * Talent-section row with a category grid, four action links, a rule link and two radio tabs. set
 * checks the tab that matches state, requests the category list and attaches tab listeners that
 * broadcast to FrgRencaiTop. CategoryList fills the grid from the response, padding it to an even
 * count. onClick handles every text link, and the posting actions first check for a logged-in user
 * and, for employer actions, real-name authorization on F.mUser.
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
import com.daltetia.tiezhu.frg.FrgFabuQiuzhi;
import com.daltetia.tiezhu.frg.FrgFabuZhaopin;
import com.daltetia.tiezhu.frg.FrgJifenGuize;
import com.daltetia.tiezhu.frg.FrgPtDetail;
import com.daltetia.tiezhu.frg.FrgWeituoZhaopin;
import com.daltetia.tiezhu.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class RencaiCate extends BaseItem {
    public MyGridView mgv_cate;
    public TextView clktv_fbjl;
    public TextView clktv_fbzp;
    public TextView clktv_wtzp;
    public TextView clktv_hyxy;
    public RadioButton rbtn_jstj;
    public RadioButton rbtn_gwtj;
    public TextView tv_jfgz;
    /**
     * Holds the categories most recently shown in the grid, including any placeholder.
     */
    private List<MCategory> mCategories = new ArrayList<>();

    public RencaiCate(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_rencai_cate, null);
        v.setTag(new RencaiCate(v));
        return v;
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        this.mgv_cate = (MyGridView)contentview.findViewById(R.id.mgv_cate);
        this.clktv_fbjl = (TextView)contentview.findViewById(R.id.clktv_fbjl);
        this.clktv_fbzp = (TextView)contentview.findViewById(R.id.clktv_fbzp);
        this.clktv_wtzp = (TextView)contentview.findViewById(R.id.clktv_wtzp);
        this.clktv_hyxy = (TextView)contentview.findViewById(R.id.clktv_hyxy);
        this.rbtn_jstj = (RadioButton)findViewById(R.id.rbtn_jstj);
        this.rbtn_gwtj = (RadioButton)findViewById(R.id.rbtn_gwtj);
        this.tv_jfgz = (TextView)findViewById(R.id.tv_jfgz);

        // All five text views share this holder as their click handler, and onClick tells them
        // apart by view id.
        this.clktv_fbjl.setOnClickListener(Helper.delayClickLitener(this));
        this.clktv_fbzp.setOnClickListener(Helper.delayClickLitener(this));
        this.clktv_wtzp.setOnClickListener(Helper.delayClickLitener(this));
        this.clktv_hyxy.setOnClickListener(Helper.delayClickLitener(this));
        this.tv_jfgz.setOnClickListener(Helper.delayClickLitener(this));

    }

    public void set(String item,int state){
        // state 1 checks rbtn_jstj and 2 checks rbtn_gwtj; any other value checks neither.
        switch (state){
            case 1:
                this.rbtn_jstj.setChecked(true);
                break;
            case 2:
                this.rbtn_gwtj.setChecked(true);
                break;
        }
        // The check above runs before this call's tab listeners are attached, so on the first call
        // to set the initial check broadcasts nothing. The string names the CategoryList callback
        // below, and "0" is the request argument.
        ApisFactory.getApiMCategoryList().load(context, this, "CategoryList", "0");
        this.rbtn_jstj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a change to checked sends code 10001 to handlers registered as
                // FrgRencaiTop; unchecking sends nothing.
                if (b) Frame.HANDLES.sentAll("FrgRencaiTop", 10001, null);
            }
        });
        this.rbtn_gwtj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same rule as the other tab, but with code 10002.
                if (b) Frame.HANDLES.sentAll("FrgRencaiTop", 10002, null);
            }
        });
    }

    public void CategoryList(MCategoryList item, Son son){
        if (item != null && son.getError() == 0){
            // A fresh list is built for each response, so a repeated load replaces the earlier
            // entries instead of adding to them.
            this.mCategories = new ArrayList<>();
            this.mCategories.addAll(item.category);
            // pad an odd count with a placeholder so the two-column grid stays even
            if (item.category.size() % 2 == 1) {
                // The placeholder only has id "-1" set. For example, 5 categories become 6
                // entries, while 4 stay 4.
                MCategory m=new MCategory();
                m.id = "-1";
                this.mCategories.add(m);
            }
            mgv_cate.setAdapter(new AdaShouyeCateSon(context,this.mCategories,2));
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.clktv_fbjl == v.getId()) {
            // A null or empty F.UserId counts as logged out and shows the login prompt instead of
            // opening the screen.
            if (TextUtils.isEmpty(F.UserId)){
                F.showToast2Login(context);
            }else {
                Helper.startActivity(context, FrgFabuQiuzhi.class,TitleAct.class);
            }
        } else if (R.id.clktv_fbzp == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)){
                F.showToast2Login(context);
            }else {
                // Employer actions also require F.mUser.isAuthorized to be non-zero. Otherwise a
                // toast asks the user to finish real-name verification first.
                if (F.mUser.isAuthorized == 0) {
                    Helper.toast("请先完成实名认证", context);
                } else {
                    Helper.startActivity(context, FrgFabuZhaopin.class, TitleAct.class);
                }
            }
        } else if (R.id.clktv_wtzp == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)){
                F.showToast2Login(context);
            }else {
                if (F.mUser.isAuthorized == 0) {
                    Helper.toast("请先完成实名认证", context);
                } else {
                    Helper.startActivity(context, FrgWeituoZhaopin.class, TitleAct.class);
                }
            }
        } else if (R.id.clktv_hyxy == v.getId()) {
            // Opens a web page in FrgPtDetail titled 行业信用 (industry credit), with no login check.
            Helper.startActivity(context, FrgPtDetail.class, TitleAct.class, "url", "https://www.qixin.com/", "title", "行业信用");
        } else if (R.id.tv_jfgz == v.getId()) {
            Helper.startActivity(context, FrgJifenGuize.class, TitleAct.class);
        }
    }
}

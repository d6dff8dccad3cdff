/*
 * Shows the detail page of one recruitment post, whose id arrives as the activity's "mid" extra,
 * and lets the user collect the post, chat with the poster or call them. create binds the views
 * and requests the post. GetRecruit fills the text fields, keeps the post and its mobile number in
 * fields, and builds two pages of related posts in the view pager, one keyed by category and one
 * by city. The collect, chat and call buttons need a non-empty F.UserId and otherwise prompt for
 * login. Calling first asks the server through IsAction1thTime whether to dial directly or to open
 * a dialog whose confirm button sends F.CoinPhone and ends in ActionWithCoin.
 */
package com.daltetia.tiezhu.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MRecruit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MViewPager;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.util.ShareUtils;
import com.daltetia.tiezhu.view.IndexFragmentPagerAdapter;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class FrgZhaopinDetail extends BaseFrg implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    public TextView tv_title;
    public TextView tv_time;
    public TextView tv_pirce;
    public TextView tv_jiezhi;
    public TextView tv_name;
    public TextView tv_address;
    public TextView tv_shebeixinxi;
    public TextView tv_num;
    public TextView tv_lianxiren;
    public TextView tv_miaosu;
    public LinearLayout id_stickynavlayout_topview;
    public LinearLayout id_stickynavlayout_indicator;
    public MViewPager id_stickynavlayout_viewpager;
    public TextView clktv_collect;
    public TextView clktv_zaixian_zixun;
    public TextView clktv_dianhua_zixun;
    public RadioButton rbtn_tlx;
    public RadioButton rbtn_tdq;
    public RadioGroup mRadioGroup;
    public TextView tv_bianhao;
    /**
     * Post id read from the launching intent; every request in this fragment sends it, including
     * load, collect, uncollect, the call check and the coin action.
     */
    private String mid;
    /**
     * Set only after a successful GetRecruit, so it is null until then; the chat button checks for
     * that before using it.
     */
    private MRecruit data;
    /**
     * Starts from the loaded post and is flipped by the add and remove callbacks; it picks both
     * the star icon and whether a tap adds or removes. Before loading it is 0, so a tap adds; a
     * value other than 0 or 1 makes collect taps do nothing.
     */
    private int isCollected;
    /**
     * Copied from data.mobile in GetRecruit and used to build the tel: URI on both dialing paths.
     */
    private String phone;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Views are bound and mid is read before loaddata, because the request sends mid and its
        // handler writes into the bound views.
        setContentView(R.layout.frg_zhaopin_detail);
        mid = getActivity().getIntent().getStringExtra("mid");
        LoadingShow = true;
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        id_stickynavlayout_topview = (LinearLayout) findViewById(R.id.id_stickynavlayout_topview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_pirce = (TextView) findViewById(R.id.tv_pirce);
        tv_jiezhi = (TextView) findViewById(R.id.tv_jiezhi);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_shebeixinxi = (TextView) findViewById(R.id.tv_shebeixinxi);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_lianxiren = (TextView) findViewById(R.id.tv_lianxiren);
        tv_miaosu = (TextView) findViewById(R.id.tv_miaosu);
        id_stickynavlayout_indicator = (LinearLayout) findViewById(R.id.id_stickynavlayout_indicator);
        id_stickynavlayout_viewpager = (MViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        clktv_collect = (TextView) findViewById(R.id.clktv_collect);
        clktv_zaixian_zixun = (TextView) findViewById(R.id.clktv_zaixian_zixun);
        clktv_dianhua_zixun = (TextView) findViewById(R.id.clktv_dianhua_zixun);
        rbtn_tlx = (RadioButton) findViewById(R.id.rbtn_tlx);
        rbtn_tdq = (RadioButton) findViewById(R.id.rbtn_tdq);
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        tv_bianhao = (TextView) findViewById(R.id.tv_bianhao);

        // Each wrapper is given this fragment, so taps on these three buttons reach the onClick
        // override below.
        clktv_collect.setOnClickListener(Helper.delayClickLitener(this));
        clktv_zaixian_zixun.setOnClickListener(Helper.delayClickLitener(this));
        clktv_dianhua_zixun.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        // The response is handed to the GetRecruit method, named by the string argument.
        ApisFactory.getApiMGetRecruit().load(getContext(), this, "GetRecruit",
                mid);
    }

    /**
     * Pager pages, filled in GetRecruit: index 0 is the category list and index 1 the city list,
     * the order onCheckedChanged relies on.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    public void GetRecruit(MRecruit data, Son son) {
        // A null result or a nonzero son error leaves the page blank and the pager empty.
        if (data != null && son.getError() == 0) {
            this.data = data;
            phone = data.mobile;
            tv_title.setText(data.title);
            tv_time.setText(data.time);
            tv_pirce.setText(data.salary + "元/月");
            tv_bianhao.setText("编号：" + data.id);
            tv_jiezhi.setText("截止时间 " + data.deadline);
            tv_lianxiren.setText(data.linkman);
            tv_name.setText(data.companyName);
            tv_address.setText(data.cityName);
            tv_shebeixinxi.setText(data.categoryName);
            tv_num.setText(data.personLimit + "人");
            tv_miaosu.setText(data.remark);
            // Both listeners are attached only once data is in, so switching tabs before the post
            // loads does not move the pager.
            mRadioGroup.setOnCheckedChangeListener(this);
            id_stickynavlayout_viewpager.addOnPageChangeListener(this);
            // Both pages use the same fragment class; "state" tells it whether "key" holds a
            // category id (1) or a city (2).
            Bundle bundle1 = new Bundle();
            bundle1.putString("key", data.categoryId);
            bundle1.putInt("state", 1);
            FrgZhaopinDetailTuijian frg1 = new FrgZhaopinDetailTuijian();
            frg1.setArguments(bundle1);
            fragments.add(frg1);
            Bundle bundle2 = new Bundle();
            bundle2.putString("key", data.city);
            bundle2.putInt("state", 2);
            FrgZhaopinDetailTuijian frg2 = new FrgZhaopinDetailTuijian();
            frg2.setArguments(bundle2);
            fragments.add(frg2);
            isCollected = data.isCollected;
            // 0 shows the plain icon and 1 the highlighted one; any other value keeps the layout's
            // own drawable.
            switch (isCollected) {
                case 0:
                    clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_n, 0, 0);
                    break;
                case 1:
                    clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_h, 0, 0);
                    break;
                default:
                    break;
            }
            // The adapter is set last, after both pages are in the list.
            id_stickynavlayout_viewpager.setAdapter(new IndexFragmentPagerAdapter(getChildFragmentManager(), fragments));
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.clktv_collect == v.getId()) {
            // Without a user id nothing is sent; the user is only prompted to log in.
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // The icon and flag are not changed here; they change only in the success
                // callbacks, after the server confirms.
                switch (isCollected) {
                    case 0:
                        addCollect();
                        break;
                    case 1:
                        delCollect();
                        break;
                    default:
                        break;
                }
            }
        } else if (R.id.clktv_zaixian_zixun == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
                // Returning here keeps the chat from starting without a login.
                return;
            }
            RongIM mRongIM = RongIM.getInstance();
            // Both the IM instance and the loaded post must exist; the chat opens with the post's
            // mechantId and companyName.
            if (mRongIM != null && data != null) {
                mRongIM.startPrivateChat(getContext(), data.mechantId, data.companyName);
            }
        } else if (R.id.clktv_dianhua_zixun == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // The answer arrives in IsAction1thTime, which decides between dialing and the
                // dialog.
                ApisFactory.getApiMIsAction1thTime().load(getContext(), this, "IsAction1thTime", 3.0, mid);
            }
        }
    }

    /**
     * A code of 0 dials straight away; any other code opens the showPhone dialog. A failed request
     * does nothing. ACTION_DIAL only opens the dialer with the number filled in, and does not
     * place the call.
     */
    public void IsAction1thTime(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            if (data.code == 0) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data2 = Uri.parse("tel:" + phone);
                intent.setData(data2);
                startActivity(intent);
            } else {
                showPhone();
            }
        }
    }

    private void addCollect() {
        ApisFactory.getApiMAddUserCollect().load(getContext(), this, "AddUserCollect", 5.0, mid);
    }

    /**
     * Only a successful reply switches the icon and sets the flag to 1, so the next tap removes
     * the post.
     */
    public void AddUserCollect(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Helper.toast("收藏成功", getContext());
            clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_h, 0, 0);
            isCollected = 1;
        }
    }

    private void delCollect() {
        ApisFactory.getApiMDelUserCollect().load(getContext(), this, "DelUserCollect", 5.0, mid);
    }

    /**
     * Only a successful reply switches the icon back and sets the flag to 0, so the next tap adds
     * again.
     */
    public void DelUserCollect(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Helper.toast("取消收藏", getContext());
            clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_n, 0, 0);
            isCollected = 0;
        }
    }

    private void showPhone() {
        // A fresh dialog is built on each call. Every button dismisses it after running its own
        // action.
        final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
        mdialog.setContentView(R.layout.dialog_chakan_phone);
        TextView tv_info = (TextView) mdialog.findViewById(R.id.tv_info);
        TextView tv_chakan = (TextView) mdialog.findViewById(R.id.tv_chakan);
        TextView tv_zuanqu = (TextView) mdialog.findViewById(R.id.tv_zuanqu);
        TextView tv_chongzhi = (TextView) mdialog.findViewById(R.id.tv_chongzhi);
        TextView tv_guize = (TextView) mdialog.findViewById(R.id.tv_guize);
        ImageView iv_finish = (ImageView) mdialog.findViewById(R.id.iv_finish);
        mdialog.show();
        tv_info.setText("查看电话将扣除" + F.CoinPhone + "个积分");
        iv_finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mdialog.dismiss();

            }
        });
        tv_chakan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // F.CoinPhone must hold a numeric string, because parseDouble throws
                // NumberFormatException otherwise. The reply goes to ActionWithCoin on this
                // fragment.
                ApisFactory.getApiMActionWithCoin().load(getContext(), FrgZhaopinDetail.this, "ActionWithCoin", 3.0, mid, Double.parseDouble(F.CoinPhone), "");
                mdialog.dismiss();
            }
        });
        tv_zuanqu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                F.chooseFabu(getContext());
                mdialog.dismiss();
            }
        });
        tv_chongzhi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the FrgBuyJifen fragment hosted in TitleAct.
                Helper.startActivity(getContext(), FrgBuyJifen.class, TitleAct.class);
                mdialog.dismiss();
            }
        });
        tv_guize.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the FrgJifenGuize fragment hosted in TitleAct.
                Helper.startActivity(getContext(), FrgJifenGuize.class, TitleAct.class);
                mdialog.dismiss();
            }
        });
    }

    public void ActionWithCoin(MRet data, Son son) {
        // Dials only on success, with the same tel: URI built from phone as the direct path.
        if (data != null && son.getError() == 0) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data2 = Uri.parse("tel:" + phone);
            intent.setData(data2);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, so the share started from the title bar's right
        // button can receive its result.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("招聘详情");
        mHeadlayout.setRightBacgroud(R.drawable.bt_fengxiao_n);
        // The right title button starts a share through ShareUtils.share.
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ShareUtils.share(getActivity(), "沥道", "沥道", "http://www.baidu.com", "");
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The listener is detached first because check() would otherwise fire onCheckedChanged,
        // which would call setCurrentItem again for the page just selected.
        mRadioGroup.setOnCheckedChangeListener(null);
        // Assumes the group's child at index position is that page's button; for example, page 1
        // checks the second child.
        mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rbtn_tlx shows page 0, the category list, and rbtn_tdq shows page 1, the city list;
        // other ids leave the pager as it is.
        if (checkedId == R.id.rbtn_tlx) {
            id_stickynavlayout_viewpager.setCurrentItem(0);
        } else if (checkedId == R.id.rbtn_tdq) {
            id_stickynavlayout_viewpager.setCurrentItem(1);
        }
    }
}

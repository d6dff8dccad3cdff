/*
 * Shows one resume, fetched by the id in the launching intent's "mid" extra, and lets the user
 * favourite it, chat with its owner or call them. create binds the views and starts the GetResume
 * request; its reply fills the header views, stores the phone number and the collection flag, and
 * builds two recommendation pages for the pager. Favourite and call actions send further requests
 * whose replies arrive in the methods of the same name, which update isCollected or open the
 * dialer. onCheckedChanged and onPageSelected keep the radio group and the pager in step.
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
import com.dorberex.tiezhu.proto.MResume;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MViewPager;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.util.ShareUtils;
import com.daltetia.tiezhu.view.IndexFragmentPagerAdapter;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class FrgJianliDetail extends BaseFrg implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    public MImageView iv_head;
    public TextView tv_name;
    public ImageView iv_shiming;
    public TextView tv_info;
    public TextView tv_address;
    public TextView tv_price;
    public TextView tv_jianli_info;
    public TextView clktv_collect;
    public TextView clktv_zaixian_zixun;
    public TextView clktv_dianhua_zixun;
    public RadioGroup mRadioGroup;
    public RadioButton rbtn_tdq;
    public RadioButton rbtn_tlx;
    public LinearLayout id_stickynavlayout_indicator;
    public LinearLayout id_stickynavlayout_topview;
    public MViewPager id_stickynavlayout_viewpager;
    /**
     * Starts as an empty MResume, so the chat button can read data.userId safely before the resume
     * has loaded.
     */
    private MResume data = new MResume();
    private String mid;
    /**
     * 0 means not collected and 1 means collected. It is copied from the server on load, then
     * flipped locally after each successful add or remove reply.
     */
    private int isCollected;
    /**
     * Holds the two recommendation pages built in GetResume, in pager order.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * The resume's mobile number. It stays null until GetResume succeeds and is used by both dial
     * paths.
     */
    private String phone;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_jianli_detail);
        // The id comes from the activity's intent, not from fragment arguments, and is passed
        // as-is to every request below.
        this.mid = getActivity().getIntent().getStringExtra("mid");
        LoadingShow = true;
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        iv_head = (MImageView) findViewById(R.id.iv_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_shiming = (ImageView) findViewById(R.id.iv_shiming);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_jianli_info = (TextView) findViewById(R.id.tv_jianli_info);
        clktv_collect = (TextView) findViewById(R.id.clktv_collect);
        clktv_zaixian_zixun = (TextView) findViewById(R.id.clktv_zaixian_zixun);
        clktv_dianhua_zixun = (TextView) findViewById(R.id.clktv_dianhua_zixun);
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        rbtn_tdq = (RadioButton) findViewById(R.id.rbtn_tdq);
        rbtn_tlx = (RadioButton) findViewById(R.id.rbtn_tlx);
        id_stickynavlayout_indicator = (LinearLayout) findViewById(R.id.id_stickynavlayout_indicator);
        id_stickynavlayout_topview = (LinearLayout) findViewById(R.id.id_stickynavlayout_topview);
        id_stickynavlayout_viewpager = (MViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        // All three buttons send their clicks through Helper.delayClickLitener to this fragment's
        // onClick, which tells them apart by view id.
        clktv_collect.setOnClickListener(Helper.delayClickLitener(this));
        clktv_zaixian_zixun.setOnClickListener(Helper.delayClickLitener(this));
        clktv_dianhua_zixun.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        // The reply is delivered to GetResume, the method named by the string argument.
        ApisFactory.getApiMGetResume().load(getContext(), this, "GetResume", mid);
    }

    /**
     * Acts only when there is data and the Son error is 0. On any failure the views keep their
     * layout defaults and the pager gets no pages.
     */
    public void GetResume(MResume data, Son son) {
        if (data != null && son.getError() == 0) {
            this.data = data;
            phone = data.mobile;
            iv_head.setObj(data.headImg);
            tv_name.setText(data.name);
            // A value other than 0 or 1 leaves the badge's visibility as the layout set it.
            switch (data.isAuthorized) {
                case 0:
                    iv_shiming.setVisibility(View.GONE);
                    break;
                case 1:
                    iv_shiming.setVisibility(View.VISIBLE);
                    break;
            }
            tv_price.setText(data.salary);
            // sex 1 is shown as male and any other value as female. For example, age 28, sex 1 and
            // seniority 5 gives "28岁 / 男 / 5年".
            if (data.sex == 1) {
                tv_info.setText(data.age + "岁 / 男 / " + data.seniority + "年");
            } else {
                tv_info.setText(data.age + "岁 / 女 / " + data.seniority + "年");
            }
            // Produces text like "categoryName_positionName / cityName".
            tv_address.setText(data.categoryName + "_" + data.positionName + " / " + data.cityName);
            tv_jianli_info.setText(data.remark);
            isCollected = data.isCollected;
            // Only 0 and 1 set an icon. Any other value leaves the icon untouched, and the
            // favourite button then does nothing, because onClick's switch has no default case.
            switch (isCollected) {
                case 0:
                    clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_n, 0, 0);
                    break;
                case 1:
                    clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_h, 0, 0);
                    break;
            }

            // Both listeners are attached only after a successful load, so tabs and pages are
            // synced only once the pages exist.
            mRadioGroup.setOnCheckedChangeListener(this);
            id_stickynavlayout_viewpager.addOnPageChangeListener(this);

            // Page 0 lists by the resume's category (state 1) and page 1 by its city (state 2).
            // The order matters because onCheckedChanged and onPageSelected address pages by
            // index.
            Bundle bundle1 = new Bundle();
            bundle1.putString("key", data.categoryId);
            bundle1.putInt("state", 1);
            FrgJianliDetailTuijian frgJianliDetailTuijian1 = new FrgJianliDetailTuijian();
            frgJianliDetailTuijian1.setArguments(bundle1);
            fragments.add(frgJianliDetailTuijian1);

            Bundle bundle = new Bundle();
            bundle.putString("key", data.city);
            bundle.putInt("state", 2);
            FrgJianliDetailTuijian frgJianliDetailTuijian2 = new FrgJianliDetailTuijian();
            frgJianliDetailTuijian2.setArguments(bundle);
            fragments.add(frgJianliDetailTuijian2);
            // The child fragment manager ties the pages to this fragment's lifecycle.
            id_stickynavlayout_viewpager.setAdapter(new IndexFragmentPagerAdapter(getChildFragmentManager(), fragments));
        }
    }

    @Override
    public void onClick(View v) {
        // Each button first checks F.UserId; when it is empty, the user is prompted to log in
        // instead of running the action.
        if (R.id.clktv_collect == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                switch (isCollected) {
                    case 0:
                        addCollect();
                        break;
                    case 1:
                        delCollect();
                        break;
                }
            }
        } else if (R.id.clktv_zaixian_zixun == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // A chat starts only when RongIM has an instance and the resume carries a userId;
                // otherwise the tap does nothing.
                if (RongIM.getInstance() != null && !TextUtils.isEmpty(data.userId)) {
                    RongIM.getInstance().startPrivateChat(getContext(), data.userId, data.name);
                }
            }
        } else if (R.id.clktv_dianhua_zixun == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // The reply goes to IsAction1thTime, which decides between dialing at once and
                // showing the coin dialog.
                ApisFactory.getApiMIsAction1thTime().load(getContext(), this, "IsAction1thTime", 3d, mid);
            }
        }
    }

    /**
     * A reply code of 0 dials directly, but only if the phone number has loaded. Any other code
     * opens showPhone. The DIAL intent opens the dialer with the number filled in; it does not
     * place the call.
     */
    public void IsAction1thTime(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            if (data.code == 0) {
                if (phone != null) {
                    Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
                    startActivity(phoneIntent);
                }
            } else {
                showPhone();
            }
        }
    }

    private void addCollect() {
        // The reply goes to AddUserCollect.
        ApisFactory.getApiMAddUserCollect().load(getContext(), this, "AddUserCollect", 8d, mid);
    }

    /**
     * The icon and the flag change only after a successful reply, so a failed request leaves both
     * as they were.
     */
    public void AddUserCollect(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Helper.toast("收藏成功", getContext());
            clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_h, 0, 0);
            isCollected = 1;
        }
    }

    private void delCollect() {
        // The reply goes to DelUserCollect.
        ApisFactory.getApiMDelUserCollect().load(getContext(), this, "DelUserCollect", 8d, mid);
    }

    public void DelUserCollect(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Helper.toast("取消收藏", getContext());
            clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_n, 0, 0);
            isCollected = 0;
        }
    }

    /**
     * Builds and shows a dialog offering to reveal the number for coins. Each button dismisses it
     * after its action.
     */
    private void showPhone() {
        final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
        mdialog.setContentView(R.layout.dialog_chakan_phone);
        TextView tv_info = (TextView) mdialog.findViewById(R.id.tv_info);
        TextView tv_chakan = (TextView) mdialog.findViewById(R.id.tv_chakan);
        TextView tv_zuanqu = (TextView) mdialog.findViewById(R.id.tv_zuanqu);
        TextView tv_chongzhi = (TextView) mdialog.findViewById(R.id.tv_chongzhi);
        TextView tv_guize = (TextView) mdialog.findViewById(R.id.tv_guize);
        ImageView iv_finish = (ImageView) mdialog.findViewById(R.id.iv_finish);
        mdialog.show();
        // The cost shown is the text of F.CoinPhone, the same value charged by the button below.
        tv_info.setText("查看电话将扣除" + F.CoinPhone+"个积分");
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });
        tv_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // F.CoinPhone must hold a number, because it is parsed with Double.parseDouble.
                // The dialog closes right after the request is sent, without waiting for
                // ActionWithCoin.
                ApisFactory.getApiMActionWithCoin().load(getContext(), FrgJianliDetail.this, "ActionWithCoin", 3d, mid, Double.parseDouble(F.CoinPhone), "");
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
                Helper.startActivity(getContext(), FrgBuyJifen.class, TitleAct.class);
                mdialog.dismiss();
            }
        });
        tv_guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgJifenGuize.class, TitleAct.class);
                mdialog.dismiss();
            }
        });
    }

    /**
     * Opens the dialer with the stored phone once the coin request succeeds.
     */
    public void ActionWithCoin(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
            startActivity(phoneIntent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share started from the action bar can
        // finish its flow.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("简历详情");
        mHeadlayout.setRightBacgroud(R.drawable.bt_fengxiao_n);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right action-bar button opens the share sheet through ShareUtils.
                ShareUtils.share(getActivity(), "沥道", "沥道", "http://www.baidu.com", "");
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedSexId) {
        // rbtn_tlx selects page 0 and rbtn_tdq selects page 1.
        if (checkedSexId == R.id.rbtn_tlx) {
            id_stickynavlayout_viewpager.setCurrentItem(0);
        } else if (checkedSexId == R.id.rbtn_tdq) {
            id_stickynavlayout_viewpager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The listener is removed while checking, so check() does not call onCheckedChanged and
        // move the pager again. Child i of the group must be the button for page i; for example,
        // swiping to page 1 checks the group's second child.
        mRadioGroup.setOnCheckedChangeListener(null);
        mRadioGroup.check(mRadioGroup.getChildAt(i).getId());
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}

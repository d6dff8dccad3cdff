/*
 * Shows a merchant's profile screen, with a radio-button tab bar linked to a four-page pager and a
 * bottom bar for saving the store, chatting and calling. The screen loads the merchant's info by
 * the "mid" from the activity intent. GetMerchantInfo fills the header and sends the info with
 * code 10001 to the goods, info and comment pages. Saving toggles through the add and delete
 * collect APIs. The call button first asks the server whether the action is free, then dials at
 * once or offers a dialog that spends points.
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
import com.dorberex.tiezhu.proto.MMerchantInfo;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.IndexFragmentPagerAdapter;
import com.daltetia.tiezhu.view.MViewPager;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class FrgStoreDetail extends BaseFrg implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    private String mid;
    public ImageView clkiv_finish;
    public ImageView clkiv_share;
    public MImageView iv_logo;
    public TextView tv_name;
    public TextView tv_title;
    public TextView tv_haopin;
    public TextView tv_chengjiao;
    public TextView tv_shouru;
    public TextView clktv_address;
    public RadioGroup mRadioGroup;
    public RadioButton rbtn_fbsb;
    public RadioButton rbtn_pj;
    public RadioButton rbtn_tyq;
    public RadioButton rbtn_dpzl;
    public MViewPager mViewPager;
    public TextView clktv_collect;
    public TextView clktv_zaixian_zixun;
    public TextView clktv_dianhua_zixun;
    /**
     * The page order here must match the order of the radio buttons, because onPageSelected and
     * onCheckedChanged map between them by index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MMerchantInfo data = new MMerchantInfo();
    /**
     * Holds 0 when the store is not saved and 1 when it is. Any other value leaves the icon
     * unchanged and makes the save button do nothing.
     */
    private int isCollected;
    /**
     * Taken from hotLine in GetMerchantInfo and used to build both dial intents.
     */
    private String phone;
    public LinearLayout bottom;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_store_detail);
        LoadingShow = true;
        // The merchant id comes from the hosting activity's intent extra "mid", not from the
        // fragment's arguments.
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        clkiv_finish = (ImageView) findViewById(R.id.clkiv_finish);
        clkiv_share = (ImageView) findViewById(R.id.clkiv_share);
        iv_logo = (MImageView) findViewById(R.id.iv_logo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_haopin = (TextView) findViewById(R.id.tv_haopin);
        tv_chengjiao = (TextView) findViewById(R.id.tv_chengjiao);
        tv_shouru = (TextView) findViewById(R.id.tv_shouru);
        clktv_address = (TextView) findViewById(R.id.clktv_address);
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        rbtn_fbsb = (RadioButton) findViewById(R.id.rbtn_fbsb);
        rbtn_pj = (RadioButton) findViewById(R.id.rbtn_pj);
        rbtn_tyq = (RadioButton) findViewById(R.id.rbtn_tyq);
        rbtn_dpzl = (RadioButton) findViewById(R.id.rbtn_dpzl);
        mViewPager = (MViewPager) findViewById(R.id.mViewPager);
        bottom = (LinearLayout) findViewById(R.id.bottom);
        clktv_collect = (TextView) findViewById(R.id.clktv_collect);
        clktv_zaixian_zixun = (TextView) findViewById(R.id.clktv_zaixian_zixun);
        clktv_dianhua_zixun = (TextView) findViewById(R.id.clktv_dianhua_zixun);
        tv_title = (TextView) findViewById(R.id.tv_title);
        clkiv_finish.setOnClickListener(Helper.delayClickLitener(this));
        clkiv_share.setOnClickListener(Helper.delayClickLitener(this));
        clktv_address.setOnClickListener(Helper.delayClickLitener(this));
        clktv_collect.setOnClickListener(Helper.delayClickLitener(this));
        clktv_zaixian_zixun.setOnClickListener(Helper.delayClickLitener(this));
        clktv_dianhua_zixun.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        // The result comes back in GetMerchantInfo, the method named in this call.
        ApisFactory.getApiMGetMerchantInfo().load(getContext(), this, "GetMerchantInfo", mid);
        mRadioGroup.setOnCheckedChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        fragments.add(new FrgStoreGoods());
        fragments.add(new FrgStoreComment());
        Bundle bundle = new Bundle();
        bundle.putString("mid", mid);
        // Of the four pages, only this one receives the merchant id as an argument. The other
        // three get the merchant info later through the 10001 broadcast.
        FrgStoreTieyouquan storeTieyouquan = new FrgStoreTieyouquan();
        storeTieyouquan.setArguments(bundle);
        fragments.add(storeTieyouquan);
        fragments.add(new FrgStoreInfo());
        mViewPager.setAdapter(new IndexFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // With four pages and a limit of 4, every page is kept alive. All of them therefore exist
        // when the 10001 broadcast arrives, even before they are first shown.
        mViewPager.setOffscreenPageLimit(4);
    }

    /**
     * Nothing changes if the response is null or carries an error, and the screen keeps its empty
     * defaults.
     */
    public void GetMerchantInfo(MMerchantInfo datas, Son son) {
        if (datas != null && son.getError() == 0) {
            data = datas;
            // A null flag is set to 0 here, so unboxing it into the int isCollected below cannot
            // throw.
            if (data.isCollected == null) {
                data.isCollected = 0;
            }
            // The title reads differently for merchants with a nonzero reputationFee, using the
            // same test as the deposit row on the comment page.
            if (!TextUtils.isEmpty(datas.reputationFee) && Double.parseDouble(datas.reputationFee) != 0) {
                tv_title.setText("诚信商家");
            } else {
                tv_title.setText("商家");
            }
            phone = datas.hotLine;
            isCollected = datas.isCollected;
            tv_name.setText(datas.companyName);
            iv_logo.setObj(datas.headImg);
            tv_haopin.setText(datas.starRate + "%");
            tv_chengjiao.setText(datas.orderCnt + "单");
            tv_shouru.setText(datas.incomeAmt);
            clktv_address.setText(datas.address);
            switch (isCollected) {
                case 0: {
                    clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_n, 0, 0);
                    break;
                }
                case 1: {
                    clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_h, 0, 0);
                    break;
                }
            }
            // Passes the loaded info to the three pages by class name with code 10001. On the
            // comment page, this is what triggers loading the comments.
            Frame.HANDLES.sentAll("FrgStoreGoods,FrgStoreInfo,FrgStoreComment", 10001, datas);
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.clkiv_finish == v.getId()) {
            getActivity().finish();
        } else if (R.id.clkiv_share == v.getId() || R.id.clktv_address == v.getId()) {
            // share and address have no action
        } else if (R.id.clktv_collect == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // The saved state decides the action: 0 adds the store to the collection and 1
                // removes it.
                switch (isCollected) {
                    case 0: {
                        addCollect();
                        break;
                    }
                    case 1: {
                        delCollect();
                        break;
                    }
                }
            }
        } else if (R.id.clktv_zaixian_zixun == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // Chat opens only when the RongIM client exists. The chat target id is the
                // merchant's id and its title is the company name.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(getContext(), data.id, data.companyName);
                }
            }
        } else if (R.id.clktv_dianhua_zixun == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // The server's answer arrives in IsAction1thTime.
                ApisFactory.getApiMIsAction1thTime().load(getContext(), this, "IsAction1thTime", 5d, mid);
            }
        }
    }

    public void IsAction1thTime(MRet flag, Son son) {
        if (flag != null && son.getError() == 0) {
            // Code 0 dials without a charge. Any other code opens the points dialog instead, and
            // the number is dialed only after ActionWithCoin succeeds.
            if (flag.code == 0) {
                // ACTION_DIAL only fills in the dialer, so the user still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            } else {
                showPhone();
            }
        }
    }

    private void addCollect() {
        ApisFactory.getApiMAddUserCollect().load(getContext(), this, "AddUserCollect", 7d, mid);
    }

    public void AddUserCollect(MRet flag, Son son) {
        if (flag != null && son.getError() == 0) {
            Helper.toast("收藏成功", getContext());
            clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_h, 0, 0);
            // The icon and the flag change only after the server confirms. A failed request leaves
            // the button in its old state.
            isCollected = 1;
        }
    }

    private void delCollect() {
        ApisFactory.getApiMDelUserCollect().load(getContext(), this, "DelUserCollect", 7d, mid);
    }

    public void DelUserCollect(MRet flag, Son son) {
        if (flag != null && son.getError() == 0) {
            Helper.toast("取消收藏", getContext());
            clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_n, 0, 0);
            isCollected = 0;
        }
    }

    /**
     * Each option closes the dialog after acting. Only the view button spends points, and only it
     * leads to a dial. The other three open screens to earn points, buy points or read the points
     * rules.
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
        // The cost shown is F.CoinPhone, the same value that is parsed and sent as the charge when
        // viewing the number, so it must be a numeric string.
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
                ApisFactory.getApiMActionWithCoin().load(getContext(), FrgStoreDetail.this, "ActionWithCoin", 5d, mid, Double.parseDouble(F.CoinPhone), "");
                mdialog.dismiss();
            }
        });
        tv_zuanqu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgFenxianghaoyou.class, TitleAct.class);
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
     * A null or failed response means the points were not confirmed, and no dialer opens.
     */
    public void ActionWithCoin(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri datas = Uri.parse("tel:" + phone);
            intent.setData(datas);
            startActivity(intent);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The layout provides its own back button (clkiv_finish), so the framework's action bar is
        // hidden.
        actionBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The listener is removed while the matching button is checked. Otherwise onCheckedChanged
        // would fire and call setCurrentItem again from inside a page change.
        mRadioGroup.setOnCheckedChangeListener(null);
        // This needs the RadioGroup's children to be exactly the four tab buttons in page order.
        // For example, page 2 checks the third child, rbtn_tyq.
        mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A tap on a tab moves the pager. The pager's onPageSelected then checks the same button
        // again, with the listener removed.
        if (checkedId == R.id.rbtn_fbsb) {
            mViewPager.setCurrentItem(0);
        } else if (checkedId == R.id.rbtn_pj) {
            mViewPager.setCurrentItem(1);
        } else if (checkedId == R.id.rbtn_tyq) {
            mViewPager.setCurrentItem(2);
        } else if (checkedId == R.id.rbtn_dpzl) {
            mViewPager.setCurrentItem(3);
        }
    }
}

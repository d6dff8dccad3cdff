/*
 * Shows one equipment rental request, identified by the "mid" extra of the host activity's intent,
 * and lets a logged-in user collect it, chat with the publisher or dial them. Each load call
 * passes this fragment and a method name string, and the response arrives in the public method
 * here with that name, so the string and the method name must stay in step. GetSeekEquipment fills
 * the views, stores the phone number and collected state, and only then wires the radio group to
 * the view pager. The pager holds two recommendation lists, one keyed by category and one by city.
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

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.MSeekEquipmentInfo;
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

public class FrgQiuzuDetail extends BaseFrg implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    public TextView tv_title;
    public TextView tv_time;
    public TextView tv_pirce;
    public TextView tv_jiezhi;
    public TextView tv_company_name;
    public TextView tv_address;
    public TextView tv_shebei;
    public TextView tv_num;
    public TextView tv_fkfs;
    public TextView tv_lianxiren;
    public TextView tv_phone;
    public TextView tv_info;
    public RadioGroup mRadioGroup;
    public RadioButton rbtn_tlx;
    public RadioButton rbtn_tdq;
    public MViewPager id_stickynavlayout_viewpager;
    public TextView clktv_collect;
    public TextView clktv_zaixian_zixun;
    public TextView clktv_dianhua_zixun;
    public LinearLayout id_stickynavlayout_topview;
    public LinearLayout id_stickynavlayout_indicator;

    /**
     * Pager pages, filled once after a successful load: index 0 is the category list and index 1
     * is the city list, matching the order onCheckedChanged relies on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String mid;
    /**
     * Replaced by the loaded record on success; until then it is an empty instance, and the chat
     * button reads merchantId and companyName from whichever instance is held.
     */
    private MSeekEquipmentInfo data = new MSeekEquipmentInfo();
    /**
     * 0 means not collected and 1 means collected, mirrored by the collect icon; onClick picks add
     * or delete from it, and the add and delete callbacks flip it on success.
     */
    private int isCollected;
    /**
     * Unmasked mobile number used to build the dial URI, while tv_phone shows a masked copy.
     */
    private String phone;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_qiuzu_detail);
        // Read from the activity's intent, not from fragment arguments; every request in this
        // class reuses it.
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

        tv_company_name = (TextView) findViewById(R.id.tv_company_name);

        tv_address = (TextView) findViewById(R.id.tv_address);

        tv_shebei = (TextView) findViewById(R.id.tv_shebei);

        tv_num = (TextView) findViewById(R.id.tv_num);

        tv_fkfs = (TextView) findViewById(R.id.tv_fkfs);

        tv_lianxiren = (TextView) findViewById(R.id.tv_lianxiren);

        tv_phone = (TextView) findViewById(R.id.tv_phone);

        tv_info = (TextView) findViewById(R.id.tv_info);

        id_stickynavlayout_indicator = (LinearLayout) findViewById(R.id.id_stickynavlayout_indicator);

        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);

        rbtn_tlx = (RadioButton) findViewById(R.id.rbtn_tlx);

        rbtn_tdq = (RadioButton) findViewById(R.id.rbtn_tdq);

        id_stickynavlayout_viewpager = (MViewPager) findViewById(R.id.id_stickynavlayout_viewpager);

        clktv_collect = (TextView) findViewById(R.id.clktv_collect);

        clktv_zaixian_zixun = (TextView) findViewById(R.id.clktv_zaixian_zixun);

        clktv_dianhua_zixun = (TextView) findViewById(R.id.clktv_dianhua_zixun);
        // Helper.delayClickLitener wraps this fragment, so taps on all three buttons reach onClick
        // below, which dispatches by view id.
        clktv_collect.setOnClickListener(Helper.delayClickLitener(this));
        clktv_zaixian_zixun.setOnClickListener(Helper.delayClickLitener(this));
        clktv_dianhua_zixun.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {

        // Result is delivered to GetSeekEquipment(MSeekEquipmentInfo, Son) by the name given here.
        ApisFactory.getApiMGetSeekEquipment().load(getContext(), this, "GetSeekEquipment", mid);
    }

    public void GetSeekEquipment(MSeekEquipmentInfo data, Son son) {
        // Only a non-null body with error 0 updates the screen; otherwise the views keep their
        // layout text and the pager never gets an adapter.
        if (data != null && son.getError() == 0) {
            this.data = data;
            phone = data.moblie;
            tv_title.setText(data.title);
            tv_time.setText(data.time);
            // Price and unit are joined with no separator, e.g. price "200" and unit "/day"
            // display as "200/day".
            tv_pirce.setText(data.price + data.priceUnit);
            tv_jiezhi.setText("截止时间 " + data.deadline);
            tv_company_name.setText(data.companyName);
            tv_address.setText(data.address);
            // Codes 1 to 3 map to payment labels; any other value leaves tv_fkfs unchanged.
            switch (data.payType) {
                case 1:
                    tv_fkfs.setText("现款");
                    break;
                case 2:
                    tv_fkfs.setText("工期结束付款");
                    break;
                case 3:
                    tv_fkfs.setText("协商付款");
                    break;
            }
            tv_num.setText(data.numLimit + "台");
            tv_lianxiren.setText(data.linkman);
            // Masks the middle four digits of an 11-digit run, e.g. "13812345678" becomes
            // "138****5678"; text without three, four and four consecutive digits is shown as is.
            tv_phone.setText(data.moblie.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            tv_info.setText(data.remark);
            tv_shebei.setText(data.info);
            isCollected = data.isCollected;
            // Only 0 and 1 change the icon; other values leave the layout default.
            switch (isCollected) {
                case 0:
                    clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_n, 0, 0);
                    break;
                case 1:
                    clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_h, 0, 0);
                    break;
            }
            // Listeners are attached only after data arrives, so page and radio syncing never run
            // before the adapter is set.
            mRadioGroup.setOnCheckedChangeListener(this);
            id_stickynavlayout_viewpager.addOnPageChangeListener(this);
            Fragment tuijianTlx;
            Bundle bundleTlx = new Bundle();
            // FrgQiuzuDetailTuijian reads "key" and "state"; state 1 makes it treat key as a
            // category id.
            bundleTlx.putString("key", data.categoryId);
            bundleTlx.putInt("state", 1);
            tuijianTlx = new FrgQiuzuDetailTuijian();
            tuijianTlx.setArguments(bundleTlx);

            Fragment tuijianTqy;
            Bundle bundleTdq = new Bundle();
            // State 2 makes the same fragment class treat key as a city id.
            bundleTdq.putString("key", data.cityId);
            bundleTdq.putInt("state", 2);
            tuijianTqy = new FrgQiuzuDetailTuijian();
            tuijianTqy.setArguments(bundleTdq);
            // Adding in this order keeps index 0 paired with rbtn_tlx and index 1 with rbtn_tdq.
            fragments.add(tuijianTlx);
            fragments.add(tuijianTqy);
            // The child fragment manager is used because the pages live inside this fragment.
            id_stickynavlayout_viewpager.setAdapter(new IndexFragmentPagerAdapter(getChildFragmentManager(), fragments));


        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.clktv_collect == v.getId()) {
            // All three buttons need a non-empty F.UserId; without it F.showToast2Login is called
            // and no request is sent.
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
                // When RongIM has no instance the tap does nothing; otherwise a private chat opens
                // with the merchant id, titled by company name.
                if (RongIM.getInstance() != null)
                    RongIM.getInstance().startPrivateChat(getContext(), data.merchantId, data.companyName);
            }

        } else if (R.id.clktv_dianhua_zixun == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // The reply goes to IsAction1thTime, which decides between dialing directly and
                // offering the points dialog; it passes the same 4D value and mid as the collect
                // calls.
                ApisFactory.getApiMIsAction1thTime().load(getContext(),this,"IsAction1thTime",4D,mid);
            }
        }
    }

    /**
     * Code 0 dials at once; any other code opens the points dialog, whose confirm path ends in
     * ActionWithCoin dialing. A failed request does nothing.
     */
    public void IsAction1thTime(MRet data,Son son){
        if (data != null && son.getError() == 0) {
            if (data.code==0){
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Uri data1 = Uri.parse("tel:" + phone);
                intent.setData(data1);
                startActivity(intent);
            }else {
                showPhone();
            }
        }
    }

    private void addCollect() {
        ApisFactory.getApiMAddUserCollect().load(getContext(), this, "AddUserCollect", 4D, mid);
    }

    /**
     * On success the icon and isCollected are both set to 1, so the next tap on collect deletes
     * instead of adding.
     */
    public void AddUserCollect(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Helper.toast("收藏成功", getContext());
            clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_h, 0, 0);
            isCollected = 1;
        }
    }

    private void delCollect() {
        ApisFactory.getApiMDelUserCollect().load(getContext(), this, "DelUserCollect", 4D, mid);
    }

    /**
     * Mirrors AddUserCollect: resetting isCollected to 0 makes the next tap add again.
     */
    public void DelUserCollect(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Helper.toast("取消收藏", getContext());
            clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_n, 0, 0);
            isCollected = 0;
        }
    }

    /**
     * Builds the points dialog: confirm spends F.CoinPhone points to reach the number, and the
     * other entries open publishing, point purchase or rules; every action, including the close
     * icon, dismisses it.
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
                // F.CoinPhone must hold a numeric string, because it is parsed as a double here
                // and also shown in the prompt.
                ApisFactory.getApiMActionWithCoin().load(getContext(), FrgQiuzuDetail.this, "ActionWithCoin", 4D, mid, Double.parseDouble(F.CoinPhone), "");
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
     * Dials the stored phone once the points charge succeeds; on failure nothing happens.
     */
    public void ActionWithCoin(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data1 = Uri.parse("tel:" + phone);
            intent.setData(data1);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share API after the base class handles them.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The right header button shares through ShareUtils.
        mHeadlayout.setTitle("求租详情");
        mHeadlayout.setRightBacgroud(R.drawable.bt_fengxiao_n);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.share(getActivity(),"沥道", "沥道", "http://www.baidu.com", "");
            }
        });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // 同步选中的RadioButton，期间移除监听以免再次切换页面
        mRadioGroup.setOnCheckedChangeListener(null);
        // The page index selects the group's child at that index, so the radio buttons must be
        // direct children of the group in page order.
        mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
        mRadioGroup.setOnCheckedChangeListener(this);
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two buttons leave the current page unchanged.
        if (checkedId == R.id.rbtn_tlx) {
            id_stickynavlayout_viewpager.setCurrentItem(0);
        } else if (checkedId == R.id.rbtn_tdq) {
            id_stickynavlayout_viewpager.setCurrentItem(1);
        }
    }
}

/*
 * Shows the details of one listed piece of equipment, with its merchant and its photos, from an
 * MEquipmentInfo that arrives as message 10001 in disposeMsg. create inflates the layout, binds
 * the views in findVMethod and then attaches a scroll listener that reports scroll progress to
 * handlers registered as "FrgChuZuFrame". The info field stays null until the data message
 * arrives, and onClick relies on that to ignore early store clicks. The photo URLs come as one
 * comma-separated string, which is split into a list shared by the vertical image list, the
 * swipeable pager (one FrgShebeiImg page per URL) and the "n/total" counter.
 */
package com.daltetia.tiezhu.frg;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MEquipmentInfo;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaShebeiImg;
import com.daltetia.tiezhu.view.CustomViewPager;
import com.daltetia.tiezhu.view.IndexFragmentPagerAdapter;
import com.daltetia.tiezhu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The public view fields are bound once in findVMethod and filled in disposeMsg, so disposeMsg
 * must not run before create has finished.
 */
public class FrgChuZuDetail extends BaseFrg {
    public ScrollView mGradationScrollView;
    public TextView tv_title;
    public TextView tv_time;
    public TextView tv_price;
    public TextView tv_danwei;
    public TextView tv_old_price;
    public TextView tv_city;
    public RelativeLayout rel_bzj;
    public ImageView left;
    public ImageView right;
    public TextView tv_bzj;
    public LinearLayout clklin_store;
    public MImageView iv_logo;
    public TextView tv_name;
    public TextView tv_haopin;
    public TextView tv_chengjiao;
    public TextView tv_shouru;
    public TextView clktv_address;
    public CirleCurr mCirleCurr;
    public TextView tv_sblx;
    public TextView tv_sbpp;
    public TextView tv_sbxh;
    public TextView tv_ccsj;
    public TextView tv_sysl;
    public TextView tv_fbsj;
    public TextView tv_jbxx;
    /**
     * Null until message 10001 delivers the data, and replaced on each later delivery.
     */
    private MEquipmentInfo info;
    /**
     * Replaced by a new list on every data message; the page listener reads this field, not a
     * captured copy, so the counter always uses the latest image count.
     */
    private List<String> imgs = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    public TextView tv_num;
    public MyListView lv_img;
    public TextView tv_bianhao;

    public CustomViewPager mViewPager;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Order matters: the layout must be set before findViewById works, and findVMethod must
        // run before loaddata, which uses mGradationScrollView.
        setContentView(R.layout.frg_shebei_detail);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 10001:
                info = (MEquipmentInfo) obj;
                tv_title.setText(info.title);
                tv_time.setText(info.time);
                // For this literal unit the unit label is hidden and the unit text itself takes
                // the place of the price; otherwise the price gets a "¥" prefix and the unit is
                // shown beside it.
                if (info.priceUnit.equals("面议")) {
                    tv_danwei.setVisibility(View.GONE);
                    tv_price.setText(info.priceUnit);
                } else {
                    tv_danwei.setVisibility(View.VISIBLE);
                    tv_price.setText("¥" + info.price);
                    tv_danwei.setText(info.priceUnit);
                }
                tv_bianhao.setText("编号：" + info.id);
                // The original price is written but kept hidden.
                tv_old_price.setVisibility(View.GONE);
                tv_old_price.setText(info.originalPrice);
                tv_city.setText(info.cityName);
                // The deposit row shows only when reputationFee is non-empty and parses to a
                // nonzero number, so "0" and "0.00" hide it and "500" shows it.
                if (TextUtils.isEmpty(info.merchant.reputationFee) || Double.parseDouble(info.merchant.reputationFee) == 0) {
                    rel_bzj.setVisibility(View.GONE);
                } else {
                    rel_bzj.setVisibility(View.VISIBLE);
                }
                iv_logo.setObj(info.merchant.headImg);
                tv_name.setText(info.merchant.title);
                tv_haopin.setText(info.merchant.starRate + "%");
                tv_chengjiao.setText(info.merchant.orderCnt + "单");
                tv_shouru.setText(info.merchant.income + "");
                clktv_address.setText(info.merchant.address);

                // A value of 1 puts the badge at the right of the merchant name and 0 clears it;
                // any other value leaves the drawables as they were.
                switch (info.merchant.isCxsjAuthorized) {
                    case 0:
                        tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        break;
                    case 1:
                        tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cxinshangjia, 0);
                        break;
                }

                tv_sblx.setText(info.category);
                tv_sbpp.setText(info.brand);
                tv_sbxh.setText(info.model);
                tv_ccsj.setText(info.manufactureTime);
                // Count and unit are joined with no separator.
                tv_sysl.setText(info.usedNums + info.usedUnit);
                tv_fbsj.setText(info.pubTime);
                tv_jbxx.setText(info.remark);

                // Fresh lists are made so that a repeated data message does not append to the
                // images of the previous item.
                imgs = new ArrayList<>();
                mFragments = new ArrayList<>();
                // When imgs is empty or null, neither the list nor the pager gets a new adapter,
                // so whatever they held before stays on screen.
                if (!TextUtils.isEmpty(info.imgs)) {
                    // "a.jpg,b.jpg" yields two entries; String.split drops trailing empty strings,
                    // so "a.jpg," yields one.
                    if (info.imgs.contains(",")) {
                        for (int i = 0; i < info.imgs.split(",").length; i++) {
                            imgs.add(info.imgs.split(",")[i]);
                        }
                    } else {
                        imgs.add(info.imgs);
                    }
                    lv_img.setAdapter(new AdaShebeiImg(getContext(), imgs));
                    lv_img.setFocusable(false);
                    // The counter starts on the first page.
                    tv_num.setText("1/" + imgs.size());
                    // Each URL becomes its own page fragment and is passed under the key "img".
                    for (int i = 0; i < imgs.size(); i++) {
                        Bundle bundle = new Bundle();
                        bundle.putString("img", imgs.get(i));
                        FrgShebeiImg shebeiImg = new FrgShebeiImg();
                        shebeiImg.setArguments(bundle);
                        mFragments.add(shebeiImg);
                    }
                    mViewPager.setAdapter(new IndexFragmentPagerAdapter(getChildFragmentManager(), mFragments));
                    // setOnPageChangeListener replaces any listener set by an earlier data message
                    // instead of adding a second one.
                    mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Page indexes start at 0, and i + 1 is added as numbers before the
                            // string joins, so the third of five pages reads "3/5".
                            tv_num.setText(i + 1 + "/" + imgs.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                }
                break;
        }
    }

    private void initView() {
        findVMethod();
    }


    private void findVMethod() {
        mCirleCurr = (CirleCurr) findViewById(R.id.mCirleCurr);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_danwei = (TextView) findViewById(R.id.tv_danwei);
        tv_old_price = (TextView) findViewById(R.id.tv_old_price);
        tv_city = (TextView) findViewById(R.id.tv_city);
        rel_bzj = (RelativeLayout) findViewById(R.id.rel_bzj);
        left = (ImageView) findViewById(R.id.left);
        right = (ImageView) findViewById(R.id.right);
        tv_bzj = (TextView) findViewById(R.id.tv_bzj);
        clklin_store = (LinearLayout) findViewById(R.id.clklin_store);
        iv_logo = (MImageView) findViewById(R.id.iv_logo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_haopin = (TextView) findViewById(R.id.tv_haopin);
        tv_chengjiao = (TextView) findViewById(R.id.tv_chengjiao);
        tv_shouru = (TextView) findViewById(R.id.tv_shouru);
        clktv_address = (TextView) findViewById(R.id.clktv_address);
        tv_sblx = (TextView) findViewById(R.id.tv_sblx);
        tv_sbpp = (TextView) findViewById(R.id.tv_sbpp);
        tv_sbxh = (TextView) findViewById(R.id.tv_sbxh);
        tv_ccsj = (TextView) findViewById(R.id.tv_ccsj);
        tv_sysl = (TextView) findViewById(R.id.tv_sysl);
        tv_fbsj = (TextView) findViewById(R.id.tv_fbsj);
        tv_jbxx = (TextView) findViewById(R.id.tv_jbxx);
        mGradationScrollView = (ScrollView) findViewById(R.id.mGradationScrollView);
        mViewPager = (CustomViewPager) findViewById(R.id.mViewPager);
        tv_num = (TextView) findViewById(R.id.tv_num);
        lv_img = (MyListView) findViewById(R.id.lv_img);
        tv_bianhao = (TextView) findViewById(R.id.tv_bianhao);

        // Both clickable views are wrapped by Helper.delayClickLitener and end up in this
        // fragment's onClick.
        clklin_store.setOnClickListener(Helper.delayClickLitener(this));
        clktv_address.setOnClickListener(Helper.delayClickLitener(this));
    }

    /**
     * The runtime check below also guards the call, so below API 23 no listener is attached and
     * the title-bar messages are never sent.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void loaddata() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mGradationScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Tells the frame to fade its title bar in over the first 110px of scrolling
                    if (scrollY <= 0) {
                        // At the top, message 10002 is sent with an empty payload.
                        Frame.HANDLES.sentAll("FrgChuZuFrame", 10002, "");
                    } else if (scrollY > 0 && scrollY <= 110) {
                        // The payload is a float and not an int: scrollY 55 gives scale 0.5 and
                        // alpha 127.5, and scrollY 110 gives 255.
                        float scale = (float) scrollY / 110;
                        float alpha = (255 * scale);
                        Frame.HANDLES.sentAll("FrgChuZuFrame", 10001, alpha);
                    } else {
                        // Past 110px the fade is complete and message 10003 is sent instead.
                        Frame.HANDLES.sentAll("FrgChuZuFrame", 10003, "");
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // A store click before the data has arrived does nothing; after it, FrgStoreDetail opens
        // inside TitleAct with the merchant id passed as "mid".
        if (R.id.clklin_store == v.getId()) {
            if (info == null) {
                return;
            }
            Helper.startActivity(getContext(), FrgStoreDetail.class, TitleAct.class, "mid", info.merchant.id);

        } else if (R.id.clktv_address == v.getId()) {

        }
    }
}

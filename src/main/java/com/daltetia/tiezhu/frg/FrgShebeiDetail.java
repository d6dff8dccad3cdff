/*
 * Shows one piece of equipment, its seller and its pictures. create inflates the layout, binds the
 * views and calls loaddata, which on API 23 and above links scroll position to messages sent to
 * the FrgShebeiFrame handler. The content comes from disposeMsg: a type 10001 message carrying an
 * MEquipmentInfo fills the text, the seller's deposit banner and badge, and the picture list and
 * pager. getview builds one pager page per image entry; entries that start with "@" become video
 * pages. onClick ignores the store tap until that message has set info.
 */
package com.daltetia.tiezhu.frg;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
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
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaShebeiImg;
import com.daltetia.tiezhu.ada.MyPagerAdapter;
import com.daltetia.tiezhu.view.CustomViewPager;
import com.daltetia.tiezhu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class FrgShebeiDetail extends BaseFrg {
    public LinearLayout clklin_store;
    public TextView clktv_address;
    /**
     * This stays null until a type 10001 message arrives, which is why the store click checks it.
     */
    private MEquipmentInfo info;
    public MImageView iv_logo;
    public ImageView left;
    public LinearLayout lin_yj;
    public MyListView lv_img;
    public CirleCurr mCirleCurr;
    public ScrollView mGradationScrollView;
    public CustomViewPager mViewPager;
    public RelativeLayout rel_bzj;
    public ImageView right;
    public TextView tv_bianhao;
    public TextView tv_bzj;
    public TextView tv_ccsj;
    public TextView tv_chengjiao;
    public TextView tv_city;
    public TextView tv_danwei;
    public TextView tv_fbsj;
    public TextView tv_haopin;
    public TextView tv_jbxx;
    public TextView tv_left;
    public TextView tv_name;
    public TextView tv_num;
    public TextView tv_old_price;
    public TextView tv_price;
    public TextView tv_right;
    public TextView tv_sblx;
    public TextView tv_sbpp;
    public TextView tv_sbxh;
    public TextView tv_shouru;
    public TextView tv_sysl;
    public TextView tv_time;
    public TextView tv_title;
    public TextView tv_weijiao;
    /**
     * These are the image entries split from info.imgs. The pager pages, the page counter and
     * PhotoShow all read this field.
     */
    private List<String> imgs = new ArrayList<String>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shebei_detail);
        this.initView();
        this.loaddata();
    }

    @Override
    public void disposeMsg(int type, Object obj) {
        super.disposeMsg(type, obj);
        // Only type 10001 is handled here. Every type is still passed to super first.
        switch (type) {
            case 10001:
                info = (MEquipmentInfo) obj;
                tv_title.setText(info.title);
                tv_time.setText(info.time);
                tv_price.setText("¥" + info.price);
                tv_danwei.setText(info.priceUnit);
                // The strike-through flag is set on the paint each time, so the original price
                // always shows crossed out.
                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_bianhao.setText("编号：" + info.id);
                tv_old_price.setText(info.originalPrice);
                tv_city.setText(info.cityName);
                // A deposit such as "500" turns the banner green and states that amount. An empty
                // string or "0" gives the pale-yellow banner with the not-paid text, and swaps
                // which of tv_weijiao and lin_yj is visible.
                if (!TextUtils.isEmpty(info.merchant.reputationFee) && Double.parseDouble(info.merchant.reputationFee) != 0) {
                    rel_bzj.setVisibility(View.VISIBLE);
                    rel_bzj.setBackgroundColor(Color.parseColor("#ebf7ed"));
                    tv_bzj.setText("卖家已交纳诚信保证金¥" + info.merchant.reputationFee + "元，承诺交易出问题先行赔付");
                    tv_weijiao.setVisibility(View.GONE);
                    lin_yj.setVisibility(View.VISIBLE);
                } else {
                    rel_bzj.setVisibility(View.VISIBLE);
                    rel_bzj.setBackgroundColor(Color.parseColor("#fffae9"));
                    tv_bzj.setText("卖家未交纳诚信保证金, 针对买方没有任何承诺");
                    tv_weijiao.setVisibility(View.VISIBLE);
                    lin_yj.setVisibility(View.GONE);
                }
                iv_logo.setObj(info.merchant.headImg);
                tv_name.setText(info.merchant.title);
                tv_haopin.setText(info.merchant.starRate + "%");
                tv_chengjiao.setText(info.merchant.orderCnt + "单");
                tv_shouru.setText(info.merchant.income + "");
                clktv_address.setText(info.merchant.address);
                // Only 0 and 1 are handled. Any other value leaves whatever drawable tv_name
                // already had.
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
                tv_sysl.setText(info.usedNums + info.usedUnit);
                tv_fbsj.setText(info.pubTime);
                tv_jbxx.setText(info.remark);
                // Both lists are rebuilt on every message with images so a repeat does not append
                // to the old ones. If info.imgs is empty, the lists, the list view and the pager
                // keep their previous contents.
                if (!TextUtils.isEmpty(info.imgs)) {
                    imgs = new ArrayList<>();
                    mFragments = new ArrayList<>();
                    // "a.jpg,b.jpg" gives two entries, and a string with no comma gives one.
                    // String.split drops trailing empty parts, so "a.jpg,b.jpg," still gives two.
                    if (info.imgs.contains(",")) {
                        for (int i = 0; i < info.imgs.split(",").length; i++) {
                            imgs.add(info.imgs.split(",")[i]);
                        }
                    } else {
                        imgs.add(info.imgs);
                    }
                    lv_img.setAdapter(new AdaShebeiImg(getContext(), imgs));
                    lv_img.setFocusable(false);
                    // The counter starts at the first page, so two images show "1/2".
                    tv_num.setText("1/" + imgs.size());
                    mFragments = new ArrayList<>();
                    // Pages are built in the same order as imgs, so pager index i matches imgs
                    // entry i. The counter update depends on this.
                    for (int i = 0; i < imgs.size(); i++) {
                        mFragments.add(getview(imgs.get(i)));
                    }
                    mViewPager.setAdapter(new MyPagerAdapter(mFragments));
                    mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Pager indices start at 0, so selecting index 1 of two entries shows
                            // "2/2".
                            tv_num.setText((i + 1) + "/" + imgs.size());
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
        this.findVMethod();
    }

    private void findVMethod() {
        this.mCirleCurr = (CirleCurr) this.findViewById(R.id.mCirleCurr);
        this.tv_title = (TextView) this.findViewById(R.id.tv_title);
        this.tv_danwei = (TextView) this.findViewById(R.id.tv_danwei);
        this.tv_right = (TextView) this.findViewById(R.id.tv_right);
        this.tv_left = (TextView) this.findViewById(R.id.tv_left);
        this.tv_time = (TextView) this.findViewById(R.id.tv_time);
        this.tv_price = (TextView) this.findViewById(R.id.tv_price);
        this.tv_old_price = (TextView) this.findViewById(R.id.tv_old_price);
        this.tv_city = (TextView) this.findViewById(R.id.tv_city);
        this.rel_bzj = (RelativeLayout) this.findViewById(R.id.rel_bzj);
        this.left = (ImageView) this.findViewById(R.id.left);
        this.right = (ImageView) this.findViewById(R.id.right);
        this.tv_bzj = (TextView) this.findViewById(R.id.tv_bzj);
        this.clklin_store = (LinearLayout) this.findViewById(R.id.clklin_store);
        this.iv_logo = (MImageView) this.findViewById(R.id.iv_logo);
        this.tv_name = (TextView) this.findViewById(R.id.tv_name);
        this.tv_haopin = (TextView) this.findViewById(R.id.tv_haopin);
        this.tv_chengjiao = (TextView) this.findViewById(R.id.tv_chengjiao);
        this.tv_shouru = (TextView) this.findViewById(R.id.tv_shouru);
        this.clktv_address = (TextView) this.findViewById(R.id.clktv_address);
        this.tv_sblx = (TextView) this.findViewById(R.id.tv_sblx);
        this.tv_sbpp = (TextView) this.findViewById(R.id.tv_sbpp);
        this.tv_sbxh = (TextView) this.findViewById(R.id.tv_sbxh);
        this.tv_ccsj = (TextView) this.findViewById(R.id.tv_ccsj);
        this.tv_sysl = (TextView) this.findViewById(R.id.tv_sysl);
        this.tv_fbsj = (TextView) this.findViewById(R.id.tv_fbsj);
        this.tv_jbxx = (TextView) this.findViewById(R.id.tv_jbxx);
        this.mGradationScrollView = (ScrollView) this.findViewById(R.id.mGradationScrollView);
        this.mViewPager = (CustomViewPager) this.findViewById(R.id.mViewPager);
        this.tv_num = (TextView) this.findViewById(R.id.tv_num);
        this.lv_img = (MyListView) this.findViewById(R.id.lv_img);
        this.tv_bianhao = (TextView) this.findViewById(R.id.tv_bianhao);
        this.lin_yj = (LinearLayout) this.findViewById(R.id.lin_yj);
        this.tv_weijiao = (TextView) this.findViewById(R.id.tv_weijiao);
        this.clklin_store.setOnClickListener(Helper.delayClickLitener(this));
        this.clktv_address.setOnClickListener(Helper.delayClickLitener(this));
        this.rel_bzj.setOnClickListener(Helper.delayClickLitener(this));
    }

    /**
     * Inflates one pager page for an image entry. It also picks what a tap on that page opens: the
     * video player or the photo viewer.
     */
    private View getview(final String path) {
        View view = View.inflate(getContext(), R.layout.frg_shebei_img, null);
        MImageView iv_img = (MImageView) view.findViewById(R.id.iv_img);
        ImageView iv_paly = (ImageView) view.findViewById(R.id.iv_paly);
        // An entry starting with "@" is read as a video: the text after "#" is the cover image and
        // the text before it names the clip.
        if (path.startsWith("@")) {
            iv_img.setObj(path.split("#")[1]);
            iv_paly.setVisibility(View.VISIBLE);
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For "@42#cover.jpg", the player gets the URL base URI + "/realshow/42" (the
                    // leading "@" is removed) and "cover.jpg" as its image.
                    Helper.startActivity(getContext(), FrgVideo.class, TitleAct.class, "url", BaseConfig.getUri() + "/realshow/" + path.split("#")[0].substring(1, path.split("#")[0].length()), "img", path.split("#")[1]);
                }
            });
        } else {
            iv_img.setObj(path);
            iv_paly.setVisibility(View.GONE);
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The viewer gets the whole imgs list as it stands at tap time, plus the
                    // tapped path, so the user can swipe through the other entries.
                    new PhotoShow(getContext(), imgs, path).show();
                }
            });
        }
        return view;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void loaddata() {
        this.tv_left.setVisibility(View.VISIBLE);
        this.tv_right.setVisibility(View.VISIBLE);
        this.tv_old_price.setVisibility(View.VISIBLE);
        // View.setOnScrollChangeListener exists only from API 23. Below that no scroll messages
        // are sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mGradationScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scroll offset maps to three message types for FrgShebeiFrame. At 0 or less,
                    // type 10002 is sent; from 1 to 110, type 10001 with an alpha value; past 110,
                    // type 10003.
                    if (scrollY <= 0) {
                        Frame.HANDLES.sentAll("FrgShebeiFrame", 10002, "");
                    } else if (scrollY > 0 && scrollY <= 110) {
                        // The alpha grows linearly over the first 110 pixels. At scrollY 55 the
                        // scale is 0.5 and the alpha sent is 127.5, boxed as a Float.
                        float scale = (float) scrollY / 110;
                        float alpha = (255 * scale);
                        Frame.HANDLES.sentAll("FrgShebeiFrame", 10001, alpha);
                    } else {
                        Frame.HANDLES.sentAll("FrgShebeiFrame", 10003, "");
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.clklin_store == v.getId()) {
            // info is set only by the type 10001 message, so a tap before that does nothing
            // instead of reading a null merchant.
            if (info == null) {
                return;
            }
            Helper.startActivity(getContext(), FrgStoreDetail.class, TitleAct.class, "mid", info.merchant.id);
        } else if (R.id.clktv_address == v.getId()) {

        } else if (R.id.rel_bzj == v.getId()) {
            // Opens the deposit page with "from" set to 2.
            Helper.startActivity(getContext(), FrgChengxinbaozhengjin.class, TitleAct.class, "from", 2);
        }
    }

    /**
     * These are the page views handed to MyPagerAdapter. disposeMsg replaces the list whenever it
     * rebuilds the pictures.
     */
    private List<View> mFragments = new ArrayList<View>();
}

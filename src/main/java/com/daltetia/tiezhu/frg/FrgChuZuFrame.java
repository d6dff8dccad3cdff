/*
 * Shows the detail screen for one rental item, whose id comes from the "mid" extra of the
 * launching intent. create inflates the layout, wires every click to onClick, attaches a two-page
 * pager and asks the server for the item. The reply arrives in GetEquipmentInfo, which stores the
 * record, phone number and collect flag, shows the first image and broadcasts the record as
 * message 10001 to FrgChuZuDetail and FrgChuZuTuijian. Separately, messages 10001–10003 sent to
 * this fragment fade the title bar in and out. Most buttons need a non-empty F.UserId and start
 * server calls whose string argument names the method here that receives the reply.
 */
package com.daltetia.tiezhu.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.framewidget.newMenu.ICallback;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MEquipmentInfo;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MVViewPager;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.act.ActNews;
import com.daltetia.tiezhu.util.ShareUtils;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

public class FrgChuZuFrame extends BaseFrg implements ICallback {

    public LinearLayout bottom;
    public ImageView clkiv_finish;
    public ImageView clkiv_more;
    public ImageView clkiv_share;
    public MImageView iv_top;
    public MVViewPager viewPage;
    public TextView clktv_collect;
    public TextView clktv_zaixian_zixun;
    public TextView clktv_dianhua_zixun;
    public TextView clktv_danbao_jiaoyi;
    public ImageView title;
    /**
     * Item id from the intent; every server call, the share link and the complaint screen use it.
     */
    private String mid;
    /**
     * Collect state, 0 or 1; both switches below ignore any other value.
     */
    private int isCollected;
    /**
     * Merchant mobile number, set only by GetEquipmentInfo and used to build the tel: URI.
     */
    private String phone;
    /**
     * Starts as an empty record so that share and chat taps made before the reply find an object
     * instead of null.
     */
    private MEquipmentInfo data = new MEquipmentInfo();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shebei_frame);
        mid = getActivity().getIntent().getStringExtra("mid");
        this.LoadingShow = true;

        // initView must run first because loaddata sets the adapter on the viewPage it finds.
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object data) {
        super.disposeMsg(what, data);
        switch (what) {
            // The sender must pass a Float in the range 0–255; the cast truncates it, so 127.6
            // gives a half-transparent blue bar with alpha 127.
            case 10001: //滚动事件
                float alpha = (float) data;
                title.setBackgroundColor(Color.argb((int) alpha, 16, 145, 232));
                iv_top.setAlpha((int) alpha);
                break;
            // 10002 and 10003 force the two ends of the fade: fully clear and fully opaque.
            case 10002:
                title.setBackgroundColor(Color.argb(0, 16, 145, 232));
                iv_top.setAlpha(0);
                break;
            case 10003:
                title.setBackgroundColor(Color.argb(255, 16, 145, 232));
                iv_top.setAlpha(255);
                break;
        }
    }


    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        viewPage = (MVViewPager) findViewById(R.id.viewPage);
        clkiv_finish = (ImageView) findViewById(R.id.clkiv_finish);
        clkiv_more = (ImageView) findViewById(R.id.clkiv_more);
        clkiv_share = (ImageView) findViewById(R.id.clkiv_share);
        bottom = (LinearLayout) findViewById(R.id.bottom);
        clktv_collect = (TextView) findViewById(R.id.clktv_collect);
        clktv_zaixian_zixun = (TextView) findViewById(R.id.clktv_zaixian_zixun);
        clktv_dianhua_zixun = (TextView) findViewById(R.id.clktv_dianhua_zixun);
        clktv_danbao_jiaoyi = (TextView) findViewById(R.id.clktv_danbao_jiaoyi);
        title = (ImageView) findViewById(R.id.title);
        iv_top = (MImageView) findViewById(R.id.iv_top);

        // Every button routes through the same listener, so onClick tells them apart by view id.
        clkiv_finish.setOnClickListener(Helper.delayClickLitener(this));
        clkiv_more.setOnClickListener(Helper.delayClickLitener(this));
        clkiv_share.setOnClickListener(Helper.delayClickLitener(this));
        clktv_collect.setOnClickListener(Helper.delayClickLitener(this));
        clktv_zaixian_zixun.setOnClickListener(Helper.delayClickLitener(this));
        clktv_dianhua_zixun.setOnClickListener(Helper.delayClickLitener(this));
        clktv_danbao_jiaoyi.setOnClickListener(Helper.delayClickLitener(this));

    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The layout draws its own title bar, so the framework action bar is hidden.
        actionBar.setVisibility(View.GONE);
    }

    public void loaddata() {
        // The pager uses the activity's fragment manager, and its two pages are built in the
        // MyAdapter constructor.
        viewPage.setAdapter(new MyAdapter(getActivity().getSupportFragmentManager()));
        // The reply is delivered to GetEquipmentInfo, which is named by the string argument.
        ApisFactory.getApiMGetEquipmentInfo().load(getContext(), FrgChuZuFrame.this, "GetEquipmentInfo", mid);

    }

    @Override
    public void dataLoad_ICallback() {
    }

    /**
     * A null record or a non-zero error leaves every field and view unchanged.
     */
    public void GetEquipmentInfo(MEquipmentInfo mEquipmentInfo, Son son) {
        if (mEquipmentInfo != null && son.getError() == 0) {
            phone = mEquipmentInfo.mobile;
            data = mEquipmentInfo;
            // A missing flag is stored as 0 so the unboxing on the next line cannot throw.
            if (mEquipmentInfo.isCollected == null) {
                mEquipmentInfo.isCollected = 0;
            }
            isCollected = mEquipmentInfo.isCollected;
            if (!android.text.TextUtils.isEmpty(mEquipmentInfo.imgs)) {
                // imgs is a comma-separated list and only its first entry is shown; an entry that
                // starts with "@" must contain "#", and the text after the first "#" is used, so
                // "@a#x.jpg,y.jpg" shows "x.jpg".
                if (mEquipmentInfo.imgs.contains(","))
                    if (mEquipmentInfo.imgs.split(",")[0].startsWith("@")) {
                        iv_top.setObj(mEquipmentInfo.imgs.split(",")[0].split("#")[1]);
                    } else {
                        iv_top.setObj(mEquipmentInfo.imgs.split(",")[0]);

                    }
                else if (mEquipmentInfo.imgs.startsWith("@"))
                    iv_top.setObj(mEquipmentInfo.imgs.split("#")[1]);
                else
                    iv_top.setObj(mEquipmentInfo.imgs);
            }

            // FrgChuZuTuijian reads this 10001 payload as an MEquipmentInfo and builds its tabs
            // from it.
            Frame.HANDLES.sentAll("FrgChuZuDetail,FrgChuZuTuijian", 10001, mEquipmentInfo);


            switch (isCollected) {
                case 0:
                    clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_n, 0, 0);
                    break;
                case 1:
                    clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_h, 0, 0);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK so its share callbacks can finish.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (R.id.clkiv_finish == v.getId()) {
            getActivity().finish();
        } else if (R.id.clkiv_more == v.getId()) {
            // The popup opens under the title bar.
            PopMore(getContext(), title);
        } else if (R.id.clkiv_share == v.getId()) {
            // The link is BaseConfig.getUri() + "/h5/equipment/share/" + mid; title and remark
            // stay null until the record arrives.
            ShareUtils.share(getActivity(), data.title, data.remark, BaseConfig.getUri() + "/h5/equipment/share/" + mid, "");
        } else if (R.id.clktv_collect == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // The icon and flag change only in the reply methods, so a second tap before a
                // reply arrives sends the same request again.
                switch (isCollected) {
                    case 0:
                        addCollect();
                        break;
                    case 1:
                        delCollect();
                        break;
                }
            }
        } else if (R.id.clktv_zaixian_zixun == v.getId()) {//在线咨询
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                //已登录
                if (RongIM.getInstance() != null && data.merchant != null)
                    RongIM.getInstance().startPrivateChat(getContext(), data.merchant.id, data.merchant.title);
            }
        } else if (R.id.clktv_dianhua_zixun == v.getId()) {//电话咨询
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // IsAction1thTime either dials at once or offers to spend points.
                ApisFactory.getApiMIsAction1thTime().load(getContext(), this, "IsAction1thTime", 1d, mid);
            }
        } else if (R.id.clktv_danbao_jiaoyi == v.getId()) {//担保交易
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // CanOrder opens the escrow dialog only when the item can still be ordered.
                ApisFactory.getApiMCanOrder().load(getContext(), this, "CanOrder", mid);
            }
        }

    }

    /**
     * Code 0 opens the escrow dialog and any other code does nothing, while a null reply or an
     * error shows the "already reserved" toast.
     */
    public void CanOrder(MRet mRet, Son son) {
        if (mRet != null && son.getError() == 0) {
            int code = mRet.code;
            if (code == 0) {//可以买
                showDanbao(mid);
            }
        } else {
            Helper.toast("您来晚了，该设备已被预定了", getContext());
        }

    }

    /**
     * Code 0 lets the user dial for free; any other code opens the points dialog, and a failed
     * reply does nothing.
     */
    public void IsAction1thTime(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            int code = data.code;
            if (code == 0) {
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data1 = Uri.parse("tel:" + phone);
                intent.setData(data1);
                startActivity(intent);
            } else {
                showPhone();
            }
        }
    }

    /**
     * Below API 24 the popup drops down from the anchor; from API 24 it is placed at screen x 0
     * and y = anchor top + anchor height, so an anchor at y 72 with height 144 puts the popup top
     * at 216.
     */
    public void PopMore(Context context, View parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_more, null);
        final PopupWindow popupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow1.setAnimationStyle(R.style.toppopwindow_anim_style);
        if (Build.VERSION.SDK_INT < 24) {
            popupWindow1.showAsDropDown(parent);
        } else {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            final int x = location[0];
            final int y = location[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);
            popupWindow1.showAtLocation(parent, Gravity.NO_GRAVITY, 0, parent.getHeight() + y);
        }

        // 设置按钮的点击事件
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        TextView tv_liulan = (TextView) view.findViewById(R.id.tv_liulan);
        TextView tv_tousu = (TextView) view.findViewById(R.id.tv_tousu);
        TextView tv_mianze = (TextView) view.findViewById(R.id.tv_mianze);
        TextView tv_jiucuo = (TextView) view.findViewById(R.id.tv_jiucuo);
        // The correction entry is always hidden.
        tv_jiucuo.setVisibility(View.GONE);
        // While logged out, the message and history entries show the login toast and leave the
        // popup open.
        tv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else {
                    Helper.startActivity(getContext(), FrgMyMessage.class, TitleAct.class);
                    popupWindow1.dismiss();
                }

            }
        });
        tv_liulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else {
                    // Opens the browse-and-collect screen with "from" set to 2.
                    Helper.startActivity(getContext(), FrgBrowseAndCollect.class, ActNews.class, "from", 2);
                    popupWindow1.dismiss();
                }
            }
        });
        tv_mianze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMianze();
                popupWindow1.dismiss();
            }
        });

        tv_tousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else {
                    // The complaint screen receives this item's id as "refId".
                    Helper.startActivity(getContext(), FrgTousu.class, TitleAct.class, "refId", mid);
                    popupWindow1.dismiss();
                }
            }
        });


    }

    //收藏

    private void addCollect() {
        // Sends the same 2d argument as delCollect; the reply goes to AddUserCollect.
        ApisFactory.getApiMAddUserCollect().load(getContext(), this, "AddUserCollect", 2d, mid);
    }

    /**
     * Only success sets the filled icon and flag 1; a failure leaves the old state shown.
     */
    public void AddUserCollect(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Helper.toast("收藏成功", getContext());
            clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_h, 0, 0);
            isCollected = 1;
        }
    }

    // 取消收藏

    private void delCollect() {
        ApisFactory.getApiMDelUserCollect().load(getContext(), this, "DelUserCollect", 2d, mid);
    }

    /**
     * Only success sets the empty icon and flag 0.
     */
    public void DelUserCollect(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Helper.toast("取消收藏", getContext());
            clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_n, 0, 0);
            isCollected = 0;
        }
    }

    //查看电话

    private void showPhone() {
        // Dialog for paying points to see the number; the cost shown and charged is F.CoinPhone.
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
                // F.CoinPhone must parse as a number or this tap throws; the reply goes to
                // ActionWithCoin.
                ApisFactory.getApiMActionWithCoin().load(getContext(), FrgChuZuFrame.this, "ActionWithCoin", 1d, mid, Double.parseDouble(F.CoinPhone), "");
                mdialog.dismiss();
            }
        });
        // The remaining buttons open the screens for earning points, buying points and the points
        // rules, and each closes the dialog.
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
     * Dials only after the server confirms the points charge; a failure is silent.
     */
    public void ActionWithCoin(MRet data, Son son) {

        if (data != null && son.getError() == 0) {
            //拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data1 = Uri.parse("tel:" + phone);
            intent.setData(data1);
            startActivity(intent);
        }
    }

    //担保交易
    private void showDanbao(String mid) {
        // The parameter mid carries the same value as the field, passed in from CanOrder.
        final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
        mdialog.setContentView(R.layout.dialog_danbao_jiaoyi);
        TextView tv_zhifu = (TextView) mdialog.findViewById(R.id.tv_zhifu);
        ImageView iv_finish = (ImageView) mdialog.findViewById(R.id.iv_finish);
        mdialog.show();
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });
        tv_zhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment screen receives both the item id and the whole loaded record.
                Helper.startActivity(getContext(), FrgDanbaofei.class, TitleAct.class, "mid", mid, "data", data);
                mdialog.dismiss();
            }
        });
    }

    //免责申明

    private void showMianze() {
        // Disclaimer dialog; both of its buttons only close it.
        final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
        mdialog.setContentView(R.layout.dialog_mianze);
        TextView tv_zhidao = (TextView) mdialog.findViewById(R.id.tv_zhidao);
        ImageView iv_finish = (ImageView) mdialog.findViewById(R.id.iv_finish);
        mdialog.show();
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });
        tv_zhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });

    }

    /**
     * The pages are created once and getItem returns those same instances; page 0 is the detail
     * view and page 1 is the recommendations.
     */
    public static class MyAdapter extends FragmentStatePagerAdapter {


        /**
         * The fragmentlist initializer runs before this body, so the list already exists when the
         * pages are added.
         */
        public MyAdapter(FragmentManager fm) {
            super(fm);
            fragmentlist.add(new FrgChuZuDetail());
            fragmentlist.add(new FrgChuZuTuijian());
        }

        ArrayList<Fragment> fragmentlist = new ArrayList<Fragment>();

        @Override
        public int getCount() {
            return fragmentlist.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentlist.get(position);
        }

        private View mCurrentview;

        /*
         * 可以进行Item项的销毁和创建
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Logs the position and then lets the base class save the page state and remove it.
            System.out.println("position Destory" + position);
            super.destroyItem(container, position, object);
        }

    }

}

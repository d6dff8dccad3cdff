/*
 * Shows one equipment item, picked by the "mid" extra of the hosting activity's intent, as a
 * two-page pager with a row of action buttons below it. create finds the views, attaches the pager
 * adapter and requests the item. GetEquipmentInfo then stores the reply in data, phone and
 * isCollected, sets the header image and the collect icon, and passes the item to both page
 * fragments as message 10001. The click handlers read that shared state. Collecting, calling, chat
 * and the guarantee order each need a non-empty F.UserId, and each goes through a server request
 * whose reply arrives in the method of the same name.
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

/**
 * Its ICallback method dataLoad_ICallback is empty. Taps reach onClick because findVMethod
 * registers a wrapped listener for this fragment on every clickable view.
 */
public class FrgShebeiFrame extends BaseFrg implements ICallback {
    public MVViewPager viewPage;
    public ImageView clkiv_finish;
    public ImageView clkiv_more;
    public ImageView clkiv_share;
    public LinearLayout bottom;
    public TextView clktv_collect;
    public TextView clktv_zaixian_zixun;
    public TextView clktv_dianhua_zixun;
    public TextView clktv_danbao_jiaoyi;
    public ImageView title;
    public MImageView iv_top;
    /**
     * The equipment id read from the intent. It is sent with every server request in this class
     * and also goes into the share link, the complaint screen and the guarantee screen.
     */
    private String mid;
    /**
     * 0 means not collected and 1 means collected. It is set from the reply, then changed by
     * AddUserCollect or DelUserCollect only after a successful request, so it decides whether the
     * next tap adds or removes. Any other value leaves the icon unchanged and makes the collect
     * button do nothing.
     */
    private int isCollected;
    /**
     * The number put into the tel: URI by both dial paths. It is null until GetEquipmentInfo
     * succeeds.
     */
    private String phone;
    /**
     * The last successful equipment reply. Share, chat and the guarantee dialog read it, and share
     * and chat do nothing while it is null.
     */
    private MEquipmentInfo data;

    /**
     * Fixed two-page adapter. Page 0 is FrgShebeiDetail and page 1 is FrgShebeiTuijian; both are
     * created once in the constructor, and getItem hands back those same instances each time the
     * pager asks for a page.
     */
    public static class MyAdapter extends FragmentStatePagerAdapter {
        private View mCurrentview;

        ArrayList<Fragment> fragmentlist = new ArrayList<Fragment>();

        public MyAdapter(FragmentManager fm) {
            super(fm);
            fragmentlist.add(new FrgShebeiDetail());
            fragmentlist.add(new FrgShebeiTuijian());
        }

        @Override
        public int getCount() {
            return fragmentlist.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentlist.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Only logs the position, then does the normal state-saving removal.
            System.out.println("position Destory" + position);
            super.destroyItem(container, position, object);
        }
    }

    /**
     * The order matters: mid must be read before loaddata sends it, and initView must run first
     * because loaddata uses viewPage.
     */
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shebei_frame);
        mid = getActivity().getIntent().getStringExtra("mid");
        LoadingShow = true;
        initView();
        loaddata();
    }


    /**
     * Messages 10001 to 10003 fade the header. 10001 carries an alpha for the title background and
     * iv_top, 10002 sets both to fully transparent and 10003 to fully opaque, and the colour
     * 16,145,232 never changes. The 10001 broadcast in GetEquipmentInfo is addressed only to the
     * two page fragments, where 10001 carries an MEquipmentInfo instead.
     */
    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 10001:
                // obj must be a Float for this unboxing cast. The same value is truncated to an
                // int for the colour alpha and for iv_top's image alpha, as 10002 and 10003 set it.
                float alpha=(float)obj;
                title.setBackgroundColor(Color.argb((int) alpha, 16, 145, 232));
                iv_top.setAlpha((int) alpha);
                break;
            case 10002:
                title.setBackgroundColor(Color.argb(0, 16, 145, 232));
                iv_top.setAlpha(0);
                break;
            case 10003:
                title.setBackgroundColor(Color.argb(255, 16, 145, 232));
                iv_top.setAlpha(255);
                break;
            default:
                break;
        }
    }

    private void initView() {
        findVMethod();

    }

    /**
     * Every clickable view gets the same delayed listener wrapping this fragment, so all their
     * taps end in onClick.
     */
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
        iv_top=(MImageView)findViewById(R.id.iv_top);
        clkiv_finish.setOnClickListener(Helper.delayClickLitener(this));
        clkiv_more.setOnClickListener(Helper.delayClickLitener(this));
        clkiv_share.setOnClickListener(Helper.delayClickLitener(this));
        clktv_collect.setOnClickListener(Helper.delayClickLitener(this));
        clktv_zaixian_zixun.setOnClickListener(Helper.delayClickLitener(this));
        clktv_dianhua_zixun.setOnClickListener(Helper.delayClickLitener(this));
        clktv_danbao_jiaoyi.setOnClickListener(Helper.delayClickLitener(this));
    }


    public void loaddata() {
        // The adapter uses the activity's fragment manager. Its pages exist before any data does,
        // and they receive the item only through the 10001 message sent after the reply arrives.
        viewPage.setAdapter(new MyAdapter(getActivity().getSupportFragmentManager()));
        // The string matches GetEquipmentInfo below, which handles the reply.
        ApisFactory.getApiMGetEquipmentInfo().load(getContext(), this, "GetEquipmentInfo", mid);
    }

    /**
     * Acts only on a non-null reply with error code 0. Otherwise nothing changes, and data, phone
     * and the header stay unset.
     */
    public void GetEquipmentInfo(MEquipmentInfo data, Son son) {
        if (data != null && son.getError() == 0) {
            this.data = data;
            phone = data.mobile;
            // A null flag becomes 0 before it is unboxed into the int isCollected, which would
            // otherwise throw.
            if (data.isCollected == null) {
                data.isCollected = 0;
            }
            // The guarantee button shows only when reputationFee is non-empty and parses to a
            // non-zero number. For example, "0" or "0.00" hides it and "50" shows it.
            if (TextUtils.isEmpty(data.merchant.reputationFee)
                    || Double.parseDouble(data.merchant.reputationFee) == 0) {
                clktv_danbao_jiaoyi.setVisibility(View.GONE);
            } else {
                clktv_danbao_jiaoyi.setVisibility(View.VISIBLE);
            }
            isCollected = data.isCollected;
            // imgs is a comma-separated list, and only its first entry is shown. An entry starting
            // with "@" is read as "@<x>#<image>" and the part after '#' is used. So
            // "@v1#a.jpg,b.jpg" gives "a.jpg", and "a.jpg,b.jpg" also gives "a.jpg".
            if (!TextUtils.isEmpty(data.imgs)) {
                if (data.imgs.contains(",")) {
                    if (data.imgs.split(",")[0].startsWith("@")) {
                        iv_top.setObj(data.imgs.split(",")[0].split("#")[1]);
                    }else{
                        iv_top.setObj(data.imgs.split(",")[0]);
                    }
                } else {
                    if (data.imgs.startsWith("@")){
                        iv_top.setObj(data.imgs.split("#")[1]);

                    }else{
                        iv_top.setObj(data.imgs);
                    }
                }
            }
            // Hands the loaded item to both pager pages under code 10001. FrgShebeiTuijian builds
            // its tabs only when this arrives.
            Frame.HANDLES.sentAll("FrgShebeiDetail,FrgShebeiTuijian", 10001, data);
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

    /**
     * Handles every view registered in findVMethod, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        if (R.id.clkiv_finish == v.getId()) {
            getActivity().finish();
        } else if (R.id.clkiv_more == v.getId()) {
            PopMore(getContext(), title);
        } else if (R.id.clkiv_share == v.getId()) {
            // Share is ignored until the item has loaded. The link is the server base URI plus
            // "/h5/equipment/share/" plus mid.
            if (data != null) {
                ShareUtils.share(getActivity(),data.title,data.remark, BaseConfig.getUri() + "/h5/equipment/share/" + mid,"");
            }
        } else if (R.id.clktv_collect == v.getId()) {
            // With an empty user id, the collect, chat, phone and guarantee taps only show the
            // login prompt and send nothing.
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
                // Chat opens with the merchant id as the target and the merchant title as the
                // name. It opens only when both the chat client instance and the item exist.
                if (RongIM.getInstance() != null && data != null) {
                    RongIM.getInstance().startPrivateChat(getContext(), data.merchant.id,
                            data.merchant.title);
                }
            }
        } else if (R.id.clktv_dianhua_zixun == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // The server decides whether the number is free to see. IsAction1thTime then
                // either dials straight away or opens the points dialog.
                ApisFactory.getApiMIsAction1thTime().load(getContext(), this, "IsAction1thTime", 1.0, mid);
            }
        } else if (R.id.clktv_danbao_jiaoyi == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // An availability check comes first. CanOrder opens the guarantee dialog only when
                // the server answers with code 0.
                ApisFactory.getApiMCanOrder().load(getContext(), this, "CanOrder", mid);
            }
        }
    }

    /**
     * Code 0 dials at once. Any other code opens showPhone, whose paid path ends in ActionWithCoin
     * dialling the same number. A null or failed reply does nothing.
     */
    public void IsAction1thTime(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            if (data.code == 0) {
                // ACTION_DIAL only fills the dialler with tel:phone; the user still places the
                // call.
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
     * Code 0 opens the guarantee dialog and any other code does nothing. The toast appears only
     * when the reply is null or carries an error.
     */
    public void CanOrder(MRet mRet, Son son) {
        if (mRet != null && son.getError() == 0) {
            if (mRet.code == 0) {
                showDanbao(mid);
            }
        } else {
            Helper.toast("您来晚了，该设备已被预定了", getContext());

        }
    }


    /**
     * The reply arrives in AddUserCollect, and isCollected stays unchanged until then.
     */
    private void addCollect() {
        ApisFactory.getApiMAddUserCollect().load(getContext(), this, "AddUserCollect", 1.0, mid);
    }

    /**
     * On success, sets the highlighted icon and isCollected = 1, so the next tap goes to
     * delCollect.
     */
    public void AddUserCollect(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Helper.toast("收藏成功", getContext());
            clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_h, 0, 0);
            isCollected = 1;
        }
    }

    /**
     * The reply arrives in DelUserCollect, and the state flips only there.
     */
    private void delCollect() {
        ApisFactory.getApiMDelUserCollect().load(getContext(), this, "DelUserCollect", 1.0, mid);
    }

    /**
     * On success, restores the normal icon and isCollected = 0, so the next tap adds again.
     */
    public void DelUserCollect(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Helper.toast("取消收藏", getContext());
            clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_n, 0, 0);
            isCollected = 0;
        }
    }

    /**
     * This dialog appears when the number is not free. tv_info states the cost from F.CoinPhone,
     * tv_chakan spends that many points through ActionWithCoin, and the other three buttons open
     * other screens. Every button closes the dialog.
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
                // F.CoinPhone is a string, and it is parsed into the amount sent, so the shown
                // cost and the charged amount come from the same value.
                ApisFactory.getApiMActionWithCoin().load(getContext(),
                        FrgShebeiFrame.this, "ActionWithCoin", 1.0, mid, Double.parseDouble(F.CoinPhone), "");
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
     * The last step of the paid path started in showPhone. It dials on any non-null reply without
     * an error.
     */
    public void ActionWithCoin(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data1 = Uri.parse("tel:" + phone);
            intent.setData(data1);
            startActivity(intent);
        }
    }

    /**
     * Shows a full-width menu below parent, which is the title view passed from onClick. Setting
     * focusable to true and giving it a background drawable lets a touch outside close it.
     */
    public void PopMore(Context context, View parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_more, null);
        final PopupWindow popMore = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popMore.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popMore.setAnimationStyle(R.style.toppopwindow_anim_style);
        // Before API 24 the menu is anchored with showAsDropDown. From API 24 on it is placed at x
        // 0, at the anchor's on-screen top plus its height. For example, a title at screen y 60
        // that is 150 px tall puts the menu at y 210.
        if (Build.VERSION.SDK_INT < 24) popMore.showAsDropDown(parent);
        else {
            int[] a = new int[2];
            parent.getLocationOnScreen(a);
            int px = a[0];
            int py = a[1];

            Log.e(getClass().getSimpleName(), "x : " + px + ", y : " + py);
            popMore.showAtLocation(parent, Gravity.NO_GRAVITY, 0, py + parent.getHeight());
        }
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        TextView tv_liulan = (TextView) view.findViewById(R.id.tv_liulan);
        TextView tv_tousu = (TextView) view.findViewById(R.id.tv_tousu);
        TextView tv_mianze = (TextView) view.findViewById(R.id.tv_mianze);
        TextView tv_jiucuo = (TextView) view.findViewById(R.id.tv_jiucuo);
        // tv_jiucuo is always hidden, which leaves four entries.
        tv_jiucuo.setVisibility(View.GONE);
        tv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An entry that needs a login keeps the menu open while the login prompt shows. It
                // closes the menu only after starting its screen.
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else {
                    Helper.startActivity(getContext(), FrgMyMessage.class, TitleAct.class);
                    popMore.dismiss();
                }
            }
        });
        tv_liulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else {
                    // This entry is hosted in ActNews with "from" = 2, while the others use
                    // TitleAct.
                    Helper.startActivity(getContext(), FrgBrowseAndCollect.class, ActNews.class, "from", 2);
                    popMore.dismiss();
                }
            }
        });
        tv_mianze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs no login; it swaps the menu for the showMianze dialog.
                showMianze();
                popMore.dismiss();
            }
        });
        tv_tousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else {
                    // The complaint screen receives mid as "refId".
                    Helper.startActivity(getContext(), FrgTousu.class, TitleAct.class, "refId", mid);
                    popMore.dismiss();
                }
            }
        });
    }

    /**
     * The mid parameter shadows the field and holds the same value. Both it and the loaded item go
     * to FrgDanbaofei when tv_zhifu is tapped.
     */
    private void showDanbao(final String mid) {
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
                Helper.startActivity(getContext(), FrgDanbaofei.class, TitleAct.class, "mid", mid, "data", data);
                mdialog.dismiss();
            }
        });
    }

    /**
     * Both of its buttons only close the dialog.
     */
    private void showMianze() {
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

    @Override
    public void dataLoad_ICallback() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share SDK can finish a share started from onClick.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // Hidden because the layout has its own title bar with close, more and share buttons.
        actionBar.setVisibility(View.GONE);
    }
}

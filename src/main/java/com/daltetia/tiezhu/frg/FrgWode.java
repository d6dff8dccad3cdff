/*
 * Builds a profile-style screen fragment. It inflates a layout, binds its views, sends every click
 * to one onClick dispatcher, and fills a list with the first page of equipment from a remote call.
 * create must run in this order: setContentView first, because findViewById needs the inflated
 * layout; initView second; loaddata last, because it uses mScrollView and title. disposeMsg
 * refreshes the header from F.mUser on message 10001 and resets it to placeholders on 10002. In
 * onClick, most branches check that F.UserId is non-empty, and some also check
 * F.mUser.isAuthorized, before they start another screen.
 */
package com.daltetia.tiezhu.frg;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MEquipmentList;
import com.dorberex.tiezhu.proto.MOptionFilter;
import com.dorberex.tiezhu.proto.apis.ApiMEquipmentList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.act.ActNews;
import com.daltetia.tiezhu.ada.AdaZhuangbei;
import com.daltetia.tiezhu.view.MyListView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class FrgWode extends BaseFrg {
    /**
     * Replaced in loaddata by a new list holding two empty strings; the shown code reads it
     * nowhere else.
     */
    private List<String> datas = new ArrayList();
    /**
     * Every field whose name starts with clk gets a click listener in findVMethod. The fields
     * without that prefix only display data or take part in the scroll effect.
     */
    public TextView clktv_cxmjrz;
    public TextView clktv_cxsjrz;
    public ImageView clkiv_setting;
    public LinearLayout clklin_info;
    public LinearLayout clklin_jifen;
    public LinearLayout clklin_xxfdb;
    public LinearLayout clklin_xybzj;
    public RelativeLayout clkrel_message;
    public TextView clktv_bzkf;
    public TextView clktv_cjwt;
    public TextView clktv_qiandao;
    public TextView clktv_smrz;
    public TextView clktv_fxhy;
    public TextView clktv_lsll;
    public TextView clktv_tk;
    public TextView clktv_wdcs;
    public TextView clktv_wdcz;
    public TextView clktv_wddd;
    public TextView clktv_wdqg;
    public TextView clktv_wdgz;
    public TextView clktv_wdqz;
    public TextView clktv_wdrc;
    public TextView clktv_wdsc;
    public TextView clktv_wdtyq;
    public TextView clktv_wdxx;
    public TextView clktv_wdyt;
    public TextView clktv_wdmcdd;
    public MImageView iv_head;
    public ImageView iv_message;
    public TextView clktv_xxfdb;
    public TextView clktv_wdjl;
    public MyListView lv_zhuangbei;
    public TextView tv_info;
    public TextView tv_jifen;
    public TextView tv_title;
    public TextView tv_xxfdb;
    public TextView tv_xybzj;
    /**
     * Used with title: scrolling mScrollView changes the background alpha of title (see loaddata).
     */
    public ScrollView mScrollView;
    public ImageView title;

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be inflated before initView, or every findViewById lookup would return
        // null.
        setContentView(R.layout.frg_wode);
        initView();
        // Must follow initView, since the scroll listener and the list adapter use views bound
        // there.
        loaddata();

    }

    @Override
    public void disposeMsg(int gettype, Object Msg) {
        // The superclass handling runs first, then the two codes below update the header; any
        // other code changes nothing here.
        super.disposeMsg(gettype, Msg);
        switch (gettype) {
            case 10001:
                tv_title.setText(F.mUser.nickName);
                tv_info.setVisibility(View.GONE);
                iv_head.setObj(F.mUser.headImg);
                iv_head.setCircle(true);
                // Both counters are written as text. The empty-string concatenation on the next
                // line makes coin a CharSequence whatever its type, so TextView never reads it as
                // a resource id.
                tv_xybzj.setText(F.mUser.reputationFee);
                tv_jifen.setText("" + F.mUser.coin);
                // The message badge is recomputed only while F.UserId is non-empty; otherwise it
                // keeps its previous visibility.
                if (!TextUtils.isEmpty(F.UserId)) {
                    // The badge is hidden only when isRead is at most 0 and the RongIM instance is
                    // null or reports no unread messages. For example, isRead 0 with 3 unread
                    // shows it, and isRead 2 shows it whatever the unread count is.
                    if (F.mUser.isRead.intValue() <= 0 && (RongIM.getInstance() == null || RongIM.getInstance().getTotalUnreadCount() <= 0)) {
                        iv_message.setVisibility(View.GONE);
                    } else {
                        iv_message.setVisibility(View.VISIBLE);
                    }

                }
                break;
            // Restores the placeholder header: prompt text, tv_info visible, an empty head image,
            // both counters at "0" and the badge hidden.
            case 10002:

                tv_title.setText("点击头像登陆");
                tv_info.setVisibility(View.VISIBLE);
                iv_head.setObj("");
                tv_xybzj.setText("0");
                tv_jifen.setText("0");
                iv_message.setVisibility(View.GONE);

                break;
        }
    }

    private void initView() {
        // All view binding and listener setup happen in findVMethod.
        findVMethod();
    }

    private void findVMethod() {
        iv_head = (MImageView) findViewById(R.id.iv_head);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_info = (TextView) findViewById(R.id.tv_info);
        clktv_qiandao = (TextView) findViewById(R.id.clktv_qiandao);
        clklin_xybzj = (LinearLayout) findViewById(R.id.clklin_xybzj);
        tv_xybzj = (TextView) findViewById(R.id.tv_xybzj);
        clklin_xxfdb = (LinearLayout) findViewById(R.id.clklin_xxfdb);
        tv_xxfdb = (TextView) findViewById(R.id.tv_xxfdb);
        clklin_jifen = (LinearLayout) findViewById(R.id.clklin_jifen);
        clklin_info = (LinearLayout) findViewById(R.id.clklin_info);
        tv_jifen = (TextView) findViewById(R.id.tv_jifen);
        clktv_smrz = (TextView) findViewById(R.id.clktv_smrz);
        clktv_cxmjrz = (TextView) findViewById(R.id.clktv_cxmjrz);
        clktv_cxsjrz = (TextView) findViewById(R.id.clktv_cxsjrz);
        clktv_xxfdb = (TextView) findViewById(R.id.clktv_xxfdb);
        clktv_wdcs = (TextView) findViewById(R.id.clktv_wdcs);
        clktv_wdqg = (TextView) findViewById(R.id.clktv_wdqg);
        clktv_wdcz = (TextView) findViewById(R.id.clktv_wdcz);
        clktv_wdqz = (TextView) findViewById(R.id.clktv_wdqz);
        clktv_wdrc = (TextView) findViewById(R.id.clktv_wdrc);
        clktv_wdyt = (TextView) findViewById(R.id.clktv_wdyt);
        clktv_wddd = (TextView) findViewById(R.id.clktv_wddd);
        clktv_wdtyq = (TextView) findViewById(R.id.clktv_wdtyq);
        clktv_wdsc = (TextView) findViewById(R.id.clktv_wdsc);
        clktv_wdxx = (TextView) findViewById(R.id.clktv_wdxx);
        clktv_tk = (TextView) findViewById(R.id.clktv_tk);
        clktv_bzkf = (TextView) findViewById(R.id.clktv_bzkf);
        clktv_lsll = (TextView) findViewById(R.id.clktv_lsll);
        clktv_fxhy = (TextView) findViewById(R.id.clktv_fxhy);
        clktv_cjwt = (TextView) findViewById(R.id.clktv_cjwt);
        lv_zhuangbei = (MyListView) findViewById(R.id.lv_zhuangbei);
        clkiv_setting = (ImageView) findViewById(R.id.clkiv_setting);
        clkrel_message = (RelativeLayout) findViewById(R.id.clkrel_message);
        iv_message = (ImageView) findViewById(R.id.iv_message);
        clktv_wdjl = (TextView) findViewById(R.id.clktv_wdjl);
        clktv_wdmcdd = (TextView) findViewById(R.id.clktv_wdmcdd);
        clktv_wdgz = (TextView) findViewById(R.id.clktv_wdgz);

        mScrollView = (ScrollView) findViewById(R.id.mScrollView);

        title = (ImageView) findViewById(R.id.title);
        // Each registration passes this fragment, wrapped by Helper.delayClickLitener, so all
        // these views are handled by the single onClick method below, which tells them apart by
        // view id.
        clktv_qiandao.setOnClickListener(Helper.delayClickLitener(this));
        clklin_xybzj.setOnClickListener(Helper.delayClickLitener(this));
        clklin_xxfdb.setOnClickListener(Helper.delayClickLitener(this));
        clklin_jifen.setOnClickListener(Helper.delayClickLitener(this));
        clklin_info.setOnClickListener(Helper.delayClickLitener(this));
        clktv_smrz.setOnClickListener(Helper.delayClickLitener(this));
        clktv_cxmjrz.setOnClickListener(Helper.delayClickLitener(this));
        clktv_cxsjrz.setOnClickListener(Helper.delayClickLitener(this));
        clktv_xxfdb.setOnClickListener(Helper.delayClickLitener(this));
        clktv_wdcs.setOnClickListener(Helper.delayClickLitener(this));
        clktv_wdqg.setOnClickListener(Helper.delayClickLitener(this));
        clktv_wdcz.setOnClickListener(Helper.delayClickLitener(this));
        clktv_wdqz.setOnClickListener(Helper.delayClickLitener(this));
        clktv_wdrc.setOnClickListener(Helper.delayClickLitener(this));
        clktv_wdyt.setOnClickListener(Helper.delayClickLitener(this));
        clktv_wddd.setOnClickListener(Helper.delayClickLitener(this));
        clktv_wdtyq.setOnClickListener(Helper.delayClickLitener(this));
        clktv_wdsc.setOnClickListener(Helper.delayClickLitener(this));
        clktv_fxhy.setOnClickListener(Helper.delayClickLitener(this));
        clktv_wdxx.setOnClickListener(Helper.delayClickLitener(this));
        clktv_tk.setOnClickListener(Helper.delayClickLitener(this));
        clktv_lsll.setOnClickListener(Helper.delayClickLitener(this));
        clktv_bzkf.setOnClickListener(Helper.delayClickLitener(this));
        clktv_cjwt.setOnClickListener(Helper.delayClickLitener(this));
        clktv_wdmcdd.setOnClickListener(Helper.delayClickLitener(this));
        clktv_wdjl.setOnClickListener(Helper.delayClickLitener(this));
        clkiv_setting.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_message.setOnClickListener(Helper.delayClickLitener(this));
        clktv_wdgz.setOnClickListener(Helper.delayClickLitener(this));


    }


    /**
     * The annotation only quiets the API-level lint check. The runtime SDK_INT test below is what
     * keeps setOnScrollChangeListener, which first appears in API 23, from running on older
     * devices.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void loaddata() {
        // A fresh list holding two empty entries is assigned on every call.
        datas = new ArrayList<String>();
        datas.add("");
        datas.add("");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollx, int scrolly, int oldscrollx, int oldscrolly) {
                    // For scroll offsets from 0 to 110 the alpha rises linearly while the RGB
                    // stays 16,145,232. For example, scrolly 55 gives scale 0.5 and alpha 127.5,
                    // cast to 127; at 110 and beyond it stays at 255, and at 0 or less it is 0.
                    if (scrolly <= 0) {   //设置标题的背景颜色
                        title.setBackgroundColor(Color.argb(0, 16, 145, 232));
                    } else if (scrolly > 0 && scrolly <= 110) { //滑动距离不超过110的时候，改变顶部控件的透明度,0--255
                        float scale = (float) scrolly / 110;
                        float alpha = (255 * scale);
                        title.setBackgroundColor(Color.argb((int) alpha, 16, 145, 232));
                    } else {    //滑动距离超过110时设置不透明颜色
                        title.setBackgroundColor(Color.argb(255, 16, 145, 232));
                    }
                }


            });
        }


        // Requests page 1 with 5 items per page. The string "EquipmentList" matches the name of
        // the handler method below, which receives the result.
        ApiMEquipmentList apiEquipmentList = new ApiMEquipmentList();
        apiEquipmentList.setHasPage(true);
        apiEquipmentList.setPage(1l);
        apiEquipmentList.setPageSize(5l);
        apiEquipmentList.load(getContext(), this, "EquipmentList", "", 1.0, "", "", "", "", 1.0, 0.0, 0.0, 0.0, "", 7.0,  new MOptionFilter());

    }

    public void EquipmentList(MEquipmentList list, Son son) {
        // The adapter is set only for a non-null result whose son reports error 0; otherwise the
        // list keeps whatever adapter it had before, or none.
        if (list != null && son.getError() == 0) {
            lv_zhuangbei.setAdapter(new AdaZhuangbei(getContext(), list.equipment));
        }
    }


    @Override
    public void onClick(View view) {
        // The branches compare view ids in turn, and the first match handles the click. Where
        // F.UserId is empty, F.showToast2Login is called in place of navigation.
        if (R.id.clktv_qiandao == view.getId()) {

            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                Helper.startActivity(getContext(), FrgQiandao.class, TitleAct.class);
            }
        } else if (R.id.clklin_xybzj == view.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                Helper.startActivity(getContext(), FrgChengxinbaozhengjin.class, TitleAct.class, "from", 1);
            }
        } else if (R.id.clklin_xxfdb == view.getId()) {
            // 信息费单保：不做处理

        } else if (R.id.clklin_jifen == view.getId()) {

            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                Helper.startActivity(getContext(), FrgWodeJifen.class, TitleAct.class);
            }
        } else if (R.id.clktv_smrz == view.getId()) {// 会员中心==实名认证

            // When the user is already authorized (value 1), a toast is shown instead of opening
            // FrgNewSmrz.
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else if (F.mUser.isAuthorized.intValue() == 1) {
                Helper.toast("您已完成实名认证", getContext());
            } else {
                Helper.startActivity(getContext(), FrgNewSmrz.class, TitleAct.class);
            }

        } else if (R.id.clktv_cxmjrz == view.getId()) {// 会员中心==诚信买家认证
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // This gate requires isAuthorized to be exactly 1. Both this branch and the next
                // open FrgChenxinmaijiashenqing, here with from 1 and there with from 2.
                if (F.mUser.isAuthorized.intValue() == 1) {
                    Helper.startActivity(getContext(), FrgChenxinmaijiashenqing.class, TitleAct.class, "from", 1);
                } else {
                    Helper.toast("请先完成实名认证", getContext());
                }
            }

        } else if (R.id.clktv_cxsjrz == view.getId()) {// 会员中心==诚信商家认证
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                if (F.mUser.isAuthorized.intValue() == 1) {
                    // Same screen as the previous branch, with from set to 2.
                    Helper.startActivity(getContext(), FrgChenxinmaijiashenqing.class, TitleAct.class, "from", 2);
                } else {
                    Helper.toast("请先完成实名认证", getContext());
                }
            }

        } else if (R.id.clktv_xxfdb == view.getId()) {// 信息费单
            // This branch has no login check and opens its screen whether or not F.UserId is set.
            Helper.startActivity(getContext(), FrgXinxifeidanbaoInfo.class, TitleAct.class);
        } else if (R.id.clktv_wdcs == view.getId()) {// 我的产品==我的出售
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // This gate blocks only the value 0, so any other value passes. The branches at
                // 277 and 288 need exactly 1, so a value such as 2 passes here but is refused
                // there.
                if (F.mUser.isAuthorized.intValue() == 0) {
                    Helper.toast("请先完成实名认证", getContext());
                } else {
                    Helper.startActivity(getContext(), FrgWodeChushou.class, TitleAct.class);
                }
            }

        } else if (R.id.clktv_wdqg == view.getId()) {// 我的产品==我的求购
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {

                // Only login is required here; there is no authorization check.
                Helper.startActivity(getContext(), FrgWodeQiugou.class, TitleAct.class);
            }


        } else if (R.id.clktv_wdcz == view.getId()) {// 我的产品==我的出租
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // Same authorization gate as at 301: blocked only when the value is 0.
                if (F.mUser.isAuthorized.intValue() == 0) {
                    Helper.toast("请先完成实名认证", getContext());
                } else {
                    Helper.startActivity(getContext(), FrgWodeChuzu.class, TitleAct.class);
                }
            }


        } else if (R.id.clktv_wdqz == view.getId()) {// 我的产品==我的求租
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {

                // Only login is required.
                Helper.startActivity(getContext(), FrgWodeQiuzu.class, TitleAct.class);
            }


        } else if (R.id.clktv_wdrc == view.getId()) {// 我的产品==我的人才
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // Blocked only when isAuthorized is 0.
                if (F.mUser.isAuthorized.intValue() == 0) {
                    Helper.toast("请先完成实名认证", getContext());
                } else {
                    Helper.startActivity(getContext(), FrgWodeRencai.class, TitleAct.class);
                }
            }


        } else if (R.id.clktv_wdyt == view.getId()) {// 我的产品==我的运途
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // Blocked only when isAuthorized is 0.
                if (F.mUser.isAuthorized.intValue() == 0) {
                    Helper.toast("请先完成实名认证", getContext());
                } else {
                    Helper.startActivity(getContext(), FrgWodeYuntu.class, TitleAct.class);
                }
            }


        } else if (R.id.clktv_wddd == view.getId()) {// 我的产品==我的订单
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // Opens FrgMyOrder with from 1 and only a login check. The branch at 456 opens the
                // same fragment with from 2 and also checks authorization.
                Helper.startActivity(getContext(), FrgMyOrder.class, TitleAct.class, "from", 1);
            }


        } else if (R.id.clktv_wdtyq == view.getId()) {// 我的产品==我的贴友圈
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // Opens its screen with from 2 and only a login check.
                Helper.startActivity(getContext(), FrgMyTieyouquan.class, TitleAct.class, "from", 2);
            }

        } else if (R.id.clktv_wdsc == view.getId()) {// 我的产品==我的收藏
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // FrgBrowseAndCollect is hosted in ActNews rather than TitleAct. This branch
                // passes from 1; the branch at 413 passes from 2.
                Helper.startActivity(getContext(), FrgBrowseAndCollect.class, ActNews.class, "from", 1);
            }

        } else if (R.id.clktv_wdxx == view.getId()) {// 我的消息
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // Opens the same FrgMyMessage screen as the branch at 439.
                Helper.startActivity(getContext(), FrgMyMessage.class, TitleAct.class);
            }


        } else if (R.id.clktv_tk == view.getId()) {// 退款
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // Only login is required.
                Helper.startActivity(getContext(), FrgTuikuan.class, TitleAct.class);
            }


        } else if (R.id.clktv_bzkf == view.getId()) {// 客服帮助
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // Only login is required.
                Helper.startActivity(getContext(), FrgKefubangzhu.class, TitleAct.class);
            }


        } else if (R.id.clktv_lsll == view.getId()) {// 历史浏览
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {

                // Same host and fragment as at 381, with from 2.
                Helper.startActivity(getContext(), FrgBrowseAndCollect.class, ActNews.class, "from", 2);
            }


        } else if (R.id.clktv_fxhy == view.getId()) {// 分享好友
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // Only login is required.
                Helper.startActivity(getContext(), FrgFenxianghaoyou.class, TitleAct.class);
            }


        } else if (R.id.clktv_cjwt == view.getId()) {// 常见问题
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // Only login is required.
                Helper.startActivity(getContext(), FrgChangjianwenti.class, TitleAct.class);
            }


        } else if (R.id.clkiv_setting == view.getId()) {// 设置
            // This branch has no login check.
            Helper.startActivity(getContext(), FrgSetting.class, TitleAct.class);
        } else if (R.id.clkrel_message == view.getId()) {// 消息
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // Reached from clkrel_message, the view that holds the iv_message badge set in
                // disposeMsg.
                Helper.startActivity(getContext(), FrgMyMessage.class, TitleAct.class);
            }
        } else if (R.id.clklin_info == view.getId()) {// 我的的信息
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // Only login is required.
                Helper.startActivity(getContext(), FrgMyInfo.class, TitleAct.class);
            }
        } else if (R.id.clktv_wdmcdd == view.getId()) {// 卖场订单

            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {

                // Blocked only when isAuthorized is 0, the same gate as at 301, before FrgMyOrder
                // opens with from 2.
                if (F.mUser.isAuthorized.intValue() == 0) {
                    Helper.toast("请先完成实名认证", getContext());
                } else {
                    Helper.startActivity(getContext(), FrgMyOrder.class, TitleAct.class, "from", 2);
                }


            }


        } else if (R.id.clktv_wdjl == view.getId()) {// 我的简历

            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {

                // Only login is required.
                Helper.startActivity(getContext(), FrgWodeJianli.class, TitleAct.class);
            }


        } else if (R.id.clktv_wdgz == view.getId()) {// 我的关注
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // Only login is required, the same as the other plain branches above.
                Helper.startActivity(getContext(), FrgWodeGuanzhu.class, TitleAct.class);
            }

        }
    }

}

/*
 * Builds the home screen: a paged list whose header is a banner card and a category card, followed
 * by equipment entries loaded from the equipment-list API. On creation, loaddata shows the getZY
 * query and attaches a scroll listener that tints the title image as the list scrolls. Message
 * 10001 swaps in the getZY, getCX or getSM query. Message 10002 updates the unread-message dot.
 * Clicks on the search box and the message button go through onClick, and the message button needs
 * a logged-in user.
 */
package com.daltetia.tiezhu.frg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MOptionFilter;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.card.CardShouyeBanner;
import com.daltetia.tiezhu.card.CardShouyeCate;
import com.daltetia.tiezhu.dataformat.DfZhuangbei;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class FrgShouye extends BaseFrg {
    public MPageListView mPageListView;
    public ImageView title;
    public ImageView logo;
    public TextView clktv_search;
    public RelativeLayout clkrel_message;
    public ImageView iv_message;
    /**
     * Header cards for the list. getZY, getCX and getSM replace the list each time, so the banner
     * and category cards are never added twice.
     */
    private List<Card<?>> datas = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shouye);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        super.disposeMsg(what, msg);
        // Messages arrive through the framework's disposeMsg after super has handled them. Codes
        // other than 10001 and 10002 are ignored.
        switch (what) {
            case 10001: {
                // msg must be a boxed Integer for this cast. A state outside 1 to 3 leaves the
                // current list untouched.
                int state = (int) msg;
                switch (state) {
                    case 1: {
                        getZY();
                        break;
                    }
                    case 2: {
                        getCX();
                        break;
                    }
                    case 3: {
                        getSM();
                        break;
                    }
                }
                break;
            }
            case 10002: {
                // The dot shows only for a logged-in user with either a positive isRead count or
                // unread RongIM messages. The RongIM null check keeps a client that is not yet
                // connected from crashing.
                if (!TextUtils.isEmpty(F.UserId)) {
                    if (F.mUser.isRead > 0 || (RongIM.getInstance() != null && RongIM.getInstance().getTotalUnreadCount() > 0)) {
                        iv_message.setVisibility(View.VISIBLE);
                    } else {
                        iv_message.setVisibility(View.GONE);
                    }
                } else {
                    iv_message.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mPageListView = (MPageListView) findViewById(R.id.mPageListView);
        title = (ImageView) findViewById(R.id.title);
        logo = (ImageView) findViewById(R.id.logo);
        clktv_search = (TextView) findViewById(R.id.clktv_search);
        clkrel_message = (RelativeLayout) findViewById(R.id.clkrel_message);
        iv_message = (ImageView) findViewById(R.id.iv_message);
        // Both views route their clicks to this fragment's onClick, which tells them apart by view
        // id.
        clktv_search.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_message.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        // The list is filled before the scroll listener is attached, so the first page uses the
        // getZY query.
        getZY();
        mPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @SuppressLint("NewApi")
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // An empty list has no first child to measure, so the title is left as it is.
                if (view.getChildAt(0) == null) return;
                System.out.println(">>>>>>>>>>>>>" + Math.abs(view.getChildAt(0).getTop()));
                // The offset is read from the first visible row only. For example, a row top of
                // -30 gives a value of 30 and an alpha of 0.5.
                int value = Math.abs(view.getChildAt(0).getTop());
                title.setBackgroundColor(getContext().getResources().getColor(R.color.A));
                // fade the title bar in over the first 60px of scrolling
                title.setAlpha((float) value / 60);
            }
        });
    }

    private void getZY() {
        // The new list instance is handed to the new DfZhuangbei, so each mode's header cards stay
        // separate from the previous list.
        datas = new ArrayList<Card<?>>();
        CardShouyeBanner banner = new CardShouyeBanner();
        CardShouyeCate cate = new CardShouyeCate(this, 1);
        datas.add(banner);
        datas.add(cate);
        // getZY, getCX and getSM differ only in the CardShouyeCate state and in which of the four
        // flags after the empty strings is 1: the 7th, 8th or 9th argument.
        mPageListView.setApiUpdate(ApisFactory.getApiMEquipmentList().set("", 1d, "", "", "", "", 1d, 0d, 0d, 0d, F.areaCode, 0d, new MOptionFilter()));
        mPageListView.setDataFormat(new DfZhuangbei(datas, ""));
        // reload starts paging again from the new API settings, dropping the entries loaded under
        // the previous mode.
        mPageListView.reload();
    }

    private void getCX() {
        datas = new ArrayList<Card<?>>();
        CardShouyeBanner banner = new CardShouyeBanner();
        CardShouyeCate cate = new CardShouyeCate(this, 2);
        datas.add(banner);
        datas.add(cate);
        mPageListView.setApiUpdate(ApisFactory.getApiMEquipmentList().set("", 1d, "", "", "", "", 0d, 1d, 0d, 0d, F.areaCode, 0d, new MOptionFilter()));
        mPageListView.setDataFormat(new DfZhuangbei(datas, ""));
        mPageListView.reload();
    }

    private void getSM() {
        datas = new ArrayList<Card<?>>();
        CardShouyeBanner banner = new CardShouyeBanner();
        CardShouyeCate cate = new CardShouyeCate(this, 3);
        datas.add(banner);
        datas.add(cate);
        mPageListView.setApiUpdate(ApisFactory.getApiMEquipmentList().set("", 1d, "", "", "", "", 0d, 0d, 1d, 0d, F.areaCode, 0d, new MOptionFilter()));
        mPageListView.setDataFormat(new DfZhuangbei(datas, ""));
        mPageListView.reload();
    }

    @Override
    public void onClick(View v) {
        // Search needs no login and opens with "from" set to 1. The message screen needs a UserId,
        // and without one the user is sent to the login prompt.
        if (R.id.clktv_search == v.getId()) {
            Helper.startActivity(getContext(), FrgSearch.class, TitleAct.class, "from", 1);
        } else if (R.id.clkrel_message == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                Helper.startActivity(getContext(), FrgMyMessage.class, TitleAct.class);
            }
        }
    }
}

package com.daltetia.tiezhu.frg;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.card.CardZulinBanner;
import com.daltetia.tiezhu.card.CardZulinCate;
import com.daltetia.tiezhu.dataformat.DfChuzu;
import com.daltetia.tiezhu.dataformat.DfQiuzu;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Rental home screen: a banner card and a category card sit above a paged list. Messages 10001 and
 * 10002 switch the list between getChuZu and getQiuZu.
 */
public class FrgZulin extends BaseFrg {
    public MPageListView mPageListView;
    public ImageView title;
    public ImageView clkiv_finish;
    public TextView clktv_search;
    public RelativeLayout clkrel_message;
    private List<Card<?>> datas = new ArrayList<Card<?>>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_zulin);
        initView();
        loaddata();
    }

    public ImageView iv_message;

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            // 10001 selects getChuZu and 10002 selects getQiuZu. Other codes are left to super
            // only.
            case 10001:
                getChuZu();
                break;
            case 10002:
                getQiuZu();
                break;
            default:
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mPageListView = (MPageListView) findViewById(R.id.mPageListView);
        title = (ImageView) findViewById(R.id.title);
        clkiv_finish = (ImageView) findViewById(R.id.clkiv_finish);
        clktv_search = (TextView) findViewById(R.id.clktv_search);
        clkrel_message = (RelativeLayout) findViewById(R.id.clkrel_message);
        iv_message = (ImageView) findViewById(R.id.iv_message);
        clkiv_finish.setOnClickListener(Helper
                .delayClickLitener(FrgZulin.this));
        clktv_search.setOnClickListener(Helper
                .delayClickLitener(FrgZulin.this));
        clkrel_message.setOnClickListener(Helper
                .delayClickLitener(FrgZulin.this));
    }

    public void loaddata() {
        getChuZu();
        RongIM.getInstance();
        // An incoming message only shows the badge. Hiding it happens only in onResume.
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {

            @Override
            public boolean onReceived(Message arg0, int arg1) {
                iv_message.setVisibility(View.VISIBLE);
                return false;
            }
        });

        mPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @SuppressLint("NewApi")
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (view.getChildAt(0) == null) return;
                System.out.println(">>>>>>>>>>>>>"
                        + Math.abs(view.getChildAt(0).getTop()));
                // This is the offset of the first visible child only, so it starts again from zero
                // when the next row becomes first. Alpha is scrollY / 60: for example, 30 px gives
                // 0.5 and 60 px gives 1.
                int scrollY = Math.abs(view.getChildAt(0).getTop());
                title.setBackgroundColor(getContext().getResources().getColor(
                        R.color.A));
                title.setAlpha((float) scrollY / 60);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is updated only for a logged-in user; when logged out its visibility is left
        // as it was.
        if (!TextUtils.isEmpty(F.UserId)) {
            // Either unread app notices or unread chat messages are enough to show the badge.
            if (F.mUser.isRead > 0
                    || RongIM.getInstance().getTotalUnreadCount() > 0) {
                iv_message.setVisibility(View.VISIBLE);
            } else {
                iv_message.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.clkiv_finish == view.getId()) {
            getActivity().finish();
        } else if (R.id.clktv_search == view.getId()) {
            Helper.startActivity(getContext(), FrgSearch.class,
                    TitleAct.class, "from", 2);
        } else if (R.id.clkrel_message == view.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                Helper.startActivity(getContext(), FrgMyMessage.class,
                        TitleAct.class);
            }
        }
    }

    private void getChuZu() {
        // A new list is built each time so cards from the other mode are not carried over.
        // CardZulinCate(1) and CardZulinCate(2) pair with DfChuzu and DfQiuzu respectively.
        datas = new ArrayList<Card<?>>();
        CardZulinBanner banner = new CardZulinBanner();
        CardZulinCate cate = new CardZulinCate(1);
        datas.add(banner);
        datas.add(cate);
        mPageListView.setApiUpdate(ApisFactory.getApiMEquipmentList().set("",
                2.0,
                "", "", "", "", 0.0, 0.0, 0.0, 0.0, "", 0.0,
                new MOptionFilter()));
        mPageListView.setDataFormat(new DfChuzu(datas));
        // reload is called after both the API and the data format are set, so the first page uses
        // the new mode.
        mPageListView.reload();
    }

    private void getQiuZu() {
        datas = new ArrayList<Card<?>>();
        CardZulinBanner banner = new CardZulinBanner();
        CardZulinCate cate = new CardZulinCate(2);
        datas.add(banner);
        datas.add(cate);
        mPageListView.setApiUpdate(ApisFactory.getApiMSeekEquipmentList().set("",
                2.0,
                "",
                "", "", 0.0, "",
                new MOptionFilter()));
        mPageListView.setDataFormat(new DfQiuzu(datas));
        mPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBarView, Context context) {
        super.setActionBar(actionBarView, context);
        // The action bar is hidden because the layout supplies its own back, search and message
        // controls.
        actionBarView.setVisibility(View.GONE);
    }
}

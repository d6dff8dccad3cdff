/*
 * Shows the user's share reward records in a list and lets the user share from a bottom button or
 * the action bar's right icon. The list is requested when the fragment is created and again
 * whenever message 10001 arrives; ShareRewardList fills the adapter on success. Activity results
 * are passed on to the Umeng share API so the share SDK receives results from the screens it
 * opens.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MShareRewardList;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaShare;
import com.daltetia.tiezhu.util.ShareUtils;
import com.daltetia.tiezhu.view.MyListView;
import com.umeng.socialize.UMShareAPI;

public class FrgFenxianghaoyou extends BaseFrg {
    public MyListView lv_jilu;
    public RelativeLayout bottom;
    public TextView clktv_share;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fenxianghaoyou);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int type, Object obj) {
        super.disposeMsg(type, obj);
        switch (type) {
            case 10001:
                // Reloads the records with the same request as loaddata.
                ApisFactory.getApiMShareRewardList().load(getContext(), this, "ShareRewardList");
                break;
            default:
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        lv_jilu = (MyListView) findViewById(R.id.lv_jilu);
        bottom = (RelativeLayout) findViewById(R.id.bottom);
        clktv_share = (TextView) findViewById(R.id.clktv_share);
        clktv_share.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        ApisFactory.getApiMShareRewardList().load(getContext(), this, "ShareRewardList");
    }

    public void ShareRewardList(MShareRewardList data, Son s) {
        if (data != null && s.getError() == 0) {
            // A new adapter is set on every successful load, replacing the old list; a failed load
            // keeps the current one.
            lv_jilu.setAdapter(new AdaShare(getContext(), data.reward));
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.clktv_share == v.getId()) {
            ShareUtils.share(getActivity(), "沥道", "沥道", "http://www.baidu.com", "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK after the base handling.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("分享好友");
        mHeadlayout.setRightBacgroud(R.drawable.bt_fengxiao_n);
        // The right icon runs the same share as the bottom button.
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.share(getActivity(), "沥道", "沥道", "http://www.baidu.com", "");
            }
        });
    }
}

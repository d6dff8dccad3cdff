/*
 * Lists a merchant's comments under a header that can show a deposit row and a link to write a
 * comment. Nothing loads on creation. The list is built only when message 10001 delivers the
 * merchant info, which the store detail screen broadcasts after loading it. Message 10002 reloads
 * the comments.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MMerchantInfo;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.dataformat.DfStoreComment;

public class FrgStoreComment extends BaseFrg {
    public MPageListView mMPageListView;
    public RelativeLayout rel_bzj;
    public RelativeLayout rel_pl;
    public TextView tv_bzj;
    /**
     * This field starts empty and is replaced by message 10001. getHead and the comment API read
     * its id and reputationFee.
     */
    private MMerchantInfo info = new MMerchantInfo();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_store_comment);
        initView();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        super.disposeMsg(what, msg);
        switch (what) {
            case 10001: {
                // msg must be an MMerchantInfo. Each time this message arrives, loaddata runs
                // again and inflates another header.
                info = (MMerchantInfo) msg;
                loaddata();
                break;
            }
            case 10002: {
                // This assumes 10001 has already set the API and data format. Otherwise reload has
                // no query to run.
                mMPageListView.reload();
                break;
            }
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    public void loaddata() {
        mMPageListView.addHeaderView(getHead());
        // The comment list is fetched by the merchant id received in 10001.
        mMPageListView.setApiUpdate(ApisFactory.getApiMMerchantCommentList().set(info.id));
        mMPageListView.setDataFormat(new DfStoreComment());
        mMPageListView.reload();
    }

    private View getHead() {
        View view = View.inflate(getContext(), R.layout.item_store_head, null);
        rel_bzj = (RelativeLayout) view.findViewById(R.id.rel_bzj);
        rel_pl = (RelativeLayout) view.findViewById(R.id.rel_pl);
        tv_bzj = (TextView) view.findViewById(R.id.tv_bzj);
        // The deposit row shows only when reputationFee is present and parses to a value other
        // than zero. For example, "0.00" hides it and "500" shows it.
        if (!TextUtils.isEmpty(info.reputationFee) && Double.parseDouble(info.reputationFee) != 0) {
            rel_bzj.setVisibility(View.VISIBLE);
        } else {
            rel_bzj.setVisibility(View.GONE);
        }
        rel_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing a comment needs a logged-in user and passes the merchant id as "mid".
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else {
                    Helper.startActivity(getContext(), FrgGoComment.class, TitleAct.class, "mid", info.id);
                }
            }
        });
        return view;
    }
}

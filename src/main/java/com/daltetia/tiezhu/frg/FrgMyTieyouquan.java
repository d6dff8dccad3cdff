/*
 * Shows a paged forum post list, with a header button that opens FrgFabuLuntan to write a new
 * post. The "from" intent extra, 1 when absent, picks the query. A value of 1 loads the list
 * without a user argument, while 2 and 3 make the same call filtered by F.UserId. Rows are
 * formatted by DfMyTieyouquan, and message 10001 reloads the list.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.dataformat.DfMyTieyouquan;

public class FrgMyTieyouquan extends BaseFrg {
    private int from;
    public MPageListView mMPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_my_tieyouquan);
        from = getActivity().getIntent().getIntExtra("from",1);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 10001://刷新我的论坛列表
                mMPageListView.reload();
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    public void loaddata() {
        // A "from" outside 1 to 3 sets no API, yet the row format and reload below still run.
        switch (from) {
            case 1://广场
                mMPageListView.setApiUpdate(ApisFactory.getApiMSocialEventList().set());//广场帖表
                break;
            case 2:
                mMPageListView.setApiUpdate(ApisFactory.getApiMSocialEventList().set(F.UserId));//我的贴表
                break;
            case 3:
                mMPageListView.setApiUpdate(ApisFactory.getApiMSocialEventList().set(F.UserId));
                break;
        }
        mMPageListView.setDataFormat(new DfMyTieyouquan());
        mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar ab, Context ctx) {
        super.setActionBar(ab, ctx);
        // The title and the right-hand button are the same for every "from" value; only the list
        // query differs.
        mHeadlayout.setTitle("论坛");
        mHeadlayout.setRText("我要发表");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgFabuLuntan.class, TitleAct.class);
            }
        });
    }
}

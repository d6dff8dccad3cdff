/*
 * Shows a points balance above a paged list fed by the API from ApisFactory.getApiMGetCoinLogList
 * and formatted by DfWodeJifen. The action bar is hidden, and the layout's own buttons either
 * close the host activity or open FrgBuyJifen. Other code updates the screen through disposeMsg,
 * which can set the balance text or reload the list.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.dataformat.DfWodeJifen;

public class FrgWodeJifen extends BaseFrg {
    public ImageView clkiv_finish;
    public TextView tv_jifen;
    public ImageView clkiv_cz;
    public MPageListView mMPageListView;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wode_jifen);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int ID, Object obj) {
        super.disposeMsg(ID, obj);
        switch (ID){
            // ID 10001 needs obj to be an Integer: another type throws ClassCastException, and
            // null shows as the text "null".
            case 10001:
                tv_jifen.setText((Integer)obj+"");
                break;
            case 10002:
                mMPageListView.reload();
                break;
        }
    }

    private void initView() {
        findVMethod();
    }


    private void findVMethod() {
        clkiv_finish = (ImageView)findViewById( R.id.clkiv_finish );
        tv_jifen = (TextView)findViewById( R.id.tv_jifen );
        clkiv_cz = (ImageView)findViewById( R.id.clkiv_cz );
        mMPageListView = (MPageListView)findViewById( R.id.mMPageListView );
        // Both buttons get a listener built by Helper.delayClickLitener from this fragment;
        // onClick tells them apart by view id.
        clkiv_finish.setOnClickListener(Helper.delayClickLitener(this));
        clkiv_cz.setOnClickListener(Helper.delayClickLitener(this));
    }


    public void loaddata() {
        // The API and data format are set before reload, which starts loading with them.
        mMPageListView.setApiUpdate(ApisFactory.getApiMGetCoinLogList().set());
        mMPageListView.setDataFormat(new DfWodeJifen());
        mMPageListView.reload();
    }

    @Override
    public void onClick(View v) {
        if (R.id.clkiv_finish==v.getId()){
            getActivity().finish();
        }else if (R.id.clkiv_cz ==v.getId()){
            Helper.startActivity(getContext(), FrgBuyJifen.class, TitleAct.class);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // With the bar gone, clkiv_finish is the screen's way to close the activity.
        actionBar.setVisibility(View.GONE);
    }
}

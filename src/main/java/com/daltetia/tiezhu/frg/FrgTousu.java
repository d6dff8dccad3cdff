/*
 * A complaint form: it loads the list of complaint reasons, lets the user pick one, and submits it
 * with a phone number, a description and the refId passed in the launching intent. create reads
 * refId and starts the reasons request. AccusationReasonList fills the list and tracks the chosen
 * reason. onClick checks the input and sends AddAccusation, and a successful reply closes the
 * activity.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorberex.common.proto.MAccusationReasonList;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaTousu;
import com.daltetia.tiezhu.view.MyListView;

public class FrgTousu extends BaseFrg {
    public MyListView lv_yuanyin;
    public EditText et_info, et_phone;
    public TextView clktv_tijiao;

    /**
     * Empty until a reason is tapped; onClick treats empty as no reason chosen.
     */
    private String reason = "";
    private String refId = "";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_tousu);
        LoadingShow = true;
        // Taken from the hosting activity's intent extra and sent unchanged with the complaint. It
        // is null when the extra is absent.
        refId = getActivity().getIntent().getStringExtra("refId");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        lv_yuanyin = (MyListView) findViewById(R.id.lv_yuanyin);
        et_info = (EditText) findViewById(R.id.et_info);
        et_phone = (EditText) findViewById(R.id.et_phone);
        clktv_tijiao = (TextView) findViewById(R.id.clktv_tijiao);
        // Taps on the submit text reach this fragment's onClick through Helper.delayClickLitener.
        clktv_tijiao.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        ApisFactory.getApiMAccusationReasonList().load(getContext(), this, "AccusationReasonList");
    }

    /**
     * data is final because the item listener reuses data.reason. Each tap stores the tapped
     * string and builds a new adapter with it, so the list redraws with the new selection passed
     * in.
     */
    public void AccusationReasonList(final MAccusationReasonList data, Son s) {
        if (data != null && s.getError() == 0) {
            lv_yuanyin.setAdapter(new AdaTousu(getContext(), data.reason, reason));
            lv_yuanyin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    reason = (String) lv_yuanyin.getAdapter().getItem(position);
                    lv_yuanyin.setAdapter(new AdaTousu(getContext(), data.reason, reason));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.clktv_tijiao == v.getId()) {
            // Checks stop at the first failure, in this order: reason chosen, phone not empty,
            // description not empty, phone format via F.isMobile. Only when all four pass is the
            // request sent.
            if (TextUtils.isEmpty(reason)) {
                Helper.toast("请选择举报原因", getContext());
            } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号码", getContext());
            } else if (TextUtils.isEmpty(et_info.getText().toString())) {
                Helper.toast("请输入补充说明", getContext());
            } else if (!F.isMobile(et_phone.getText().toString())) {
                Helper.toast("手机号码不合法", getContext());
            } else {
                // Arguments go in the order refId, reason, description, phone. The reply arrives
                // in AddAccusation.
                ApisFactory.getApiMAddAccusation().load(getContext(),this,"AddAccusation", refId, reason, et_info.getText().toString(), et_phone.getText().toString());
            }
        }
    }

    public void AddAccusation(MRet data, Son s) {
        // On success, shows a confirmation toast and finishes the activity. On error the form
        // stays as typed.
        if (data != null && s.getError() == 0) {
            Helper.toast("投诉成功", getContext());
            getActivity().finish();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("我要投诉");
    }
}

/*
 * Collects a refund application: applicant name, phone, payout account and a payout channel, plus
 * a bank name when the bank option is picked. Tapping rel_state opens a bottom dialog whose three
 * options set channel, the label in tv_state and the visibility of lin_bank together. Tapping
 * clktv_tijiao validates the fields in a fixed order, packs the account details into accountJson
 * and sends them with getApiMRefundFeeApply. The reply comes to RefundFeeApply, which on success
 * closes the "FrgChengxinbaozhengjin" handle and finishes the activity.
 */
package com.daltetia.tiezhu.frg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MRet;
import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgShenqingtuikuan extends BaseFrg {
    public EditText et_name;
    public EditText et_phone;
    public EditText et_accout;
    public TextView clktv_tijiao;
    /**
     * Payout channel: 1, 2 or 3 as set by tv_zfb, tv_wx and tv_yhk in the dialog; it stays 0 until
     * one is picked.
     */
    private int channel;
    /**
     * JSON text of the payout details, rebuilt on each valid submit and sent as the last argument
     * of the apply request.
     */
    private String accountJson;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shenqingtuikuan);
        initView();
        loaddata();
    }

    private void findVMethod() {
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_accout = (EditText) findViewById(R.id.et_accout);
        clktv_tijiao = (TextView) findViewById(R.id.clktv_tijiao);
        // These four views are declared below the callbacks but are bound here with the rest,
        // since onClick and the dialog handlers use them.
        tv_state = (TextView) findViewById(R.id.tv_state);
        rel_state = (RelativeLayout) findViewById(R.id.rel_state);
        et_bank = (EditText) findViewById(R.id.et_bank);
        lin_bank = (LinearLayout) findViewById(R.id.lin_bank);


        clktv_tijiao.setOnClickListener(Helper.delayClickLitener(this));
        rel_state.setOnClickListener(Helper.delayClickLitener(this));
    }

    private void initView() {
        findVMethod();
    }

    public void loaddata() {

    }

    @Override
    public void onClick(View v) {
        // Checks stop at the first failure and toast it, in this order: name, phone, account, a
        // chosen channel, phone format, then the bank name only for channel 3. The empty check on
        // tv_state stands in for a channel check, since in this code tv_state gets text only from
        // the dialog handlers that also set channel.
        if (R.id.clktv_tijiao == v.getId()) {
            if (TextUtils.isEmpty(et_name.getText().toString())) {
                Helper.toast("请输入申请人姓名", getContext());
            } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入申请人手机号码", getContext());
            } else if (TextUtils.isEmpty(et_accout.getText().toString())) {
                Helper.toast("请输入申请人收款账号", getContext());
            } else if (TextUtils.isEmpty(tv_state.getText().toString())) {
                Helper.toast("请选择收款方式", getContext());
            } else if (F.isMobile(et_phone.getText().toString()) == false) {
                Helper.toast("手机号格式不正确", getContext());
            }else if (channel == 3 && TextUtils.isEmpty(et_bank.getText().toString())) {
                Helper.toast("请输入收款银行名称", getContext());
            }else {
                // Channels 1 and 2 send only the account, e.g. {"account":"123"}; channel 3 also
                // adds the bank, e.g. {"account":"123","bank":"ABC"}.
                switch (channel) {
                    case 1:
                        JSONObject param = new JSONObject();
                        try {
                            param.put("account", et_accout.getText().toString());
                            accountJson = param.toString();
                        } catch (JSONException e) {
                        }
                        break;
                    case 2:
                        JSONObject param1 = new JSONObject();
                        try {
                            param1.put("account", et_accout.getText().toString());
                            accountJson = param1.toString();
                        } catch (JSONException e) {
                        }
                        break;
                    case 3:
                        JSONObject param2 = new JSONObject();
                        try {
                            param2.put("account", et_accout.getText().toString());
                            param2.put("bank", et_bank.getText().toString());
                            accountJson = param2.toString();
                        } catch (JSONException e) {
                        }
                        break;
                }

                // channel goes as a double, so 3 becomes 3.0; the string "RefundFeeApply" matches
                // the name of the callback method below that takes the reply.
                ApisFactory.getApiMRefundFeeApply().load(getContext(), this, "RefundFeeApply"
                        , 1.0, et_name.getText().toString(), et_phone.getText().toString(), (double) channel, accountJson);
            }
        } else if (R.id.rel_state == v.getId()) {
            // Inflated with no parent; the dialog is then stretched to the display width and
            // pinned to the bottom of the screen, and a touch outside it cancels it.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_zhifu, null);
            TextView tv_wx = (TextView) view.findViewById(R.id.tv_wx);
            TextView tv_zfb = (TextView) view.findViewById(R.id.tv_zfb);
            TextView tv_yhk = (TextView) view.findViewById(R.id.tv_yhk);

            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            Dialog mDialog = new Dialog(getContext(), R.style.dialog);
            mDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            WindowManager windowManager = ((Activity) getContext()).getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            lp.gravity = Gravity.BOTTOM;
            mDialog.getWindow().setAttributes(lp);
            mDialog.show();
            mDialog.setCanceledOnTouchOutside(true);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            // Each option sets channel and tv_state together so the submit checks see a matching
            // pair, and only the bank option makes lin_bank visible.
            tv_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    channel = 2;
                    tv_state.setText("微信");
                    lin_bank.setVisibility(View.GONE);
                    mDialog.dismiss();
                }
            });
            tv_zfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    channel = 1;
                    tv_state.setText("支付宝");
                    lin_bank.setVisibility(View.GONE);
                    mDialog.dismiss();
                }
            });
            tv_yhk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    channel = 3;
                    tv_state.setText("银行卡");
                    lin_bank.setVisibility(View.VISIBLE);
                    mDialog.dismiss();
                }
            });

        }
    }

    /**
     * Does nothing on a null result or a non-zero error; on success it toasts, closes the handle
     * named "FrgChengxinbaozhengjin" and finishes the hosting activity.
     */
    public void RefundFeeApply(MRet ret, Son son) {
        if (null != ret && son.getError() == 0) {
            Helper.toast("申请已提交", getContext());
            Frame.HANDLES.close("FrgChengxinbaozhengjin");
            getActivity().finish();
        }
    }

    public TextView tv_state;
    public RelativeLayout rel_state;
    public EditText et_bank;
    public LinearLayout lin_bank;


    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        super.setActionBar(actionbar, context);
        mHeadlayout.setTitle("申请退款");
    }
}

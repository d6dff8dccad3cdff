/*
 * Registers an account by phone number. A tap on get-code requests an SMS code, and a successful
 * reply starts a 60-second countdown that keeps the button disabled. Register sends the phone,
 * code and an MD5 hash of the password. On success it logs in through F.Login and opens the
 * profile completion screen.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MAccount;
import com.dorberex.common.proto.MRet;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;

public class FrgRegister extends BaseFrg {

    public EditText et_phone;
    public TextView clktv_get_code;
    public EditText et_code;
    public EditText et_pwd;
    public TextView clktv_register;
    /**
     * Seconds left in the countdown; reset to 60 on each successful code send.
     */
    private int times = 60;
    private Handler handler;
    /**
     * Kept so the pending tick can be cancelled on resend or destroy.
     */
    private Runnable runnable = null;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_register);
        LoadingShow = true;
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {

        et_phone = (EditText) findViewById(R.id.et_phone);

        clktv_get_code = (TextView) findViewById(R.id.clktv_get_code);

        et_code = (EditText) findViewById(R.id.et_code);

        et_pwd = (EditText) findViewById(R.id.et_pwd);

        clktv_register = (TextView) findViewById(R.id.clktv_register);

        clktv_get_code.setOnClickListener(Helper.delayClickLitener(this));
        clktv_register.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
    }


    @Override
    public void onClick(View v) {
        if (R.id.clktv_get_code == v.getId()) {
            // Only emptiness is checked here; the phone format is not validated.
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
            } else {
                getMobileMsg(et_phone.getText().toString());
            }
        } else if (R.id.clktv_register == v.getId()) {
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
            } else if (TextUtils.isEmpty(et_code.getText().toString())) {
                Helper.toast("请输入验证码", getContext());
            } else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                Helper.toast("请输入密码", getContext());
            } else {

                // If hashing or the request throws, the stack trace is printed and the user sees
                // no message.
                try {
                    ApisFactory.getApiMRegist().load(getContext(), this,
                            "Regist",
                            et_phone.getText().toString(), et_code.getText().toString(),
                            Md5.md5(et_pwd.getText().toString()), "android", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stores the returned id and verify through F.Login with an empty third argument, then starts
     * FrgWanshanziliao inside TitleAct.
     */
    public void Regist(MAccount data, Son son) {
        if (data != null && son.getError() == 0) {
            F.Login(data.id, data.verify,"");
            Helper.startActivity(getContext(), FrgWanshanziliao.class, TitleAct.class);
        }
    }

    private void getMobileMsg(String phone) {
        ApisFactory.getApiMGetMobileMsg().load(getContext(), this, "GetMobileMsg", phone, 1D);
    }

    /**
     * The countdown starts only after the server confirms the send, not on the tap.
     */
    public void GetMobileMsg(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            times = 60;
            doTimer();
            Helper.toast("已向此手机发送验证码，注意查收 ", getContext());
        }
    }

    private void doTimer() {
        // Cancels an earlier countdown so a second send does not run two timers that both
        // decrement times.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // handler自带方法实现定时器
                if (times > 0) {
                    // From 60, the first run shows "59s" and disables the button; each run reposts
                    // itself after 1000 ms, and once times reaches 0 the next run re-enables it,
                    // about 60 seconds in all.
                    times--;
                    clktv_get_code.setText(times + "s后重新获取");
                    clktv_get_code.setTextColor(getResources().getColor(R.color.E5));
                    clktv_get_code.setClickable(false);
                    handler.postDelayed(this, 1000);
                } else if (times == 0) {
                    clktv_get_code.setClickable(true);
                    clktv_get_code.setTextColor(getResources().getColor(R.color.E5));
                    clktv_get_code.setText("获取验证码");
                }
            }
        };
        handler.post(runnable);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so it does not touch views after the fragment is destroyed.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }

    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("注册");
    }
}

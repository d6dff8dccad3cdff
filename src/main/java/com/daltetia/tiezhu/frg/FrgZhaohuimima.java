/*
 * Password-recovery screen: the user requests an SMS code for a phone number, then submits the
 * number, the code and a new password. Each request is loaded with this fragment and a name string
 * that matches a handler method below, GetMobileMsg or ForgetPassword. Each handler acts only on a
 * non-null result with error 0. A successful code request starts a 60-second countdown on the code
 * button, kept in times, handler and runnable, and onDestroy cancels it.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MAccount;
import com.dorberex.common.proto.MRet;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;

public class FrgZhaohuimima extends BaseFrg {
    public EditText et_phone;
    public ImageView line;
    public TextView clktv_get_code;
    public EditText et_code;
    public EditText et_pwd;
    public TextView clktv_finish;
    /**
     * Seconds left on the code-request countdown; reset to 60 on each successful code request and
     * lowered by one on each tick of doTimer's Runnable.
     */
    private int times = 60;
    private Handler handler;
    private Runnable runnable;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_zhaohuimima);
        LoadingShow = true;
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        et_phone = (EditText) findViewById(R.id.et_phone);
        line = (ImageView) findViewById(R.id.line);
        clktv_get_code = (TextView) findViewById(R.id.clktv_get_code);
        et_code = (EditText) findViewById(R.id.et_code);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        clktv_finish = (TextView) findViewById(R.id.clktv_finish);
        clktv_get_code.setOnClickListener(Helper.delayClickLitener(this));
        clktv_finish.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {

    }

    /**
     * Fields are checked in the order phone, code, password, stopping with a toast at the first
     * empty one, so no request goes out with a blank field; the code button needs only the phone.
     */
    @Override
    public void onClick(View v) {
        if (R.id.clktv_get_code == v.getId()) {
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
            } else {
                getMobileMsg(et_phone.getText().toString());
            }
        } else if (R.id.clktv_finish == v.getId()) {
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
            } else if (TextUtils.isEmpty(et_code.getText().toString())) {
                Helper.toast("请输入验证码", getContext());
            } else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                Helper.toast("请输入密码", getContext());
            } else {
                try {
                    // The password is sent as Md5.md5 of the typed text rather than as typed; an
                    // Exception from this call is only printed, so the user sees nothing.
                    ApisFactory.getApiMForgetPassword().load(getContext(), this, "ForgetPassword", et_phone.getText().toString(),
                            et_code.getText().toString(), Md5.md5(et_pwd.getText().toString()), "android", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void getMobileMsg(String mobile) {
        ApisFactory.getApiMGetMobileMsg().load(getContext(), this, "GetMobileMsg", mobile, 2.0);
    }

    public void GetMobileMsg(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            times = 60;
            doTimer();
            Helper.toast("已向此手机发送验证码，注意查收 ", getContext());
        }
    }

    /**
     * On success the hosting activity is finished, which closes this screen.
     */
    public void ForgetPassword(MAccount data, Son s) {
        if (data != null && s.getError() == 0) {
            Helper.toast("密码修改成功", getContext());
            getActivity().finish();
        }
    }

    /**
     * Pending ticks from an earlier countdown are removed first, so a repeat request cannot leave
     * two Runnables lowering times. The first tick runs at once: 60 becomes 59 and the button
     * shows 59s and stops taking clicks. Each tick reposts itself after 1000 ms, and the tick that
     * finds 0 makes the button clickable and restores its label.
     */
    private void doTimer() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                if (times > 0) {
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
        // handler is set whenever runnable is, since doTimer assigns both; removing the callback
        // keeps ticks from touching views after destroy.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("找回密码");
    }

}

/*
 * Screen for binding a phone number to a third-party login. The open id, access token and login
 * type come from the intent. The user first requests an SMS code, which starts a 60-second
 * countdown on the request button, and then submits the phone number and code. The string passed
 * to each load call matches the method that handles the reply (GetMobileMsg, ThirdBindPhone). A
 * successful bind stores the account through F.Login and connects to RongIM. Only a successful
 * connection closes FrgLogin and finishes this activity.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MAccount;
import com.dorberex.common.proto.MRet;
import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.util.NLog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class FrgBangdingShouji extends BaseFrg {

    /**
     * Read from the intent extra "opendid" and sent unchanged with the bind request.
     */
    private String opendid = "";
    private String token = "";
    /**
     * Login type from the "type" extra, defaulting to 0. It is sent to the server as a double.
     */
    private int type;
    public EditText et_phone;
    public EditText et_code;
    public TextView clktv_get_code;// 获取验证码
    public TextView clktv_bangding;//绑定
    private Handler handler;
    private Runnable runnable;
    /**
     * Seconds left before a new code may be requested. It is reset to 60 on each successful code
     * request.
     */
    private int times = 60;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_bangding_shouji);
        LoadingShow = true;
        opendid = getActivity().getIntent().getStringExtra("opendid");
        token = getActivity().getIntent().getStringExtra("accessToken");
        type = getActivity().getIntent().getIntExtra("type", 0);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        clktv_get_code = (TextView) findViewById(R.id.clktv_get_code);
        clktv_bangding = (TextView) findViewById(R.id.clktv_bangding);
        clktv_get_code.setOnClickListener(Helper.delayClickLitener(this));
        clktv_bangding.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
    }

    @Override
    public void onClick(View v) {
        // Only emptiness is checked here. The number's format is left to the server.
        if (R.id.clktv_get_code == v.getId()) {
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
            } else {
                getMobileMsg(et_phone.getText().toString());
            }
        } else if (R.id.clktv_bangding == v.getId()) {
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
            } else if (TextUtils.isEmpty(et_code.getText().toString())) {
                Helper.toast("请输入验证码", getContext());
            } else {
                // Arguments in order are the type, open id and token from the intent, "android",
                // the Getui push client id, the phone number, the code, and two empty strings. The
                // reply is routed to ThirdBindPhone by the "ThirdBindPhone" tag.
                ApisFactory.getApiMThirdBindPhone().load(getContext(), this, "ThirdBindPhone", (double) type, opendid, token, "android", PushManager.getInstance().getClientid(getContext()), et_phone.getText().toString(), et_code.getText().toString(), "", "");
            }
        }
    }

    private void getMobileMsg(String phone) {
        // The "GetMobileMsg" tag routes the reply to the method of that name below.
        ApisFactory.getApiMGetMobileMsg().load(getContext(), this, "GetMobileMsg", phone, 0d);
    }

    /**
     * The countdown starts only on a non-null reply with error 0. On failure the button stays
     * clickable and no toast is shown.
     */
    public void GetMobileMsg(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            times = 60;
            doTimer();
            Helper.toast("已向此手机发送验证码，注意查收 ", getContext());
        }
    }

    public void ThirdBindPhone(MAccount data, Son son) {
        if (data != null && son.getError() == 0) {
            // The account is stored before the chat connection is opened. RongIM.connect then uses
            // F.chatToken as it stands after this call.
            F.Login(data.id, data.verify, data.token);
            RongIM.connect(F.chatToken, new RongIMClient.ConnectCallback() {

                /**
                 * 令牌错误，清除登录信息
                 */
                @Override
                public void onTokenIncorrect() {
                    // A rejected chat token blanks the stored login again, so the bind does not
                    // leave the user signed in.
                    F.Login("", "", "");
                    NLog.e("connect", "onTokenIncorrect");
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    NLog.e("connect", "onSuccess userid:" + userid);
                    // Closing FrgLogin and finishing this activity returns the user past both the
                    // login and the binding screens.
                    Frame.HANDLES.close("FrgLogin");
                    getActivity().finish();
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // A failed connection also blanks the stored login, and the screen stays open
                    // for another attempt.
                    F.Login("", "", "");
                    NLog.e("connect", "onError:" + errorCode.getMessage());
                }
            });
        }
    }

    //定时器
    private void doTimer() {
        // Any pending tick from an earlier countdown is cancelled first. Otherwise two runnables
        // would each decrement times every second.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                // Tracing from times = 60: the first tick runs at once and shows 59, then one tick
                // runs per second. The tick that takes 1 to 0 shows "0s" and posts once more. That
                // final tick finds 0 and re-enables the button, about 60 seconds after the
                // request.
                if (times > 0) {
                    times--;
                    clktv_get_code.setText(times + "s后重新获取");
                    clktv_get_code.setTextColor(getResources().getColor(R.color.E1));
                    clktv_get_code.setClickable(false);
                    handler.postDelayed(runnable, 1000);
                } else if (times == 0) {
                    clktv_get_code.setClickable(true);
                    clktv_get_code.setTextColor(getResources().getColor(R.color.E1));
                    clktv_get_code.setText("获取验证码");
                }
            }
        };
        handler.post(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // handler is set together with runnable, so it is non-null here. Removing the pending tick
        // stops it from touching views after the fragment is destroyed.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        this.mHeadlayout.setTitle("綁定手机");
    }
}

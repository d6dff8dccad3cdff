/*
 * Runs the sign-in screen for account-and-password login and for QQ or WeChat login, then connects
 * the chat client and loads the user's profile before closing. Password login hashes the password
 * with MD5 and sends it to the login API. QQ goes through the Umeng authorization callback, and a
 * code string arriving as message 10000 is exchanged in disposeMsg for a WeChat openid and access
 * token. Both third-party paths end in ThirdLogin, which either opens the phone-binding screen or
 * goes on like Login. A successful chat connection triggers GetUserInfo, which stores the profile,
 * updates the chat client's user info, notifies two other fragments and finishes the activity.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MAccount;
import com.dorberex.tiezhu.proto.MUser;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.util.NLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class FrgLogin extends BaseFrg {
    public EditText et_zhanghao;
    public EditText et_pwd;
    public TextView clktv_login;
    public TextView clktv_register;
    public TextView clktv_forget;
    public ImageView clkiv_qq;
    public ImageView clkiv_weixin;
    public ImageView clkiv_finish;
    /**
     * Created in loaddata and used by loginWithQQ to run the QQ authorization.
     */
    private UMShareAPI mShareAPI;
    /**
     * Set to 1 before QQ login and to 2 before WeChat login; it is read only when ThirdLogin
     * forwards it to the binding screen.
     */
    private int type;

    /**
     * The third-party openid and access token start empty and are filled by the QQ callback or by
     * the WeChat exchange in disposeMsg; ThirdLogin passes them to FrgBangdingShouji when it gets
     * no account id.
     */
    private String opendid = "";
    private String token = "";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_login);
        LoadingShow = true;
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        super.disposeMsg(what, msg);
        switch (what) {
            case 10000:
                // The message object must be a String, and it becomes the code parameter of the
                // WeChat access-token request.
                String code = (String) msg;
                try {
                    // getRequest blocks here until its request thread finishes; a network failure
                    // surfaces as ExecutionException and is only printed, so no login call is
                    // made.
                    String result = getRequest(
                            "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID" +
                                    "&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code");
                    JSONObject jsonObject = new JSONObject(result);
                    System.out.println(">>>>>>>>>>>>>>" + jsonObject.getString("openid"));
                    // getString throws JSONException if either key is missing, and the catch below
                    // then skips the login call.
                    opendid = jsonObject.getString("openid");
                    token = jsonObject.getString("access_token");
                    // WeChat passes 2.0 here while loginWithQQ passes 1.0, matching type values 2
                    // and 1; the push client id is sent along with the platform string.
                    ApisFactory.getApiMThirdLogin().load(getContext(), this, "ThirdLogin", 2.0,
                            opendid, token,"android",PushManager.getInstance().getClientid(getContext()));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        clkiv_finish = (ImageView) findViewById(R.id.clkiv_finish);
        clktv_register = (TextView) findViewById(R.id.clktv_register);
        et_zhanghao = (EditText) findViewById(R.id.et_zhanghao);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        clktv_login = (TextView) findViewById(R.id.clktv_login);
        clktv_forget = (TextView) findViewById(R.id.clktv_forget);
        clkiv_qq = (ImageView) findViewById(R.id.clkiv_qq);
        clkiv_weixin = (ImageView) findViewById(R.id.clkiv_weixin);

        clkiv_finish.setOnClickListener(Helper.delayClickLitener(this));
        clktv_register.setOnClickListener(Helper.delayClickLitener(this));
        clktv_login.setOnClickListener(Helper.delayClickLitener(this));
        clktv_forget.setOnClickListener(Helper.delayClickLitener(this));
        clkiv_qq.setOnClickListener(Helper.delayClickLitener(this));
        clkiv_weixin.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        mShareAPI = UMShareAPI.get(getActivity());
    }

    @Override
    public void onClick(View v) {
        if (R.id.clkiv_finish == v.getId()) {
            getActivity().finish();
        } else if (R.id.clktv_register == v.getId()) {
            Helper.startActivity(getContext(), FrgRegister.class, TitleAct.class);
        } else if (R.id.clktv_login == v.getId()) {
            // The account is checked before the password, so when both are empty only the account
            // prompt is shown.
            if (TextUtils.isEmpty(et_zhanghao.getText().toString())) {
                Helper.toast("请输入账号", getContext());
            } else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                Helper.toast("请输入密码", getContext());
            } else {
                try {
                    // Only the MD5 hash of the password is sent; any exception from hashing or
                    // from building the request is printed and the screen stays as it is.
                    ApisFactory.getApiMLogin().load(getContext(), this, "Login", et_zhanghao.getText().toString(),
                            Md5.md5(et_pwd.getText().toString()),"android",PushManager.getInstance().getClientid(getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (R.id.clktv_forget == v.getId()) {
            Helper.startActivity(getContext(), FrgZhaohuimima.class, TitleAct.class);
        } else if (R.id.clkiv_qq == v.getId()) {
            type=1;
            loginWithQQ();
        } else if (R.id.clkiv_weixin == v.getId()) {
            type=2;
            loginWithWeixin();
        }
    }


    /**
     * Reply handler for the password login. On success F.Login is handed id, verify and token, and
     * the chat client then connects with F.chatToken; the profile is requested only after that
     * connection succeeds.
     */
    public void Login(MAccount data, Son son) {
        if (data != null && son.getError() == 0) {
            //连接 Rong 服务器
            F.Login(data.id, data.verify, data.token);
            RongIM.connect(F.chatToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    //Connect Token 失效的状态处理，需要重新获取 Token
                    F.Login("", "", "");
                    NLog.e("connect", "onTokenIncorrect");
                }

                @Override
                public void onSuccess(String userid) {
                    //连接融云成功
                    NLog.e("connect", "onSuccess userid:" + userid);
                    // FrgLogin.this is needed because this inside the callback is the anonymous
                    // ConnectCallback; the reply lands in GetUserInfo.
                    ApisFactory.getApiMGetUserInfo().load(getContext(), FrgLogin.this, "GetUserInfo");
                    LoadingShow = false;
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Both failure callbacks call F.Login with empty strings and leave the screen
                    // open, because GetUserInfo is never requested.
                    F.Login("", "", "");
                    NLog.e("connect", "onError:" + errorCode.getMessage());
                }
            });
        }
    }

    /**
     * Reply handler shared by QQ and WeChat login. An empty id opens FrgBangdingShouji with the
     * openid, access token and type taken from the fields, and this screen stays open; otherwise
     * it follows the same connect-then-GetUserInfo path as Login.
     */
    public void ThirdLogin(MAccount data, Son son) {
        if (data != null && son.getError() == 0) {
            if (TextUtils.isEmpty(data.id)) {
                Helper.startActivity(getContext(), FrgBangdingShouji.class, TitleAct.class, "opendid", opendid, "accessToken", token,"type",type);
            } else {
                //连接 Rong 服务器
                F.Login(data.id, data.verify, data.token);
                RongIM.connect(F.chatToken, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        //Connect Token 失效的状态处理，需要重新获取 Token
                        F.Login("", "", "");
                        NLog.e("connect", "onTokenIncorrect");
                    }

                    @Override
                    public void onSuccess(String userid) {
                        //连接融云成功
                        NLog.e("connect", "onSuccess userid:" + userid);
                        ApisFactory.getApiMGetUserInfo().load(getContext(), FrgLogin.this, "GetUserInfo");
                        LoadingShow = false;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        F.Login("", "", "");
                        NLog.e("connect", "onError:" + errorCode.getMessage());
                    }
                });
            }
        }
    }

    //获取用户信息
    public void GetUserInfo(MUser data, Son son) {
        if (data != null && son.getError() == 0) {
            F.mUser = data;
            // The avatar URI is BaseConfig.getUri() plus /download.do?id= plus headImg, so a
            // headImg of 42 yields <base>/download.do?id=42.
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(data.id, data.nickName, Uri.parse(BaseConfig.getUri() + "/download.do?id=" + data.headImg)));
            // setCurrentUserInfo and refreshUserInfoCache get the same id, nickname and avatar,
            // and setMessageAttachedUserInfo(true) makes outgoing messages carry this user info.
            RongIM.getInstance().setMessageAttachedUserInfo(true);
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(data.id, data.nickName, Uri.parse(BaseConfig.getUri() + "/download.do?id=" + data.headImg)));
            // The two other fragments are told by name, with message codes 10001 and 10002, before
            // this activity finishes.
            Frame.HANDLES.sentAll("FrgWode", 10001, null);
            Frame.HANDLES.sentAll("FrgShouye", 10002, null);
            getActivity().finish();
        }
    }

    //QQ授权登录
    public void loginWithQQ() {
        // Umeng returns the QQ uid and access_token in the result map; onStart, onError and
        // onCancel do nothing, so a failed or cancelled authorization leaves the screen unchanged.
        mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // A map without these keys gives null values, which are sent to ThirdLogin as they
                // are.
                opendid = map.get("uid");
                token = map.get("access_token");
                ApisFactory.getApiMThirdLogin().load(getContext(), FrgLogin.this, "ThirdLogin", 1.0, opendid, token,"android",PushManager.getInstance().getClientid(getContext()));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    private IWXAPI mWeixinAPI;

    //微信授权登录
    private void loginWithWeixin() {
        if (mWeixinAPI == null) {
            mWeixinAPI = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
        }
        // Without WeChat installed nothing happens and no message is shown.
        if (mWeixinAPI.isWXAppInstalled()) {
            mWeixinAPI.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            mWeixinAPI.sendReq(req);
        }
    }

    /**
     * Runs an HTTP GET on a new thread and waits for it with task.get(), so the caller blocks
     * until the response or a failure arrives. It returns the body text for status 200 and null
     * for any other status, and exceptions inside call are rethrown as ExecutionException.
     */
    public static String getRequest(final String url) throws InterruptedException, ExecutionException {
        FutureTask<String> task = new FutureTask<String>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                HttpGet getRequest = new HttpGet(url);
                HttpClient client = new DefaultHttpClient();
                try {
                    HttpResponse response = client.execute(getRequest);
                    if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        String result = EntityUtils.toString(response.getEntity());
                        return result;
                    }
                    return null;
                } finally {
                    // The client is shut down in finally, so its connections are released on both
                    // the success path and the error path.
                    client.getConnectionManager().shutdown();
                }
            }
        });
        new Thread(task).start();
        return task.get();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // F.isLogin is set to true every time this screen is destroyed, whichever way it was left.
        F.isLogin = true;
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The action bar is hidden, so clkiv_finish is the way out of this screen.
        actionBar.setVisibility(View.GONE);
    }
}

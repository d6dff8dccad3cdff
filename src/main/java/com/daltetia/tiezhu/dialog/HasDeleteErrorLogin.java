/*
 * Error prompt that signs the user out. It blanks the stored credentials through F.Login and, if
 * F.isLogin is still set, disconnects RongIM. It then opens FrgLogin inside TitleAct and sends
 * message 10002 to FrgWode and FrgShouye before clearing the flag.
 */
package com.daltetia.tiezhu.dialog;

import android.content.Context;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.prompt.ErrorPrompt;
import com.mdx.framework.server.api.ErrorMsg;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.frg.FrgLogin;

import io.rong.imkit.RongIM;

public class HasDeleteErrorLogin implements ErrorPrompt {

    private ErrorMsg errorMsg;
    private Context context;

    public HasDeleteErrorLogin(Context context) {
        this.context = context;
    }

    @Override
    public void setMsg(ErrorMsg em) {
        errorMsg = em;
    }

    @Override
    public void show() {
        // Credentials are blanked before the F.isLogin check. The redirect and messages run only
        // while the flag is still true, and the flag is cleared last, so they do not repeat unless
        // it is set again.
        F.Login("", "", "");
        if (F.isLogin) {
            RongIM.getInstance().logout();
            Helper.startActivity(context, FrgLogin.class, TitleAct.class);
            // Both screens get 10002 with no payload after the login screen has been started.
            Frame.HANDLES.sentAll("FrgWode", 10002, null);
            Frame.HANDLES.sentAll("FrgShouye", 10002, null);
            F.isLogin=false;
        }
    }

    @Override
    public void dismiss() {

    }

}

/*
 * Home-page header row with a banner carousel, a buy button and a sell button. set requests the
 * focus list and wires the buttons: buying broadcasts to FrgTiezhuHome, and selling opens the
 * sale-posting screen after login and real-name checks. FocusList installs the banner adapter when
 * the response succeeds. The lookups use BaseItem's findViewById rather than the root view's own.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorberex.common.proto.MFocusList;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaShouyeBannerImg;
import com.daltetia.tiezhu.frg.FrgFabuChushou;

public class ShouyeBanner extends BaseItem {
    public CirleCurr mCirleCurr;
    public RelativeLayout rel_goumai;
    public RelativeLayout rel_chushou;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        // The null parent means the root's XML layout params are not applied.
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_shouye_banner, null);
        v.setTag(new ShouyeBanner(v));
        return v;
    }

    public ShouyeBanner(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        this.mCirleCurr = (CirleCurr)findViewById(R.id.mCirleCurr);
        this.rel_goumai = (RelativeLayout)findViewById(R.id.rel_goumai);
        this.rel_chushou = (RelativeLayout)findViewById(R.id.rel_chushou);
    }

    public void set(String item) {
        // Each call to set sends a new request. The string matches the FocusList method below, and
        // 1.0 is the request argument, which differs from the one used by the talent banner.
        ApisFactory.getApiMFocusList().load(context, this, "FocusList", 1.0);
        this.rel_goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buy button opens no screen; it sends code 10001 to handlers registered as
                // FrgTiezhuHome.
                Frame.HANDLES.sentAll("FrgTiezhuHome",10001,null);
            }
        });
        this.rel_chushou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty user id shows the login prompt. A logged-in user with
                // isAuthorized 0 gets a verification toast, and any other value opens
                // FrgFabuChushou.
                if (TextUtils.isEmpty(F.UserId)){
                    F.showToast2Login(context);
                }else {
                    if (F.mUser.isAuthorized == 0) {
                        Helper.toast("请先完成实名认证", context);
                    } else {
                        Helper.startActivity(context, FrgFabuChushou.class, TitleAct.class);
                    }
                }
            }
        });

    }

    public void FocusList(MFocusList item , Son son){
        // A null result or a non-zero error does nothing, so the carousel keeps its previous
        // adapter.
        if (item == null || son.getError() != 0){
        }else {
            this.mCirleCurr.setAdapter(new AdaShouyeBannerImg(context,item.list));
        }
    }
}

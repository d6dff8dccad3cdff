/*
 * Runs the settings screen, where the user clears cached data, opens the about page, checks for an
 * app update or logs out. create inflates the layout, binds five text views and sends their taps
 * to onClick through Helper.delayClickLitener. It then calls loaddata, which shows the logout
 * entry only when F.UserId is non-empty. onClick branches on the tapped view's id. Clearing the
 * cache waits for confirmation in a dialog. Logging out sends message type 10002 to the FrgWode
 * and FrgShouye handlers and then finishes the hosting activity.
 */
package com.daltetia.tiezhu.frg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.cache.DataStoreCacheManage;
import com.mdx.framework.cache.FileStoreCacheManage;
import com.mdx.framework.cache.ImageStoreCacheManage;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;

import io.rong.imkit.RongIM;

public class FrgSetting extends BaseFrg {
    public TextView clktv_about;
    public TextView clktv_clean;
    public TextView clktv_login;
    public TextView clktv_tousu;
    public TextView clktv_update;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_setting);
        // The layout must be set before findVMethod looks up views. loaddata must run after
        // binding, because it reads clktv_login.
        this.initView();
        this.loaddata();
    }

    private void initView() {
        this.findVMethod();
    }

    private void findVMethod() {
        this.clktv_clean = (TextView) this.findViewById(R.id.clktv_clean);
        this.clktv_tousu = (TextView) this.findViewById(R.id.clktv_tousu);
        this.clktv_about = (TextView) this.findViewById(R.id.clktv_about);
        this.clktv_update = (TextView) this.findViewById(R.id.clktv_update);
        this.clktv_login = (TextView) this.findViewById(R.id.clktv_login);
        // All five views share this fragment as their listener, so every tap arrives at onClick
        // and is told apart by view id.
        this.clktv_clean.setOnClickListener(Helper.delayClickLitener(this));
        this.clktv_tousu.setOnClickListener(Helper.delayClickLitener(this));
        this.clktv_about.setOnClickListener(Helper.delayClickLitener(this));
        this.clktv_update.setOnClickListener(Helper.delayClickLitener(this));
        this.clktv_login.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        // The logout entry is hidden when no user id is set (null or an empty string), and shown
        // otherwise.
        if (TextUtils.isEmpty(F.UserId)) {
            clktv_login.setVisibility(View.GONE);
        } else {
            clktv_login.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.clktv_clean == v.getId()) {
            // The cache is not cleared on the first tap. A dialog is shown instead: cancel only
            // dismisses it, and confirm runs the clearing below.
            final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
            mdialog.setContentView(R.layout.dialog_clean);
            TextView tv_quxiao = (TextView) mdialog.findViewById(R.id.tv_quxiao);
            TextView tv_queding = (TextView) mdialog.findViewById(R.id.tv_queding);
            mdialog.show();
            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdialog.dismiss();
                }
            });
            tv_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each of the three store managers gets mRunnable as its callback.
                    DataStoreCacheManage.FILEMANAGER.clear(mRunnable);
                    FileStoreCacheManage.FILEMANAGER.clear(mRunnable);
                    ImageStoreCacheManage.FILEMANAGER.clear(mRunnable);
                    // The framework image cache is then emptied through three separate calls.
                    Frame.IMAGECACHE.clean();
                    Frame.IMAGECACHE.cleanMemoryCache();
                    Frame.IMAGECACHE.cleanCache();
                    // The toast and the dismiss follow straight after the clear calls return.
                    Toast.makeText(getActivity(), "清理完成", Toast.LENGTH_LONG).show();
                    mdialog.dismiss();
                }
            });
        } else if (R.id.clktv_tousu == v.getId()) {
        } else if (R.id.clktv_about == v.getId()) {
            Helper.startActivity(getContext(), FrgPtDetail.class, TitleAct.class, "title", "关于我们", "url", BaseConfig.getUri() + "/h5/1/richtext/about_us");
        } else if (R.id.clktv_update == v.getId()) {
            Frame.UpdateSelf(getContext(), true);
        } else if (R.id.clktv_login == v.getId()) {
            // The entry is hidden first, then F.Login gets three empty strings and the RongIM
            // session is logged out.
            clktv_login.setVisibility(View.GONE);
            F.Login("", "", "");
            RongIM.getInstance().logout();
            // Both handlers get type 10002 with no payload. The activity is finished last.
            Frame.HANDLES.sentAll("FrgWode", 10002, null);
            Frame.HANDLES.sentAll("FrgShouye", 10002, null);
            this.getActivity().finish();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("设置");
    }

    /**
     * This callback is passed to every cache clear call and does nothing when run.
     */
    Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
        }
    };

}

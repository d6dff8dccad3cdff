/*
 * Shows the points rules as a web page loaded from the server base address, with four buttons
 * below it that open other screens. create binds the views, and loaddata starts the page load and
 * configures the WebView. onClick opens the matching screen; every button except clktv_fabu first
 * requires a non-empty F.UserId and otherwise prompts the user to log in.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;

public class FrgJifenGuize extends BaseFrg {
    public WebView wv_info;
    public LinearLayout bottom;
    public TextView clktv_fabu;
    public TextView clktv_qiandao;
    public TextView clktv_yaoqin;
    public TextView clktv_chongzhi;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_jifen_guize);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        wv_info = (WebView) findViewById(R.id.wv_info);
        bottom = (LinearLayout) findViewById(R.id.bottom);
        clktv_fabu = (TextView) findViewById(R.id.clktv_fabu);
        clktv_qiandao = (TextView) findViewById(R.id.clktv_qiandao);
        clktv_yaoqin = (TextView) findViewById(R.id.clktv_yaoqin);
        clktv_chongzhi = (TextView) findViewById(R.id.clktv_chongzhi);
        clktv_fabu.setOnClickListener(Helper.delayClickLitener(this));
        clktv_qiandao.setOnClickListener(Helper.delayClickLitener(this));
        clktv_yaoqin.setOnClickListener(Helper.delayClickLitener(this));
        clktv_chongzhi.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        // The address is BaseConfig.getUri() followed by a fixed rules path.
        wv_info.loadUrl(BaseConfig.getUri()+"/h5/1/richtext/coin_rule");
        WebSettings ws = wv_info.getSettings();
        // Password saving is off, while JavaScript and DOM storage are on, so the page's scripts
        // can run and keep local data.
        ws.setSavePassword(false);
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(false);
        //close 关闭webview中缩放按钮
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setLoadWithOverviewMode(true);
        ws.setDomStorageEnabled(true);
        // Clearing the cache, including files on disk, makes the rules load fresh rather than from
        // an older cached copy.
        wv_info.clearCache(true);
        wv_info.getSettings().setJavaScriptEnabled(true);
        wv_info.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        WebSettings settings = wv_info.getSettings();
        // With a wide viewport and overview mode, the page is laid out at its own viewport width
        // and then scaled to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true); // 支持缩放，默认为true
        // Returning false from shouldOverrideUrlLoading lets this WebView load tapped links itself
        // instead of handing them to another app. The other overrides add no behaviour of their
        // own.
        wv_info.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Opening the publish choice needs no login, unlike the three buttons below.
        if (R.id.clktv_fabu == v.getId()) {
            F.chooseFabu(getContext());
        } else if (R.id.clktv_qiandao == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                Helper.startActivity(getContext(), FrgQiandao.class, TitleAct.class);
            }
        } else if (R.id.clktv_yaoqin == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                Helper.startActivity(getContext(), FrgFenxianghaoyou.class, TitleAct.class);
            }
        } else if (R.id.clktv_chongzhi == v.getId()) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                Helper.startActivity(getContext(), FrgBuyJifen.class, TitleAct.class);
            }
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("积分规则");
    }
}

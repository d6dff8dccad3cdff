package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;

/**
 * Web page screen. The "url" extra is loaded and the "title" extra is shown in the title bar.
 */
public class FrgPtDetail extends BaseFrg {
	public WebView wv_info;
	protected String title;
	protected String url;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_pt_detail);
		title = getActivity().getIntent().getStringExtra("title");
		url = getActivity().getIntent().getStringExtra("url");
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		wv_info = (WebView) findViewById(R.id.wv_info);
	}

	public void loaddata() {
		WebSettings ws = wv_info.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setDomStorageEnabled(true);
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		wv_info.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links open inside this WebView rather than in another app.
				return false;
			}
		});
		if (url != null) {
			wv_info.loadUrl(url);
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle(title == null ? "" : title);
	}
}

// Stand-in for the Umeng social SDK (com.umeng.socialize, not served by any registry): written from the app's calls; it contacts no network.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * A share request. open() shows no panel: it shares to the first platform of the display list
 * (null when there is none), calling the callback's onStart and then onResult on the main thread.
 */
public class ShareAction {
	private final Activity activity;
	private String text;
	private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
	private UMWeb web;
	private UMShareListener callback;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction setDisplayList(SHARE_MEDIA... list) {
		displayList = list != null ? list : new SHARE_MEDIA[0];
		return this;
	}

	public ShareAction withMedia(UMWeb web) {
		this.web = web;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		callback = listener;
		return this;
	}

	public void open() {
		final UMShareListener l = callback;
		if (l == null) {
			return;
		}
		final SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onStart(platform);
				l.onResult(platform);
			}
		});
	}
}

// Stand-in for the Umeng social SDK (com.umeng.socialize, not served by any registry): written from the app's calls; it contacts no network.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in through a social platform. Without the platforms' apps or servers, getPlatformInfo
 * signs in one fixed identity per platform (QQ: uid QQ_UID, access_token QQ_ACCESS_TOKEN).
 */
public class UMShareAPI {
	public static final String QQ_UID = "5A3C0E2B7D9F41A6B8C1D2E3F4A5B6C7";
	public static final String QQ_ACCESS_TOKEN = "QQTOKEN5A3C0E2B7D9F41A6";

	private static UMShareAPI instance;

	private UMShareAPI() {
	}

	public static synchronized UMShareAPI get(Context context) {
		if (instance == null) {
			instance = new UMShareAPI();
		}
		return instance;
	}

	/**
	 * Calls listener.onStart(platform) and then onComplete(platform, 2, data) on the main thread;
	 * data holds "uid" and "access_token" of the platform's fixed identity.
	 */
	public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
		if (listener == null) {
			return;
		}
		final Map<String, String> data = new HashMap<String, String>();
		if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
			data.put("uid", QQ_UID);
			data.put("access_token", QQ_ACCESS_TOKEN);
		} else {
			data.put("uid", platform + "_" + QQ_UID);
			data.put("access_token", platform + "_" + QQ_ACCESS_TOKEN);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onStart(platform);
				listener.onComplete(platform, 2, data);
			}
		});
	}

	/** Nothing to do: no platform screen is ever opened. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}

// Stand-in for the Umeng social SDK (com.umeng.socialize, not served by any registry): written from the app's calls; it contacts no network.
package com.umeng.socialize.media;

import android.content.Context;

/** An image for a share: a drawable resource or an address. */
public class UMImage {
	public enum CompressStyle {
		SCALE
	}

	public CompressStyle compressStyle;
	private int resId;
	private String url;

	public UMImage(Context context, int resId) {
		this.resId = resId;
	}

	public UMImage(Context context, String url) {
		this.url = url;
	}
}

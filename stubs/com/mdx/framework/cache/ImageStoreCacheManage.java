// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.cache;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.mdx.framework.Frame;

/** The image cache: Glide's disk cache. */
public class ImageStoreCacheManage {
	public static final ImageStoreCacheManage FILEMANAGER = new ImageStoreCacheManage();

	/** Empties Glide's disk cache in the background, then runs done on the main thread. */
	public void clear(Runnable done) {
		final Context c = Frame.getContext();
		CacheFiles.clear(null, c == null ? null : () -> Glide.get(c).clearDiskCache(), done);
	}
}

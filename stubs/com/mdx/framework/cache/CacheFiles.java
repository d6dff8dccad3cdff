// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mdx.framework.Frame;

import java.io.File;

/** Background clearing shared by the store cache managers. */
final class CacheFiles {
	private CacheFiles() {
	}

	/** Deletes the contents of cacheDir/folder (and runs extra, if any) off the main thread, then done on it. */
	static void clear(final String folder, final Runnable extra, final Runnable done) {
		final Context c = Frame.getContext();
		Thread t = new Thread(() -> {
			try {
				if (c != null && folder != null) deleteContents(new File(c.getCacheDir(), folder));
				if (extra != null) extra.run();
			} finally {
				if (done != null) new Handler(Looper.getMainLooper()).post(done);
			}
		}, "mdx-cache-clear");
		t.setDaemon(true);
		t.start();
	}

	private static void deleteContents(File dir) {
		File[] files = dir.listFiles();
		if (files == null) return;
		for (File f : files) {
			if (f.isDirectory()) deleteContents(f);
			f.delete();
		}
	}
}

// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Framework-wide state: the fragment message bus, the image cache and the update check. */
public final class Frame {
	public static final Handles HANDLES = new Handles();
	public static final ImageCache IMAGECACHE = new ImageCache();
	private static volatile Context appContext;

	private Frame() {
	}

	/** Remembers the application context of c (called by the framework's activities and requests). */
	public static void init(Context c) {
		if (c == null) return;
		Context app = c.getApplicationContext();
		appContext = app != null ? app : c;
	}

	/** The application context seen last, or null before any framework activity or request. */
	public static Context getContext() {
		return appContext;
	}

	/** Asks the server (MCheckVersion) for the latest version; says so when a newer one exists. */
	public static void UpdateSelf(final Context context, final boolean userInitiated) {
		init(context);
		int code = 0;
		String name = "";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			code = pi.versionCode;
			name = pi.versionName;
		} catch (Exception ignored) {
		}
		final int current = code;
		final String currentName = name;
		Class<?> type = null;
		try {
			type = Class.forName("com.dorberex.common.proto.MAppVersion", false, Frame.class.getClassLoader());
		} catch (ClassNotFoundException ignored) {
		}
		UpdateOne one = new UpdateOne("MCheckVersion", new String[][] { { "verNo", String.valueOf(current) } });
		ApiManager.load(context, null, one, 0, type, !userInitiated, son -> {
			if (son.getError() != 0 || son.getBuild() == null) return;
			String latest = "";
			try {
				Object v = son.getBuild().getClass().getField("latestVerNo").get(son.getBuild());
				latest = v == null ? "" : v.toString().trim();
			} catch (Exception ignored) {
			}
			// A plain number is a version code; a dotted one is compared with the version name.
			boolean newer = latest.matches("\\d{1,18}") ? Long.parseLong(latest) > current
					: compareVersions(latest, currentName) > 0;
			if (newer) Helper.toast("发现新版本：" + latest, context);
			else if (userInitiated) Helper.toast("已是最新版本", context);
		});
	}

	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Long.compare(part(x, i), part(y, i));
			if (d != 0) return d;
		}
		return 0;
	}

	private static long part(String[] parts, int i) {
		try {
			return i < parts.length ? Long.parseLong(parts[i].replaceAll("\\D", "")) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Live framework fragments, addressed by simple class name. */
	public static final class Handles {
		private final List<MFragment> fragments = new ArrayList<MFragment>();

		Handles() {
		}

		/** Called by MFragment after create() (main thread). */
		public void add(MFragment f) {
			if (!fragments.contains(f)) fragments.add(f);
		}

		/** Called by MFragment when destroyed (main thread). */
		public void remove(MFragment f) {
			fragments.remove(f);
		}

		/** Calls disposeMsg(what, obj) on every live fragment whose simple class name is in names (comma list). */
		public void sentAll(final String names, final int what, final Object obj) {
			if (names == null || names.trim().isEmpty()) return;
			if (Looper.myLooper() != Looper.getMainLooper()) {
				new Handler(Looper.getMainLooper()).post(() -> sentAll(names, what, obj));
				return;
			}
			for (MFragment f : matching(names)) {
				if (fragments.contains(f)) f.disposeMsg(what, obj);
			}
		}

		/** Finishes the activities hosting the named fragments. */
		public void close(final String names) {
			if (names == null || names.trim().isEmpty()) return;
			if (Looper.myLooper() != Looper.getMainLooper()) {
				new Handler(Looper.getMainLooper()).post(() -> close(names));
				return;
			}
			for (MFragment f : matching(names)) {
				Activity a = f.getActivity();
				if (a != null && !a.isFinishing()) a.finish();
			}
		}

		private List<MFragment> matching(String names) {
			Set<String> wanted = new HashSet<String>();
			for (String n : Arrays.asList(names.split(","))) wanted.add(n.trim());
			List<MFragment> out = new ArrayList<MFragment>();
			for (MFragment f : new ArrayList<MFragment>(fragments)) {
				Activity a = f.getActivity();
				if (a != null && appContext != null && a.getApplicationContext() != appContext) {
					fragments.remove(f); // left over from a former Application instance
				} else if (wanted.contains(f.getClass().getSimpleName())) {
					out.add(f);
				}
			}
			return out;
		}
	}

	/** Glide's memory and disk caches. */
	public static final class ImageCache {
		ImageCache() {
		}

		public void clean() {
			cleanMemoryCache();
			cleanCache();
		}

		public void cleanMemoryCache() {
			final Context c = appContext;
			if (c == null) return;
			if (Looper.myLooper() == Looper.getMainLooper()) Glide.get(c).clearMemory();
			else new Handler(Looper.getMainLooper()).post(() -> Glide.get(c).clearMemory());
		}

		/** Clears the disk cache on a background thread. */
		public void cleanCache() {
			final Context c = appContext;
			if (c == null) return;
			final Glide glide = Glide.get(c);
			Thread t = new Thread(glide::clearDiskCache, "mdx-image-cache");
			t.setDaemon(true);
			t.start();
		}
	}
}

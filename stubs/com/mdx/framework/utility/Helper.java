// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragmentActivity;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Helper {
	private static final long CLICK_DELAY = 500;

	private Helper() {
	}

	public static void toast(final String msg, final Context context) {
		final Context ctx = context != null ? context : Frame.getContext();
		if (msg == null || ctx == null) return;
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(() -> toast(msg, ctx));
			return;
		}
		Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
	}

	/** Forwards clicks to l, dropping a repeat that comes within half a second of the last one. */
	public static View.OnClickListener delayClickLitener(final View.OnClickListener l) {
		return new View.OnClickListener() {
			private long last = -CLICK_DELAY;

			@Override
			public void onClick(View v) {
				long now = SystemClock.uptimeMillis();
				if (now - last < CLICK_DELAY) return;
				last = now;
				if (l != null) l.onClick(v);
			}
		};
	}

	/**
	 * Opens host (a framework activity) showing fragment frg; keyValues are key/value pairs put into the
	 * intent as typed extras.
	 */
	public static void startActivity(Context ctx, Class<?> frg, Class<?> host, Object... keyValues) {
		Frame.init(ctx);
		Intent i = new Intent(ctx, host);
		if (frg != null) i.putExtra(MFragmentActivity.EXTRA_FRAGMENT, frg.getName());
		if (keyValues != null) {
			for (int k = 0; k + 1 < keyValues.length; k += 2) {
				putExtra(i, String.valueOf(keyValues[k]), keyValues[k + 1]);
			}
		}
		if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	private static void putExtra(Intent i, String key, Object v) {
		if (v == null || v instanceof String) i.putExtra(key, (String) v);
		else if (v instanceof Integer) i.putExtra(key, (int) (Integer) v);
		else if (v instanceof Long) i.putExtra(key, (long) (Long) v);
		else if (v instanceof Double) i.putExtra(key, (double) (Double) v);
		else if (v instanceof Float) i.putExtra(key, (float) (Float) v);
		else if (v instanceof Boolean) i.putExtra(key, (boolean) (Boolean) v);
		else if (v instanceof Serializable) i.putExtra(key, (Serializable) v);
		else i.putExtra(key, v.toString());
	}

	/**
	 * Lets the user pick one of the images in the app's external Pictures folder; the callback gets its
	 * path and size, or null when there is none or the choice is cancelled. The size limits are unused.
	 */
	public static void getPhoto(Context ctx, final PopUpdataPhoto.OnReceiverPhoto cb, int w, int h, int cropW, int cropH) {
		File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		File[] all = dir == null ? null : dir.listFiles();
		final List<File> files = new ArrayList<File>();
		if (all != null) {
			Arrays.sort(all);
			for (File f : all) {
				String n = f.getName().toLowerCase();
				if (f.isFile() && (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp")
						|| n.endsWith(".bmp") || n.endsWith(".gif"))) files.add(f);
			}
		}
		if (files.isEmpty()) {
			toast("没有可选择的图片", ctx);
			if (cb != null) cb.onReceiverPhoto(null, 0, 0);
			return;
		}
		String[] names = new String[files.size()];
		for (int k = 0; k < names.length; k++) names[k] = files.get(k).getName();
		final boolean[] answered = { false };
		new AlertDialog.Builder(ctx).setTitle("选择图片")
				.setItems(names, (d, which) -> {
					answered[0] = true;
					File f = files.get(which);
					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(f.getAbsolutePath(), o);
					if (cb != null) cb.onReceiverPhoto(f.getAbsolutePath(), o.outWidth, o.outHeight);
				})
				.setNegativeButton("取消", null)
				.setOnDismissListener((DialogInterface d) -> {
					if (!answered[0]) {
						answered[0] = true;
						if (cb != null) cb.onReceiverPhoto(null, 0, 0);
					}
				})
				.show();
	}
}

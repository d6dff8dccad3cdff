// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.server.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.MFragmentActivity;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.prompt.ErrorPrompt;
import com.mdx.framework.utility.Helper;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests to the server (POST {uri}/api/{name}, form-encoded) off the main thread and hands the
 * decoded reply back on the main thread.
 */
public final class ApiManager {
	/** Receives the outcome of a request made with {@link #load}. */
	public interface Callback {
		void onResult(Son son);
	}

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "mdx-api");
		t.setDaemon(true);
		return t;
	});
	private static volatile Class<? extends ErrorPrompt> errorPrompt;

	private ApiManager() {
	}

	/** The prompt created (with the request's Context) and shown on error 99. */
	public static void setErrorPrompt(Class<? extends ErrorPrompt> cls) {
		errorPrompt = cls;
	}

	/** Sends each request; the reply goes to parent's public method named by the request's ApiUpdate. */
	public static void Load(Context context, final Object parent, UpdateOne... ones) {
		if (ones == null) return;
		for (UpdateOne one : ones) {
			if (one == null) continue;
			final Method m = findCallback(parent, one.method);
			load(context, parent, one, 0, m == null ? null : m.getParameterTypes()[0], false, son -> {
				// A fragment that has left its activity no longer gets replies.
				boolean gone = parent instanceof Fragment && ((Fragment) parent).getActivity() == null;
				if (m != null && !gone) invoke(m, parent, son);
			});
		}
	}

	/**
	 * Sends one request. page &gt; 0 asks for that page (page size from the request); type is the reply
	 * class (null: the X-Type reply header); quiet keeps errors silent.
	 */
	public static void load(Context context, Object host, UpdateOne one, long page, Class<?> type, boolean quiet,
			Callback cb) {
		Frame.init(context);
		new Call(context, host, one, page, type, quiet, cb).start();
	}

	private static Method findCallback(Object parent, String name) {
		if (parent == null || name == null) return null;
		for (Method m : parent.getClass().getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == 2) {
				m.setAccessible(true);
				return m;
			}
		}
		return null;
	}

	private static void invoke(Method m, Object parent, Son son) {
		try {
			Object data = son.build != null && m.getParameterTypes()[0].isInstance(son.build) ? son.build : null;
			m.invoke(parent, data, son);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException) throw (RuntimeException) c;
			if (c instanceof Error) throw (Error) c;
			throw new RuntimeException(c);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static final class Call implements Runnable {
		final Context context;
		final Object host;
		final UpdateOne one;
		final Class<?> type;
		final boolean quiet;
		final Callback cb;
		final String body;
		final Handler main = new Handler(Looper.getMainLooper());
		boolean done;
		ProgressDialog loading;

		Call(Context context, Object host, UpdateOne one, long page, Class<?> type, boolean quiet, Callback cb) {
			this.context = context;
			this.host = host;
			this.one = one;
			this.type = type;
			this.quiet = quiet;
			this.cb = cb;
			this.body = formBody(one, page);
		}

		void start() {
			// Checked after the caller's code has run, since LoadingShow is often set right after the call.
			main.post(this::showLoading);
			EXECUTOR.execute(this);
		}

		@Override
		public void run() {
			final Son son = new Son();
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(BaseConfig.getUri() + "/api/" + one.name).openConnection();
				c.setConnectTimeout(15000);
				c.setReadTimeout(30000);
				c.setRequestMethod("POST");
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				try (OutputStream out = c.getOutputStream()) {
					out.write(body.getBytes("UTF-8"));
				}
				int status = c.getResponseCode();
				if (status != 200) {
					son.error = -1;
					son.msg = "服务器错误(" + status + ")";
				} else {
					String err = c.getHeaderField("X-Error");
					String msg = c.getHeaderField("X-Msg");
					son.error = err == null || err.trim().isEmpty() ? 0 : Integer.parseInt(err.trim());
					son.msg = msg == null ? "" : URLDecoder.decode(msg, "UTF-8");
					byte[] bytes;
					try (InputStream in = c.getInputStream()) {
						bytes = readAll(in);
					}
					if (son.error == 0) decode(son, bytes, c.getHeaderField("X-Type"));
				}
				c.disconnect();
			} catch (Exception e) {
				son.error = -1;
				son.msg = "网络连接失败";
			}
			main.post(() -> {
				// Handled after the screen's first layout, as over a real network: a window not laid
				// out yet runs work posted to it after its first traversal.
				Activity act = activity(context);
				View decor = act == null ? null : act.getWindow().peekDecorView();
				if (decor != null && !decor.isAttachedToWindow() && !act.isFinishing()) {
					decor.post(() -> finish(son));
				} else {
					finish(son);
				}
			});
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		private void decode(Son son, byte[] bytes, String typeHeader) {
			Class<?> cls = type;
			if (cls == null && typeHeader != null) cls = message(typeHeader.trim());
			if (cls == null || !Message.class.isAssignableFrom(cls)) return;
			try {
				son.build = new Wire().parseFrom(bytes, (Class) cls);
			} catch (Exception | AssertionError e) {
				Log.e("ApiManager", "Cannot decode the reply of " + one.name + " as " + cls.getName(), e);
				son.error = -2;
				son.msg = "数据解析失败";
			}
		}

		private Class<?> message(String name) {
			try {
				Class<?> c = Class.forName(name, false, ApiManager.class.getClassLoader());
				return Message.class.isAssignableFrom(c) ? c : null;
			} catch (Throwable e) {
				return null;
			}
		}

		private void finish(Son son) {
			done = true;
			if (loading != null) {
				try {
					loading.dismiss();
				} catch (RuntimeException ignored) {
				}
				loading = null;
			}
			Context ctx = context != null ? context : Frame.getContext();
			if (son.error != 0 && !quiet) {
				if (son.msg != null && son.msg.length() > 0 && ctx != null) Helper.toast(son.msg, ctx);
				if (son.error == 99 && errorPrompt != null && ctx != null) {
					try {
						ErrorPrompt p = errorPrompt.getConstructor(Context.class).newInstance(ctx);
						p.setMsg(new ErrorMsg(son.error, son.msg));
						p.show();
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
			}
			if (cb != null) cb.onResult(son);
		}

		private void showLoading() {
			if (done) return;
			Activity act = null;
			boolean show = false;
			if (host instanceof Fragment) {
				act = ((Fragment) host).getActivity();
				show = host instanceof MFragment && ((MFragment) host).LoadingShow;
			}
			if (act == null) act = activity(context);
			if (act instanceof MFragmentActivity && ((MFragmentActivity) act).LoadingShow) show = true;
			if (!show || act.isFinishing() || act.isDestroyed()) return;
			try {
				loading = ProgressDialog.show(act, null, "加载中...", true, false);
			} catch (RuntimeException e) {
				loading = null;
			}
		}
	}

	private static Activity activity(Context c) {
		while (c instanceof ContextWrapper) {
			if (c instanceof Activity) return (Activity) c;
			c = ((ContextWrapper) c).getBaseContext();
		}
		return null;
	}

	private static String formBody(UpdateOne one, long page) {
		StringBuilder sb = new StringBuilder();
		if (one.params != null) {
			for (String[] p : one.params) {
				if (p != null && p.length >= 2 && p[0] != null && p[1] != null) add(sb, p[0], p[1]);
			}
		}
		String uid = BaseConfig.getUserId(), verify = BaseConfig.getVerify();
		if (uid != null && uid.length() > 0) add(sb, "_uid", uid);
		if (verify != null && verify.length() > 0) add(sb, "_verify", verify);
		if (page > 0 || one.hasPage) {
			add(sb, "_page", String.valueOf(page > 0 ? page : one.page));
			add(sb, "_pagesize", String.valueOf(one.pageSize));
		}
		if (one.body instanceof Message) {
			add(sb, "_body", Base64.encodeToString(((Message) one.body).toByteArray(), Base64.NO_WRAP));
		}
		return sb.toString();
	}

	private static void add(StringBuilder sb, String key, String value) {
		try {
			if (sb.length() > 0) sb.append('&');
			sb.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
		return out.toByteArray();
	}
}

package com.daltetia.tiezhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MAccount;
import com.dorberex.common.proto.MRet;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import tiezhuserver.Server;

/**
 * The tests' side of the app: the stand-in server on a free loopback port, the app pointed at it,
 * and waits for the answers that reach the main thread.
 */
public final class Backend {

	public final Server server;

	public Backend() {
		server = Server.start(0);
		BaseConfig.setUri("http://127.0.0.1:" + server.port());
	}

	public void stop() {
		server.stop();
	}

	/**
	 * Registers phone (password 123456) through the app's own requests and logs the app in as
	 * that user, as FrgLogin does; returns the account.
	 */
	public MAccount login(String phone) throws Exception {
		Answers a = new Answers();
		ApisFactory.getApiMGetMobileMsg().load(RuntimeEnvironment.getApplication(), a, "Code", phone, 1.0);
		await(() -> a.code != null);
		ApisFactory.getApiMRegist().load(RuntimeEnvironment.getApplication(), a, "Account", phone, server.sms(phone, 1),
				Md5.md5("123456"), "android", "");
		await(() -> a.account != null);
		F.Login(a.account.id, a.account.verify, a.account.token);
		return a.account;
	}

	/** Receives the answers of login's requests. */
	public static class Answers {
		MRet code;
		MAccount account;

		public void Code(MRet data, Son son) {
			code = data;
		}

		public void Account(MAccount data, Son son) {
			account = data;
		}
	}

	/** Runs the main looper until cond holds; requests answer from other threads. */
	public static void await(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Waits for the app's "code sent" toast, checks that the app left the code box empty, and types
	 * the code that phone received by SMS for type, as its owner does.
	 */
	public void typeSmsCode(EditText box, String phone, int type) {
		await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已向此手机发送验证码"));
		assertEquals("", box.getText().toString());
		box.setText(server.sms(phone, type));
	}

	/** A tap, past the time in which the app takes a second tap on a button as a repeat. */
	public static void click(View v) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper for a while, so that answers still on their way arrive. */
	public static void settle() {
		long end = System.currentTimeMillis() + 300;
		await(() -> System.currentTimeMillis() > end);
	}

	/** Starts the activity that from asked for last, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T follow(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", next);
		try {
			Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
			return Robolectric.buildActivity(cls, next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The screen a framework host shows. */
	@SuppressWarnings("unchecked")
	public static <T extends Fragment> T screen(Activity host) {
		for (Fragment f : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
			if (f != null) {
				return (T) f;
			}
		}
		throw new AssertionError("no screen in " + host);
	}
}

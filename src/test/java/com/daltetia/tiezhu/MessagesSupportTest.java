package com.daltetia.tiezhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.tiezhu.act.ActStart;
import com.daltetia.tiezhu.frg.FrgMyMessage;
import com.daltetia.tiezhu.frg.FrgPtDetail;
import com.daltetia.tiezhu.frg.FrgShouye;
import com.daltetia.tiezhu.frg.FrgTiezhuHome;
import com.daltetia.tiezhu.frg.FrgXitongMessage;
import com.daltetia.tiezhu.item.XitongMessage;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.rong.imkit.RongIM;

/** I1, I2, J1–J5: notices, the chat list, reports, customer service, FAQ and settings. */
@RunWith(RobolectricTestRunner.class)
public class MessagesSupportTest {

	private Backend backend;
	private MRet shared;

	@Before
	public void setUp() {
		backend = new Backend();
	}

	@After
	public void tearDown() {
		RongIM.getInstance().logout();
		backend.stop();
	}

	public void Shared(MRet data, Son son) {
		shared = data;
	}

	/** The app from its launcher to the home screen; the controller brings it back to the front. */
	private static ActivityController<IndexAct> home() {
		F.setIsFirst();
		Activity start = Robolectric.buildActivity(ActStart.class).setup().get();
		return Robolectric.buildActivity(IndexAct.class, shadowOf(start).getNextStartedActivity()).setup();
	}

	private static <T extends Fragment> T tab(IndexAct host, Class<T> cls) {
		FrgTiezhuHome home = Backend.screen(host);
		for (Fragment f : home.getChildFragmentManager().getFragments()) {
			if (cls.isInstance(f)) {
				return cls.cast(f);
			}
		}
		throw new AssertionError("no " + cls.getSimpleName());
	}

	/** The texts a person sees in v, one a line. */
	private static String texts(View v) {
		StringBuilder b = new StringBuilder();
		if (v.getVisibility() == View.VISIBLE) {
			if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
				b.append(((TextView) v).getText()).append('\n');
			}
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					b.append(texts(((ViewGroup) v).getChildAt(i)));
				}
			}
		}
		return b.toString();
	}

	@Test
	public void noticesListWhatHappenedOpenTheirLinkAndReadOnesLeaveTheBadge() throws Exception {
		backend.login("13900000001");
		ActivityController<IndexAct> home = home();
		FrgShouye shouye = tab(home.get(), FrgShouye.class);
		Backend.await(() -> F.mUser.isRead == 1 && shouye.iv_message.getVisibility() == View.VISIBLE);
		// A share went out (ShareUtils's callback): the first share reward can be claimed.
		com.dorberex.common.proto.ApisFactory.getApiMUserShare().load(home.get(), this, "Shared", "1", "");
		Backend.await(() -> shared != null);

		shouye.clkrel_message.performClick();
		TitleAct messagesHost = Backend.follow(home.get());
		FrgMyMessage messages = Backend.screen(messagesHost);
		Backend.await(() -> messages.tv_tsxx_conten.getText().length() > 0);
		assertEquals("注册成功，完成实名认证后即可发布出售、出租设备。", messages.tv_xtxx_content.getText().toString());
		assertEquals("首次分享：可领取5积分", messages.tv_tsxx_conten.getText().toString());

		messages.clklin_tsxx.performClick();
		TitleAct listHost = Backend.follow(messagesHost);
		FrgXitongMessage list = Backend.screen(listHost);
		Backend.await(() -> list.mMPageListView.getListAdapter() != null);
		assertEquals(1, list.mMPageListView.getListAdapter().getCount());
		View row = list.mMPageListView.getListAdapter().getView(0, null, list.mMPageListView);
		assertTrue(texts(row).contains("分享奖励可领取"));
		((XitongMessage) row.getTag()).lin_detail.performClick();
		TitleAct pageHost = Backend.follow(listHost);
		FrgPtDetail page = Backend.screen(pageHost);
		assertEquals(BaseConfig.getUri() + "/h5/1/richtext/coin_rule", shadowOf(page.wv_info).getLastLoadedUrl());
		assertTrue(texts(page.mHeadlayout).contains("详情"));

		// Back home: the personal notice was read, the system one not yet.
		home.pause().resume();
		Backend.await(() -> F.mUser.isRead == 1);
		assertEquals(View.VISIBLE, shouye.iv_message.getVisibility());
		messages.clklin_xtxx.performClick();
		FrgXitongMessage system = Backend.screen(Backend.follow(messagesHost));
		Backend.await(() -> system.mMPageListView.getListAdapter() != null);
		assertTrue(texts(system.mMPageListView.getListAdapter().getView(0, null, system.mMPageListView)).contains("欢迎加入铁助"));
		home.pause().resume();
		Backend.await(() -> F.mUser.isRead == 0);
		assertEquals(View.GONE, shouye.iv_message.getVisibility());
	}
}

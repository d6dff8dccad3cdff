/*
 * Drives the app's coin screens under Robolectric against a Backend that each test creates fresh,
 * logging one account in during setUp and stopping the backend in tearDown. Each test reaches a
 * screen by clicking through from the 我的 tab, or by building the host activity directly. It then
 * waits on that screen's views and checks the balance with a direct coin-log request made through
 * balance(). Answers to the tests' own requests land in a Replies object, whose receiving method
 * is named as a string in each load call.
 */
package com.daltetia.tiezhu;

import static com.daltetia.tiezhu.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MAccount;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.MSignLog;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.daltetia.tiezhu.act.ActStart;
import com.daltetia.tiezhu.frg.FrgBuyJifen;
import com.daltetia.tiezhu.frg.FrgFenxianghaoyou;
import com.daltetia.tiezhu.frg.FrgJifenGuize;
import com.daltetia.tiezhu.frg.FrgQiandao;
import com.daltetia.tiezhu.frg.FrgTiezhuHome;
import com.daltetia.tiezhu.frg.FrgWode;
import com.daltetia.tiezhu.frg.FrgWodeJifen;
import com.daltetia.tiezhu.item.BugJifen;
import com.daltetia.tiezhu.item.Share;
import com.daltetia.tiezhu.item.WodeJifen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** G2–G5: sign-in, coin balance and log, buying coins, share rewards, coin rules. */
@RunWith(RobolectricTestRunner.class)
public class CoinTest {

	/**
	 * Created anew for each test; buyCoinsThenSpendThem tells its server about a payment through
	 * paid.
	 */
	private Backend backend;
	private MAccount user;

	@Before
	public void setUp() throws Exception {
		backend = new Backend();
		// Every balance the tests check belongs to this account; its id is the one reported as
		// paid.
		user = backend.login("13900000003");
	}

	@After
	public void tearDown() {
		// PayTask.resultStatus is static and so outlives a test; restoring "6001" here leaves the
		// next test's payments failing, as buyCoinsThenSpendThem expects on its first attempt.
		PayTask.resultStatus = "6001";
		backend.stop();
	}

	@Test
	public void signInOnceADay() {
		FrgWode wode = wode();
		click(wode.clktv_qiandao);
		FrgQiandao sign = Backend.screen(Backend.follow(wode.getActivity()));
		// The per-sign coin figure and the rules list arrive separately, so both are awaited
		// before the state text and the 3 rules are checked.
		Backend.await(() -> sign.tv_danci.getText().toString().equals("5") && sign.lv_gz.getAdapter() != null);
		assertEquals("签到", sign.tv_state.getText().toString());
		assertEquals(3, sign.lv_gz.getAdapter().getCount());

		click(sign.clklin_qiandao);
		// The coin total and the month's log come back in either order; today's log entry holds 5.
		Backend.await(() -> sign.tV_yiyou.getText().toString().equals("已有5铁币") && signedDays(sign) == 1);
		assertEquals("已签到", sign.tv_state.getText().toString());

		// A second sign-in the same day is refused and adds nothing.
		click(sign.clklin_qiandao);
		Backend.await(() -> "您今日已签过到了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(5, balance());
	}

	/**
	 * Counts the calendar days whose log entry records exactly 5 coins; a day with a null coin
	 * counts 0, so one sign-in gives 1.
	 */
	private static int signedDays(FrgQiandao sign) {
		int signed = 0;
		for (int i = 0; i < sign.gv_date.getAdapter().getCount(); i++) {
			MSignLog day = (MSignLog) sign.gv_date.getAdapter().getItem(i);
			signed += day.coin != null && day.coin == 5 ? 1 : 0;
		}
		return signed;
	}

	@Test
	public void buyCoinsThenSpendThem() {
		FrgWode wode = wode();
		click(wode.clklin_jifen);
		TitleAct coinsHost = Backend.follow(wode.getActivity());
		FrgWodeJifen coins = Backend.screen(coinsHost);
		Backend.await(() -> coins.tv_jifen.getText().toString().equals("0"));
		click(coins.clkiv_cz);
		TitleAct buyHost = Backend.follow(coinsHost);
		FrgBuyJifen buy = Backend.screen(buyHost);
		Backend.await(() -> buy.gv_card.getAdapter() != null);
		assertEquals(5, buy.gv_card.getAdapter().getCount());
		// Selects the second card (position 1); its holder is read back from the tag of a freshly
		// built row to check the label and price.
		buy.gv_card.performItemClick(null, 1, 1);
		BugJifen card = (BugJifen) buy.gv_card.getAdapter().getView(1, null, buy.gv_card).getTag();
		assertEquals("100个积分", card.tv_jifen.getText().toString());
		assertEquals("10元", card.tv_price.getText().toString());

		click(buy.clkrel_zhifubao);
		click(buy.clktv_zhifu);
		// With the failing status still in place, the payment is refused and the balance stays 0.
		Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, balance());

		// With "9000" the next payment reports success and the buy screen finishes; once the
		// server is told the user paid, the balance reads 100.
		PayTask.resultStatus = "9000";
		click(buy.clktv_zhifu);
		Backend.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(buyHost.isFinishing());
		backend.server.paid(user.id);
		assertEquals(100, balance());

		// Spending: a phone seen for 10 coins (G1's request), then the log shows both lines.
		Replies r = new Replies();
		// Calls the coin-spending action directly, as G1 does: 100 - 10 leaves 90, and the answer
		// lands in r.son through Ret.
		com.dorberex.tiezhu.proto.ApisFactory.getApiMActionWithCoin().load(RuntimeEnvironment.getApplication(), r, "Ret", 1.0, "e1", 10.0);
		Backend.await(() -> r.son != null);
		assertEquals(90, balance());
		// Reopening the coin screen reloads it; the log lists newest first, so row 0 is the -10
		// spend and row 1 the +100 recharge.
		click(wode.clklin_jifen);
		FrgWodeJifen again = Backend.screen(Backend.follow(wode.getActivity()));
		Backend.await(() -> again.tv_jifen.getText().toString().equals("90"));
		assertEquals("-10", logLine(again, 0).tv_jifen.getText().toString());
		assertEquals("积分充值", logLine(again, 1).tv_title.getText().toString());
		assertEquals("+100", logLine(again, 1).tv_jifen.getText().toString());
	}

	@Test
	public void shareAndClaimRewards() {
		FrgWode wode = wode();
		click(wode.clktv_fxhy);
		FrgFenxianghaoyou share = Backend.screen(Backend.follow(wode.getActivity()));
		Backend.await(() -> share.lv_jilu.getAdapter() != null);
		// Before any share, the first reward row cannot be claimed.
		assertFalse(reward(share, 0).tv_lingqu.isEnabled());

		// Sharing starts: the home screen counts it and the rewards reload.
		click(share.clktv_share);
		Backend.await(() -> reward(share, 0).tv_lingqu.isEnabled());
		assertFalse(reward(share, 1).tv_lingqu.isEnabled());
		// Claiming row 0 brings the balance to 5, and the row then shows it as claimed and
		// disabled.
		click(reward(share, 0).tv_lingqu);
		Backend.await(() -> reward(share, 0).tv_lingqu.getText().toString().equals("已领取"));
		assertFalse(reward(share, 0).tv_lingqu.isEnabled());
		assertEquals(5, balance());

		// Claiming twice, or before enough shares, is refused.
		assertEquals("已领取过该奖励", claim("s1"));
		assertEquals("分享次数不够，暂不能领取", claim("s2"));
		assertEquals(5, balance());
	}

	@Test
	public void coinRulesPageAndShortcuts() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), TitleAct.class).putExtra("_frg", FrgJifenGuize.class.getName());
		TitleAct host = Robolectric.buildActivity(TitleAct.class, i).setup().get();
		FrgJifenGuize rules = Backend.screen(host);
		// The rules page is a WebView; the shadow reports the URL it was asked to load, and that
		// URL is then fetched to check its text.
		String url = shadowOf(rules.wv_info).getLastLoadedUrl();
		assertTrue(url.endsWith("/h5/1/richtext/coin_rule"));
		try (InputStream in = new URL(url).openStream()) {
			assertTrue(new String(in.readAllBytes(), "UTF-8").contains("每日签到可获得5积分"));
		} catch (Exception e) {
			// Any I/O failure becomes a test failure that carries the cause.
			throw new AssertionError(e);
		}
		click(rules.clktv_qiandao);
		// Each shortcut starts a TitleAct whose _frg extra names the fragment to host;
		// getNextStartedActivity consumes each intent, so the three checks see them in order.
		assertEquals(FrgQiandao.class.getName(), shadowOf(host).getNextStartedActivity().getStringExtra("_frg"));
		click(rules.clktv_chongzhi);
		assertEquals(FrgBuyJifen.class.getName(), shadowOf(host).getNextStartedActivity().getStringExtra("_frg"));
		click(rules.clktv_yaoqin);
		assertEquals(FrgFenxianghaoyou.class.getName(), shadowOf(host).getNextStartedActivity().getStringExtra("_frg"));
	}

	/** The 我的 tab of the home screen, with the user's info loaded. */
	private FrgWode wode() {
		F.setIsFirst();
		IndexAct home = Backend.follow(Robolectric.buildActivity(ActStart.class).setup().get());
		FrgTiezhuHome tabs = Backend.screen(home);
		// Checking the 我的 radio button loads that tab as a child fragment, which the loop below
		// then finds.
		tabs.rbtn_wd.setChecked(true);
		Backend.await(() -> F.mUser != null && F.UserId.equals(F.mUser.id));
		for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
			if (f instanceof FrgWode) {
				return (FrgWode) f;
			}
		}
		// Reached only when no child fragment is a FrgWode.
		throw new AssertionError("no 我的 tab");
	}

	private static Share reward(FrgFenxianghaoyou share, int i) {
		ListAdapter a = share.lv_jilu.getAdapter();
		// Builds a fresh row view for position i and reads its holder from the tag, so the state
		// checked is what the adapter would show now.
		return (Share) a.getView(i, null, share.lv_jilu).getTag();
	}

	private static WodeJifen logLine(FrgWodeJifen coins, int i) {
		ListView lv = coins.mMPageListView;
		// The log list loads in pages, so this waits until a row at position i exists.
		Backend.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > i);
		return (WodeJifen) lv.getAdapter().getView(i, null, lv).getTag();
	}

	/** The session user's coins through the app's request. */
	private static int balance() {
		Replies r = new Replies();
		ApisFactory.getApiMGetCoinLogList().load(RuntimeEnvironment.getApplication(), r, "Coins");
		// sumCoin holds the total; because the wait is on non-null, a balance of zero still ends
		// it.
		Backend.await(() -> r.coins != null);
		return r.coins;
	}

	/** MGetShareReward through the app's request; returns the error message ("" when claimed). */
	private static String claim(String id) {
		Replies r = new Replies();
		com.dorberex.tiezhu.proto.ApisFactory.getApiMGetShareReward().load(RuntimeEnvironment.getApplication(), r, "Ret", id);
		Backend.await(() -> r.son != null);
		return r.son.getMsg();
	}


	/**
	 * Each instance serves one request, so a field becoming non-null marks that its answer has
	 * arrived; load is given the method to call, Ret or Coins.
	 */
	public static class Replies {
		Son son;
		Integer coins;

		public void Ret(MRet data, Son son) {
			this.son = son;
		}

		public void Coins(com.dorberex.tiezhu.proto.MMyCoinLogList data, Son son) {
			coins = data.sumCoin;
		}
	}
}

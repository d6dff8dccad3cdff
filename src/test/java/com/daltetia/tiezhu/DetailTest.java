/*
 * Walks from the home screen into listing detail pages under Robolectric, against a Backend
 * created in setUp and stopped in tearDown. Each test first logs in a publishing account through
 * the login request and posts listings or wanted posts directly. It then switches the session to a
 * viewing account with backend.login and drives the UI. It taps rows by their visible text, finds
 * fragments nested in the host, and waits for toasts, dialogs and started activities. The static
 * helpers without a private modifier, such as logIn, publish, page, tap and shown, are visible to
 * other tests in the package.
 */
package com.daltetia.tiezhu;

import static com.daltetia.tiezhu.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.daltetia.tiezhu.act.ActStart;
import com.daltetia.tiezhu.frg.FrgDanbaofei;
import com.daltetia.tiezhu.frg.FrgQiuzuDetailTuijian;
import com.daltetia.tiezhu.frg.FrgQiuzuDetail;
import com.daltetia.tiezhu.frg.FrgQiugouDetailTuijian;
import com.daltetia.tiezhu.frg.FrgQiugouDetail;
import com.daltetia.tiezhu.frg.FrgQiugou;
import com.daltetia.tiezhu.frg.FrgChuZuTuijianSon;
import com.daltetia.tiezhu.frg.FrgChuZuTuijian;
import com.daltetia.tiezhu.frg.FrgChuZuDetail;
import com.daltetia.tiezhu.frg.FrgChuZuFrame;
import com.daltetia.tiezhu.frg.FrgZulin;
import com.daltetia.tiezhu.frg.FrgShebeiDetail;
import com.daltetia.tiezhu.frg.FrgShebeiFrame;
import com.daltetia.tiezhu.frg.FrgShebeiTuijian;
import com.daltetia.tiezhu.frg.FrgShebeiTuijianSon;
import com.daltetia.tiezhu.frg.FrgShouye;
import com.daltetia.tiezhu.frg.FrgTiezhuHome;
import com.dorberex.common.proto.MRet;
import com.dorberex.common.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MEquipmentList;
import com.dorberex.tiezhu.proto.MMyCoinLogList;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** B6, B7, B8, G1: listing details reached from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	private Backend backend;

	@Before
	public void setUp() {
		backend = new Backend();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void saleDetailFromHomeCollectsChatsSharesAndOrders() throws Exception {
		// The seller publishes under one account, and a second account then views the listing.
		logIn("13800000000");
		String mid = publish("1", "101", "b1", "m1");
		backend.login("13900000001");

		FrgShouye home = home();
		// The row is found by its visible title, scrolling the list if needed, and the detail
		// opens in a TitleAct followed from the home activity.
		tap(home.mPageListView, "2018年 三一 SY75C 小型挖掘机");
		TitleAct host = Backend.follow(home.getActivity());
		FrgShebeiFrame frame = Backend.screen(host);
		FrgShebeiDetail detail = page(host, FrgShebeiDetail.class);
		Backend.await(() -> detail.tv_name.getText().length() > 0);
		assertEquals("2018年 三一 SY75C 小型挖掘机", detail.tv_title.getText().toString());
		assertEquals("铁助自营店", detail.tv_name.getText().toString());
		// The msg of the publish reply holds the new id, which the page shows after the 编号：
		// prefix.
		assertEquals("编号：" + mid, detail.tv_bianhao.getText().toString());
		assertEquals(View.VISIBLE, frame.clktv_danbao_jiaoyi.getVisibility());
		// recommendations: same brand, same store
		FrgShebeiTuijian tuijian = page(host, FrgShebeiTuijian.class);
		// The recommendations hold two child pages, and each must list the published machine.
		Backend.await(() -> tuijian.getChildFragmentManager().getFragments().size() == 2);
		for (android.support.v4.app.Fragment f : tuijian.getChildFragmentManager().getFragments()) {
			shown(((FrgShebeiTuijianSon) f).id_stickynavlayout_innerscrollview, "2018年 三一 SY75C 小型挖掘机");
		}

		// Three taps toggle the collect state on, off and on again; awaitToast resets after each
		// match, so the third wait needs a new toast. The listing ends up collected, which the
		// second visit relies on.
		click(frame.clktv_collect);
		awaitToast("收藏成功");
		click(frame.clktv_collect);
		awaitToast("取消收藏");
		click(frame.clktv_collect);
		awaitToast("收藏成功");

		click(frame.clktv_zaixian_zixun);
		// The newest conversation from the IM client is expected to target 100.
		assertEquals("100", chats().get(0).getTargetId());
		click(frame.clkiv_share);
		awaitToast("请稍等...");

		click(frame.clktv_danbao_jiaoyi);
		// The guarantee-trade dialog's pay button starts a TitleAct that hosts FrgDanbaofei.
		click(awaitDialog(R.id.tv_zhifu).findViewById(R.id.tv_zhifu));
		Intent pay = shadowOf(host).getNextStartedActivity();
		assertEquals(FrgDanbaofei.class.getName(), pay.getStringExtra("_frg"));

		// a second visit shows it collected and it is in the user's history
		TitleAct again = open(FrgShebeiFrame.class, mid);
		FrgShebeiFrame frame2 = Backend.screen(again);
		FrgShebeiDetail detail2 = page(again, FrgShebeiDetail.class);
		Backend.await(() -> detail2.tv_name.getText().length() > 0);
		// The first visit ended with the listing collected, so this tap must cancel it, which
		// shows the state was kept across visits.
		click(frame2.clktv_collect);
		awaitToast("取消收藏");
		Reply visited = new Reply();
		// The visited history comes back through Equipments, and its first entry is this listing.
		ApisFactory.getApiMMyEquipmentVisited().load(host, visited, "Equipments", 1.0);
		Backend.await(() -> visited.list != null);
		assertEquals(mid, visited.list.equipment.get(0).id);
	}

	@Test
	public void reservedEquipmentCannotBeOrdered() throws Exception {
		logIn("13800000000");
		String mid = publish("1", "101", "b1", "m1");
		String buyer = backend.login("13900000002").id;
		Reply order = new Reply();
		// A third account orders the listing directly, and the server is told it was paid before
		// the viewer ever opens the page.
		ApisFactory.getApiMAddOrder().load(RuntimeEnvironment.getApplication(), order, "Ret", mid, "20", "", "0.12", 2.0);
		Backend.await(() -> order.done);
		backend.server.paid(buyer);
		backend.login("13900000001");

		TitleAct host = open(FrgShebeiFrame.class, mid);
		FrgShebeiFrame frame = Backend.screen(host);
		// The visible guarantee button marks the page as loaded before it is tapped.
		Backend.await(() -> frame.clktv_danbao_jiaoyi.getVisibility() == View.VISIBLE);
		click(frame.clktv_danbao_jiaoyi);
		awaitToast("您来晚了，该设备已被预定了");
		// When the order is refused, no pay screen is started.
		assertNull(shadowOf(host).getNextStartedActivity());
	}

	/** G1: 电话咨询 spends coins once; without enough coins nothing is dialled. */
	@Test
	public void phoneCostsCoinsOnceAndNeedsEnough() throws Exception {
		logIn("13800000000");
		String mid = publish("1", "101", "b1", "m1");
		backend.login("13900000001");
		FrgShouye home = home();
		Backend.await(() -> !"0".equals(F.CoinPhone));
		tap(home.mPageListView, "2018年 三一 SY75C 小型挖掘机");
		TitleAct host = Backend.follow(home.getActivity());
		FrgShebeiFrame frame = Backend.screen(host);
		Backend.await(() -> frame.clktv_danbao_jiaoyi.getVisibility() == View.VISIBLE);

		click(frame.clktv_dianhua_zixun);
		// The viewer starts with no coins, so confirming the 10-coin charge is refused and nothing
		// is dialled.
		Dialog d = awaitDialog(R.id.tv_chakan);
		assertEquals("查看电话将扣除10个积分", ((TextView) d.findViewById(R.id.tv_info)).getText().toString());
		click(d.findViewById(R.id.tv_chakan));
		awaitToast("积分不足，请先充值或签到");
		assertNull(shadowOf(host).getNextStartedActivity());

		// earn 10 coins: daily sign-in (5) and the first-share reward (5)
		Reply r = new Reply();
		// A single Reply counts its Ret answers: sign-in and share bring the count to 2, and only
		// then is the share reward claimed, bringing it to 3 and the coins to 5 + 5 = 10.
		ApisFactory.getApiMUserExecSign().load(host, r, "Ret");
		ApisFactory.getApiMUserShare().load(host, r, "Ret", "1", "");
		Backend.await(() -> r.count == 2);
		com.dorberex.tiezhu.proto.ApisFactory.getApiMGetShareReward().load(host, r, "Ret", "s1");
		Backend.await(() -> r.count == 3);

		click(frame.clktv_dianhua_zixun);
		click(awaitDialog(R.id.tv_chakan).findViewById(R.id.tv_chakan));
		Backend.await(() -> shadowOf(host).peekNextStartedActivity() != null);
		// The number dialled is the contact phone that was passed to publish.
		assertEquals("tel:13900000009", shadowOf(host).getNextStartedActivity().getDataString());
		ApisFactory.getApiMGetCoinLogList().load(host, r, "Coins");
		Backend.await(() -> r.coins != null);
		// The newest coin-log entry must be of type 2, recorded by the charge just made.
		assertEquals(2, (int) r.coins.log.get(0).type);

		// Clearing the recorded dialogs lets the last assert show that the second call dials with
		// no charge dialog, so the coins are spent only once.
		ShadowDialog.reset();
		click(frame.clktv_dianhua_zixun);
		Backend.await(() -> shadowOf(host).peekNextStartedActivity() != null);
		assertEquals("tel:13900000009", shadowOf(host).getNextStartedActivity().getDataString());
		assertNull(dialog(R.id.tv_chakan));
	}

	@Test
	public void rentDetailFromRentalHomeCollectsAndChats() throws Exception {
		logIn("13800000000");
		publish("2", "201", "b2", "m8");
		backend.login("13900000001");

		FrgShouye home = home();
		tap(home.mPageListView, "租赁");
		TitleAct rental = Backend.follow(home.getActivity());
		// Rentals are reached through the home screen's 租赁 entry, then through a row of the rental
		// list.
		tap(((FrgZulin) Backend.screen(rental)).mPageListView, "2018年 徐工 LW500FN 轮式装载机");
		TitleAct host = Backend.follow(rental);
		FrgChuZuFrame frame = Backend.screen(host);
		FrgChuZuDetail detail = page(host, FrgChuZuDetail.class);
		// has matches substrings anywhere under the detail's view, not in one named field.
		Backend.await(() -> has(detail.getView(), "铁助自营店"));
		assertTrue(has(detail.getView(), "2018年 徐工 LW500FN 轮式装载机"));
		FrgChuZuTuijian tuijian = page(host, FrgChuZuTuijian.class);
		Backend.await(() -> tuijian.getChildFragmentManager().getFragments().size() == 2);
		for (android.support.v4.app.Fragment f : tuijian.getChildFragmentManager().getFragments()) {
			shown(((FrgChuZuTuijianSon) f).id_stickynavlayout_innerscrollview, "2018年 徐工 LW500FN 轮式装载机");
		}
		click(frame.clktv_collect);
		awaitToast("收藏成功");
		click(frame.clktv_zaixian_zixun);
		assertEquals("100", chats().get(0).getTargetId());
	}

	/** B8: wanted-to-buy from the home button 求购, wanted-to-rent from the rental home. */
	@Test
	public void wantedPostsShowAndCollect() throws Exception {
		// A third account posts one wanted-to-buy and one wanted-to-rent post, and another account
		// views them.
		backend.login("13900000003");
		seek("1", "102", "b6", "m20");
		seek("2", "301", "b2", "m9");
		backend.login("13900000001");

		FrgShouye home = home();
		tap(home.mPageListView, "求购");
		TitleAct list = Backend.follow(home.getActivity());
		tap(((FrgQiugou) Backend.screen(list)).mMPageListView, "求购 小松 PC200-8 中型挖掘机");
		TitleAct host = Backend.follow(list);
		FrgQiugouDetail buy = Backend.screen(host);
		Backend.await(() -> buy.tv_title.getText().toString().equals("求购 小松 PC200-8 中型挖掘机"));
		// Each wanted post's recommendation page must list the post itself.
		shown(((FrgQiugouDetailTuijian) page(host, FrgQiugouDetailTuijian.class)).id_stickynavlayout_innerscrollview, "求购 小松 PC200-8 中型挖掘机");
		click(buy.clktv_collect);
		awaitToast("收藏成功");

		tap(home.mPageListView, "租赁");
		TitleAct rental = Backend.follow(home.getActivity());
		FrgZulin zulin = Backend.screen(rental);
		// Tapping 求租推荐 first switches the rental list to the wanted-to-rent posts, and the post is
		// then tapped there.
		tap(zulin.mPageListView, "求租推荐");
		tap(zulin.mPageListView, "求租 徐工 QY25K5 汽车起重机");
		TitleAct host2 = Backend.follow(rental);
		FrgQiuzuDetail rent = Backend.screen(host2);
		Backend.await(() -> rent.tv_title.getText().toString().equals("求租 徐工 QY25K5 汽车起重机"));
		shown(((FrgQiuzuDetailTuijian) page(host2, FrgQiuzuDetailTuijian.class)).id_stickynavlayout_innerscrollview, "求租 徐工 QY25K5 汽车起重机");
		click(rent.clktv_collect);
		awaitToast("收藏成功");
	}

	// ---------------------------------------------------------------- helpers

	/** Logs the app in as an existing account (password 123456). */
	static void logIn(String phone) throws Exception {
		// Answers receives the account through its Account method; the password is sent as its MD5
		// hash.
		Backend.Answers a = new Backend.Answers();
		ApisFactory.getApiMLogin().load(RuntimeEnvironment.getApplication(), a, "Account", phone,
				Md5.md5("123456"), "android");
		Backend.await(() -> a.account != null);
		F.Login(a.account.id, a.account.verify, a.account.token);
	}

	/** Publishes an equipment (type 1 sale, 2 rent) as the logged-in user; returns its id. */
	static String publish(String type, String cate, String brand, String model) {
		Reply r = new Reply();
		// The last argument is the contact phone that phoneCostsCoinsOnceAndNeedsEnough expects to
		// dial.
		com.dorberex.tiezhu.proto.ApisFactory.getApiMAddEquipment().load(RuntimeEnvironment.getApplication(), r, "Ret", type, "", cate, brand, "2018", "3000",
				"小时", model, "50", "35", "万元", "20", "420100", "武汉市洪山区", "114.3", "30.5", "车况好", "张三", "13900000009");
		// The wait is on the Ret answer, whose msg is the new listing's id.
		Backend.await(() -> r.ret != null);
		return r.ret.msg;
	}

	/** Receives the answers of the tests' own requests. */
	public static class Reply {
		MRet ret;
		boolean done;
		int count;
		MEquipmentList list;
		MMyCoinLogList coins;

		public void Ret(MRet data, Son son) {
			ret = data;
			done = true;
			count++;
		}

		public void Equipments(MEquipmentList data, Son son) {
			list = data;
		}

		public void Coins(MMyCoinLogList data, Son son) {
			coins = data;
		}
	}

	/** Opens a detail screen as the app's rows do. */
	static TitleAct open(Class<?> frg, String mid) {
		// Builds the host the way a listing row would: _frg names the fragment class and mid the
		// listing id.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), TitleAct.class).putExtra("_frg", frg.getName()).putExtra("mid", mid);
		return Robolectric.buildActivity(TitleAct.class, i).setup().get();
	}

	/** The fragment of type cls anywhere in host. */
	@SuppressWarnings("unchecked")
	static <T extends android.support.v4.app.Fragment> T page(android.support.v4.app.FragmentActivity host, Class<T> cls) {
		// Waits until the fragment exists, then looks it up once more to return it.
		Backend.await(() -> page(host.getSupportFragmentManager(), cls) != null);
		return (T) page(host.getSupportFragmentManager(), cls);
	}

	/**
	 * Searches the manager's fragments depth-first, in order, and returns the first instance of
	 * cls; it only looks inside fragments that are added, through their child managers.
	 */
	private static android.support.v4.app.Fragment page(android.support.v4.app.FragmentManager fm, Class<?> cls) {
		for (android.support.v4.app.Fragment f : fm.getFragments()) {
			if (cls.isInstance(f)) {
				return f;
			}
			android.support.v4.app.Fragment in = f.isAdded() ? page(f.getChildFragmentManager(), cls) : null;
			if (in != null) {
				return in;
			}
		}
		return null;
	}

	static void awaitToast(String text) {
		Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		// Resetting after a match means a later wait for the same text needs a new toast.
		ShadowToast.reset();
	}

	/** The showing dialog that holds a view with id. */
	static Dialog awaitDialog(int id) {
		Backend.await(() -> dialog(id) != null);
		return dialog(id);
	}

	static Dialog dialog(int id) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// getShownDialogs keeps dialogs that were shown earlier, so only the ones still
			// showing count.
			if (d.isShowing() && d.findViewById(id) != null) {
				return d;
			}
		}
		return null;
	}

	/** The chats started, latest first. */
	static List<Conversation> chats() {
		List<List<Conversation>> out = new ArrayList<>();
		// The list arrives through a callback; onError adds nothing, so an error does not end the
		// wait.
		RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
			@Override
			public void onSuccess(List<Conversation> l) {
				out.add(l);
			}

			@Override
			public void onError(RongIMClient.ErrorCode e) {
			}
		});
		Backend.await(() -> !out.isEmpty());
		return out.get(0);
	}

	private static FrgShouye home() {
		F.setIsFirst();
		IndexAct host = Backend.follow(Robolectric.buildActivity(ActStart.class).setup().get());
		FrgTiezhuHome home = Backend.screen(host);
		// Page 0 of the home pager is cast to FrgShouye, whose list the tests tap.
		FrgShouye shouye = (FrgShouye) ((android.support.v4.app.FragmentPagerAdapter) home.mViewPager.getAdapter()).getItem(0);
		return shouye;
	}

	/** Publishes a wanted post (type 1 buy, 2 rent) as the logged-in user. */
	private static void seek(String type, String cate, String brand, String model) {
		Reply r = new Reply();
		ApisFactory.getApiMAddSeekEquipment().load(RuntimeEnvironment.getApplication(), r, "Ret", type, cate, brand, model, "420100",
				"武汉市洪山区", "114.3", "30.5", "10", "20", "万元", "2015", "2019", 1.0, "2030-01-01", 1.0, "急需", "某公司", "李四",
				"13900000008");
		// Waits on done, which the Ret answer sets.
		Backend.await(() -> r.done);
	}

	/** Taps what shows text inside root: its nearest clickable view, as a person would. */
	static void tap(View root, String text) {
		View v = shown(root, text);
		// Climbs from the matched text to the first ancestor that has a click listener or is a
		// CompoundButton, which handles its own clicks; a plain label inside a clickable row leads
		// to that row.
		while (!v.hasOnClickListeners() && !(v instanceof CompoundButton)) {
			v = (View) v.getParent();
		}
		click(v);
	}

	/** The view showing text inside root, scrolling its lists until it is laid out. */
	static TextView shown(View root, String text) {
		TextView[] found = new TextView[1];
		// Each poll advances the main looper, then searches; find may scroll a list, and the next
		// poll sees the rows that the scroll laid out.
		Backend.await(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame: lays out what changed
			found[0] = find(root, text);
			return found[0] != null;
		});
		return found[0];
	}

	/**
	 * Searches depth-first, and a ViewGroup's children are searched before its own list is
	 * scrolled, so a list scrolls only when none of its laid-out rows matched.
	 */
	private static TextView find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			return (TextView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView in = find(((ViewGroup) v).getChildAt(i), text);
				if (in != null) {
					return in;
				}
			}
		}
		if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
			ListView l = (ListView) v;
			// Moves to one row past the last visible one, wrapping to the top at the end: with 10
			// rows and row 9 the last visible, next is 10, so the selection goes back to 0.
			int next = l.getLastVisiblePosition() + 1;
			l.setSelection(next < l.getAdapter().getCount() ? next : 0);
		}
		return null;
	}

	/**
	 * Matches text contained anywhere in a TextView under v; unlike find, it never scrolls lists.
	 */
	static boolean has(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (has(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

}

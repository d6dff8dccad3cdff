/*
 * Checks the 我的 lists of a user's own listings sorted by review status, and the favourites and
 * history screens, under Robolectric against a local Backend. Each test first creates data through
 * direct requests via send, which waits for the answer and fails on any error. It may reject some
 * items with backend.server.review, then opens the app at the 我的 tab for the same phone. Lists are
 * found by the state argument of their tab page and rows by the id of the item bound to each shown
 * child; assertEdits and deletes check the row buttons. In the status lists, as the test data
 * shows, state 1 holds pending listings, 2 rejected, 3 approved and 4 recruits past their
 * deadline.
 */
package com.daltetia.tiezhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltetia.tiezhu.act.ActNews;
import com.daltetia.tiezhu.act.ActStart;
import com.daltetia.tiezhu.frg.FrgBrowseAndCollect;
import com.daltetia.tiezhu.frg.FrgFabuChushou;
import com.daltetia.tiezhu.frg.FrgFabuQiugou;
import com.daltetia.tiezhu.frg.FrgFabuQiuzhi;
import com.daltetia.tiezhu.frg.FrgFabuYuntu;
import com.daltetia.tiezhu.frg.FrgFabuZhaopin;
import com.daltetia.tiezhu.frg.FrgTiezhuHome;
import com.daltetia.tiezhu.frg.FrgWode;
import com.daltetia.tiezhu.frg.FrgWodeChushou;
import com.daltetia.tiezhu.frg.FrgWodeChuzu;
import com.daltetia.tiezhu.frg.FrgWodeJianli;
import com.daltetia.tiezhu.frg.FrgWodeQiugou;
import com.daltetia.tiezhu.frg.FrgWodeRencai;
import com.daltetia.tiezhu.frg.FrgWodeYuntu;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MRecruit;
import com.dorberex.tiezhu.proto.MResume;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.MFragmentActivity;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MPageListView;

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
import java.util.function.Consumer;

/** D1-D4 (my listings by status) and my favourites / browsing history. */
@RunWith(RobolectricTestRunner.class)
public class MyListingsTest {

	/**
	 * New for every test; backend.server lets tests reject listings and turn automatic approval
	 * off.
	 */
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
	public void mySaleListCutsPriceOpensEditAndDeletesRejected() {
		verified("13911110001");
		String kept = sale("1", "30");
		String rejected = sale("1", "20");
		// Review state 2 puts this listing on the rejected page (state 2), while the other stays
		// on the approved page (state 3).
		backend.server.review(rejected, 2);

		FrgWode wode = wode("13911110001");
		wode.clktv_wdcs.performClick();
		MFragmentActivity host = Backend.follow(wode.getActivity());
		FrgWodeChushou mine = Backend.screen(host);
		mine.rbtn_ysh.setChecked(true);
		MPageListView list = list(mine.getChildFragmentManager(), 3);
		// Cutting the price from 30 to 25 makes the row show 25 in tv_price and the cut, 30 - 25 =
		// 5, as 5万 in tv_jiangjia.
		row(list, kept).findViewById(R.id.tv_bianjia).performClick();
		Dialog cut = ShadowDialog.getLatestDialog();
		((EditText) cut.findViewById(R.id.et_price)).setText("25");
		cut.findViewById(R.id.tv_zhifu).performClick();
		// Rows are rebuilt after the change, so each check looks the row up again instead of
		// keeping the old view.
		Backend.await(() -> rowOrNull(list, kept) != null && text(rowOrNull(list, kept), R.id.tv_jiangjia).equals("5万"));
		assertEquals("25", text(row(list, kept), R.id.tv_price));
		assertEdits(host, row(list, kept), FrgFabuChushou.class, kept);

		mine.rbtn_wtg.setChecked(true);
		// The rejected listing is only on the page with state 2.
		deletes(list(mine.getChildFragmentManager(), 2), rejected);
	}

	@Test
	public void myWantedToBuyListEditsAndDeletes() {
		login("13911110002");
		String kept = seek("1");
		// Two identical requests still give different ids, so one of them can be rejected.
		String rejected = seek("1");
		backend.server.review(rejected, 2);

		FrgWode wode = wode("13911110002");
		wode.clktv_wdqg.performClick();
		MFragmentActivity host = Backend.follow(wode.getActivity());
		FrgWodeQiugou mine = Backend.screen(host);
		mine.rbtn_ysh.setChecked(true);
		// assertEdits returns the intent it checked, so the edit form can be built from that
		// intent.
		Intent edit = assertEdits(host, row(list(mine.getChildFragmentManager(), 3), kept), FrgFabuQiugou.class, kept);
		// Saving the edit with the quantity cleared asks for it.
		FrgFabuQiugou form = Backend.screen(Robolectric.buildActivity(TitleAct.class, edit).setup().get());
		// The form fills the quantity when the listing has loaded; clearing it afterwards leaves
		// only the quantity missing.
		Backend.await(() -> form.et_num.length() > 0);
		form.et_num.setText("");
		Backend.click(form.clktv_fabu);
		// The toast comes later, so it is awaited.
		Backend.await(() -> "请输入求购数量".equals(ShadowToast.getTextOfLatestToast()));
		mine.rbtn_wtg.setChecked(true);
		deletes(list(mine.getChildFragmentManager(), 2), rejected);
	}

	@Test
	public void myRecruitAndResumeListsEditAndDelete() {
		verified("13911110003");
		// A far deadline keeps this recruit running; the 2020 one ends up on the closed page,
		// state 4.
		String running = recruit("2099-12-31");
		String closed = recruit("2020-01-01");
		String resume = resume();
		String rejected = resume();
		backend.server.review(rejected, 2);

		FrgWode wode = wode("13911110003");
		wode.clktv_wdrc.performClick();
		MFragmentActivity host = Backend.follow(wode.getActivity());
		FrgWodeRencai recruits = Backend.screen(host);
		recruits.rbtn_ysh.setChecked(true);
		MPageListView approved = list(recruits.getChildFragmentManager(), 3);
		assertEdits(host, row(approved, running), FrgFabuZhaopin.class, running);
		// Only the running recruit is on the approved page; the closed one is not counted there.
		assertEquals(1, approved.getListAdapter().getCount());
		recruits.rbtn_yjz.setChecked(true);
		deletes(list(recruits.getChildFragmentManager(), 4), closed);

		wode.clktv_wdjl.performClick();
		// host now refers to the resume list's activity, so assertEdits reads the intent started
		// from it.
		host = Backend.follow(wode.getActivity());
		FrgWodeJianli resumes = Backend.screen(host);
		resumes.rbtn_ysh.setChecked(true);
		assertEdits(host, row(list(resumes.getChildFragmentManager(), 3), resume), FrgFabuQiuzhi.class, resume);
		resumes.rbtn_wtg.setChecked(true);
		deletes(list(resumes.getChildFragmentManager(), 2), rejected);
	}

	@Test
	public void myCloudListEditsAndDeletes() {
		verified("13911110004");
		String kept = cloud();
		String rejected = cloud();
		backend.server.review(rejected, 2);

		FrgWode wode = wode("13911110004");
		wode.clktv_wdyt.performClick();
		MFragmentActivity host = Backend.follow(wode.getActivity());
		FrgWodeYuntu mine = Backend.screen(host);
		mine.rbtn_ysh.setChecked(true);
		Intent edit = assertEdits(host, row(list(mine.getChildFragmentManager(), 3), kept), FrgFabuYuntu.class, kept);
		// The edit intent of this approved cloud listing carries state 2, not the list page's 3.
		assertEquals(2, edit.getIntExtra("state", 0));
		mine.rbtn_wtg.setChecked(true);
		deletes(list(mine.getChildFragmentManager(), 2), rejected);
	}

	@Test
	public void deletingAFavouriteRemovesOnlyThatOne() {
		verified("13911110005");
		String first = sale("1", "30");
		String second = sale("1", "40");
		// A second user collects both listings of the first.
		login("13911110006");
		for (String id : new String[] { first, second }) {
			send(g -> ApisFactory.getApiMAddUserCollect().load(RuntimeEnvironment.getApplication(), g, "Ret", 1.0, id));
		}

		FrgWode wode = wode("13911110006");
		wode.clktv_wdsc.performClick();
		ActNews host = Backend.follow(wode.getActivity());
		FrgBrowseAndCollect screen = Backend.screen(host);
		// Favourites sit on a page with state 1 in the activity's own fragment manager, not in a
		// child manager.
		MPageListView list = list(host.getSupportFragmentManager(), 1);
		// Waits until the second row is shown before entering edit mode.
		row(list, second);
		// The head bar's 编辑 text switches the list to selection, so cb_check can be ticked.
		tap(screen.mHeadlayout, "编辑");
		row(list, first).findViewById(R.id.cb_check).performClick();
		((View) list.getParent()).findViewById(R.id.clktv_delete).performClick();
		// A count of 1, with the second row still found below, shows only the ticked favourite was
		// removed.
		Backend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getListAdapter().getCount() == 1);
		row(list, second);
	}

	@Test
	public void historyListsVisitsAndDeletesTheSelected() {
		verified("13911110007");
		String job = recruit("2099-12-31");
		String cv = resume();
		login("13911110008");
		// The second user fetches the recruit and resume details; these visits are what the
		// history screen lists.
		send(g -> com.dorberex.common.proto.ApisFactory.getApiMGetRecruit().load(RuntimeEnvironment.getApplication(), g, "Recruit", job));
		send(g -> com.dorberex.common.proto.ApisFactory.getApiMGetResume().load(RuntimeEnvironment.getApplication(), g, "Resume", cv));

		FrgWode wode = wode("13911110008");
		wode.clktv_lsll.performClick();
		ActNews host = Backend.follow(wode.getActivity());
		FrgBrowseAndCollect screen = Backend.screen(host);
		// Jobs are on page 6 and resumes on page 5 of the history screen.
		MPageListView jobs = list(host.getSupportFragmentManager(), 6);
		row(list(host.getSupportFragmentManager(), 5), cv);
		row(jobs, job);
		tap(screen.mHeadlayout, "编辑");
		View bar = (View) jobs.getParent();
		assertEquals(View.VISIBLE, bar.findViewById(R.id.rel_delete).getVisibility());
		// Select-all on the jobs page clears every job, while the resume page keeps its row.
		bar.findViewById(R.id.cb_all).performClick();
		bar.findViewById(R.id.clktv_delete).performClick();
		Backend.await(() -> jobs.getListAdapter().getCount() == 0);
		row(list(host.getSupportFragmentManager(), 5), cv);
	}

	@Test
	public void aListShowsOnlyItsStatusAndTheUsersOwnListings() {
		// Another user's rental listing, which must not show in this user's lists.
		verified("13911110009");
		sale("2", "3");
		verified("13911110010");
		String approved = sale("2", "3");
		// A sale listing of the same user, which must not show in the rental lists.
		sale("1", "30");
		// From here on, new listings stay pending.
		backend.server.autoApprove = false;
		String pending = sale("2", "3");

		FrgWode wode = wode("13911110010");
		wode.clktv_wdcz.performClick();
		MFragmentActivity host = Backend.follow(wode.getActivity());
		FrgWodeChuzu mine = Backend.screen(host);
		MPageListView first = list(mine.getChildFragmentManager(), 1);
		row(first, pending);
		// A count of 1 means neither the other user's rental nor the sale listing is on this page.
		assertEquals(1, first.getListAdapter().getCount());
		mine.rbtn_ysh.setChecked(true);
		MPageListView third = list(mine.getChildFragmentManager(), 3);
		row(third, approved);
		assertEquals(1, third.getListAdapter().getCount());
	}

	// ---------------------------------------------------------------- helpers

	/** Answers of the requests the test sends itself. */
	public static class Got {
		/**
		 * Set after every answer, whatever its error, so send stops waiting either way.
		 */
		boolean done;
		/**
		 * The Son's error code; send asserts it is 0.
		 */
		int error;
		/**
		 * Filled only through Ret, so it stays null for Recruit and Resume answers.
		 */
		MRet ret;

		public void Ret(MRet data, Son son) {
			ret = data;
			answered(son);
		}

		public void Recruit(MRecruit data, Son son) {
			answered(son);
		}

		public void Resume(MResume data, Son son) {
			answered(son);
		}

		private void answered(Son son) {
			error = son.getError();
			done = true;
		}
	}

	/** Sends a request that must succeed; returns MRet.msg (a new listing's id). */
	private static String send(Consumer<Got> load) {
		Got g = new Got();
		load.accept(g);
		Backend.await(() -> g.done);
		assertEquals(0, g.error);
		// Returns null when the answer came through Recruit or Resume, which keep no MRet.
		return g.ret == null ? null : g.ret.msg;
	}

	private void login(String phone) {
		try {
			// backend.login throws a checked exception; it is wrapped so that tests and helpers
			// need no throws clause.
			backend.login(phone);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Logs in phone and has it verified (MMerchantApply, approved at once). */
	private void verified(String phone) {
		login(phone);
		// Sent under the session just logged in, so the applicant is this phone's user.
		send(g -> com.dorberex.common.proto.ApisFactory.getApiMMerchantApply().load(RuntimeEnvironment.getApplication(), g, "Ret",
				1.0, "{\"realName\":\"张三\"}", "1", "张三", "武汉", "114.3", "30.6", "洪山区", ""));
	}

	/** Publishes equipment for sale (type "1") or rent ("2") at price; returns its id. */
	private static String sale(String type, String price) {
		// type goes first and price tenth, followed by the unit 万元.
		return send(g -> ApisFactory.getApiMAddEquipment().load(RuntimeEnvironment.getApplication(), g, "Ret", type, "", "101", "", "2015",
				"3000", "小时", "", "40", price, "万元", "0", "420100", "武汉", "114.3", "30.6", "", "", ""));
	}

	private static String seek(String type) {
		// Wanted-to-buy listing of the given type; returns its id.
		return send(g -> com.dorberex.common.proto.ApisFactory.getApiMAddSeekEquipment().load(RuntimeEnvironment.getApplication(), g, "Ret",
				type, "101", "", "", "420100", "武汉", "114.3", "30.6", "10", "20", "万元", "2010", "2018", 1.0, "2099-12-31", 1.0, "",
				"公司", "李四", "13900000000"));
	}

	private static String recruit(String deadline) {
		// The deadline decides whether this recruit lists as running or closed.
		return send(g -> com.dorberex.common.proto.ApisFactory.getApiMAddRecruit().load(RuntimeEnvironment.getApplication(), g, "Ret",
				"420100", "1", "5000", "8000", "p1", "2", deadline, "", "公司", "李四", "13900000000", 0.0));
	}

	private static String resume() {
		return send(g -> com.dorberex.common.proto.ApisFactory.getApiMAddResume().load(RuntimeEnvironment.getApplication(), g, "Ret",
				"1", "p1", "6000", "420100", 30.0, 1.0, 5.0, "", "王五", "13900000000"));
	}

	private static String cloud() {
		// Cloud equipment listing for the current session; returns its id.
		return send(g -> ApisFactory.getApiMAddCloudEquip().load(RuntimeEnvironment.getApplication(), g, "Ret", "", "101", "", "2015",
				"1", "暂无", "420100", "武汉洪山区", "114.3", "30.6", "", "公司", "李四", "13900000000"));
	}

	/** The 我的 page of the home screen, once the info of the user with this phone has arrived. */
	private static FrgWode wode(String phone) {
		// Set before ActStart is built, so the launch runs as a first start.
		F.setIsFirst();
		IndexAct home = Backend.follow(Robolectric.buildActivity(ActStart.class).setup().get());
		FrgTiezhuHome frg = Backend.screen(home);
		// Waits until the user info of this phone has arrived, so data of an earlier session
		// cannot pass the check.
		Backend.await(() -> phone.equals(F.mUser.phone));
		frg.rbtn_wd.setChecked(true);
		// Runs pending main-looper work so the 我的 fragment is added before the search below.
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment f : frg.getChildFragmentManager().getFragments()) {
			if (f instanceof FrgWode) {
				return (FrgWode) f;
			}
		}
		throw new AssertionError("no 我的 page");
	}

	/** The list of the tab page with this state argument, once loaded. */
	private static MPageListView list(FragmentManager pages, int state) {
		// Runs pending main-looper work, so pages created by a tab that was just checked already
		// exist.
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment f : pages.getFragments()) {
			// Pages without a view are skipped, because their list cannot be reached yet.
			if (f.getArguments() != null && f.getArguments().getInt("state") == state && f.getView() != null) {
				MPageListView l = (MPageListView) f.getView().findViewById(R.id.mMPageListView);
				Backend.await(() -> l.getListAdapter() != null);
				return l;
			}
		}
		throw new AssertionError("no page " + state);
	}

	/** The shown row of the listing with this id. */
	private static View row(MPageListView list, String id) {
		Backend.await(() -> rowOrNull(list, id) != null);
		return rowOrNull(list, id);
	}

	private static View rowOrNull(MPageListView list, String id) {
		// Advances the main looper by 20 ms on each call so the list can lay out; row() keeps
		// calling until the row appears.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		for (int i = 0; i < list.getChildCount(); i++) {
			// Only laid-out children are checked: child i shows adapter position
			// getFirstVisiblePosition() + i, so a listing scrolled out of view is not found.
			if (id.equals(idOf(list.getListAdapter().getItem(list.getFirstVisiblePosition() + i)))) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	private static Object idOf(Object item) {
		try {
			// An adapter item is either a Card whose public item field holds the data, or the data
			// itself; in both cases its public id field is read.
			Object of = item instanceof Card ? item.getClass().getField("item").get(item) : item;
			return of.getClass().getField("id").get(of);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks the text in bar that reads label. */
	private static void tap(ViewGroup bar, String label) {
		for (int i = 0; i < bar.getChildCount(); i++) {
			// Only direct TextView children match, and only when their whole text equals label.
			if (bar.getChildAt(i) instanceof TextView && label.equals(((TextView) bar.getChildAt(i)).getText().toString())) {
				bar.getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no " + label);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** 编辑 on the row opens the publish form of that listing. */
	private static Intent assertEdits(Activity host, View row, Class<?> form, String id) {
		// tv_bianji reads 编辑 on editable rows and 删除 on the rows that deletes() uses.
		assertEquals("编辑", text(row, R.id.tv_bianji));
		row.findViewById(R.id.tv_bianji).performClick();
		Intent edit = shadowOf(host).getNextStartedActivity();
		assertEquals(form.getName(), edit.getStringExtra("_frg"));
		assertEquals(id, edit.getStringExtra("mid"));
		return edit;
	}

	/** 删除 on the row removes the listing from the list. */
	private static void deletes(MPageListView list, String id) {
		View row = row(list, id);
		assertEquals("删除", text(row, R.id.tv_bianji));
		row.findViewById(R.id.tv_bianji).performClick();
		Backend.await(() -> {
			// Checks every adapter item, not only the shown rows, so the listing must be gone from
			// the data itself.
			for (int i = 0; i < list.getListAdapter().getCount(); i++) {
				if (id.equals(idOf(list.getListAdapter().getItem(i)))) {
					return false;
				}
			}
			return true;
		});
	}
}

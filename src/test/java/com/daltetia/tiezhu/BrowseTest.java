/*
 * Drives the app's browsing screens in Robolectric against the per-test Backend server. Each test
 * first seeds listings through the app's own request APIs, mostly as the self-operated account,
 * then sets empty login values with F.Login and starts the app at ActStart. It then taps through
 * the home feed, market, rental, search and city screens and asserts on the titles the lists
 * render. Every request answers into the one shared Answers field, so requests are sent and
 * awaited one at a time. The view helpers walk only shown views, so taps and checks act on what a
 * user could see.
 */
package com.daltetia.tiezhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daltetia.tiezhu.act.ActStart;
import com.daltetia.tiezhu.ada.AdaCityOne;
import com.daltetia.tiezhu.list.SortModel;
import com.dorberex.common.proto.MCity;
import com.daltetia.tiezhu.frg.FrgChooseCity;
import com.daltetia.tiezhu.frg.FrgChuzu;
import com.daltetia.tiezhu.frg.FrgMaizhan;
import com.daltetia.tiezhu.frg.FrgQiugou;
import com.daltetia.tiezhu.frg.FrgQiuzu;
import com.daltetia.tiezhu.frg.FrgSearch;
import com.daltetia.tiezhu.frg.FrgZulin;
import com.daltetia.tiezhu.item.ZulinBanner;
import com.daltetia.tiezhu.item.ZulinCate;
import com.mdx.framework.activity.TitleAct;
import android.view.inputmethod.EditorInfo;
import com.daltetia.tiezhu.frg.FrgShouye;
import com.daltetia.tiezhu.frg.FrgTiezhuHome;
import com.daltetia.tiezhu.item.ShouyeBanner;
import com.daltetia.tiezhu.item.ShouyeCate;
import com.dorberex.common.proto.MAccount;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MPageListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** B1–B5, B11: browsing and searching the listings. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/**
	 * Row titles as the market renders them from year, brand and model: A is the 2019 listing
	 * priced 50, B the 2017 one priced 30, C the 2012 one priced 8, in the tests that post them.
	 */
	private static final String A = "2019年 三一 SY215C 中型挖掘机", B = "2017年 柳工 CLG856H 轮式装载机",
			C = "2012年 小松 PC56-7 小型挖掘机";

	private Backend backend;
	/**
	 * Shared by every seeding helper; each helper waits for its answer and clears it before the
	 * next request is sent.
	 */
	private final Answers a = new Answers();

	@Before
	public void setUp() {
		// A fresh server per test, started before any request, with the app's base URI pointed at
		// its port.
		backend = new Backend();
	}

	@After
	public void tearDown() {
		// Runs after every test, failed or not, so each server is stopped.
		backend.stop();
	}

	@Test
	public void homeFeedShowsApprovedSaleListingsOfTheCityUnderItsThreeTabs() throws Exception {
		// B is posted by a newly verified seller rather than the self-operated account, and its
		// price is then cut to 25.
		String verified = verifiedSeller("13900000001");
		String cut = sale("201", "b4", "m16", "2017", "30", "420100");
		ApisFactory.getApiMAlterEquipPrice().load(app(), a, "Ret", cut, "25", 1.0);
		await();
		asSelfOperated();
		// A is the only listing that is a sale, approved, self-operated and posted under the same
		// city code as the others, so it alone fills the first tab.
		sale("102", "b1", "m2", "2019", "50", "420100");
		// Posted under another city code, so it must stay out of this feed.
		sale("102", "b2", "m7", "2018", "40", "110100");
		rent("102", "b1", "m2", "2016", "420100");
		// With approval off, the 2020 listing stays unapproved and must not appear on any tab.
		backend.server.autoApprove = false;
		sale("103", "b1", "m3", "2020", "90", "420100");
		// Replaces the stored login with empty id, verify and token before the screens start.
		F.Login("", "", "");

		FrgTiezhuHome home = home();
		FrgShouye shouye = child(home, FrgShouye.class);
		Backend.await(() -> titles(shouye.mPageListView).size() == 1);
		assertEquals(Arrays.asList("2019年 三一 SY215C 中型挖掘机"), titles(shouye.mPageListView));

		ShouyeBanner banner = row(shouye.mPageListView, ShouyeBanner.class);
		Backend.await(() -> banner.mCirleCurr.getAdapter() != null);
		// The banner's adapter is asserted to hold two pages.
		assertEquals(2, banner.mCirleCurr.getAdapter().getCount());
		ShouyeCate cate = row(shouye.mPageListView, ShouyeCate.class);
		Backend.await(() -> cate.mgv_cate.getAdapter() != null && cate.vp_cate.getAdapter() != null);
		assertEquals(6, cate.mgv_cate.getAdapter().getCount());
		assertEquals(1, cate.vp_cate.getAdapter().getCount());
		cate.rbtn_cxsj.setChecked(true);
		Backend.await(() -> titles(shouye.mPageListView).size() == 1);
		assertEquals(Arrays.asList("2019年 三一 SY215C 中型挖掘机"), titles(shouye.mPageListView));
		// The category row is looked up again after the tab reload instead of reusing cate;
		// rbtn_smrz also shows B, which comes from the verified seller.
		row(shouye.mPageListView, ShouyeCate.class).rbtn_smrz.setChecked(true);
		Backend.await(() -> titles(shouye.mPageListView).size() == 2);
		assertEquals(Arrays.asList("2019年 三一 SY215C 中型挖掘机", "2017年 柳工 CLG856H 轮式装载机"), titles(shouye.mPageListView));

		// Tapping a category in the feed switches the home pager to index 1, the market, already
		// filtered to that category.
		tap(shouye.mPageListView, "装载机");
		assertEquals(1, home.mViewPager.getCurrentItem());
		FrgMaizhan maizhan = child(home, FrgMaizhan.class);
		Backend.await(() -> titles(maizhan.mMPageListView).size() == 1);
		assertEquals(Arrays.asList("2017年 柳工 CLG856H 轮式装载机"), titles(maizhan.mMPageListView));
	}


	@Test
	public void marketFiltersByCategoryBrandOptionsAndSortsAndShowsRecommendedWhenEmpty() throws Exception {
		asSelfOperated();
		sale("102", "b1", "m2", "2019", "50", "420100");
		sale("201", "b4", "m16", "2017", "30", "420100");
		sale("101", "b6", "m21", "2012", "8", "420100");
		sale("102", "b2", "m7", "2018", "40", "110100");
		F.Login("", "", "");
		FrgTiezhuHome home = home();
		home.rbtn_mz.setChecked(true);
		FrgMaizhan m = child(home, FrgMaizhan.class);
		assertEquals("武汉市", m.tv_city.getText().toString());
		Backend.await(() -> titles(m.mMPageListView).size() == 3);
		// Default order is newest posted first: C was posted last of the three in this city, A
		// first.
		assertEquals(Arrays.asList(C, B, A), titles(m.mMPageListView));

		m.rel_jixing.performClick();
		Backend.await(() -> shown(R.id.lv_jixing) != null);
		tap(shown(R.id.lv_jixing), "挖掘机");
		Backend.await(() -> titles(m.mMPageListView).size() == 2);
		assertEquals(Arrays.asList(C, A), titles(m.mMPageListView));
		// A chosen filter shows as a chip in lin_filter.
		assertEquals(View.VISIBLE, m.lin_filter.getVisibility());

		m.rel_pinpai.performClick();
		Backend.await(() -> shown(R.id.lv_pinpai) != null);
		ListView brands = (ListView) shown(R.id.lv_pinpai);
		// Brands come grouped under initial-letter headers, headers and names in the same list.
		assertEquals(Arrays.asList("K", "卡特彼勒", "L", "柳工", "临工", "S", "三一", "X", "徐工", "小松"), texts(brands, R.id.tv_name));
		tap(brands, "三一");
		Backend.await(() -> titles(m.mMPageListView).size() == 1);
		assertEquals(Arrays.asList(A), titles(m.mMPageListView));
		// Tapping the brand's chip drops that filter, so both excavators return.
		tap(m.lin_filter, "三一");
		Backend.await(() -> titles(m.mMPageListView).size() == 2);

		m.rel_paixu.performClick();
		Backend.await(() -> shown(R.id.lv_sort) != null);
		// Price high to low: A at 50 before C at 8.
		tap(shown(R.id.lv_sort), "价格从高到低");
		Backend.await(() -> titles(m.mMPageListView).get(0).equals(A));
		assertEquals(Arrays.asList(A, C), titles(m.mMPageListView));

		m.rel_shaixuan.performClick();
		Backend.await(() -> shown(R.id.lv_filter) != null);
		tap(shown(R.id.lv_filter), "2010-2014年");
		// The year range only applies once tv_qd confirms it; 2012 leaves only C, and the
		// recommendation block stays gone while results exist.
		shown(R.id.tv_qd).performClick();
		Backend.await(() -> titles(m.mMPageListView).size() == 1);
		assertEquals(Arrays.asList(C), titles(m.mMPageListView));
		assertEquals(View.GONE, m.lin_tuijian.getVisibility());
		// A pick closed without 确定 gives way to the options confirmed before.
		m.rel_shaixuan.performClick();
		Backend.await(() -> shown(R.id.lv_filter) != null);
		tap(shown(R.id.lv_filter), "10万以下");
		shown(R.id.tv_left).performClick();
		assertEquals(Arrays.asList("挖掘机", "2010-2014年"), texts(m.lin_filter, R.id.tv_title));

		m.rel_pinpai.performClick();
		Backend.await(() -> shown(R.id.lv_pinpai) != null);
		// No listing has this brand, so the list empties and the recommendation list appears with
		// all four sale listings, the other city's one included.
		tap(shown(R.id.lv_pinpai), "徐工");
		Backend.await(() -> titles(m.mMPageListView).isEmpty());
		Backend.await(() -> m.lin_tuijian.getVisibility() == View.VISIBLE);
		assertEquals(4, titles(m.lv_zhuangbei).size());
	}

	@Test
	public void rentalHomeAndListsShowRentOutsAndWantedPosts() throws Exception {
		asSelfOperated();
		rent("102", "b1", "m2", "2016", "420100");
		// Keeps the two postings apart in milliseconds so their order by time is fixed.
		Thread.sleep(3);
		rent("201", "b4", "m16", "2015", "420100");
		sale("201", "b4", "m16", "2017", "30", "420100");
		// As the asserted titles show, type "1" posts come out as 求购 and type "2" posts as 求租.
		seek("1", "201", "b4", "m16");
		Thread.sleep(3);
		seek("1", "102", "b1", "m2");
		seek("2", "102", "b2", "m7");
		F.Login("", "", "");
		FrgTiezhuHome home = home();
		FrgShouye shouye = child(home, FrgShouye.class);
		Backend.await(() -> titles(shouye.mPageListView).size() == 1);
		ShouyeCate cate = row(shouye.mPageListView, ShouyeCate.class);
		Backend.await(() -> cate.vp_cate.getAdapter() != null);
		tap(cate.vp_cate, "租赁");
		// The tap starts a new activity; follow builds it from the intent the home activity asked
		// for.
		TitleAct zulinHost = Backend.follow(home.getActivity());
		FrgZulin zulin = Backend.screen(zulinHost);
		Backend.await(() -> titles(zulin.mPageListView).size() == 2);
		// Rent-outs only, newest first: the 2015 one was posted after the 2016 one.
		assertEquals(Arrays.asList("2015年 柳工 CLG856H 轮式装载机", "2016年 三一 SY215C 中型挖掘机"), titles(zulin.mPageListView));
		tap(zulin.mPageListView, "挖掘机");
		FrgChuzu byCategory = Backend.screen(Backend.follow(zulinHost));
		Backend.await(() -> titles(byCategory.mMPageListView).equals(Arrays.asList("2016年 三一 SY215C 中型挖掘机")));
		// The qztj tab switches the rental home to wanted-to-rent posts.
		row(zulin.mPageListView, ZulinCate.class).rbtn_qztj.setChecked(true);
		Backend.await(() -> titles(zulin.mPageListView).equals(Arrays.asList("求租 徐工 XE215DA 中型挖掘机")));

		row(zulin.mPageListView, ZulinBanner.class).rel_chuzu.performClick();
		FrgChuzu chuzu = Backend.screen(Backend.follow(zulinHost));
		Backend.await(() -> titles(chuzu.mMPageListView).size() == 2);
		row(zulin.mPageListView, ZulinBanner.class).rel_qiuzu.performClick();
		FrgQiuzu qiuzu = Backend.screen(Backend.follow(zulinHost));
		Backend.await(() -> titles(qiuzu.mMPageListView).equals(Arrays.asList("求租 徐工 XE215DA 中型挖掘机")));

		tap(cate.vp_cate, "求购");
		FrgQiugou qiugou = Backend.screen(Backend.follow(home.getActivity()));
		// Wanted-to-buy posts, newest first; the type "2" post is left out.
		Backend.await(() -> titles(qiugou.mMPageListView).equals(Arrays.asList("求购 三一 SY215C 中型挖掘机", "求购 柳工 CLG856H 轮式装载机")));
		qiugou.clkrel_jx.performClick();
		Backend.await(() -> shown(R.id.lv_jixing) != null);
		tap(shown(R.id.lv_jixing), "装载机");
		Backend.await(() -> titles(qiugou.mMPageListView).equals(Arrays.asList("求购 柳工 CLG856H 轮式装载机")));
	}

	@Test
	public void searchShowsHotWordsAndHistoryAndOpensTheMarketWithTheKeyToFilter() throws Exception {
		asSelfOperated();
		sale("102", "b1", "m2", "2019", "50", "420100");
		sale("201", "b4", "m16", "2017", "30", "420100");
		sale("101", "b6", "m21", "2012", "8", "420100");
		F.Login("", "", "");
		FrgTiezhuHome home = home();
		child(home, FrgShouye.class).clktv_search.performClick();
		TitleAct host = Backend.follow(home.getActivity());
		FrgSearch search = Backend.screen(host);
		Backend.await(() -> texts(search.mFixGridLayout, R.id.tv_title).size() == 5);
		assertEquals(Arrays.asList("挖掘机", "三一", "徐工", "小松", "装载机"), texts(search.mFixGridLayout, R.id.tv_title));
		// No search has been made yet, so the history area shows its empty note.
		assertEquals(View.VISIBLE, search.tv_no_data.getVisibility());

		search.et_key.setText("小松");
		// The IME search action both opens the market with the key and records the key in the
		// history.
		search.et_key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		FrgMaizhan result = Backend.screen(Backend.follow(host));
		Backend.await(() -> titles(result.mMPageListView).equals(Arrays.asList(C)));
		assertEquals(Arrays.asList("小松"), texts(search.fl_lishi, R.id.tv_title));

		tap(search.mFixGridLayout, "挖掘机");
		FrgMaizhan byHotWord = Backend.screen(Backend.follow(host));
		// A hot word searches like a typed key; history grows in the order of searches.
		Backend.await(() -> titles(byHotWord.mMPageListView).equals(Arrays.asList(C, A)));
		assertEquals(Arrays.asList("小松", "挖掘机"), texts(search.fl_lishi, R.id.tv_title));

		byHotWord.rel_jixing.performClick();
		Backend.await(() -> shown(R.id.lv_jixing) != null);
		tap(shown(R.id.lv_jixing), "小型挖掘机");
		// The category filter narrows the keyed results further.
		Backend.await(() -> titles(byHotWord.mMPageListView).equals(Arrays.asList(C)));

		// A word that ends a saved entry is saved as an entry of its own.
		search.et_key.setText("机");
		search.et_key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(Arrays.asList("小松", "挖掘机", "机"), texts(search.fl_lishi, R.id.tv_title));
	}

	@Test
	@Config(qualifiers = "w320dp-h300dp")
	public void choosingACityReloadsTheMarketForItAndLaterFilters() throws Exception {
		asSelfOperated();
		sale("102", "b1", "m2", "2019", "50", "420100");
		sale("201", "b4", "m16", "2017", "30", "440300");
		sale("101", "b6", "m21", "2012", "8", "440100");
		F.Login("", "", "");
		FrgTiezhuHome home = home();
		home.rbtn_mz.setChecked(true);
		FrgMaizhan m = child(home, FrgMaizhan.class);
		Backend.await(() -> titles(m.mMPageListView).equals(Arrays.asList(A)));
		m.tv_city.performClick();
		TitleAct host = Backend.follow(home.getActivity());
		FrgChooseCity choose = Backend.screen(host);
		// Four cities shown as tv_city before the grouped list.
		Backend.await(() -> texts(choose.mMPageListView, R.id.tv_city).size() == 4);
		assertEquals(Arrays.asList("武汉市", "北京市", "上海市", "广州市"), texts(choose.mMPageListView, R.id.tv_city));
		Backend.await(() -> choose.mMPageListView.getListAdapter() != null);
		List<String> groups = new ArrayList<>();
		// Flattens the grouped adapter into letter, then that letter's names, to check grouping
		// and order.
		for (SortModel g : ((AdaCityOne) choose.mMPageListView.getListAdapter()).getList()) {
			groups.add(g.getSortLetters());
			for (MCity c : g.getmMCitys()) {
				groups.add(c.name);
			}
		}
		assertEquals(Arrays.asList("B", "北京市", "G", "广东省", "H", "湖北省", "S", "上海市", "四川省"), groups);

		// With the bar 270 px high, G at index 6 of 27 letters is touched at y = 6.5 × 270 / 27 =
		// 65.
		touch(choose.sidrbar, "G");
		// A condition already true still idles the main looper once, running whatever the touch
		// posted.
		Backend.await(() -> true);
		// The touch must have scrolled the list so the G header is the first child row.
		assertEquals("G", ((TextView) choose.mMPageListView.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

		tap(choose.mMPageListView, "广东省");
		Backend.await(() -> choose.lin_city.getVisibility() == View.VISIBLE);
		// Choosing a province opens the city panel, headed by a whole-province entry.
		assertEquals(Arrays.asList("查看全省设备", "广州市", "深圳市"), texts(choose.lv_city, R.id.tv_name));
		tap(choose.lv_city, "深圳市");
		// Picking a city closes the chooser and updates the market's city label; only B was posted
		// under 440300.
		assertTrue(host.isFinishing());
		assertEquals("深圳市", m.tv_city.getText().toString());
		Backend.await(() -> titles(m.mMPageListView).equals(Arrays.asList(B)));

		m.rel_jixing.performClick();
		Backend.await(() -> shown(R.id.lv_jixing) != null);
		tap(shown(R.id.lv_jixing), "挖掘机");
		// No excavator in that city, so the empty result shows the recommendations.
		Backend.await(() -> m.lin_tuijian.getVisibility() == View.VISIBLE);
		assertEquals(Arrays.asList(), titles(m.mMPageListView));
	}

	@Test
	public void marketPagesTenAtATimeInEachSortOrder() throws Exception {
		asSelfOperated();
		List<String> byTime = new ArrayList<>();
		for (int i = 0; i < 12; i++) {
			// (i * 7) % 12 visits each of 0 to 11 once, as 7 and 12 share no factor, so years 2005
			// to 2016 appear once each (i = 1 gives 2012, i = 2 gives 2007); price i + 1 rises
			// with posting order.
			sale("102", "b1", "m2", String.valueOf(2005 + i * 7 % 12), String.valueOf(i + 1), "420100");
			// Inserted at the front, so byTime ends newest posted first, the market's default
			// order.
			byTime.add(0, (2005 + i * 7 % 12) + "年 三一 SY215C 中型挖掘机");
			Thread.sleep(3);
		}
		F.Login("", "", "");
		FrgTiezhuHome home = home();
		home.rbtn_mz.setChecked(true);
		FrgMaizhan m = child(home, FrgMaizhan.class);
		// The first page holds ten rows.
		Backend.await(() -> titles(m.mMPageListView).size() == 10);
		assertEquals(byTime.subList(0, 10), titles(m.mMPageListView));
		// Selecting the last row makes the list load the next page; twelve rows then remain with
		// no further page.
		m.mMPageListView.setSelection(m.mMPageListView.getCount() - 1);
		Backend.await(() -> titles(m.mMPageListView).size() == 12);
		assertEquals(byTime, titles(m.mMPageListView));
		assertFalse(m.mMPageListView.getDataFormat().hasNext());

		List<String> byPrice = new ArrayList<>(byTime);
		// Later posts cost more, so the reverse of posting order is price low to high, and byTime
		// itself is price high to low.
		java.util.Collections.reverse(byPrice);
		List<String> byYear = new ArrayList<>(byTime);
		// Every title starts with its year and shares the rest, so a reverse string sort gives
		// newest year first, "2016年…" leading.
		java.util.Collections.sort(byYear, java.util.Collections.reverseOrder());
		// Each new order must differ from the page shown before it, or sortBy times out.
		sortBy(m, "价格从低到高");
		assertEquals(byPrice.subList(0, 10), titles(m.mMPageListView));
		sortBy(m, "价格从高到低");
		assertEquals(byTime.subList(0, 10), titles(m.mMPageListView));
		sortBy(m, "出厂年份从新到旧");
		assertEquals(byYear.subList(0, 10), titles(m.mMPageListView));
	}

	private static void sortBy(FrgMaizhan m, String order) {
		// Waiting for a changed page of ten keeps the old list from passing as the new result.
		List<String> before = titles(m.mMPageListView);
		m.rel_paixu.performClick();
		Backend.await(() -> shown(R.id.lv_sort) != null);
		tap(shown(R.id.lv_sort), order);
		Backend.await(() -> !titles(m.mMPageListView).equals(before) && titles(m.mMPageListView).size() == 10);
	}

	// ---------------------------------------------------------------- helpers

	private static android.content.Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Builds ActStart, follows the activity it starts, and returns that host's fragment as the
	 * home screen.
	 */
	private FrgTiezhuHome home() {
		F.setIsFirst();
		ActStart start = Robolectric.buildActivity(ActStart.class).setup().get();
		IndexAct host = Backend.follow(start);
		return Backend.screen(host);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Fragment> T child(Fragment parent, Class<T> cls) {
		// Returns the first child fragment of the type and fails the test when there is none.
		for (Fragment f : parent.getChildFragmentManager().getFragments()) {
			if (cls.isInstance(f)) {
				return (T) f;
			}
		}
		throw new AssertionError("no " + cls.getSimpleName());
	}

	/** The adapter a list was given (MPageListView keeps it apart from the header wrapper). */
	private static Adapter adapter(ListView lv) {
		return lv instanceof MPageListView ? ((MPageListView) lv).getListAdapter() : lv.getAdapter();
	}

	/** The titles of the listing rows, as the rows show them. */
	private static List<String> titles(ListView lv) {
		// Builds every row fresh with a null convertView, so items off screen count too; a null
		// adapter yields an empty list, which lets waits poll before the list has its adapter.
		List<String> out = new ArrayList<>();
		Adapter ad = adapter(lv);
		for (int i = 0; ad != null && i < ad.getCount(); i++) {
			View v = ad.getView(i, null, lv);
			TextView t = v.findViewById(R.id.tv_title);
			// Only rows holding both tv_title and tv_time count as listings; other rows are
			// skipped.
			if (t != null && v.findViewById(R.id.tv_time) != null) {
				out.add(t.getText().toString());
			}
		}
		return out;
	}

	/** The holder of the first row of the list whose holder is a cls. */
	@SuppressWarnings("unchecked")
	private static <T> T row(ListView lv, Class<T> cls) {
		// Attached rows come first, so changes such as setChecked act on the views the screen
		// shows; rows built from the adapter are only the fallback.
		for (int i = 0; i < lv.getChildCount(); i++) {
			if (cls.isInstance(lv.getChildAt(i).getTag())) {
				return (T) lv.getChildAt(i).getTag();
			}
		}
		Adapter ad = adapter(lv);
		for (int i = 0; i < ad.getCount(); i++) {
			Object tag = ad.getView(i, null, lv).getTag();
			if (cls.isInstance(tag)) {
				return (T) tag;
			}
		}
		throw new AssertionError("no row " + cls.getSimpleName());
	}



	/** The texts of the views with this id in the list's rows, as shown. */
	private static List<String> texts(ViewGroup root, int id) {
		List<String> out = new ArrayList<>();
		collect(root, id, out);
		return out;
	}

	private static void collect(View v, int id, List<String> out) {
		// isShown is false when any ancestor is hidden, so whole hidden subtrees are skipped.
		if (!v.isShown()) {
			return;
		}
		if (v.getId() == id && v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), id, out);
			}
		}
	}

	/** Taps the shown text under root: its own click listener, else the list row holding it. */
	private static void tap(View root, String text) {
		// Waits until the text is shown, then searches again for the live view.
		Backend.await(() -> find(root, text) != null);
		View v = find(root, text);
		// Climbs from the text to the nearest view with a click listener, or stops at a row whose
		// parent is an AdapterView.
		while (!v.hasOnClickListeners() && !(v.getParent() instanceof android.widget.AdapterView)) {
			v = (View) v.getParent();
		}
		if (v.hasOnClickListeners()) {
			v.performClick();
		} else {
			// No listener, so v is a row: taps it as an item at the position the list gives for
			// it.
			android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
			int pos = list.getPositionForView(v);
			list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
		}
		// Idles the main looper so the tap's work runs before the caller checks.
		Backend.await(() -> true);
	}

	private static TextView find(View v, String text) {
		if (!v.isShown()) {
			return null;
		}
		// Exact whole-text match, depth first, so the first match in child order wins.
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			return (TextView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = find(((ViewGroup) v).getChildAt(i), text);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** The view with this id in the window shown last that has it shown; null when none. */
	private static View shown(int id) {
		WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
		String[] names = wm.getViewRootNames();
		// Searches windows from the last added, so a popup opened last is found before the
		// activity under it.
		for (int i = names.length - 1; i >= 0; i--) {
			View v = wm.getRootView(names[i]).findViewById(id);
			if (v != null && v.isShown()) {
				return v;
			}
		}
		return null;
	}

	private void await() {
		// The error code serves as the assertion message; ret is cleared so the next wait needs a
		// new answer.
		Backend.await(() -> a.ret != null);
		assertEquals(a.msg, 0, a.error);
		a.ret = null;
	}

	private void asSelfOperated() throws Exception {
		// Logs in the preset account by the login request, then hands its credentials to the app.
		com.dorberex.common.proto.ApisFactory.getApiMLogin().load(app(), a, "Account", "13800000000", Md5.md5("123456"), "android");
		Backend.await(() -> a.account != null);
		F.Login(a.account.id, a.account.verify, a.account.token);
		a.account = null;
	}

	/** A newly registered seller who passed real-name verification; returns the user id. */
	private String verifiedSeller(String phone) {
		try {
			MAccount acc = backend.login(phone);
			// Merchant application for the new account, checked by await for error 0.
			com.dorberex.common.proto.ApisFactory.getApiMMerchantApply().load(app(), a, "Ret", 1.0, "{}", "1", "", "", "", "", "", "");
			await();
			return acc.id;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private String sale(String cat, String brand, String model, String year, String price, String city) {
		// Type "1" with a price in 万元 posts a sale; rent uses type "2".
		ApisFactory.getApiMAddEquipment().load(app(), a, "Ret", "1", "", cat, brand, year, "2000", "小时", model, "", price, "万元", "0",
				city, "", "", "", "", "", "");
		Backend.await(() -> a.ret != null);
		// The new listing's id comes in ret.msg and is read before await clears ret.
		String id = a.ret.msg;
		await();
		return id;
	}

	private void seek(String type, String cat, String brand, String model) {
		// Posted under 420100 with fixed price and year ranges; type is passed as given.
		com.dorberex.common.proto.ApisFactory.getApiMAddSeekEquipment().load(app(), a, "Ret", type, cat, brand, model, "420100", "", "", "", "10", "20", "万元",
				"2015", "2018", 1.0, "2030-01-01", 1.0, "", "", "", "");
		await();
	}

	/** Touches the side bar at the letter, as a finger would. */
	private static void touch(View bar, String letter) {
		String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
		// Divides the bar into 27 equal bands, one per letter, and touches the middle of the
		// letter's band.
		float y = (letters.indexOf(letter) + 0.5f) * bar.getHeight() / letters.length();
		bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, y, 0));
		bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, y, 0));
	}

	private String rent(String cat, String brand, String model, String year, String city) {
		// A rent-out at a fixed 800 元/天.
		ApisFactory.getApiMAddEquipment().load(app(), a, "Ret", "2", "", cat, brand, year, "2000", "小时", model, "", "800", "元/天", "0",
				city, "", "", "", "", "", "");
		Backend.await(() -> a.ret != null);
		String id = a.ret.msg;
		await();
		return id;
	}

	/** Receives the answers of the requests the test sends. */
	public static class Answers {
		MRet ret;
		MAccount account;
		int error;
		String msg;

		public void Ret(MRet data, Son son) {
			// An answer with no body still sets ret, so waits on ret != null end; error and its
			// text are kept for await's check.
			ret = data == null ? new MRet() : data;
			error = son.getError();
			msg = String.valueOf(son.getError());
		}

		public void Account(MAccount data, Son son) {
			account = data;
		}
	}
}

/*
 * Drives the cloud-map screens end to end under Robolectric. setUp logs a seller in, publishes
 * three equipment entries and clears the login, so each test starts from two entries in Wuhan and
 * one in Beijing. MapRecorder intercepts AMap's marker and listener calls, so tests can read the
 * markers drawn and fire the marker click by hand. Its fields are static, so setUp must empty them
 * before each test. Each test moves the map by calling onCameraChangeFinish itself, then follows
 * the activities that clicks start to check the next screen.
 */
package com.daltetia.tiezhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dorberex.common.proto.MAccount;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MCategory;
import com.dorberex.tiezhu.proto.MCloudEquipment;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.daltetia.tiezhu.act.ActStart;
import com.daltetia.tiezhu.act.ActWmChooseAddress;
import com.daltetia.tiezhu.frg.FrgChenxinmaijiashenqing;
import com.daltetia.tiezhu.frg.FrgDingwei;
import com.daltetia.tiezhu.frg.FrgGetAddress;
import com.daltetia.tiezhu.frg.FrgTiezhuHome;
import com.daltetia.tiezhu.frg.FrgYuntu;
import com.daltetia.tiezhu.frg.FrgYuntuDetail;
import com.daltetia.tiezhu.item.Yuntu;
import com.daltetia.tiezhu.view.AddressData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.ForType;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** B9: the cloud map, its entries' details and the address lookup. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = YuntuTest.MapRecorder.class, instrumentedPackages = "com.amap.api.maps.AMap")
public class YuntuTest {

	/** The map draws nothing: this keeps the markers it holds and its marker click listener. */
	@Implements(AMap.class)
	public static class MapRecorder {
		/**
		 * Static so tests can read it without the AMap instance; it outlives a single test, which
		 * is why setUp clears it.
		 */
		static final List<Marker> markers = new ArrayList<>();
		/**
		 * Only the last listener is kept; the real setter is never reached, so the map itself
		 * holds no listener.
		 */
		static AMap.OnMarkerClickListener markerClick;
		@RealObject
		AMap real;

		@Implementation
		protected Marker addMarker(MarkerOptions o) {
			// The reflector reaches AMap's own code; calling real.addMarker here would come back
			// into this shadow and recurse.
			Marker m = reflector(Direct.class, real).addMarker(o);
			markers.add(m);
			return m;
		}

		@Implementation
		protected void clear() {
			// Both the map and the record are emptied, so the list keeps matching the map.
			reflector(Direct.class, real).clear();
			markers.clear();
		}

		@Implementation
		protected void setOnMarkerClickListener(AMap.OnMarkerClickListener l) {
			markerClick = l;
		}

		/**
		 * Methods marked Direct skip the shadow; instrumentedPackages in the Config is what lets
		 * Robolectric shadow AMap at all.
		 */
		@ForType(AMap.class)
		interface Direct {
			@org.robolectric.util.reflector.Direct
			Marker addMarker(MarkerOptions o);

			@org.robolectric.util.reflector.Direct
			void clear();
		}
	}

	/** Answers of the test's own requests. */
	public static class Answers {
		/**
		 * Filled by the Login callback; publish waits until it is non-null before going on.
		 */
		MAccount account;
		int published;

		/**
		 * These method names must match the strings passed to load, which picks the callback by
		 * name.
		 */
		public void Login(MAccount data, Son son) {
			account = data;
		}

		public void Published(MRet data, Son son) {
			// One increment per answered publish request; publish waits for 3.
			published++;
		}
	}

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = new Backend();
		// Markers from an earlier test would otherwise stay in the static list and break the size
		// checks.
		MapRecorder.markers.clear();
		publish();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * The verified seller of data.txt publishes an excavator at 光谷 and a crane at 汉口 (Wuhan) and a
	 * crane at 中关村 (Beijing).
	 */
	private void publish() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		Answers a = new Answers();
		// The password is sent as its MD5 hash; the answer arrives through Answers.Login.
		com.dorberex.common.proto.ApisFactory.getApiMLogin().load(ctx, a, "Login", "13800000000", Md5.md5("123456"), "android", "");
		Backend.await(() -> a.account != null);
		F.Login(a.account.id, a.account.verify, a.account.token);
		ApisFactory.getApiMAddCloudEquip().load(ctx, a, "Published", "", "101", "", "2018", "", "", "420111", "湖北省武汉市洪山区光谷广场",
				"114.398395", "30.505371", "", "光谷机械", "张三", "13812345678");
		// Latitude follows longitude here, unlike LatLng; the marker check later reads 39.983424
		// back as the Beijing latitude.
		ApisFactory.getApiMAddCloudEquip().load(ctx, a, "Published", "", "301", "", "2015", "", "", "420103", "湖北省武汉市江汉区汉口站",
				"114.255451", "30.617834", "", "汉口吊装", "王五", "13812345670");
		ApisFactory.getApiMAddCloudEquip().load(ctx, a, "Published", "", "301", "", "2016", "", "", "110108", "北京市海淀区中关村",
				"116.316705", "39.983424", "", "京城吊装", "李四", "13812345679");
		// The three requests are not awaited one by one; only the count shows that all of them
		// have answered.
		Backend.await(() -> a.published == 3);
		F.Login("", "", "");
	}

	private static FrgYuntu openMap() {
		F.setIsFirst();
		IndexAct host = Backend.follow(Robolectric.buildActivity(ActStart.class).setup().get());
		FrgTiezhuHome home = Backend.screen(host);
		// Checking this radio button shows the cloud-map tab, which is then looked up among the
		// home fragment's child fragments.
		home.rbtn_yt.setChecked(true);
		for (Fragment f : home.getChildFragmentManager().getFragments()) {
			if (f instanceof FrgYuntu) {
				return (FrgYuntu) f;
			}
		}
		// Reached when checking the button left no FrgYuntu among the child fragments.
		throw new AssertionError("no cloud map tab");
	}

	/** The map settles at the point, as the AMap view would report it. */
	private static void moveTo(FrgYuntu map, double lat, double lng, int count) {
		// Zoom 12 with no tilt or bearing, as the map would report after the user stops moving it.
		map.onCameraChangeFinish(new CameraPosition(new LatLng(lat, lng), 12, 0, 0));
		// tv_num holds the entry count as text, so the count is compared as a string: 1 becomes
		// "1".
		Backend.await(() -> String.valueOf(count).equals(map.tv_num.getText().toString()));
	}

	private static List<String> rows(FrgYuntu map) {
		List<String> l = new ArrayList<>();
		// Reads the adapter's data rather than its views, so rows that are not on screen are
		// counted too.
		for (int i = 0; i < map.lv_yuntu.getAdapter().getCount(); i++) {
			l.add(((MCloudEquipment) map.lv_yuntu.getAdapter().getItem(i)).companyName);
		}
		return l;
	}

	private static void pick(ListView lv, int position) {
		// The row view is built fresh from the adapter, and the position also serves as the item
		// id.
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
	}

	@Test
	public void mapNearAPlaceShowsItsEntryOpensDetailAndItsMap() throws Exception {
		backend.login("13900000001");
		FrgYuntu map = openMap();
		// Near 39.99,116.33 only the Beijing entry is in range, so exactly one row and one marker
		// are expected.
		moveTo(map, 39.99, 116.33, 1);
		assertEquals(List.of("京城吊装"), rows(map));
		// Markers can arrive after the list has filled, so the test waits for them separately.
		Backend.await(() -> MapRecorder.markers.size() == 1);
		Marker marker = MapRecorder.markers.get(0);
		assertEquals(39.983424, marker.getPosition().latitude, 1e-6);
		assertEquals(116.316705, marker.getPosition().longitude, 1e-6);
		// The row view's tag is its Yuntu holder, whose fields are that row's views.
		Yuntu row = (Yuntu) map.lv_yuntu.getAdapter().getView(0, null, map.lv_yuntu).getTag();
		assertEquals("京城吊装", row.tv_company_name.getText().toString());

		// The entry is carried on the marker as its object, so a tap can open that entry's
		// details.
		MapRecorder.markerClick.onMarkerClick(marker);
		String id = ((MCloudEquipment) marker.getObject()).id;
		// getNextStartedActivity removes the intent from Robolectric's queue, so each later check
		// sees the next screen that was started.
		assertEquals(id, shadowOf(map.getActivity()).getNextStartedActivity().getStringExtra("mid"));
		row.lin_detail.performClick();
		FrgYuntuDetail detail = Backend.screen(Backend.follow(map.getActivity()));
		Backend.await(() -> "京城吊装".equals(detail.tv_company_name.getText().toString()));
		assertEquals("北京市海淀区中关村", detail.tv_tfdd.getText().toString());
		// The phone number 13812345679 shows masked as 138****5679: the first three and last four
		// digits stay.
		assertEquals("138****5679", detail.tv_fbsj.getText().toString());
		detail.clktv_collect.performClick();
		Backend.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		detail.tv_jiucuo.performClick();
		assertEquals(id, shadowOf(detail.getActivity()).getNextStartedActivity().getStringExtra("targetId"));
		detail.clkiv_more.performClick();
		// The more button opens a popup; click finds its 投诉 item by text.
		click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "投诉");
		assertEquals(id, shadowOf(detail.getActivity()).getNextStartedActivity().getStringExtra("refId"));
		detail.clktv_dianhua_zixun.performClick();
		// The wait also requires tv_chakan, so that an earlier dialog is not mistaken for the
		// phone dialog.
		Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_chakan) != null);
		TextView cost = ShadowDialog.getLatestDialog().findViewById(R.id.tv_info);
		assertEquals("查看电话将扣除5个积分", cost.getText().toString());

		// Emptied so that the single marker of the place screen can be counted on its own.
		MapRecorder.markers.clear();
		detail.lin_address.performClick();
		FrgDingwei place = Backend.screen(Backend.follow(detail.getActivity()));
		assertEquals(1, MapRecorder.markers.size());
		assertEquals(39.983424, MapRecorder.markers.get(0).getPosition().latitude, 1e-6);
		place.iv_daohang.performClick();
		assertEquals("请安装第三方地图方可导航", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void keywordAndCategoryNarrowTheEntriesAroundThePoint() {
		FrgYuntu map = openMap();
		// Around 30.56,114.33 both Wuhan entries are in range and the Beijing one is not, so the
		// count is 2.
		moveTo(map, 30.56, 114.33, 2);

		map.et_key.setText("光谷");
		map.tv_search.performClick();
		Backend.await(() -> "1".equals(map.tv_num.getText().toString()));
		assertEquals(List.of("光谷机械"), rows(map));
		assertEquals(View.VISIBLE, map.lin_yuntu.getVisibility());

		// Searching with an empty keyword restores both entries before the category filter is
		// tried.
		map.et_key.setText("");
		map.tv_search.performClick();
		Backend.await(() -> "2".equals(map.tv_num.getText().toString()));
		map.iv_cate.performClick();
		Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_yt_cate) != null);
		Dialog d = ShadowDialog.getLatestDialog();
		ListView cates = d.findViewById(R.id.lv_yt_cate), sons = d.findViewById(R.id.lv_yt_cate_son);
		// Position 2 of the parent list leads to a child list headed by 汽车起重机; picking it keeps
		// only the 汉口 crane.
		pick(cates, 2);
		assertEquals("汽车起重机", ((MCategory) sons.getAdapter().getItem(0)).name);
		pick(sons, 0);
		Backend.await(() -> "1".equals(map.tv_num.getText().toString()));
		assertEquals(List.of("汉口吊装"), rows(map));
	}

	@Test
	public void addressLookupFillsTheFormAndAnUnknownPlaceIsNotFound() throws Exception {
		// TitleAct hosts whichever fragment class is named in _frg; from is set to 1 for the form.
		Activity formHost = Robolectric.buildActivity(TitleAct.class, new Intent(RuntimeEnvironment.getApplication(),
				TitleAct.class).putExtra("_frg", FrgChenxinmaijiashenqing.class.getName()).putExtra("from", 1)).setup().get();
		FrgChenxinmaijiashenqing form = Backend.screen(formHost);
		form.clkrel_address.performClick();
		TitleAct lookupHost = Backend.follow(formHost);
		FrgGetAddress lookup = Backend.screen(lookupHost);
		lookup.clkrel_address.performClick();
		ActWmChooseAddress picker = Backend.follow(lookupHost);

		// No address is found for this point, so confirming only shows a toast and the picker
		// stays open.
		picker.onCameraChangeFinish(new CameraPosition(new LatLng(15.0, 150.0), 16, 0, 0));
		Backend.await(() -> "未找到该位置的地址".equals(picker.tv_address.getText().toString()));
		picker.clktv_queding.performClick();
		assertEquals("请移动地图选择位置", ShadowToast.getTextOfLatestToast());

		// This point lies within about a metre of the 光谷 entry published at 30.505371,114.398395.
		picker.onCameraChangeFinish(new CameraPosition(new LatLng(30.5054, 114.3984), 16, 0, 0));
		Backend.await(() -> "湖北省武汉市洪山区光谷广场".equals(picker.tv_address.getText().toString()));
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		picker.clktv_queding.performClick();
		assertTrue(picker.isFinishing());
		Backend.await(() -> "湖北省武汉市洪山区光谷广场".equals(lookup.tv_address.getText().toString()));
		lookup.et_address.setText("8号");
		// The 完成 button is found by its text inside the title bar.
		click(lookup.mHeadlayout, "完成");
		assertTrue(lookupHost.isFinishing());
		// The form joins the picked address with the typed detail: 湖北省武汉市洪山区光谷广场 plus 8号.
		assertEquals("湖北省武汉市洪山区光谷广场8号", form.tv_address.getText().toString());
		// addressData is private, so reflection is used to read what the form would send.
		Field sent = FrgChenxinmaijiashenqing.class.getDeclaredField("addressData");
		sent.setAccessible(true);
		AddressData a = (AddressData) sent.get(form);
		// The city code 420100 is the district code 420111 with its last two digits set to 00.
		assertEquals("420100", a.city);
		assertEquals("30.5054", a.lat);
	}

	/** Clicks the text view showing text inside root. */
	static void click(View root, String text) {
		// A match ends the search along this branch only; sibling branches are still searched, so
		// every matching view is clicked.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			root.performClick();
			return;
		}
		// A view that is not a ViewGroup ends the loop at once, because the instanceof test is
		// part of the loop condition.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			click(((ViewGroup) root).getChildAt(i), text);
		}
	}
}

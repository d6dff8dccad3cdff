/*
 * Tests the talent section opened from the home list item 人才. As the first account it posts three
 * recruit ads covering two positions and two area codes. It adds a resume through the API under
 * another account, then starts the app as a third account. It checks that the top page shows the
 * resume and recommended posts, and that the recruit list filters by the first position from a
 * popup while keeping the default area. It also checks that a post opens and can be collected and
 * that a resume opens its detail. Direct requests go through ApisFactory with a DetailTest.Reply
 * polled by Backend.await.
 */
package com.daltetia.tiezhu;

import static org.junit.Assert.assertFalse;
import static com.daltetia.tiezhu.DetailTest.awaitToast;
import static com.daltetia.tiezhu.Backend.click;
import static com.daltetia.tiezhu.DetailTest.has;
import static com.daltetia.tiezhu.DetailTest.logIn;
import static com.daltetia.tiezhu.DetailTest.shown;
import static com.daltetia.tiezhu.DetailTest.tap;

import android.widget.PopupWindow;
import android.widget.ListView;

import com.daltetia.tiezhu.act.ActStart;
import com.daltetia.tiezhu.frg.FrgJianliDetail;
import com.daltetia.tiezhu.frg.FrgRencaiTop;
import com.daltetia.tiezhu.frg.FrgShouye;
import com.daltetia.tiezhu.frg.FrgTiezhuHome;
import com.daltetia.tiezhu.frg.FrgZhaopin;
import com.daltetia.tiezhu.frg.FrgZhaopinDetail;
import com.dorberex.common.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MPositionList;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B10: recruit posts and resumes from the home button 人才. */
@RunWith(RobolectricTestRunner.class)
public class TalentTest {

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
	public void talentListsFilterAndOpenDetails() throws Exception {
		logIn("13800000000");
		// Two ads are in 420100 with positions p1 and p7, and one is in 440300. The position
		// filter and the area check below tell them apart by these values.
		recruit("p1", "420100");
		recruit("p7", "420100");
		recruit("p1", "440300");
		backend.login("13900000004");
		DetailTest.Reply r = new DetailTest.Reply();
		// The reply object and the method name "Ret" receive the answer; Backend.await polls
		// r.done until it has arrived.
		ApisFactory.getApiMAddResume().load(RuntimeEnvironment.getApplication(), r, "Ret", "1", "p1", "8000", "420100", 30.0, 1.0,
				5.0, "十年挖机经验", "王五", "13900000005");
		Backend.await(() -> r.done);
		backend.login("13900000001");

		F.setIsFirst();
		IndexAct start = Backend.follow(Robolectric.buildActivity(ActStart.class).setup().get());
		// Reads page 0 of the home pager through its FragmentPagerAdapter and casts it to
		// FrgShouye.
		FrgShouye home = (FrgShouye) ((android.support.v4.app.FragmentPagerAdapter) ((FrgTiezhuHome) Backend.screen(start))
				.mViewPager.getAdapter()).getItem(0);
		tap(home.mPageListView, "人才");
		TitleAct talent = Backend.follow(start);
		FrgRencaiTop top = DetailTest.page(talent, FrgRencaiTop.class);
		shown(top.mMPageListView, "王五");
		tap(top.mMPageListView, "岗位推荐");
		shown(top.mMPageListView, "招聘销售经理");

		// 招聘信息 -> list, filtered by position through MPositionList
		tap(top.mMPageListView, "招聘信息");
		TitleAct jobs = Backend.follow(talent);
		FrgZhaopin zhaopin = Backend.screen(jobs);
		shown(zhaopin.mMPageListView, "招聘销售经理");
		// mPositionList is private, so it is read by reflection. The popup is only opened after
		// the position list is non-empty, so it has rows to pick.
		java.lang.reflect.Field loaded = FrgZhaopin.class.getDeclaredField("mPositionList"); // MPositionList's answer
		loaded.setAccessible(true);
		Backend.await(() -> !((MPositionList) get(loaded, zhaopin)).position.isEmpty());
		click(zhaopin.rel_zhiwei);
		java.lang.reflect.Field pop = FrgZhaopin.class.getDeclaredField("popZhiWei"); // the shown popup
		pop.setAccessible(true);
		ListView positions = ((PopupWindow) pop.get(zhaopin)).getContentView().findViewById(R.id.lv_zhiwei);
		// Picks row 0 with no view and id 0. The list then reloads, and the wait ends once the
		// sales manager post is no longer shown.
		positions.performItemClick(null, 0, 0);
		Backend.await(() -> !has(zhaopin.mMPageListView, "招聘销售经理"));
		// the reload keeps the default area (武汉市)
		assertFalse(has(zhaopin.mMPageListView, "深圳市"));
		tap(zhaopin.mMPageListView, "招聘挖掘机司机");
		FrgZhaopinDetail job = Backend.screen(Backend.follow(jobs));
		Backend.await(() -> job.tv_title.getText().toString().equals("招聘挖掘机司机"));
		click(job.clktv_collect);
		awaitToast("收藏成功");

		tap(top.mMPageListView, "求职简历");
		TitleAct cvs = Backend.follow(talent);
		tap(((com.daltetia.tiezhu.frg.FrgJianli) Backend.screen(cvs)).mMPageListView, "王五");
		FrgJianliDetail cv = Backend.screen(Backend.follow(cvs));
		Backend.await(() -> cv.tv_name.getText().toString().equals("王五"));
	}

	private static void recruit(String position, String city) {
		DetailTest.Reply r = new DetailTest.Reply();
		ApisFactory.getApiMAddRecruit().load(RuntimeEnvironment.getApplication(), r, "Ret", city, "1", "6000", "9000", position, "2",
				"2030-01-01", "包吃住", "铁助自营店", "赵六", "13900000006", 0.0);
		// Blocks until this ad's reply arrives, so the three ads are stored in the order they are
		// posted.
		Backend.await(() -> r.done);
	}

	/**
	 * Wraps Field.get for use inside the await lambda, which cannot throw the checked
	 * IllegalAccessException; a failure becomes an AssertionError.
	 */
	private static Object get(java.lang.reflect.Field f, Object o) {
		try {
			return f.get(o);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}
}

/*
 * Checks the first and the second launch of the app against a Backend that is created before each
 * test and stopped after it. The test follows ActStart to a guide with four pages, jumps the pager
 * to the last page and taps its go-home image. It then lands on a home with five pages whose radio
 * buttons select pager items. A second ActStart built in the same test is expected to open the
 * home directly, without the guide.
 */
package com.daltetia.tiezhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.mdx.framework.activity.IndexAct;
import com.daltetia.tiezhu.act.ActStart;
import com.daltetia.tiezhu.frg.FrgTiezhuHome;
import com.daltetia.tiezhu.frg.FrgYingdao;
import com.daltetia.tiezhu.frg.FrgYingdao4;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J6: the start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Created fresh in setUp and stopped in tearDown, so each test gets its own backend.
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
	public void firstStartShowsGuideThenHomeAndSecondStartGoesHome() {
		ActStart start = Robolectric.buildActivity(ActStart.class).setup().get();
		IndexAct guideHost = Backend.follow(start);
		FrgYingdao guide = Backend.screen(guideHost);
		assertEquals(4, guide.mViewPager.getAdapter().getCount());

		// Index 3 is the last of the four pages. The idle runs the queued work so that the page's
		// child fragment exists before the fragments are searched.
		guide.mViewPager.setCurrentItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		// Keeps the last FrgYingdao4 found among the child fragments; if none is attached, last
		// stays null and the click below throws.
		FrgYingdao4 last = null;
		for (Fragment f : guide.getChildFragmentManager().getFragments()) {
			if (f instanceof FrgYingdao4) {
				last = (FrgYingdao4) f;
			}
		}
		last.iv_gohome.performClick();

		IndexAct homeHost = Backend.follow(guideHost);
		FrgTiezhuHome home = Backend.screen(homeHost);
		assertEquals(5, home.mViewPager.getAdapter().getCount());
		// Checking rbtn_wd moves the pager to item 4 and checking rbtn_yt moves it to item 3, the
		// last two of the five pages.
		home.rbtn_wd.setChecked(true);
		assertEquals(4, home.mViewPager.getCurrentItem());
		home.rbtn_yt.setChecked(true);
		assertEquals(3, home.mViewPager.getCurrentItem());

		// This second launch runs after the guide was completed above, and it must show
		// FrgTiezhuHome instead of the guide.
		ActStart again = Robolectric.buildActivity(ActStart.class).setup().get();
		IndexAct homeAgain = Backend.follow(again);
		assertTrue(Backend.screen(homeAgain) instanceof FrgTiezhuHome);
	}
}

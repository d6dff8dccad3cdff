package com.daltetia.tiezhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.daltetia.tiezhu.act.ActStart;
import com.daltetia.tiezhu.frg.FrgFabuChushou;
import com.daltetia.tiezhu.frg.FrgTiezhuHome;
import com.daltetia.tiezhu.frg.FrgWode;
import com.daltetia.tiezhu.frg.FrgWodeChushou;
import com.daltetia.tiezhu.frg.FrgWodeChushouSon;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.MFragmentActivity;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MPageListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Consumer;

/** D1-D4 (my listings by status) and my favourites / browsing history. */
@RunWith(RobolectricTestRunner.class)
public class MyListingsTest {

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
		backend.server.review(rejected, 2);

		FrgWode wode = wode();
		wode.clktv_wdcs.performClick();
		MFragmentActivity host = Backend.follow(wode.getActivity());
		FrgWodeChushou mine = Backend.screen(host);

		mine.rbtn_ysh.setChecked(true);
		MPageListView list = list(mine, 3);
		View row = row(list, kept);
		row.findViewById(R.id.tv_bianjia).performClick();
		Dialog cut = ShadowDialog.getLatestDialog();
		((EditText) cut.findViewById(R.id.et_price)).setText("25");
		cut.findViewById(R.id.tv_zhifu).performClick();
		Backend.await(() -> rowOrNull(list, kept) != null
				&& ((TextView) rowOrNull(list, kept).findViewById(R.id.tv_jiangjia)).getText().toString().equals("5万"));
		assertEquals("25", ((TextView) row(list, kept).findViewById(R.id.tv_price)).getText().toString());

		row(list, kept).findViewById(R.id.tv_bianji).performClick();
		Intent edit = shadowOf(host).getNextStartedActivity();
		assertEquals(FrgFabuChushou.class.getName(), edit.getStringExtra("_frg"));
		assertEquals(kept, edit.getStringExtra("mid"));

		mine.rbtn_wtg.setChecked(true);
		MPageListView rejects = list(mine, 2);
		row(rejects, rejected).findViewById(R.id.tv_bianji).performClick();
		Backend.await(() -> rejects.getListAdapter().getCount() == 0);
	}

	// ---------------------------------------------------------------- helpers

	/** Answers of the requests the test sends itself. */
	public static class Got {
		boolean done;
		MRet ret;

		public void Ret(MRet data, Son son) {
			ret = data;
			done = true;
		}
	}

	private static String send(Consumer<Got> load) {
		Got g = new Got();
		load.accept(g);
		Backend.await(() -> g.done);
		assertNotNull(g.ret);
		return g.ret.msg;
	}

	/** Logs in phone and has it verified (MMerchantApply, approved at once). */
	private void verified(String phone) {
		try {
			backend.login(phone);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		send(g -> com.dorberex.common.proto.ApisFactory.getApiMMerchantApply().load(RuntimeEnvironment.getApplication(), g, "Ret",
				1.0, "{\"realName\":\"张三\"}", "1", "张三", "武汉", "114.3", "30.6", "洪山区", ""));
	}

	/** Publishes equipment for sale (type "1") or rent ("2") at price; returns its id. */
	private static String sale(String type, String price) {
		return send(g -> ApisFactory.getApiMAddEquipment().load(RuntimeEnvironment.getApplication(), g, "Ret", type, "", "101", "", "2015",
				"3000", "小时", "", "40", price, "万元", "0", "420100", "武汉", "114.3", "30.6", "", "", ""));
	}

	/** The 我的 page of the home screen, once the user's info has arrived. */
	private static FrgWode wode() {
		F.setIsFirst();
		IndexAct home = Backend.follow(Robolectric.buildActivity(ActStart.class).setup().get());
		FrgTiezhuHome frg = Backend.screen(home);
		Backend.await(() -> F.mUser.isAuthorized == 1);
		frg.rbtn_wd.setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment f : frg.getChildFragmentManager().getFragments()) {
			if (f instanceof FrgWode) {
				return (FrgWode) f;
			}
		}
		throw new AssertionError("no 我的 page");
	}

	/** The list of the tab page with this state argument, once loaded. */
	private static MPageListView list(Fragment tabs, int state) {
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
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
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		ListAdapter a = list.getListAdapter();
		for (int i = 0; a != null && i < list.getChildCount(); i++) {
			Object item = a.getItem(list.getFirstVisiblePosition() + i);
			try {
				if (id.equals(item.getClass().getField("id").get(item))) {
					return list.getChildAt(i);
				}
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
		return null;
	}
}

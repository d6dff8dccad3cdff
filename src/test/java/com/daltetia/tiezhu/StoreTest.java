/*
 * Tests a store page reached from a rental listing. setUp logs in one account, publishes a sale
 * listing and a rental listing, switches to another account and opens the store through the
 * rental's store block; host and store are left for the tests. The tests check the store's tabs:
 * goods, social posts, and info with a map screen and a phone dialog. They also check the sale and
 * rent lists, chat, the follow and unfollow toasts, the followed store under the mine tab, and a
 * comment with a picture whose four stars set the rating. Each test gets a fresh Backend that
 * tearDown stops.
 */
package com.daltetia.tiezhu;

import static com.daltetia.tiezhu.DetailTest.awaitDialog;
import static com.daltetia.tiezhu.DetailTest.awaitToast;
import static com.daltetia.tiezhu.DetailTest.chats;
import static com.daltetia.tiezhu.Backend.click;
import static com.daltetia.tiezhu.DetailTest.logIn;
import static com.daltetia.tiezhu.DetailTest.open;
import static com.daltetia.tiezhu.DetailTest.page;
import static com.daltetia.tiezhu.DetailTest.publish;
import static com.daltetia.tiezhu.DetailTest.shown;
import static com.daltetia.tiezhu.DetailTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.daltetia.tiezhu.act.ActStart;
import com.daltetia.tiezhu.frg.FrgDingwei;
import com.daltetia.tiezhu.frg.FrgGoComment;
import com.daltetia.tiezhu.frg.FrgShebeiDetail;
import com.daltetia.tiezhu.frg.FrgShebeiFrame;
import com.daltetia.tiezhu.frg.FrgStoreComment;
import com.daltetia.tiezhu.frg.FrgStoreDetail;
import com.daltetia.tiezhu.frg.FrgStoreGoods;
import com.daltetia.tiezhu.frg.FrgStoreInfo;
import com.daltetia.tiezhu.frg.FrgStoreShebei;
import com.daltetia.tiezhu.frg.FrgStoreTieyouquan;
import com.daltetia.tiezhu.frg.FrgTiezhuHome;
import com.daltetia.tiezhu.frg.FrgWode;
import com.daltetia.tiezhu.frg.FrgWodeGuanzhu;
import com.lzy.imagepicker.bean.ImageItem;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** B12/F1, F2, F3: a store reached from a listing, commented on and followed. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	/**
	 * Titles the two published listings are expected to show in the store's lists.
	 */
	private static final String SALE = "2018年 三一 SY75C 小型挖掘机";
	private static final String RENT = "2018年 徐工 LW500FN 轮式装载机";

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = new Backend();
		// Publishes as the first account, then switches to a second account before opening the
		// store, so the store is visited by a different user than the one who published.
		logIn("13800000000");
		publish("1", "101", "b1", "m1");
		String rent = publish("2", "201", "b2", "m8");
		backend.login("13900000001");
		store(rent);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Set by store() during setUp and read by every test: the activity hosting the store page, and
	 * the store fragment itself.
	 */
	private TitleAct host;
	private FrgStoreDetail store;

	/** Opens the store from a listing's store block. */
	private void store(String rent) {
		TitleAct detail = open(FrgShebeiFrame.class, rent);
		FrgShebeiDetail d = page(detail, FrgShebeiDetail.class);
		// Waits for the listing's name so that its data has loaded before the store block is
		// clicked.
		Backend.await(() -> d.tv_name.getText().length() > 0);
		click(d.clklin_store);
		host = Backend.follow(detail);
		store = Backend.screen(host);
		Backend.await(() -> store.tv_name.getText().toString().equals("铁助自营店"));
	}

	@Test
	public void storeShowsGoodsCollectsAndChats() {
		assertEquals("诚信商家", store.tv_title.getText().toString());
		assertEquals("100%", store.tv_haopin.getText().toString());
		FrgStoreGoods goods = page(host, FrgStoreGoods.class);
		shown(goods.lv_chushou, SALE);
		shown(goods.lv_chuzu, RENT);
		page(host, FrgStoreTieyouquan.class);
		FrgStoreInfo info = page(host, FrgStoreInfo.class);
		Backend.await(() -> info.tv_address.getText().length() > 0);
		click(info.lin_address);
		FrgDingwei place = Backend.screen(Backend.follow(host));
		click(place.iv_phone);
		awaitDialog(R.id.tv_chakan);
		Backend.settle();
		// After settle, exactly one shown dialog holds tv_chakan, so the phone tap opened a single
		// dialog.
		assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_chakan) != null).count());

		// clktv_chushou and clktv_chuzu each open an FrgStoreShebei on the same host, and each
		// list must show its own listing.
		click(goods.clktv_chushou);
		FrgStoreShebei sale = Backend.screen(Backend.follow(host));
		shown(sale.id_stickynavlayout_innerscrollview, SALE);
		click(goods.clktv_chuzu);
		FrgStoreShebei rent = Backend.screen(Backend.follow(host));
		shown(rent.id_stickynavlayout_innerscrollview, RENT);

		click(store.clktv_zaixian_zixun);
		// The chat's target id is "100", the same id used later to open this store directly.
		assertEquals("100", chats().get(0).getTargetId());
		// Collect toggles: the first tap shows 收藏成功 and the second shows 取消收藏.
		click(store.clktv_collect);
		awaitToast("收藏成功");
		click(store.clktv_collect);
		awaitToast("取消收藏");
	}

	/** F3: the followed store is listed under 我的 -> 我的关注 and opens from there. */
	@Test
	public void followedStoreIsListedInMine() {
		click(store.clktv_collect);
		awaitToast("收藏成功");

		// Set before the new launch so that it lands on FrgTiezhuHome rather than on the guide.
		F.setIsFirst();
		IndexAct start = Backend.follow(Robolectric.buildActivity(ActStart.class).setup().get());
		FrgTiezhuHome home = Backend.screen(start);
		home.rbtn_wd.setChecked(true);
		FrgWode wode = page(start, FrgWode.class);
		click(wode.getView().findViewById(R.id.clktv_wdgz));
		TitleAct mine = Backend.follow(start);
		FrgWodeGuanzhu follows = Backend.screen(mine);
		tap(follows.lv_guanzhu, "铁助自营店");
		FrgStoreDetail again = Backend.screen(Backend.follow(mine));
		Backend.await(() -> again.tv_name.getText().toString().equals("铁助自营店"));
	}

	/** F2: a comment with a picture; the store's rating follows its stars. */
	@Test
	public void commentWithPictureRatesTheStore() throws Exception {
		FrgStoreComment comments = page(host, FrgStoreComment.class);
		// rel_pl is only assigned once the comment page has been set up; clicking earlier would
		// pass null.
		Backend.await(() -> comments.rel_pl != null);
		click(comments.rel_pl);
		TitleAct form = Backend.follow(host);
		FrgGoComment go = Backend.screen(form);

		// Writes a 4x4 PNG into the app's external pictures folder so that the picker result below
		// points at a real file.
		File dir = form.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		File png = new File(dir, "a.png");
		try (FileOutputStream o = new FileOutputStream(png)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		click(go.mFixGridLayout.getChildAt(0));
		click(awaitDialog(R.id.tv_chosoe).findViewById(R.id.tv_chosoe));
		// The chooser starts an activity. Its intent is answered by hand, with request code 1004
		// and one ImageItem under extra_result_items, instead of running the picker.
		Intent pick = shadowOf(form).getNextStartedActivity();
		ImageItem item = new ImageItem();
		item.path = png.getPath();
		ArrayList<ImageItem> items = new ArrayList<>();
		items.add(item);
		shadowOf(form).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
		Backend.await(() -> go.mImgs.size() == 1);

		// Four of five stars. The store's rating is then expected to read 80%, that is 4 out of 5,
		// replacing the 100% checked earlier.
		go.rb_pf.setRating(4);
		go.et_comment.setText("服务很好");
		click(go.tv_tijiao);
		awaitToast("评论成功");
		shown(comments.mMPageListView, "服务很好");

		// Reopens the store by id 100 on a new host, so the rating is read fresh rather than from
		// the page loaded in setUp.
		TitleAct host2 = open(FrgStoreDetail.class, "100");
		FrgStoreDetail again = Backend.screen(host2);
		Backend.await(() -> again.tv_haopin.getText().toString().equals("80%"));
	}
}

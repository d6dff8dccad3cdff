/*
 * Tests the social circle using two posts made in setUp by two accounts; the second account stays
 * logged in. Answers receives the replies to the test's own API calls by method name and keeps a
 * count or the last reply for polling. home() starts the app past the guide and waits until the
 * user is loaded. Small helpers find views by their text, tap them, read list rows and fill the
 * reply dialog. The tests praise, comment on and reply to the other account's post, and delete the
 * account's own post from 我的铁友圈. They also undo a praise, check that deleting someone else's post
 * returns an error, and write a post with a picture and a place.
 */
package com.daltetia.tiezhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MSocialEvent;
import com.framewidget.view.Pois;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.server.api.Son;
import com.daltetia.tiezhu.act.ActStart;
import com.daltetia.tiezhu.frg.FrgFabuLuntan;
import com.daltetia.tiezhu.frg.FrgMyTieyouquan;
import com.daltetia.tiezhu.frg.FrgSuozaiWeizhi;
import com.daltetia.tiezhu.frg.FrgTiezhuHome;
import com.daltetia.tiezhu.frg.FrgWode;
import com.daltetia.tiezhu.item.MyTieyouquan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** H1, H2: the social circle. */
@RunWith(RobolectricTestRunner.class)
public class TieyouquanTest {

	/** Answers of the test's own requests. */
	public static class Answers {
		/**
		 * Counts Added answers; post compares it with its value from before the request to tell
		 * when its own reply has come.
		 */
		int added;
		/**
		 * The Son of the last Deleted answer. Non-null means the answer arrived, and its getError
		 * tells whether the delete succeeded.
		 */
		Son deleted;

		/**
		 * Called through the name "Added" that is given to load; the MRet data is not used.
		 */
		public void Added(MRet data, Son son) {
			added++;
		}

		public void Deleted(MRet data, Son son) {
			deleted = son;
		}
	}

	private Backend backend;
	/**
	 * One instance per test object, shared by setUp's posts and by the delete request in the
	 * tests.
	 */
	private final Answers answers = new Answers();

	@Before
	public void setUp() throws Exception {
		backend = new Backend();
		backend.login("13900000001");
		post("出一台二手挖机");
		backend.login("13900000002");
		post("求购压路机");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private void post(String title) {
		// Takes the count first, so the wait ends on this post's answer and not on an earlier one.
		int before = answers.added;
		// Only the title is set; the four other text arguments are empty.
		ApisFactory.getApiMAddSocialEvent().load(RuntimeEnvironment.getApplication(), answers, "Added", title, "", "", "", "");
		Backend.await(() -> answers.added > before);
	}

	/** Home, as the app starts after the guide, with the logged-in user loaded. */
	private static FrgTiezhuHome home() {
		// Set before building ActStart so the launch lands on home. The wait on 铁友0002 makes sure
		// F.mUser holds the second account that setUp logged in last.
		F.setIsFirst();
		IndexAct host = Backend.follow(Robolectric.buildActivity(ActStart.class).setup().get());
		FrgTiezhuHome home = Backend.screen(host);
		Backend.await(() -> "铁友0002".equals(F.mUser.nickName));
		return home;
	}

	private static <T extends Fragment> T tab(FrgTiezhuHome home, Class<T> type) {
		// Returns the first child fragment of the given type, or throws an AssertionError if that
		// tab was never created.
		for (Fragment f : home.getChildFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** The view showing text, or null. */
	static View find(View root, String text) {
		// Matches the full text exactly. The search is depth-first, so the first match in child
		// order wins.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View v = find(((ViewGroup) root).getChildAt(i), text);
			if (v != null) {
				return v;
			}
		}
		return null;
	}

	/** Taps the view showing text (or the nearest parent that takes taps). */
	static void tap(View root, String text) {
		View v = find(root, text);
		assertNotNull("no " + text, v);
		// Climbs from the matched text view to the first ancestor that has a click listener, such
		// as a row layout.
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		// Advances the virtual clock one second per tap, so successive taps are a second apart in
		// SystemClock time.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The rows the list shows, once it shows count of them. */
	static List<MyTieyouquan> rows(FrgMyTieyouquan screen, int count) {
		ListView list = screen.mMPageListView;
		// Waits until the adapter reports exactly count items and at least that many child views
		// exist. Only children carrying a MyTieyouquan tag are returned, so rows(screen, 0) just
		// waits for an empty list.
		Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count && list.getChildCount() >= count);
		List<MyTieyouquan> l = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			if (list.getChildAt(i).getTag() instanceof MyTieyouquan) {
				l.add((MyTieyouquan) list.getChildAt(i).getTag());
			}
		}
		return l;
	}

	private static void send(String text) {
		// Uses the latest dialog, so send must come right after the tap that opened the reply
		// dialog.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et_info)).setText(text);
		d.findViewById(R.id.tv_fabu).performClick();
	}

	private static View popup() {
		// The latest popup shown in the application; tapping its content picks 赞, 评论 or 取消.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	@Test
	public void squarePraiseAndRepliesInPlaceThenMineDeletesOwnPost() {
		FrgTiezhuHome home = home();
		tap(home.getView(), "铁友圈");
		Activity squareHost = Backend.follow(home.getActivity());
		FrgMyTieyouquan square = Backend.screen(squareHost);
		// Two posts, newest first: row 0 is the logged-in account's own post and row 1 is the
		// first account's post.
		List<MyTieyouquan> rows = rows(square, 2);
		assertEquals("求购压路机", rows.get(0).tv_info.getText().toString());
		MyTieyouquan other = rows.get(1);
		assertEquals("出一台二手挖机", other.tv_info.getText().toString());
		assertEquals("铁友0001", other.tv_name.getText().toString());

		// Each praise or comment opens the popup from iv_plandzan anew. The name expected
		// afterwards is the logged-in account's.
		other.iv_plandzan.performClick();
		tap(popup(), "赞");
		Backend.await(() -> "铁友0002".equals(other.tv_zan_people.getText().toString()));
		assertEquals(View.VISIBLE, other.lin_pl.getVisibility());

		other.iv_plandzan.performClick();
		tap(popup(), "评论");
		send("车况如何");
		Backend.await(() -> other.lv_comment.getAdapter().getCount() == 1);
		ListView replies = other.lv_comment;
		// Tapping the first reply addresses its author, here the account itself, so the dialog's
		// hint becomes 回复铁友0002:.
		replies.performItemClick(replies.getAdapter().getView(0, null, replies), 0, 0);
		assertEquals("回复铁友0002:", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_info)).getHint().toString());
		send("补充：要带发票");
		Backend.await(() -> replies.getAdapter().getCount() == 2);

		// Finishes the square host; the next screens are followed from home's activity.
		squareHost.finish();
		home.rbtn_wd.setChecked(true);
		tap(tab(home, FrgWode.class).getView(), "我的铁友圈");
		FrgMyTieyouquan mine = Backend.screen(Backend.follow(home.getActivity()));
		MyTieyouquan own = rows(mine, 1).get(0);
		assertEquals("求购压路机", own.tv_info.getText().toString());
		assertEquals(View.VISIBLE, own.tv_delete.getVisibility());
		own.tv_delete.performClick();
		// Deleting the account's own post leaves the mine list empty.
		rows(mine, 0);

		// Back on the square, only the first account's post remains, still with the praise and
		// both replies. A reply row reads author回复target:text.
		home.rbtn_sy.setChecked(true);
		tap(home.getView(), "铁友圈");
		MyTieyouquan kept = rows(Backend.screen(Backend.follow(home.getActivity())), 1).get(0);
		assertEquals("铁友0002", kept.tv_zan_people.getText().toString());
		ListView saved = kept.lv_comment;
		assertEquals(2, saved.getAdapter().getCount());
		assertEquals("铁友0002回复铁友0002:补充：要带发票", text(saved, 1));
	}

	@Test
	public void praiseTwiceUndoesItAndOnlyTheAuthorDeletes() {
		FrgTiezhuHome home = home();
		tap(home.getView(), "铁友圈");
		FrgMyTieyouquan square = Backend.screen(Backend.follow(home.getActivity()));
		MyTieyouquan other = rows(square, 2).get(1);
		assertEquals(View.GONE, other.tv_delete.getVisibility());
		other.iv_plandzan.performClick();
		tap(popup(), "赞");
		Backend.await(() -> other.lin_pl.getVisibility() == View.VISIBLE);
		other.iv_plandzan.performClick();
		tap(popup(), "取消");
		Backend.await(() -> other.lin_pl.getVisibility() == View.GONE);

		// Deletes the other account's post through the API, bypassing the hidden delete button.
		// The answer carries an error, and the toast shows the refusal text.
		MSocialEvent post = (MSocialEvent) square.mMPageListView.getAdapter().getItem(1);
		ApisFactory.getApiMDelSocialEvent().load(square.getContext(), answers, "Deleted", post.id);
		Backend.await(() -> answers.deleted != null);
		assertTrue(answers.deleted.getError() != 0);
		assertEquals("只能删除自己的动态", ShadowToast.getTextOfLatestToast());
		// After a reload the adapter holds new objects, so the wait compares by identity. The same
		// id with no praises shows that the post remained and the praise was undone.
		square.mMPageListView.reload();
		Backend.await(() -> square.mMPageListView.getAdapter().getItem(1) != post);
		MSocialEvent kept = (MSocialEvent) square.mMPageListView.getAdapter().getItem(1);
		assertEquals(post.id, kept.id);
		assertEquals(0, kept.praises.size());
	}

	@Test
	public void writePostWithPictureAndPlaceShowsOnTheSquare() throws Exception {
		// An 8x8 PNG in the app's pictures folder, which the picker is expected to list as
		// roller.png.
		File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		pictures.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(pictures, "roller.png"))) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		FrgTiezhuHome home = home();
		tap(home.getView(), "铁友圈");
		Activity squareHost = Backend.follow(home.getActivity());
		FrgMyTieyouquan square = Backend.screen(squareHost);
		rows(square, 2);
		tap(squareHost.getWindow().getDecorView(), "我要发表");
		Activity formHost = Backend.follow(squareHost);
		FrgFabuLuntan form = Backend.screen(formHost);
		form.et_info.setText("转让一台压路机");

		form.mFixGridLayout.getChildAt(0).performClick();
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
		Intent pick = shadowOf(formHost).getNextStartedActivity();
		// The picker activity is really built from the captured intent, and its own result code
		// and intent are handed back to the form.
		ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
		ListView files = (ListView) find(picker.getWindow().getDecorView(), "roller.png").getParent();
		files.performItemClick(files.getChildAt(0), 0, 0);
		tap(picker.getWindow().getDecorView(), "完成");
		shadowOf(formHost).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		Backend.await(() -> form.mImgs.size() == 1);
		// The grid holds two children once one picture has been added.
		assertEquals(2, form.mFixGridLayout.getChildCount());

		form.clktv_address.performClick();
		Activity placesHost = Backend.follow(formHost);
		FrgSuozaiWeizhi places = Backend.screen(placesHost);
		ListView near = places.lv_weizhi;
		// Three places: the 不显示位置 entry followed by two nearby POIs. Choosing index 2 finishes the
		// places screen and writes city·title into the address.
		Backend.await(() -> near.getAdapter().getCount() == 3);
		assertEquals("不显示位置", ((Pois) near.getAdapter().getItem(0)).getTitle());
		assertEquals("汉口江滩", ((Pois) near.getAdapter().getItem(1)).getTitle());
		assertEquals("江汉路步行街", ((Pois) near.getAdapter().getItem(2)).getTitle());
		near.performItemClick(near.getAdapter().getView(2, null, near), 2, 2);
		assertTrue(placesHost.isFinishing());
		assertEquals("武汉市·江汉路步行街", form.clktv_address.getText().toString());

		tap(formHost.getWindow().getDecorView(), "发布");
		// Publishing finishes the form. The square then lists three posts with the new one first,
		// carrying the address and one image.
		Backend.await(formHost::isFinishing);
		MyTieyouquan mine = rows(square, 3).get(0);
		assertEquals("转让一台压路机", mine.tv_info.getText().toString());
		assertEquals("武汉市·江汉路步行街", mine.tv_address.getText().toString());
		assertEquals(1, mine.gv_img.getAdapter().getCount());
	}

	/**
	 * Builds a fresh row view for position i and reads its tv_info, so it also works for rows that
	 * are not laid out on screen.
	 */
	private static String text(ListView replies, int i) {
		return ((TextView) replies.getAdapter().getView(i, null, replies).findViewById(R.id.tv_info)).getText().toString();
	}
}

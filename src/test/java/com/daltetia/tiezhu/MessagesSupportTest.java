/*
 * Drives the app under Robolectric against a local Backend to check notices, the chat list,
 * listing reports, customer service, the FAQ and settings. Each test gets a fresh Backend in setUp
 * and logs a phone in through it. It then builds activities and reaches each next screen by
 * clicking and following the activity the click started, waiting with Backend.await for answers
 * that come later. The public methods Shared, Seller and Published receive answers to requests the
 * test sends itself and store them in fields that later awaits poll. tearDown logs the chat client
 * out and then stops the backend.
 */
package com.daltetia.tiezhu;

import static com.daltetia.tiezhu.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ListAdapter;
import com.daltetia.tiezhu.frg.FrgChangjianwenti;
import com.daltetia.tiezhu.frg.FrgKefubangzhu;
import com.daltetia.tiezhu.frg.FrgSetting;
import com.daltetia.tiezhu.frg.FrgWode;
import com.daltetia.tiezhu.frg.FrgHuihua;
import com.daltetia.tiezhu.frg.FrgTousu;
import com.daltetia.tiezhu.frg.FrgWoyaoJiucuo;
import com.daltetia.tiezhu.frg.FrgYuntuDetail;
import com.dorberex.common.proto.MAccount;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.mdx.framework.commons.verify.Md5;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.tiezhu.act.ActStart;
import com.daltetia.tiezhu.frg.FrgMyMessage;
import com.daltetia.tiezhu.frg.FrgPtDetail;
import com.daltetia.tiezhu.frg.FrgShouye;
import com.daltetia.tiezhu.frg.FrgTiezhuHome;
import com.daltetia.tiezhu.frg.FrgXitongMessage;
import com.daltetia.tiezhu.item.XitongMessage;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.rong.imkit.RongIM;

/** I1, I2, J1–J5: notices, the chat list, reports, customer service, FAQ and settings. */
@RunWith(RobolectricTestRunner.class)
public class MessagesSupportTest {

	/**
	 * Created anew for every test in setUp and stopped in tearDown; phones are logged in through
	 * it.
	 */
	private Backend backend;
	/**
	 * Answer to the share request, set by Shared; it stays null until the answer arrives, and the
	 * notices test waits for that.
	 */
	private MRet shared;
	/**
	 * Answer to the cloud-yard publish request; its msg is passed as mid to open the new station's
	 * detail.
	 */
	private MRet published;
	/**
	 * Merchant account returned by the login in cloudDetail; its id, verify and token are handed
	 * to F.Login.
	 */
	private MAccount seller;
	/**
	 * Kept so tests can pause and resume home again later, and follow activities started from it.
	 */
	private ActivityController<IndexAct> home;

	@Before
	public void setUp() {
		backend = new Backend();
	}

	@After
	public void tearDown() {
		RongIM.getInstance().logout();
		backend.stop();
	}

	/**
	 * Called by name: the share request's load passes "Shared" with this object as target, so
	 * renaming it or changing its (MRet, Son) parameters leaves the field null and the await
	 * unsatisfied.
	 */
	public void Shared(MRet data, Son son) {
		shared = data;
	}

	/**
	 * Receives the merchant login answer through the name "Seller" given to load.
	 */
	public void Seller(MAccount data, Son son) {
		seller = data;
	}

	/**
	 * Receives the publish answer through the name "Published" given to load.
	 */
	public void Published(MRet data, Son son) {
		published = data;
	}

	/**
	 * The seed merchant 铁助自营 publishes a mixing station on the cloud map, then phone registers
	 * and logs in; the station's detail, opened as its map marker opens it.
	 */
	private FrgYuntuDetail cloudDetail(String phone) throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// The password is sent as its MD5 hash; the answer arrives in Seller.
		com.dorberex.common.proto.ApisFactory.getApiMLogin().load(ctx, this, "Seller", "13800000000", Md5.md5("123456"), "android", "");
		Backend.await(() -> seller != null);
		// Makes the merchant's session current, so the publish below is made under that account.
		F.Login(seller.id, seller.verify, seller.token);
		// The answer's msg carries the new station's id, which published holds once it arrives.
		ApisFactory.getApiMAddCloudYard().load(ctx, this, "Published", "", "501", "", "2015", "", "", "420100", "武汉市洪山区",
				"114.3", "30.5", "日产混凝土2000方", "洪山搅拌站", "王经理", "13800000000");
		Backend.await(() -> published != null);
		// Switches the session to the test's own phone, so the detail is viewed by another user
		// than its publisher.
		backend.login(phone);
		// The fragment is chosen by its class name in _frg, and the listing by its id in mid.
		Intent open = new Intent(ctx, TitleAct.class).putExtra("_frg", FrgYuntuDetail.class.getName()).putExtra("mid", published.msg);
		FrgYuntuDetail detail = Backend.screen(Robolectric.buildActivity(TitleAct.class, open).setup().get());
		// The company name fills only after the detail has loaded, so non-empty text marks the
		// screen as ready.
		Backend.await(() -> detail.tv_company_name.getText().length() > 0);
		return detail;
	}


	/**
	 * The app from its launcher to the home screen; the controller brings it back to the front.
	 * It comes to the front once more at once: the user's data asked for on the first start may
	 * be answered before the tabs are there to show it.
	 */
	private IndexAct home() {
		// Set before ActStart is built, so the launcher runs as on a first start.
		F.setIsFirst();
		Activity start = Robolectric.buildActivity(ActStart.class).setup().get();
		// The home activity is built from the intent ActStart started, not from a fresh intent.
		home = Robolectric.buildActivity(IndexAct.class, shadowOf(start).getNextStartedActivity()).setup().pause().resume();
		return home.get();
	}

	/**
	 * Searches only the child fragments of the home screen's tab container; a tab that was never
	 * created is not found and fails with AssertionError.
	 */
	private static <T extends Fragment> T tab(IndexAct host, Class<T> cls) {
		FrgTiezhuHome home = Backend.screen(host);
		for (Fragment f : home.getChildFragmentManager().getFragments()) {
			if (cls.isInstance(f)) {
				return cls.cast(f);
			}
		}
		throw new AssertionError("no " + cls.getSimpleName());
	}

	/** The texts a person sees in v, one a line. */
	private static String texts(View v) {
		StringBuilder b = new StringBuilder();
		// A view that is not VISIBLE is skipped together with its whole subtree, so visible
		// children of a gone parent add nothing.
		if (v.getVisibility() == View.VISIBLE) {
			// Empty TextViews add nothing; a row with one filled label gives just that label and a
			// newline, as the FAQ test expects.
			if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
				b.append(((TextView) v).getText()).append('\n');
			}
			if (v instanceof ViewGroup) {
				// Children are visited depth-first in the order they sit in their group.
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					b.append(texts(((ViewGroup) v).getChildAt(i)));
				}
			}
		}
		return b.toString();
	}

	@Test
	public void noticesListWhatHappenedOpenTheirLinkAndReadOnesLeaveTheBadge() throws Exception {
		// Logged in before home() builds the app, so the first start loads this user.
		backend.login("13900000001");
		FrgShouye shouye = tab(home(), FrgShouye.class);
		// Right after registering, isRead is 1 and the message dot shows, because the welcome
		// notice is unread.
		Backend.await(() -> F.mUser.isRead == 1 && shouye.iv_message.getVisibility() == View.VISIBLE);
		// A share went out (as ShareUtils's callback reports it): the first share reward can be claimed.
		com.dorberex.common.proto.ApisFactory.getApiMUserShare().load(home.get(), this, "Shared", "1", "");
		Backend.await(() -> shared != null);

		// The message dot's row opens the messages screen in a TitleAct.
		shouye.clkrel_message.performClick();
		TitleAct messagesHost = Backend.follow(home.get());
		FrgMyMessage messages = Backend.screen(messagesHost);
		// Only the personal-notice preview is awaited; the system preview is read right after it.
		Backend.await(() -> messages.tv_tsxx_conten.getText().length() > 0);
		assertEquals("注册成功，完成实名认证后即可发布出售、出租设备。", messages.tv_xtxx_content.getText().toString());
		assertEquals("首次分享：可领取5积分", messages.tv_tsxx_conten.getText().toString());

		messages.clklin_tsxx.performClick();
		TitleAct listHost = Backend.follow(messagesHost);
		FrgXitongMessage list = Backend.screen(listHost);
		Backend.await(() -> list.mMPageListView.getListAdapter() != null);
		// Exactly one personal notice: the share reward.
		assertEquals(1, list.mMPageListView.getListAdapter().getCount());
		// The row is built from the adapter rather than taken from the list on screen; its tag
		// holds the XitongMessage holder whose lin_detail opens the notice's link.
		View row = list.mMPageListView.getListAdapter().getView(0, null, list.mMPageListView);
		assertTrue(texts(row).contains("分享奖励可领取"));
		((XitongMessage) row.getTag()).lin_detail.performClick();
		TitleAct pageHost = Backend.follow(listHost);
		FrgPtDetail page = Backend.screen(pageHost);
		// The link opens as an in-app web page at the coin rule page of the configured server.
		assertEquals(BaseConfig.getUri() + "/h5/1/richtext/coin_rule", shadowOf(page.wv_info).getLastLoadedUrl());
		assertTrue(texts(page.mHeadlayout).contains("详情"));

		// Back home: the personal notice was read, the system one not yet.
		home.pause().resume();
		Backend.await(() -> F.mUser.isRead == 1);
		assertEquals(View.VISIBLE, shouye.iv_message.getVisibility());
		// After the system list is opened, the next resume brings isRead to 0 and the dot goes
		// GONE.
		messages.clklin_xtxx.performClick();
		FrgXitongMessage system = Backend.screen(Backend.follow(messagesHost));
		Backend.await(() -> system.mMPageListView.getListAdapter() != null);
		assertTrue(texts(system.mMPageListView.getListAdapter().getView(0, null, system.mMPageListView)).contains("欢迎加入铁助"));
		home.pause().resume();
		Backend.await(() -> F.mUser.isRead == 0);
		assertEquals(View.GONE, shouye.iv_message.getVisibility());
	}

	@Test
	public void chatOpenedOnADetailIsListedByNameAndOpensAgain() throws Exception {
		FrgYuntuDetail detail = cloudDetail("13900000002");
		// Opening a consultation chat first gives the chat list exactly one conversation.
		click(detail.clktv_zaixian_zixun);
		click(detail.clkiv_more);
		// The more button shows a popup window; its content view holds the menu entries.
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		click(menu.findViewById(R.id.tv_message));
		TitleAct messagesHost = Backend.follow(detail.getActivity());
		FrgMyMessage messages = Backend.screen(messagesHost);
		click(messages.clklin_ltjl);
		FrgHuihua chats = Backend.screen(Backend.follow(messagesHost));
		Backend.await(() -> chats.lv_huihua.getAdapter() != null);
		assertEquals(1, chats.lv_huihua.getAdapter().getCount());
		View row = chats.lv_huihua.getAdapter().getView(0, null, chats.lv_huihua);
		assertTrue(texts(row).contains("铁助自营"));

		// Tapping the row opens the chat again; the chat client's own conversation list is then
		// read to check what it stored.
		chats.lv_huihua.performItemClick(row, 0, 0);
		List<Conversation> held = new ArrayList<>();
		// The callback may come later: held fills only on success, so an error leaves it empty and
		// the await below is never satisfied.
		RongIM.getInstance().getRongIMClient().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
			@Override
			public void onSuccess(List<Conversation> list) {
				held.addAll(list);
			}

			@Override
			public void onError(RongIMClient.ErrorCode e) {
			}
		});
		Backend.await(() -> !held.isEmpty());
		assertEquals("100", held.get(0).getTargetId());
		assertEquals("铁助自营", held.get(0).getConversationTitle());
	}

	@Test
	public void reportOfAListingNeedsAReasonAndIsSent() throws Exception {
		FrgYuntuDetail detail = cloudDetail("13900000003");
		click(detail.clkiv_more);
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		click(menu.findViewById(R.id.tv_tousu));
		TitleAct host = Backend.follow(detail.getActivity());
		FrgTousu report = Backend.screen(host);
		Backend.await(() -> report.lv_yuanyin.getAdapter() != null);
		// Submitting before a reason is picked is refused with a toast.
		click(report.clktv_tijiao);
		assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());

		ListAdapter reasons = report.lv_yuanyin.getAdapter();
		// At least two reasons are needed, because the second (position 1) is picked.
		assertTrue(reasons.getCount() > 1);
		report.lv_yuanyin.performItemClick(reasons.getView(1, null, report.lv_yuanyin), 1, 1);
		report.et_info.setText("电话一直打不通");
		report.et_phone.setText("13900000003");
		click(report.clktv_tijiao);
		// A successful report finishes its host activity; the toast is checked only after that.
		Backend.await(() -> host.isFinishing());
		assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mistakeReportTakesATypeAndPicturesAndIsSent() throws Exception {
		FrgYuntuDetail detail = cloudDetail("13900000004");
		click(detail.tv_jiucuo);
		TitleAct host = Backend.follow(detail.getActivity());
		FrgWoyaoJiucuo mistake = Backend.screen(host);
		// The form shows the name of the station published in cloudDetail.
		assertEquals("洪山搅拌站", mistake.tv_dqmc.getText().toString());
		click(mistake.clktv_fabu);
		assertEquals("请选择纠错类型", ShadowToast.getTextOfLatestToast());

		click(mistake.clkrel_jclx);
		// The type picker is a dialog; tv_select confirms its current choice, which fills tv_jclx.
		Dialog types = ShadowDialog.getLatestDialog();
		click(types.findViewById(R.id.tv_select));
		assertTrue(mistake.tv_jclx.getText().length() > 0);

		// Two pictures from the gallery.
		File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		ArrayList<ImageItem> picked = new ArrayList<>();
		for (String name : new String[] { "a.png", "b.png" }) {
			// Real 8×8 PNG files are written into the app's external pictures directory, so each
			// item has a readable path.
			Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
			ImageItem item = new ImageItem();
			item.path = new File(dir, name).getPath();
			try (FileOutputStream out = new FileOutputStream(item.path)) {
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			picked.add(item);
		}
		int before = mistake.mFixGridLayout.getChildCount();
		// The last child of the grid is the add-picture cell; its dialog's tv_chosoe starts the
		// gallery picker.
		click(mistake.mFixGridLayout.getChildAt(before - 1));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_chosoe));
		Intent pick = shadowOf(host).getNextStartedActivity();
		assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
		// Hands the two items back as the picker's result, under the picker's own result code and
		// extra key.
		shadowOf(host).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
				new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
		// mImgs fills from that result; a size of 2 means both pictures were taken.
		Backend.await(() -> mistake.mImgs.size() == 2);

		mistake.et_info.setText("搅拌站已搬到东湖高新区");
		mistake.et_name.setText("张三");
		mistake.et_phone.setText("13900000004");
		click(mistake.clktv_fabu);
		Backend.await(() -> host.isFinishing());
		assertEquals("添加纠错成功", ShadowToast.getTextOfLatestToast());
	}

	/** The 我的 tab of the home screen, logged in as phone. */
	private FrgWode mine(String phone) throws Exception {
		backend.login(phone);
		IndexAct host = home();
		// Checking the 我的 radio button creates that tab, which tab() then finds.
		Backend.<FrgTiezhuHome>screen(host).rbtn_wd.setChecked(true);
		FrgWode mine = tab(host, FrgWode.class);
		// The title begins with 铁友 once the logged-in user is shown; logged out it reads 点击头像登陆,
		// as the settings test checks.
		Backend.await(() -> mine.tv_title.getText().toString().startsWith("铁友"));
		return mine;
	}

	@Test
	public void customerServiceShowsHotlineAndTakesAQuestion() throws Exception {
		FrgWode mine = mine("13900000005");
		// Waits for F.worktime, which the service screen shows as its work-time line.
		Backend.await(() -> !F.worktime.isEmpty());
		click(mine.clktv_bzkf);
		TitleAct host = Backend.follow(home.get());
		FrgKefubangzhu service = Backend.screen(host);
		assertEquals("027-87654321", service.clktv_phone.getText().toString());
		assertEquals("客服工作时间：周一至周日 8:30-18:00", service.tv_worktime.getText().toString());
		click(service.clktv_phone);
		// Tapping the number starts an intent whose data is a tel: URI of that number.
		assertEquals("tel:027-87654321", shadowOf(host).getNextStartedActivity().getData().toString());

		// An empty question is refused with a toast before anything is submitted.
		click(service.clktv_tijiao);
		assertEquals("请输入您想咨询的问题", ShadowToast.getTextOfLatestToast());
		service.et_info.setText("担保交易的钱多久到账？");
		click(service.clktv_tijiao);
		Backend.await(() -> host.isFinishing());
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void faqListsTheQuestionsAndShowsAnAnswer() throws Exception {
		FrgWode mine = mine("13900000006");
		click(mine.clktv_cjwt);
		FrgChangjianwenti faq = Backend.screen(Backend.follow(home.get()));
		Backend.await(() -> faq.lv_wenti.getAdapter() != null);
		ListAdapter questions = faq.lv_wenti.getAdapter();
		// The backend serves two questions; the second one, at position 1, is checked.
		assertEquals(2, questions.getCount());
		View second = questions.getView(1, null, faq.lv_wenti);
		// texts() gives exactly the question and a newline, so the row shows no other visible
		// non-empty text.
		assertEquals("积分有什么用？\n", texts(second));
		faq.lv_wenti.performItemClick(second, 1, 1);
		// The answer opens in a dialog; its decor view is searched for the answer text.
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("每日签到和分享好友均可获得积分"));
	}

	@Test
	public void settingsCleanShowAboutCheckForUpdatesAndLogOut() throws Exception {
		FrgWode mine = mine("13900000007");
		click(mine.clkiv_setting);
		TitleAct host = Backend.follow(home.get());
		FrgSetting settings = Backend.screen(host);

		click(settings.clktv_clean);
		// Cleaning asks for confirmation first; tv_queding accepts it.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding));
		assertEquals("清理完成", ShadowToast.getTextOfLatestToast());

		click(settings.clktv_about);
		FrgPtDetail about = Backend.screen(Backend.follow(host));
		assertEquals(BaseConfig.getUri() + "/h5/1/richtext/about_us", shadowOf(about.wv_info).getLastLoadedUrl());
		assertTrue(texts(about.mHeadlayout).contains("关于我们"));

		click(settings.clktv_update);
		// The update check answers later, so the toast is awaited instead of read at once.
		Backend.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

		click(settings.clktv_login);
		// Logging out finishes the settings activity right away and sets F.UserId to the empty
		// string.
		assertTrue(host.isFinishing());
		assertEquals("", F.UserId);
		Backend.await(() -> mine.tv_title.getText().toString().equals("点击头像登陆"));
		// Logged out, the customer service entry refuses with a toast.
		click(mine.clktv_bzkf);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
	}
}

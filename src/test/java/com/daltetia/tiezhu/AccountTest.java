/*
 * Drives the account screens of the app under Robolectric, starting from the launcher and the 我的
 * tab. Each step is checked against toasts, screen fields, finishing activities and the F session
 * values. setUp creates a new Backend and clears the session, and tearDown stops that Backend. A
 * screen is reached by clicking a view; open() then follows the activity that click started and
 * takes its fragment. Replies that arrive later are waited for with Backend.await rather than
 * asserted at once. user() reads the server's copy of the logged-in user through the app's own
 * request class and the Answer holder.
 */
package com.daltetia.tiezhu;

import static com.daltetia.tiezhu.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.daltetia.tiezhu.act.ActStart;
import com.daltetia.tiezhu.act.ActWmChooseAddress;
import com.daltetia.tiezhu.frg.*;
import com.dorberex.common.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MUser;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.MFragmentActivity;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;


/** A1–A8: the account jobs, from the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Base64 text that picture() decodes and writes unchanged as a.png for the photo picker to
	 * list.
	 */
	private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

	private Backend backend;
	/**
	 * Kept so tests can call pause().resume() on the home activity and then wait for the 我的 tab to
	 * show server-side changes, as a5, a6, a7 and a8 do.
	 */
	private ActivityController<IndexAct> homeCtl;
	private FrgTiezhuHome home;
	/**
	 * Set by home() from the child fragments of home; it stays null until home() runs.
	 */
	private FrgWode wode;

	@Before
	public void setUp() {
		backend = new Backend();
		// Empty session values leave the app logged out, so a test is logged in only after
		// backend.login or a login through the screens.
		F.Login("", "", "");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	// ------------------------------------------------------------------ jobs

	@Test
	public void a1RegisterAndCompleteProfile() {
		home();
		FrgLogin login = loginScreen();
		click(login.clktv_register);
		FrgRegister reg = open(login);
		click(reg.clktv_get_code);
		// assertEquals checks a toast already shown by the time click returns. toast() is used
		// instead where the text may appear only after a reply.
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		reg.et_phone.setText("1380000");
		click(reg.clktv_get_code);
		toast("请输入正确的手机号码");
		reg.et_phone.setText("13800000001");
		click(reg.clktv_get_code);
		// The last argument differs per flow: 1 for registering here, 0 for binding in a3, 2 for
		// password recovery in a4.
		backend.typeSmsCode(reg.et_code, "13800000001", 1);
		reg.et_pwd.setText("abc123");
		click(reg.clktv_register);
		Backend.await(() -> !F.UserId.isEmpty());
		// Registration keeps its screen open because it goes on to the profile form, which
		// open(reg) picks up next.
		assertFalse(reg.getActivity().isFinishing());

		FrgWanshanziliao wan = open(reg);
		wan.et_nickname.setText("老王");
		click(wan.clkrel_sex);
		FrgSex sex = open(wan);
		click(sex.clktv_nv);
		// Choosing 女 writes the value back into the profile form and closes FrgSex before the form
		// is submitted.
		assertEquals("女", wan.tv_sex.getText().toString());
		assertTrue(sex.getActivity().isFinishing());
		wan.et_gsmc.setText("武汉铁建");
		wan.et_address.setText("武汉市洪山区");
		click(wan.clktv_tijiao);
		Backend.await(() -> wan.getActivity().isFinishing());
		// Submitting the profile closes both the profile form and the register screen, leaving
		// only the login screen to close by hand.
		assertTrue(reg.getActivity().isFinishing());
		click(login.clkiv_finish);
		assertTrue(login.getActivity().isFinishing());

		click(wode.clklin_info);
		FrgMyInfo info = open(wode);
		// The profile is reloaded from the server, so the nickname is awaited before the other
		// fields are read.
		Backend.await(() -> "老王".equals(info.tv_nickname.getText().toString()));
		assertEquals("13800000001", info.tv_phone.getText().toString());
		assertEquals("武汉铁建", info.tv_name.getText().toString());
		assertEquals("武汉市洪山区", info.tv_address.getText().toString());
		// registering the same phone again is refused
		F.Login("", "", "");
		login = loginScreen();
		click(login.clktv_register);
		FrgRegister again = open(login);
		again.et_phone.setText("13800000001");
		click(again.clktv_get_code);
		toast("该手机号已注册");
	}

	@Test
	public void a2LogIn() throws Exception {
		// The account is created and logged in, and F.Login then logs the app out while the
		// account stays registered.
		String id = backend.login("13800000002").id;
		F.Login("", "", "");
		home();
		FrgLogin login = loginScreen();
		click(login.clktv_login);
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
		login.et_zhanghao.setText("13800000002");
		click(login.clktv_login);
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		login.et_pwd.setText("654321");
		click(login.clktv_login);
		toast("手机号或密码错误");
		assertTrue(F.UserId.isEmpty());

		// 123456 is the password these tests use for accounts made by backend.login; a4 and a5
		// rely on it too.
		login.et_pwd.setText("123456");
		click(login.clktv_login);
		Backend.await(() -> login.getActivity().isFinishing());
		assertEquals(id, F.UserId);
		assertEquals(id, F.mUser.id);
		// The default nickname takes the last four digits of the phone: 13800000002 gives 铁友0002,
		// as 0003, 0005 and 0008 show in later tests.
		assertEquals("铁友0002", wode.tv_title.getText().toString());
		// tv_info is hidden while logged in; a8 checks it becomes visible again after logging out.
		assertEquals(View.GONE, wode.tv_info.getVisibility());
	}

	@Test
	public void a3QqLoginBindsPhoneThenGoesStraightIn() {
		home();
		FrgLogin login = loginScreen();
		click(login.clkiv_qq);
		// The first QQ login has no bound phone, so it starts the binding screen; the test waits
		// for that started activity before opening it.
		Backend.await(() -> shadowOf(login.getActivity()).peekNextStartedActivity() != null);
		FrgBangdingShouji bind = open(login);
		bind.et_phone.setText("13800000003");
		click(bind.clktv_bangding);
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		click(bind.clktv_get_code);
		backend.typeSmsCode(bind.et_code, "13800000003", 0);
		click(bind.clktv_bangding);
		Backend.await(() -> bind.getActivity().isFinishing());
		assertTrue(login.getActivity().isFinishing());
		String id = F.UserId;
		assertFalse(id.isEmpty());

		F.Login("", "", "");
		FrgLogin second = loginScreen();
		click(second.clkiv_qq);
		Backend.await(() -> second.getActivity().isFinishing());
		// The second QQ login finds the bound phone, so no screen is started and the same user id
		// comes back.
		assertNull(shadowOf(second.getActivity()).getNextStartedActivity());
		assertEquals(id, F.UserId);
		assertEquals("铁友0003", wode.tv_title.getText().toString());
	}

	@Test
	public void a4ForgotPassword() throws Exception {
		backend.login("13800000004");
		F.Login("", "", "");
		home();
		FrgLogin login = loginScreen();
		click(login.clktv_forget);
		FrgZhaohuimima z = open(login);
		z.et_phone.setText("13800000004");
		click(z.clktv_get_code);
		backend.typeSmsCode(z.et_code, "13800000004", 2);
		String code = z.et_code.getText().toString();
		// A code is chosen that cannot match the received one. If the received code is 000000 the
		// test types 111111, otherwise 000000, and then it restores the real code.
		z.et_code.setText(code.equals("000000") ? "111111" : "000000");
		z.et_pwd.setText("newpass");
		click(z.clktv_finish);
		toast("验证码错误");
		assertFalse(z.getActivity().isFinishing());
		z.et_code.setText(code);
		click(z.clktv_finish);
		Backend.await(() -> z.getActivity().isFinishing());
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

		// The login screen stayed open under recovery. The old password 123456 must now be refused
		// and newpass accepted.
		login.et_zhanghao.setText("13800000004");
		login.et_pwd.setText("123456");
		click(login.clktv_login);
		toast("手机号或密码错误");
		login.et_pwd.setText("newpass");
		click(login.clktv_login);
		Backend.await(() -> login.getActivity().isFinishing());
		assertFalse(F.UserId.isEmpty());
	}

	@Test
	public void a5EditProfile() throws Exception {
		backend.login("13800000005");
		home();
		click(wode.clklin_info);
		FrgMyInfo info = open(wode);
		Backend.await(() -> "13800000005".equals(info.tv_phone.getText().toString()));

		picture();
		click(info.clkrel_head);
		// Item 0 of the photo dialog picks from the folder picture() just filled. The upload is
		// then awaited through the server's headImg.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		Backend.await(() -> !user().headImg.isEmpty());
		String head = user().headImg;

		click(info.clkrel_nickname);
		FrgChangeNickname nick = open(info);
		assertEquals("铁友0005", nick.et_nickname.getText().toString());
		nick.et_nickname.setText("挖机老李");
		// The third child of the header acts as save. The nickname shows on the info screen at
		// once, while the server copy is awaited separately.
		click(nick.mHeadlayout.getChildAt(2));
		assertTrue(nick.getActivity().isFinishing());
		assertEquals("挖机老李", info.tv_nickname.getText().toString());
		Backend.await(() -> "挖机老李".equals(user().nickName));
		// Changing the nickname must leave the uploaded head image unchanged on the server.
		assertEquals(head, user().headImg);

		click(info.clktv_change_pwd);
		FrgChangePwd pwd = open(info);
		pwd.et_old_pwd.setText("000000");
		pwd.et_new_pwd.setText("qwerty");
		pwd.et_confirm_pwd.setText("qwert");
		click(pwd.clktv_finish);
		// The mismatch between the new and confirmed passwords is caught locally before the old
		// password is ever checked.
		assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
		pwd.et_confirm_pwd.setText("qwerty");
		click(pwd.clktv_finish);
		toast("原密码错误");
		pwd.et_old_pwd.setText("123456");
		click(pwd.clktv_finish);
		Backend.await(() -> pwd.getActivity().isFinishing());
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

		homeCtl.pause().resume();
		Backend.await(() -> "挖机老李".equals(wode.tv_title.getText().toString()));
		assertEquals(head, F.mUser.headImg);
		// Logging in with qwerty proves the password change reached the server.
		F.Login("", "", "");
		FrgLogin login = loginScreen();
		login.et_zhanghao.setText("13800000005");
		login.et_pwd.setText("qwerty");
		click(login.clktv_login);
		Backend.await(() -> login.getActivity().isFinishing());
	}

	@Test
	public void a6RealNameVerificationOpensPublishing() throws Exception {
		backend.login("13800000006");
		home();
		// Waits for F.mUser to load so the publish check reads the real authorization state.
		Backend.await(() -> !F.mUser.id.isEmpty());
		click(home.clkiv_fabu);
		// tv_fbcs in the publish dialog is refused until real-name verification is done.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_fbcs));
		assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
		ShadowDialog.getLatestDialog().dismiss();

		click(wode.clktv_smrz);
		FrgNewSmrz s = open(wode);
		s.et_name.setText("王大力");
		s.et_id.setText("11010519491231002X");
		takePhotos(s.clkiv_scsfzzm, s.clkiv_scsfzfm, s.clkiv_scqxzp);
		chooseCategory(s);
		assertFalse(s.tv_zhuying.getText().toString().isEmpty());
		click(s.clkrel_address);
		pickOnMap(Backend.follow(s.getActivity()));
		assertFalse(s.tv_address.getText().toString().isEmpty());
		s.et_address.setText("武汉市江汉区1号");
		s.et_company.setText("大力机械");
		s.et_info.setText("二手挖掘机买卖");
		click(s.clktv_tijiao);
		Backend.await(() -> s.getActivity().isFinishing());
		assertEquals("提交成功，请耐心等待审核", ShadowToast.getTextOfLatestToast());

		homeCtl.pause().resume();
		// The test expects the server to mark the user authorized once the application is
		// submitted, and resumes home so F.mUser picks that up.
		Backend.await(() -> F.mUser.isAuthorized == 1);
		click(wode.clktv_smrz);
		assertEquals("您已完成实名认证", ShadowToast.getTextOfLatestToast());
		click(home.clkiv_fabu);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_fbcs));
		Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
		// Once authorized, the same dialog entry starts an activity whose EXTRA_FRAGMENT names
		// FrgFabuChushou.
		assertEquals(FrgFabuChushou.class.getName(), next.getStringExtra(MFragmentActivity.EXTRA_FRAGMENT));
	}

	@Test
	public void a6TheOlderRealNameFormSendsItsApplicationToo() throws Exception {
		backend.login("13800000016");
		home();
		// FrgShimingrenzheng is started directly in a TitleAct through EXTRA_FRAGMENT rather than
		// through a click on the 我的 tab.
		FrgShimingrenzheng s = Backend.screen(Robolectric.buildActivity(TitleAct.class, new Intent(homeCtl.get(), TitleAct.class)
				.putExtra(MFragmentActivity.EXTRA_FRAGMENT, FrgShimingrenzheng.class.getName())).setup().get());
		s.et_name.setText("王大力");
		s.et_id.setText("11010519491231002X");
		takePhotos(s.clkiv_scsfzzm, s.clkiv_scsfzfm, s.clkiv_scqxzp);
		click(s.clktv_tijiao);
		Backend.await(() -> s.getActivity().isFinishing());
		assertEquals("提交成功，请耐心等待审核", ShadowToast.getTextOfLatestToast());
		assertEquals(1, (int) user().isAuthorized);
	}

	@Test
	public void a7TrustedMerchantApplicationIsSentAndMarksTheMerchantsListings() throws Exception {
		backend.login("13800000007");
		home();
		Backend.await(() -> !F.mUser.id.isEmpty());
		click(wode.clktv_cxsjrz);
		assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
		// Sends a merchant application straight through the request class, with no screen and no
		// parent. The test then expects the server to set isAuthorized to 1 for the logged-in
		// user.
		ApisFactory.getApiMMerchantApply().load(RuntimeEnvironment.getApplication(), null, "",
				2.0, "{\"licenseImg\":\"1\"}", "1", "大力机械", "武汉市", "114.3", "30.5", "江汉区", "");
		Backend.await(() -> user().isAuthorized == 1);
		homeCtl.pause().resume();
		Backend.await(() -> F.mUser.isAuthorized == 1);

		click(wode.clktv_cxsjrz);
		FrgChenxinmaijiashenqing c = open(wode);
		assertEquals("已认证", c.tv_shiming.getText().toString());
		assertEquals(View.VISIBLE, c.lin_zhizhao.getVisibility());
		click(c.clktv_tijiao);
		assertEquals("请选择主营品种", ShadowToast.getTextOfLatestToast());
		chooseCategory(c);
		click(c.clkrel_address);
		FrgGetAddress where = open(c);
		click(where.clkrel_address);
		pickOnMap(Backend.follow(where.getActivity()));
		String place = where.tv_address.getText().toString();
		assertFalse(place.isEmpty());
		where.et_address.setText("3楼");
		click(where.mHeadlayout.getChildAt(2));
		// The address screen joins the map place and the typed detail with no separator, so a
		// place followed by 3楼 reads as that place plus 3楼.
		assertEquals(place + "3楼", c.tv_address.getText().toString());
		click(c.clktv_tijiao);
		assertEquals("请输入联系地址", ShadowToast.getTextOfLatestToast());
		c.et_address.setText("江汉区1号");
		c.et_name.setText("大力机械");
		// A paste past 150 characters is cut back to 150.
		c.et_info.setText(new String(new char[148]).replace('\0', '好'));
		c.et_info.setSelection(148);
		c.et_info.getText().append("诚信经营");
		// 148 characters plus the 4 appended would make 152, so the field must hold 150.
		assertEquals(150, c.et_info.length());
		c.et_info.setText("诚信经营");
		click(c.clktv_tijiao);
		assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
		takePhotos(c.iv_zhizhao);
		click(c.clktv_tijiao);
		Backend.await(() -> c.getActivity().isFinishing());
		assertEquals("提交成功，请耐心等待审核", ShadowToast.getTextOfLatestToast());

		// A listing published by this merchant; its detail page should carry the trusted-merchant
		// mark.
		String mid = DetailTest.publish("1", "101", "b1", "m1");
		FrgShebeiDetail detail = DetailTest.page(DetailTest.open(FrgShebeiFrame.class, mid), FrgShebeiDetail.class);
		Backend.await(() -> detail.tv_name.getText().length() > 0);
		// Index 2 of getCompoundDrawables is the right-hand drawable, which the test expects
		// beside the name.
		assertNotNull(detail.tv_name.getCompoundDrawables()[2]);
	}

	@Test
	public void a8LogOut() throws Exception {
		backend.login("13800000008");
		home();
		homeCtl.pause().resume();
		Backend.await(() -> "铁友0008".equals(wode.tv_title.getText().toString()));
		Backend.settle();
		click(wode.clkiv_setting);
		FrgSetting set = open(wode);
		// The login button in settings shows while logged in; clicking it logs out and closes
		// settings.
		assertEquals(View.VISIBLE, set.clktv_login.getVisibility());
		click(set.clktv_login);
		assertTrue(set.getActivity().isFinishing());
		assertTrue(F.UserId.isEmpty());
		assertEquals("点击头像登陆", wode.tv_title.getText().toString());
		assertEquals(View.VISIBLE, wode.tv_info.getVisibility());

		// Signing in for the day needs a session, so logged out it toasts 请先登录 and starts
		// FrgLogin.
		click(wode.clktv_qiandao);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertTrue(open(wode) instanceof FrgLogin);
	}

	// ------------------------------------------------------------------ steps

	/** The app from its launcher, on the 我的 tab. */
	private void home() {
		F.setIsFirst();
		Activity start = Robolectric.buildActivity(ActStart.class).setup().get();
		// IndexAct is built from the intent ActStart started, so it receives whatever extras the
		// launcher set.
		homeCtl = Robolectric.buildActivity(IndexAct.class, shadowOf(start).getNextStartedActivity()).setup();
		home = Backend.screen(homeCtl.get());
		home.rbtn_wd.setChecked(true);
		// Idling the main looper lets the checked tab add its fragment before the loop below looks
		// for it.
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment f : home.getChildFragmentManager().getFragments()) {
			// If no FrgWode is attached, wode keeps its earlier value, which is null in a fresh
			// test instance, and later clicks on it would throw.
			if (f instanceof FrgWode) {
				wode = (FrgWode) f;
			}
		}
	}

	/** The login screen, reached by the 我的 header while logged out. */
	private FrgLogin loginScreen() {
		// While logged out, the header click toasts and starts FrgLogin, which open() returns.
		click(wode.clklin_info);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		return open(wode);
	}

	/** The screen the activity of from asked for last. */
	private static <T extends Fragment> T open(Fragment from) {
		// T is taken from the call site, so asking for the wrong screen type fails with a
		// ClassCastException there.
		return Backend.screen(Backend.follow(from.getActivity()));
	}


	private static void toast(String text) {
		// Only the latest toast is compared, so a later toast with other text keeps this wait from
		// matching.
		Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Waits until the request's loading prompt has gone. */
	private static void settle() {
		// Idling first lets the request's loading dialog be shown and become the latest dialog
		// before it is captured.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog d = ShadowDialog.getLatestDialog();
		// If no loading dialog was shown, d is the photo dialog itself, and the wait ends once
		// that dialog closes.
		Backend.await(() -> !d.isShowing());
	}

	/** The first main category, picked in FrgJixing. */
	private static void chooseCategory(BaseFrg form) {
		// The view is found by id because the method takes the shared BaseFrg type, which lets
		// FrgNewSmrz and FrgChenxinmaijiashenqing use it.
		click(form.getView().findViewById(R.id.clkrel_zhuying));
		FrgJixing j = open(form);
		// Waits for the category list to load with at least one entry before clicking.
		Backend.await(() -> j.lv_cate.getAdapter() != null && j.lv_cate.getAdapter().getCount() > 0);
		ListView lv = j.lv_cate;
		// Passes the first child if one was laid out and null otherwise, with position 0 and id 0.
		lv.performItemClick(lv.getChildCount() > 0 ? lv.getChildAt(0) : null, 0, 0);
		assertTrue(j.getActivity().isFinishing());
	}

	/** Moves the map to 武汉 and confirms the place. */
	private static void pickOnMap(ActWmChooseAddress map) {
		// Calls the camera callback directly with target 30.5931, 114.3054, zoom 16 and no tilt or
		// bearing.
		map.onCameraChangeFinish(new CameraPosition(new LatLng(30.5931, 114.3054), 16, 0, 0));
		// Waits while the address text still starts with 正在, the text shown while the place is
		// being looked up.
		Backend.await(() -> !map.tv_address.getText().toString().startsWith("正在"));
		click(map.clktv_queding);
		assertTrue(map.isFinishing());
	}

	/** Picks the picture for each tile through its photo dialog, waiting for each upload. */
	private static void takePhotos(View... tiles) throws Exception {
		picture();
		for (View tile : tiles) {
			click(tile);
			// Item 0 picks from the picture folder; settle() then waits for the upload so the next
			// tile's dialog is the latest one.
			shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
			settle();
		}
	}

	/** A picture in the folder the photo picker lists. */
	private static void picture() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		// The file is rewritten on each call, and try-with-resources closes the stream even if the
		// write fails.
		try (FileOutputStream o = new FileOutputStream(new File(dir, "a.png"))) {
			o.write(Base64.getDecoder().decode(PNG));
		}
	}

	/** The session user as the server now has it, through the app's request. */
	private static MUser user() {
		// A new Answer per call starts with user null, so the wait below ends only on this
		// request's reply.
		Answer a = new Answer();
		// The method string GetUserInfo matches the method on Answer, the only code that sets
		// user.
		ApisFactory.getApiMGetUserInfo().load(RuntimeEnvironment.getApplication(), a, "GetUserInfo");
		Backend.await(() -> a.user != null);
		return a.user;
	}

	public static class Answer {
		MUser user;

		/**
		 * The name must stay equal to the method string passed in user(); otherwise nothing sets
		 * user and the wait there does not succeed.
		 */
		public void GetUserInfo(MUser data, Son son) {
			user = data;
		}
	}
}

/*
 * Fills in the app's publish forms through the UI in Robolectric, against a fresh Backend, and
 * then finds each result on the screen where it is listed. home() logs a user in, verified as a
 * merchant or not, and starts the app; publish() then opens the publish dialog and one of its
 * entries. The activity being filled is kept in form, and the picker helpers (open,
 * chooseCategory, chooseAddress, choosePicture and the rest) follow the next screen from it, so
 * home or publish must run before them. Media is prepared through Robolectric shadows, and results
 * are checked by searching view trees, list rows included, for text.
 */
package com.daltetia.tiezhu;

import static com.daltetia.tiezhu.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.daltetia.tiezhu.act.ActStart;
import com.daltetia.tiezhu.act.ActWmChooseAddress;
import com.daltetia.tiezhu.frg.BaseFrg;
import com.daltetia.tiezhu.frg.FrgChoosePaytype;
import com.daltetia.tiezhu.frg.FrgChoosePinpai;
import com.daltetia.tiezhu.frg.FrgChuchangnianxian;
import com.daltetia.tiezhu.frg.FrgChuzu;
import com.daltetia.tiezhu.frg.FrgFabuChushou;
import com.daltetia.tiezhu.frg.FrgFabuChuzu;
import com.daltetia.tiezhu.frg.FrgFabuQiugou;
import com.daltetia.tiezhu.frg.FrgFabuQiuzhi;
import com.daltetia.tiezhu.frg.FrgFabuQiuzu;
import com.daltetia.tiezhu.frg.FrgFabuYuntu;
import com.daltetia.tiezhu.frg.FrgFabuZhaopin;
import com.daltetia.tiezhu.frg.FrgJianli;
import com.daltetia.tiezhu.frg.FrgJixing;
import com.daltetia.tiezhu.frg.FrgMaizhan;
import com.daltetia.tiezhu.frg.FrgQiugou;
import com.daltetia.tiezhu.frg.FrgQiuzu;
import com.daltetia.tiezhu.frg.FrgRencaiFrame;
import com.daltetia.tiezhu.frg.FrgSex;
import com.daltetia.tiezhu.frg.FrgShiyongshuliang;
import com.daltetia.tiezhu.frg.FrgTianxieZupinJiage;
import com.daltetia.tiezhu.frg.FrgTiezhuHome;
import com.daltetia.tiezhu.frg.FrgWeituoZhaopin;
import com.daltetia.tiezhu.frg.FrgWeituoZhaoshebei;
import com.daltetia.tiezhu.frg.FrgXinghao;
import com.daltetia.tiezhu.frg.FrgYuntu;
import com.daltetia.tiezhu.frg.FrgZhaopin;
import com.daltetia.tiezhu.frg.FrgZhiwei;
import com.daltetia.tiezhu.frg.FrgZulin;
import com.daltetia.tiezhu.item.JixingOne;
import com.daltetia.tiezhu.item.PinpaiOne;
import com.daltetia.tiezhu.video.VideoRecorderActivity;
import com.daltetia.tiezhu.view.ModelFabuVideo;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/** C1–C8: the publish forms, filled and sent as a person would. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

	private Backend backend;
	/**
	 * Set by home(); publish() follows the activity it starts next.
	 */
	private IndexAct homeHost;
	/**
	 * The activity currently being filled; publish() and the entrust tests reassign it, and open,
	 * chooseAddress, choosePicture, recordVideo and chooseVideo all start from it.
	 */
	private Activity form;

	@Before
	public void setUp() {
		backend = new Backend();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** C1: a sale with a picture, found in the market. */
	@Test
	public void sale() throws Exception {
		// The picture goes through child 1 of the grid; rentWithVideo records a clip through child
		// 0.
		FrgFabuChushou f = publish(true, R.id.tv_fbcs);
		choosePicture(f.mFixGridLayout.getChildAt(1));
		Backend.await(() -> f.mImgs.size() == 1);
		click(f.clkrel_sbxx);
		chooseCategory(0, 1);
		click(f.clkrel_ppxx);
		chooseBrand();
		click(f.clkrel_sbxh);
		chooseModel();
		click(f.clkrel_ccnx);
		FrgChuchangnianxian year = open();
		// Row 2 of the year list.
		chooseRow(year.lv_zhiwei, 2);
		click(f.clkrel_sysl);
		chooseUsed();
		click(f.clkrel_address);
		chooseAddress();
		type(f.et_now_price, "25");
		type(f.et_old_price, "60");
		type(f.et_info, "车况良好");
		type(f.et_name, "张三");
		type(f.et_phone, "13900000001");
		type(f.et_bargain, "500");
		click(f.clktv_fabu);
		Backend.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(form.isFinishing());
		// The expected market text is read back from the form's model and category fields, so it
		// follows whatever the pickers chose rather than fixed names.
		listed(FrgMaizhan.class, f.tv_sbxh.getText() + " " + f.tv_sbxx.getText());
	}

	/** C2: a rental with a recorded clip, found in the rent list. */
	@Test
	public void rentWithVideo() throws Exception {
		FrgFabuChuzu f = publish(true, R.id.tv_fbcz);
		// The clip is recorded through child 0 of the media grid; no picture is added.
		recordVideo(f.mFixGridLayout.getChildAt(0));
		click(f.clkrel_sbxx);
		chooseCategory(2, 0);
		click(f.clkrel_ppxx);
		chooseBrand();
		click(f.clkrel_sbxh);
		chooseModel();
		click(f.clkrel_ccnx);
		chooseRow(((FrgChuchangnianxian) open()).lv_zhiwei, 0);
		click(f.clkrel_sysl);
		chooseUsed();
		click(f.clkrel_zpjg);
		FrgTianxieZupinJiage price = open();
		type(price.et_price, "800");
		click(price.clktv_danwei);
		// The unit wheel is confirmed without dragging, so the unit it shows first is kept, giving
		// "800元/天" below.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
		click(right(price));
		assertEquals("800元/天", f.tv_zpjg.getText().toString());
		click(f.clkrel_address);
		chooseAddress();
		type(f.et_info, "带司机出租");
		type(f.et_name, "李四");
		type(f.et_phone, "13900000002");
		type(f.et_bargain, "0");
		click(f.clktv_fabu);
		Backend.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
		listed(FrgChuzu.class, f.tv_sbxh.getText() + " " + f.tv_sbxx.getText());
	}

	/** C3: wanted to buy, found in its list. */
	@Test
	public void wantedToBuy() throws Exception {
		FrgFabuQiugou f = publish(false, R.id.tv_fbqg);
		click(f.clkrel_qgjx);
		chooseCategory(1, 0);
		click(f.clkrel_ppxx);
		chooseBrand();
		click(f.clkrel_qgxh);
		chooseModel();
		click(f.clkrel_qgdq);
		chooseAddress();
		click(f.clkrel_qwjg);
		// The end wheel is dragged 2 rows; with the start wheel left alone, the expected range is
		// "1-5万元".
		drag(ShadowDialog.getLatestDialog().findViewById(R.id.pv_end), 2);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
		click(f.clkrel_qwnx);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
		click(f.clkrel_jzsj);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
		assertEquals("1-5万元", f.tv_qwjg.getText().toString());
		type(f.et_num, "2");
		type(f.et_info, "要求车况好");
		type(f.et_danwei, "汉江路桥公司");
		type(f.et_name, "王五");
		type(f.et_phone, "13900000003");
		click(f.clktv_get_code);
		// The code comes from the backend for this phone number; the form needs it before it will
		// publish.
		backend.typeSmsCode(f.et_code, "13900000003", 0);
		click(f.clktv_fabu);
		Backend.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
		listed(FrgQiugou.class, "汉江路桥公司");
	}

	/** C4: wanted to rent, found in its list. */
	@Test
	public void wantedToRent() throws Exception {
		FrgFabuQiuzu f = publish(false, R.id.tv_fbqz);
		click(f.clkrel_sgdd);
		chooseAddress();
		click(f.clkrel_sbxx);
		chooseCategory(3, 1);
		click(f.clkrel_ppxx);
		chooseBrand();
		type(f.et_num, "1");
		click(f.clkrel_jzss);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
		click(f.clkrel_fkfs);
		// The payment screen returns on the tap, so the choice is checked on the form right away.
		click(((FrgChoosePaytype) open()).clktv_gqjsfk);
		assertEquals("工期结束付款", f.tv_fkfs.getText().toString());
		click(f.clkrel_zlsj);
		FrgTianxieZupinJiage price = open();
		type(price.et_price, "20000");
		click(price.clktv_danwei);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
		click(right(price));
		type(f.et_info, "工期三个月");
		type(f.et_name, "赵六");
		type(f.et_phone, "13900000004");
		type(f.et_danwei, "江夏建工");
		click(f.clktv_fabu);
		Backend.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
		listed(FrgQiuzu.class, "江夏建工");
	}

	/** C5: a mixing station with a clip from the gallery, found on the cloud map. */
	@Test
	public void cloudMixingStation() throws Exception {
		FrgFabuYuntu f = publish(true, R.id.tv_fbyt);
		chooseVideo(f.mFixGridLayout.getChildAt(0));
		click(f.clkrel_sbxx);
		chooseCategory(4, 0);
		// Choosing this category changes the form's title, which is checked through the second
		// child of the title bar.
		assertEquals("添加搅拌站", ((TextView) f.mHeadlayout.getChildAt(1)).getText().toString());
		click(f.clkrel_ppxx);
		chooseBrand();
		click(f.clkrel_sbxh);
		chooseModel();
		click(f.clkrel_ccnx);
		chooseRow(((FrgChuchangnianxian) open()).lv_zhiwei, 3);
		click(f.clkrel_address);
		chooseAddress();
		type(f.et_info, "日产千方");
		type(f.et_name, "孙七");
		type(f.et_phone, "13900000005");
		type(f.et_compan, "江城混凝土公司");
		click(f.clktv_fabu);
		Backend.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
		FrgYuntu map = show(FrgYuntu.class);
		// The cloud map asks for what is around the camera after it settles, so a point near the
		// published address makes the station appear.
		map.onCameraChangeFinish(new CameraPosition(new LatLng(30.6, 114.3), 12, 0, 0));
		Backend.await(() -> shows(map.getView(), "江城混凝土公司"));
	}

	/** C6: a recruit post, found in the recruit list. */
	@Test
	public void recruit() throws Exception {
		FrgFabuZhaopin f = publish(true, R.id.tv_fbzp);
		click(f.clkrel_gzdd);
		chooseAddress();
		click(f.clkrel_sbjx);
		chooseCategory(0, 2);
		click(f.clkrel_xzbz);
		// The end wheel is dragged 3 rows, giving the expected "3000-6000元".
		drag(ShadowDialog.getLatestDialog().findViewById(R.id.pv_end), 3);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
		assertEquals("3000-6000元", f.tv_xzbz.getText().toString());
		click(f.clkrel_zpfx);
		FrgZhiwei position = open();
		// The position list fills in later, so rows are only picked once its adapter exists.
		Backend.await(() -> position.lv_zhiwei.getAdapter() != null);
		chooseRow(position.lv_zhiwei, 0);
		click(f.clkrel_jzsj);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
		type(f.et_people, "3");
		type(f.et_info, "三年以上经验");
		type(f.et_gongsi, "楚天路桥");
		type(f.et_name, "周八");
		type(f.et_phone, "13900000006");
		click(f.clkrel_zpjj);
		// Confirms the dialog the 招聘简介 entry opens with its yes button.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
		click(f.clktv_fabu);
		Backend.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
		Backend.await(() -> shows(show(FrgZhaopin.class).getView(), "楚天路桥"));
	}

	/** C7: a resume, found in the resume list. */
	@Test
	public void resume() throws Exception {
		FrgFabuQiuzhi f = publish(false, R.id.tv_fbjl);
		click(f.clkrel_qzjx);
		chooseCategory(1, 0);
		click(f.clkrel_qzfx);
		FrgZhiwei position = open();
		Backend.await(() -> position.lv_zhiwei.getAdapter() != null);
		chooseRow(position.lv_zhiwei, 1);
		click(f.clkrel_gznx);
		// The start wheel is dragged 5 rows, which the form shows as "5" years.
		drag(ShadowDialog.getLatestDialog().findViewById(R.id.pv_begin), 5);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
		click(f.clkrel_qwxz);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
		click(f.clkrel_jzdq);
		chooseAddress();
		click(f.clkrel_nl);
		// The birth-year wheel is dragged 40 rows; the expected age below is computed from 1990.
		drag(ShadowDialog.getLatestDialog().findViewById(R.id.pv_year), 40);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
		click(f.clkrel_sex);
		click(((FrgSex) open()).clktv_nan);
		assertEquals("5", f.tv_gznx.getText().toString());
		assertEquals("3000-4000元", f.tv_qwxz.getText().toString());
		assertEquals("男", f.tv_sex.getText().toString());
		type(f.et_info, "开过五年装载机");
		type(f.et_name, "吴九");
		type(f.et_phone, "13900000007");
		click(f.clktv_fabu);
		Backend.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
		// Computed from the current year so the check does not depend on when the test runs; for
		// example, 2030 gives "40岁".
		String age = (Calendar.getInstance().get(Calendar.YEAR) - 1990) + "岁";
		Backend.await(() -> shows(show(FrgJianli.class).getView(), age));
	}

	/** C8: entrust sheets from the rental home and the talent screen. */
	@Test
	public void entrust() throws Exception {
		// Both entrust screens are opened directly in TitleAct and their entrust buttons looked up
		// in the view tree, list rows included; each sheet must be submitted with a code and must
		// close its screen.
		home(true);
		Activity rent = Robolectric.buildActivity(TitleAct.class, new Intent(RuntimeEnvironment.getApplication(), TitleAct.class)
				.putExtra("_frg", FrgZulin.class.getName())).setup().get();
		Backend.await(() -> find(rent.getWindow().getDecorView(), R.id.clktv_wtzsb) != null);
		click(find(rent.getWindow().getDecorView(), R.id.clktv_wtzsb));
		form = Backend.follow(rent);
		FrgWeituoZhaoshebei f = Backend.screen(form);
		// The sheet is filled in only after two children appear in lin_wd, which marks that it has
		// finished loading.
		Backend.await(() -> f.lin_wd.getChildCount() == 2);
		type(f.et_info, "找两台25吨吊车");
		type(f.et_name, "郑十");
		type(f.et_phone, "13900000008");
		click(f.clktv_get_code);
		backend.typeSmsCode(f.et_code, "13900000008", 0);
		click(f.clktv_fabu);
		Backend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(form.isFinishing());

		Activity talent = Robolectric.buildActivity(TitleAct.class, new Intent(RuntimeEnvironment.getApplication(), TitleAct.class)
				.putExtra("_frg", FrgRencaiFrame.class.getName())).setup().get();
		Backend.await(() -> find(talent.getWindow().getDecorView(), R.id.clktv_wtzp) != null);
		click(find(talent.getWindow().getDecorView(), R.id.clktv_wtzp));
		form = Backend.follow(talent);
		FrgWeituoZhaopin g = Backend.screen(form);
		Backend.await(() -> g.lin_wd.getChildCount() == 2);
		type(g.et_info, "招挖机司机");
		type(g.et_name, "郑十");
		type(g.et_phone, "13900000008");
		click(g.clktv_get_code);
		backend.typeSmsCode(g.et_code, "13900000008", 0);
		// The first sheet already left "提交成功" as the latest toast; without the reset the wait
		// below would pass before the second sheet is sent.
		ShadowToast.reset();
		click(g.clktv_fabu);
		Backend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(form.isFinishing());
	}

	// ---------------------------------------------------------------- rules

	/** The description stops at 150 characters, typed at its end (the cursor staying there) or pasted. */
	@Test
	public void descriptionStopsAt150Characters() throws Exception {
		// The cap is shown by a worked case: 150 characters with the cursor at the end take no
		// more, and 148 characters plus "车况良好" (4 characters) keep only the first 2, giving 150.
		FrgFabuChuzu f = publish(true, R.id.tv_fbcz);
		// Builds 150 copies of '好' by replacing the zero chars of a fresh array.
		String full = new String(new char[150]).replace('\0', '好');
		f.et_info.setText(full);
		f.et_info.setSelection(150);
		f.et_info.getText().append("车");
		assertEquals(full, f.et_info.getText().toString());
		assertEquals(150, f.et_info.getSelectionStart());
		f.et_info.setText(full.substring(2));
		f.et_info.setSelection(148);
		f.et_info.getText().append("车况良好");
		assertEquals(full.substring(2) + "车况", f.et_info.getText().toString());
	}

	/**
	 * The sale form checks its fields in order: media first, then the category, then the brand;
	 * the model picker also refuses to open before a brand is chosen.
	 */
	@Test
	public void saleFormRefusesMissingFields() throws Exception {
		FrgFabuChushou f = publish(true, R.id.tv_fbcs);
		refuses(f.clktv_fabu, "请上传设备照片或视频");
		choosePicture(f.mFixGridLayout.getChildAt(1));
		Backend.await(() -> f.mImgs.size() == 1);
		refuses(f.clktv_fabu, "请选择设备信息");
		click(f.clkrel_sbxx);
		chooseCategory(0, 0);
		refuses(f.clktv_fabu, "请选择品牌信息");
		refuses(f.clkrel_sbxh, "请选择品牌信息");
	}

	@Test
	public void rentFormRefusesMissingFields() throws Exception {
		FrgFabuChuzu f = publish(true, R.id.tv_fbcz);
		refuses(f.clktv_fabu, "请上传设备照片或视频");
		choosePicture(f.mFixGridLayout.getChildAt(1));
		Backend.await(() -> f.mImgs.size() == 1);
		refuses(f.clktv_fabu, "请选择设备信息");
		click(f.clkrel_zpjg);
		FrgTianxieZupinJiage price = open();
		// The price screen's confirm button refuses while no amount has been typed.
		refuses(right(price), "请输入金额");
	}

	@Test
	public void wantedToBuyFormRefusesMissingFields() throws Exception {
		FrgFabuQiugou f = publish(false, R.id.tv_fbqg);
		refuses(f.clktv_fabu, "请选择求购机型");
		click(f.clkrel_qgjx);
		chooseCategory(0, 0);
		refuses(f.clktv_fabu, "请选择品牌信息");
		click(f.clkrel_ppxx);
		chooseBrand();
		refuses(f.clktv_fabu, "请选择求购地区");
	}

	@Test
	public void wantedToRentFormRefusesMissingFields() throws Exception {
		FrgFabuQiuzu f = publish(false, R.id.tv_fbqz);
		refuses(f.clktv_fabu, "请选择施工地点");
		click(f.clkrel_sgdd);
		chooseAddress();
		refuses(f.clktv_fabu, "请选择设备信息");
	}

	@Test
	public void cloudFormRefusesMissingFields() throws Exception {
		FrgFabuYuntu f = publish(true, R.id.tv_fbyt);
		refuses(f.clktv_fabu, "请上传设备照片或视频");
		// The model entry checks the category even before any media is added.
		refuses(f.clkrel_sbxh, "请选择设备信息");
		choosePicture(f.mFixGridLayout.getChildAt(1));
		Backend.await(() -> f.mImgs.size() == 1);
		refuses(f.clktv_fabu, "请选择设备信息");
	}

	@Test
	public void recruitFormRefusesMissingFields() throws Exception {
		FrgFabuZhaopin f = publish(true, R.id.tv_fbzp);
		refuses(f.clktv_fabu, "请选择工作地址");
		click(f.clkrel_gzdd);
		chooseAddress();
		refuses(f.clktv_fabu, "请选择设备机型");
	}

	@Test
	public void resumeFormRefusesMissingFields() throws Exception {
		FrgFabuQiuzhi f = publish(false, R.id.tv_fbjl);
		refuses(f.clktv_fabu, "请选择求职机型");
		click(f.clkrel_qzjx);
		chooseCategory(0, 0);
		refuses(f.clktv_fabu, "请选择求职方向");
		// Asking for a code with no phone number typed is refused.
		refuses(f.clktv_get_code, "请输入手机号");
	}

	@Test
	public void entrustFormsRefuseMissingFieldsAndAMalformedPhone() throws Exception {
		// The sheet is opened directly instead of from its home button; the checks run in order:
		// need, contact, phone, then a 7-digit number that is refused as malformed.
		home(true);
		form = show(FrgWeituoZhaoshebei.class).getActivity();
		FrgWeituoZhaoshebei f = Backend.screen(form);
		refuses(f.clktv_fabu, "请输入租赁需求");
		type(f.et_info, "找吊车");
		refuses(f.clktv_fabu, "请输入联系人");
		type(f.et_name, "郑十");
		refuses(f.clktv_fabu, "请输入手机号");
		type(f.et_phone, "1390000");
		refuses(f.clktv_fabu, "请输入正确的手机号码");
		// A refused sheet must stay open.
		assertTrue(!form.isFinishing());
		FrgWeituoZhaopin g = show(FrgWeituoZhaopin.class);
		refuses(g.clktv_fabu, "请输入岗位需求");
	}

	@Test
	public void onlyVerifiedUsersPublishSaleRentCloudAndRecruit() throws Exception {
		// Each of the four entries is refused with the verification toast and starts no activity;
		// sending the add-equipment request directly shows the same toast, and Got receives a Son
		// with no result.
		FrgTiezhuHome home = home(false);
		for (int entry : new int[] { R.id.tv_fbcs, R.id.tv_fbcz, R.id.tv_fbyt, R.id.tv_fbzp }) {
			click(home.clkiv_fabu);
			refuses(ShadowDialog.getLatestDialog().findViewById(entry), "请先完成实名认证");
			// getNextStartedActivity also takes the intent off the queue, so each entry is checked
			// on its own.
			assertNull(shadowOf(homeHost).getNextStartedActivity());
		}
		Answer a = new Answer();
		// Cleared so the wait below can only be ended by the answer to this request.
		ShadowToast.reset();
		ApisFactory.getApiMAddEquipment().load(homeHost, a, "Got", "1", "x", "101", "b1", "2020", "1", "小时", "m1", "60", "25",
				"万元", "0", "420100", "武汉", "114.3", "30.6", "", "张三", "13900000001");
		Backend.await(() -> "请先完成实名认证".equals(ShadowToast.getTextOfLatestToast()) && a.son != null);
		assertNull(a.ret);
	}

	@Test
	public void editChangesTheSale() throws Exception {
		// A sale is created through the request, then opened for editing by passing its id as
		// "mid"; the form loads the saved values, and after the price is changed, saving shows
		// "修改成功" and the market lists the new price.
		home(true);
		Answer a = new Answer();
		ApisFactory.getApiMAddEquipment().load(homeHost, a, "Got", "1", "x", "101", "b1", "2020", "3000", "小时", "m1", "60", "25",
				"万元", "500", "420106", "武汉市江汉区", "114.27", "30.58", "车况良好", "张三", "13900000001");
		Backend.await(() -> a.ret != null);
		form = Robolectric.buildActivity(TitleAct.class, new Intent(homeHost, TitleAct.class)
				.putExtra("_frg", FrgFabuChushou.class.getName()).putExtra("mid", a.ret.msg)).setup().get();
		FrgFabuChushou f = Backend.screen(form);
		// The saved price appearing marks that the form has loaded the existing sale.
		Backend.await(() -> "25".equals(f.et_now_price.getText().toString()));
		assertEquals("3000小时", f.tv_sysl.getText().toString());
		type(f.et_now_price, "22.5");
		click(f.clktv_fabu);
		Backend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		View market = show(FrgMaizhan.class).getView();
		// Both the new price and the model's name must appear.
		Backend.await(() -> shows(market, "22.5") && shows(market, "SY75C 小型挖掘机"));
	}

	// ---------------------------------------------------------------- steps

	/** Logs in (verified or not), opens the home and the publish dialog, and taps the entry. */
	private <T extends Fragment> T publish(boolean verified, int entry) throws Exception {
		// home() must run first because the publish button lives on the home fragment it returns.
		click(home(verified).clkiv_fabu);
		// The entry's view is clicked directly in the newest dialog.
		ShadowDialog.getLatestDialog().findViewById(entry).performClick();
		form = Backend.follow(homeHost);
		return Backend.screen(form);
	}

	/**
	 * Logs in; a verified user has applied as a merchant (approved at once). The home then
	 * refreshes the user as the app does.
	 */
	private FrgTiezhuHome home(boolean verified) throws Exception {
		// Two different numbers, so that an unverified user never carries over a merchant
		// application from a verified run.
		backend.login(verified ? "13800000001" : "13800000002");
		if (verified) {
			Answer a = new Answer();
			// The merchant application is sent only for a verified user and is awaited before the
			// app starts, so the home loads the user as authorized.
			com.dorberex.common.proto.ApisFactory.getApiMMerchantApply().load(RuntimeEnvironment.getApplication(), a, "Got", 1d,
					"{\"realName\":\"张三\"}", "1", "", "湖北省武汉市", "114.3", "30.59", "", "");
			Backend.await(() -> a.ret != null);
		}
		F.setIsFirst();
		homeHost = Backend.follow(Robolectric.buildActivity(ActStart.class).setup().get());
		// Waits until the loaded user has an id and an authorization flag of 1 or 0 as requested,
		// so the publish checks see the right state.
		Backend.await(() -> F.mUser.isAuthorized == (verified ? 1 : 0) && F.mUser.id.length() > 0);
		return Backend.screen(homeHost);
	}

	/** The screen the form opened. */
	@SuppressWarnings("unchecked")
	private <T extends Fragment> T open() {
		// The unchecked generic return lets each caller assign the screen to the fragment type it
		// expects; a wrong type fails with a ClassCastException at the caller.
		return Backend.screen(Backend.follow(form));
	}

	/** Picks a picture through the add-picture tile and the image picker. */
	private void choosePicture(View tile) throws Exception {
		// An 8x8 PNG is written to the app's pictures folder so that the picker has a file to
		// list.
		File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, "a.png"))) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		click(tile);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_chosoe).performClick();
		// The form starts the picker for a result; the intent is taken here so the picker can be
		// built with it and its result handed back.
		Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
		ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, asked).setup().get();
		ListView files = find(picker.getWindow().getDecorView(), ListView.class);
		chooseRow(files, 0);
		// The first Button in the picker's view tree confirms the choice.
		find(picker.getWindow().getDecorView(), Button.class).performClick();
		// The picker's result code and intent are delivered to the form as if the picker had
		// returned.
		shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Records a clip through the add-video tile and the recorder, on a device with a back camera. */
	private void recordVideo(View tile) throws Exception {
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		// A back camera, a low-quality camcorder profile and the camera and audio permissions let
		// the recorder start in Robolectric.
		ShadowCamera.addCameraInfo(0, back);
		ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
				ShadowCamcorderProfile.createProfile(1, 1, 2, 2, 500000, 15, 64, 64, 3, 64000, 8000, 1));
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
		click(tile);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
		Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
		VideoRecorderActivity rec = Robolectric.buildActivity(VideoRecorderActivity.class, asked).setup().get();
		SurfaceView surface = find(rec.getWindow().getDecorView(), SurfaceView.class);
		// The fake surface holder does not create a surface by itself, so each registered callback
		// is told of it by hand.
		for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			cb.surfaceCreated(surface.getHolder());
		}
		TextView button = rec.findViewById(R.id.clktv_record);
		// The first tap starts recording, which the text "停止" shows, and the second tap stops it
		// and opens the preview for a result.
		click(button);
		assertEquals("停止", button.getText().toString());
		click(button);
		Intent preview = shadowOf(rec).getNextStartedActivityForResult().intent;
		// A fake clip is made at the path the preview was given before the recorder is told the
		// preview returned RESULT_OK.
		recorded(preview.getStringExtra("path"));
		shadowOf(rec).receiveResult(preview, Activity.RESULT_OK, preview);
		assertTrue(rec.isFinishing());
		// The recorder's result is then passed on to the form, which adds a ModelFabuVideo once
		// the clip is taken.
		shadowOf(form).receiveResult(asked, shadowOf(rec).getResultCode(), shadowOf(rec).getResultIntent());
		Backend.await(() -> find(form.getWindow().getDecorView(), ModelFabuVideo.class) != null);
	}

	/** Picks a clip from the gallery through the add-video tile. */
	private void chooseVideo(View tile) throws Exception {
		String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4").getPath();
		recorded(path);
		// Every query to the "media" authority returns one row whose DATA is the fake clip's path,
		// so the content URI given below resolves to it whatever its id.
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
			public boolean onCreate() {
				return true;
			}

			public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
				MatrixCursor c = new MatrixCursor(new String[] { MediaStore.MediaColumns.DATA });
				c.addRow(new Object[] { path });
				return c;
			}

			public String getType(Uri uri) {
				return "video/mp4";
			}

			public Uri insert(Uri uri, ContentValues values) {
				return null;
			}

			public int delete(Uri uri, String selection, String[] args) {
				return 0;
			}

			public int update(Uri uri, ContentValues values, String selection, String[] args) {
				return 0;
			}
		});
		click(tile);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_chosoe).performClick();
		Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
		// The gallery is reached through ACTION_GET_CONTENT; the result hands back a content URI
		// rather than a path.
		assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
		shadowOf(form).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/7")));
		Backend.await(() -> find(form.getWindow().getDecorView(), ModelFabuVideo.class) != null);
	}

	/** A clip at path, as the camera leaves it: some bytes and a frame for its thumbnail. */
	private static void recorded(String path) throws Exception {
		// A few header bytes are written so that a file exists at path; the shadow retriever
		// registrations supply the size, the duration and a 64x64 frame used for the thumbnail.
		try (FileOutputStream out = new FileOutputStream(path)) {
			out.write(new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p' });
		}
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
		ShadowMediaMetadataRetriever.addFrame(path, 500000, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
	}

	/** Category picker: a root group, then one of its sub-categories. */
	private void chooseCategory(int root, int sub) {
		// The root row is built afresh from the adapter and its JixingOne holder gives the nested
		// list of sub-categories, where row sub is clicked.
		FrgJixing j = open();
		Backend.await(() -> j.lv_cate.getAdapter() != null);
		JixingOne one = (JixingOne) j.lv_cate.getAdapter().getView(root, null, j.lv_cate).getTag();
		chooseRow(one.lv_cate, sub);
	}

	private void chooseBrand() {
		FrgChoosePinpai p = open();
		Backend.await(() -> p.mMPageListView.getListAdapter() != null);
		// Takes the first brand group's holder from the paged list and picks its first brand.
		PinpaiOne one = (PinpaiOne) p.mMPageListView.getListAdapter().getView(0, null, p.mMPageListView).getTag();
		chooseRow(one.lv_cate, 0);
	}

	private void chooseModel() {
		FrgXinghao x = open();
		Backend.await(() -> x.lv_xinghao.getAdapter() != null);
		// Picks the first model in the list.
		chooseRow(x.lv_xinghao, 0);
	}

	/** Quantity and a unit from the unit wheel, then 完成. */
	private void chooseUsed() {
		FrgShiyongshuliang u = open();
		// 3000 with the wheel's first unit, which sale expects as "3000小时" in editChangesTheSale.
		type(u.et_num, "3000");
		click(u.clktv_danwei);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
		click(right(u));
	}

	/** The map settles on a point in Wuhan; its address is confirmed. */
	private void chooseAddress() {
		ActWmChooseAddress map = Backend.follow(form);
		// The picker looks up the address after the camera settles, so the method is called
		// directly with a point in Wuhan; the wait ends once that address is shown, and confirming
		// must close the picker.
		map.onCameraChangeFinish(new CameraPosition(new LatLng(30.58, 114.27), 16, 0, 0));
		Backend.await(() -> map.tv_address.getText().toString().contains("武汉"));
		click(map.clktv_queding);
		assertTrue(map.isFinishing());
	}

	/** Opens a list screen as the app hosts it and waits for a row showing text. */
	private static void listed(Class<? extends Fragment> screen, String text) {
		View root = show(screen).getView();
		Backend.await(() -> shows(root, text));
	}

	private static <T extends Fragment> T show(Class<T> screen) {
		// The list screen is hosted in TitleAct, named by "_frg", the same way open() in OrderTest
		// does it.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), TitleAct.class).putExtra("_frg", screen.getName());
		return Backend.screen(Robolectric.buildActivity(TitleAct.class, i).setup().get());
	}

	/** The view with id under v, looking into the rows of lists too. */
	private static View find(View v, int id) {
		// The search order is the view itself, then the rows of its adapter, then its children,
		// depth first; rows are built afresh with no recycled view, so a view found in them is not
		// the one on screen.
		if (v.getId() == id) {
			return v;
		}
		if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) v;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				View found = find(list.getAdapter().getView(i, null, list), id);
				if (found != null) {
					return found;
				}
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Whether a text view under v, or a row of a list under v, shows text. */
	private static boolean shows(View v, String text) {
		// Matches a text that contains text, not only an equal one; list rows are built afresh
		// from the adapter as in find.
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
			return true;
		}
		if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) v;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				if (shows(list.getAdapter().getView(i, null, list), text)) {
					return true;
				}
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (shows(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Tapping v shows the toast text. */
	private static void refuses(View v, String text) {
		// The reset keeps an older toast from passing the check; the toast is read right after the
		// click with no wait, so the refusal must show at once.
		ShadowToast.reset();
		click(v);
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	/** Drags a picker wheel up by rows and lets go. */
	private static void drag(View wheel, int rows) {
		// Each row is a fifth of the wheel's height; for example, with a height of 100 and 2 rows,
		// the finger goes down at 50 and moves up to 10.
		float h = wheel.getHeight(), y = h / 2, to = y - rows * h / 5;
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, to, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, to, 0));
		// Runs the work the wheel posted after the release, so its value is settled before the
		// dialog is confirmed.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The title bar's right-hand button of a screen. */
	private static View right(BaseFrg f) {
		// Child 2 of the title bar is the right-hand button.
		return f.mHeadlayout.getChildAt(2);
	}

	private static <V extends View> V find(View root, Class<V> cls) {
		// Depth first with the root first; unlike find by id, it does not look into adapter rows.
		if (cls.isInstance(root)) {
			return cls.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				V v = find(((ViewGroup) root).getChildAt(i), cls);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}


	private static void type(TextView e, String text) {
		// Only sets the text, with no key events.
		e.setText(text);
	}

	private static void chooseRow(AdapterView<?> list, int pos) {
		// The row view is built afresh from the adapter and passed to the click along with the
		// position and the adapter's item id.
		View row = list.getAdapter().getView(pos, null, list);
		list.performItemClick(row, pos, list.getAdapter().getItemId(pos));
		// Runs any work that handling the click posted before the caller goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Receives the answers of requests the test makes itself. */
	public static class Answer {
		MRet ret;
		Son son;

		/**
		 * Stores the Son as well, so a test can see that the answer arrived even when ret stays
		 * null.
		 */
		public void Got(MRet data, Son son) {
			ret = data;
			this.son = son;
		}
	}
}

/*
 * Drives the order flows of the app through its real screens in Robolectric, against a Backend
 * created fresh for each test. setUp logs in a seller, has it list one item and keeps the item's
 * id, then logs in a buyer. Each test taps through the screens, using Backend.follow for the next
 * activity, Backend.screen for its fragment and Backend.await to wait for a condition.
 * PayTask.resultStatus decides whether a payment attempt ends in the failure or the success toast.
 * Order state is checked both on screen and through the order-list request in orders().
 */
package com.daltetia.tiezhu;

import static com.daltetia.tiezhu.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MAccount;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.MOrder;
import com.dorberex.tiezhu.proto.MOrderList;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.daltetia.tiezhu.act.ActStart;
import com.daltetia.tiezhu.frg.FrgChengxinbaozhengjin;
import com.daltetia.tiezhu.frg.FrgDanbaofei;
import com.daltetia.tiezhu.frg.FrgDanbaojinPay;
import com.daltetia.tiezhu.frg.FrgMyOrderSon;
import com.daltetia.tiezhu.frg.FrgOrderDetail;
import com.daltetia.tiezhu.frg.FrgOrderPay;
import com.daltetia.tiezhu.frg.FrgShebeiFrame;
import com.daltetia.tiezhu.frg.FrgShenqingtuikuan;
import com.daltetia.tiezhu.frg.FrgTiezhuHome;
import com.daltetia.tiezhu.frg.FrgTuikuan;
import com.daltetia.tiezhu.frg.FrgWode;
import com.daltetia.tiezhu.frg.FrgXinxifeidanbaoInfo;
import com.daltetia.tiezhu.item.MyOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** E1–E4: guarantee trade, orders, reputation deposit and refund, guarantee rules. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	/**
	 * Created before each test and stopped after it; the tests call backend.server.paid(buyer.id)
	 * before checking that a payment has taken effect.
	 */
	private Backend backend;
	private MAccount seller;
	private MAccount buyer;
	/**
	 * The id of the item listed in setUp, read from ret.msg of the add-equipment reply and passed
	 * as "mid" when the item's detail screen is opened.
	 */
	private String equipment;

	@Before
	public void setUp() throws Exception {
		backend = new Backend();
		// The self-operated store (a trusted merchant) sells an equipment with a deposit of 2000.
		Replies r = new Replies();
		ApisFactory.getApiMLogin().load(RuntimeEnvironment.getApplication(), r, "Account", "13800000000", Md5.md5("123456"), "android");
		Backend.await(() -> r.account != null);
		seller = r.account;
		F.Login(seller.id, seller.verify, seller.token);
		// The item is added right after the seller's id, verify and token are handed over, and the
		// buyer logs in only once the item exists, so each test starts as the buyer.
		com.dorberex.tiezhu.proto.ApisFactory.getApiMAddEquipment().load(RuntimeEnvironment.getApplication(), r, "Ret", "1", "", "101", "",
				"2015", "3000", "小时", "", "60", "50", "万元", "2000", "420100", "武汉", "", "", "", "", "");
		Backend.await(() -> r.ret != null);
		equipment = r.ret.msg;
		buyer = backend.login("13900000001");
	}

	@After
	public void tearDown() {
		// Puts back the status under which payment attempts in these tests end in "支付失败", so the
		// next test's first attempt fails unless that test changes it.
		PayTask.resultStatus = "6001";
		backend.stop();
	}

	/**
	 * Guarantee trade from the item's detail screen: the first payment fails and leaves an order
	 * with status 1 holding the 2000 deposit, then a successful payment closes both the pay screen
	 * and the page before it, and status 2 is expected once the backend records the payment.
	 */
	@Test
	public void guaranteeTradeUnpaidThenPaid() {
		TitleAct detail = open(FrgShebeiFrame.class, "mid", equipment);
		FrgShebeiFrame frame = Backend.screen(detail);
		Backend.await(() -> frame.clktv_danbao_jiaoyi.getVisibility() == View.VISIBLE);
		click(frame.clktv_danbao_jiaoyi);
		click(dialogView(R.id.tv_zhifu));
		TitleAct faqHost = Backend.follow(detail);
		FrgDanbaofei faq = Backend.screen(faqHost);
		Backend.await(() -> faq.lin_wd.getChildCount() > 0);
		click(faq.clktv_shenqin);
		TitleAct payHost = Backend.follow(faqHost);
		FrgDanbaojinPay pay = Backend.screen(payHost);
		// The amount appearing marks that the pay screen has loaded its data.
		Backend.await(() -> pay.tv_sjzf.getText().toString().equals("2012.00元"));

		click(pay.clkrel_zhifubao);
		click(pay.clktv_zhifyu);
		Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		// The failed attempt still created an order in the buyer's list.
		MOrder order = orders(1).order.get(0);
		assertEquals(1, (int) order.status);
		assertEquals("2000", order.bargin);

		PayTask.resultStatus = "9000";
		click(pay.clktv_zhifyu);
		Backend.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(payHost.isFinishing());
		assertTrue(faqHost.isFinishing());
		// Status 2 is checked only after the backend is told of the payment, so the success toast
		// alone is not treated as proof that the status changed.
		backend.server.paid(buyer.id);
		assertEquals(1, orders(1).order.size());
		assertEquals(2, (int) orders(1).order.get(0).status);

		// E4 from the pay screen: the rules page the server serves.
		click(pay.tv_guize);
		FrgXinxifeidanbaoInfo rules = Backend.screen(Backend.follow(payHost));
		// The rules screen loads a server page; page() fetches the same URL to check the served
		// text.
		assertTrue(shadowOf(rules.wv_info).getLastLoadedUrl().endsWith("/h5/1/richtext/guarantee_rule"));
		assertTrue(page(shadowOf(rules.wv_info).getLastLoadedUrl()).contains("定金担保服务规则"));
	}

	/**
	 * The buyer moves a paid order to "现场勘查" from the list row, then the seller moves it on from
	 * the order's detail, and the seller's list row shows the new state too.
	 */
	@Test
	public void myOrdersMoveThroughTheSteps() {
		orderAndPay();
		// Buyer: 我的 → 我的订单, row 编辑 → 现场勘查.
		FrgMyOrderSon list = orderList(R.id.clktv_wddd);
		MyOrder row = row(list, 0);
		assertEquals("已交定金", row.tv_state.getText().toString());
		click(row.tv_bianji);
		choose("现场勘查");
		// row() is called again because it builds a new row view from the adapter's current data;
		// the holder taken earlier keeps the text it was built with.
		Backend.await(() -> row(list, 0).tv_state.getText().toString().equals("现场勘查"));

		// Seller: 我的 → 卖场订单 → the order's detail, 编辑 → 已签协议.
		F.Login(seller.id, seller.verify, seller.token);
		FrgMyOrderSon sales = orderList(R.id.clktv_wdmcdd);
		MyOrder sale = row(sales, 0);
		assertEquals("现场勘查", sale.tv_state.getText().toString());
		click(sale.lin_order_detail);
		FrgOrderDetail detail = Backend.screen(Backend.follow(sales.getActivity()));
		Backend.await(() -> detail.tv_state.getText().toString().equals("现场勘查"));
		click(detail.tv_bianji);
		choose("已签协议");
		// Choosing "已签协议" as the seller shows as "卖方已签协议" on both the detail screen and the list
		// row.
		Backend.await(() -> detail.tv_state.getText().toString().equals("卖方已签协议"));
		Backend.await(() -> row(sales, 0).tv_state.getText().toString().equals("卖方已签协议"));
	}

	/**
	 * Deposit and refund from the 我的 tab: a refund asked before any deposit counts is refused, and
	 * after a paid deposit that the backend records, the refund form is accepted and its screen
	 * closes.
	 */
	@Test
	public void reputationDepositAndRefund() {
		// 我的 → 诚信保证金: unpaid leaves no deposit, so no refund can be asked.
		FrgWode wode = wode();
		click(wode.clklin_xybzj);
		TitleAct feeHost = Backend.follow(wode.getActivity());
		FrgChengxinbaozhengjin fee = Backend.screen(feeHost);
		fee.et_amount.setText("500");
		click(fee.clkrel_zhifubao);
		click(fee.clktv_zhifu);
		Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		// The pay screen stays open after a failure, so its refund button is reached from the same
		// screen.
		click(fee.clktv_tuikuan);
		TitleAct refundHost = Backend.follow(feeHost);
		apply(Backend.screen(refundHost));
		Backend.await(() -> "您还没有交纳保证金".equals(ShadowToast.getTextOfLatestToast()));

		// Paid (the provider confirms it): the deposit counts; 我的 → 退款 records the application.
		PayTask.resultStatus = "9000";
		click(fee.clktv_zhifu);
		Backend.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(feeHost.isFinishing());
		backend.server.paid(buyer.id);
		click(wode.clktv_tk);
		TitleAct tuikuan = Backend.follow(wode.getActivity());
		FrgTuikuan form = Backend.screen(tuikuan);
		apply(form);
		Backend.await(() -> "申请已提交".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(tuikuan.isFinishing());

		// E4 from 我的 → 信息费担保.
		click(wode.clktv_xxfdb);
		FrgXinxifeidanbaoInfo rules = Backend.screen(Backend.follow(wode.getActivity()));
		assertTrue(shadowOf(rules.wv_info).getLastLoadedUrl().endsWith("/h5/1/richtext/guarantee_rule"));
	}

	/** Buyer orders the equipment through the guarantee screens; paid, then the provider confirms. */
	private void orderAndPay() {
		// Reaches the pay screen the same way as the first test, but leaves the order unpaid so
		// that it can be paid from the order list instead.
		TitleAct detail = open(FrgShebeiFrame.class, "mid", equipment);
		FrgShebeiFrame frame = Backend.screen(detail);
		Backend.await(() -> frame.clktv_danbao_jiaoyi.getVisibility() == View.VISIBLE);
		click(frame.clktv_danbao_jiaoyi);
		click(dialogView(R.id.tv_zhifu));
		TitleAct faqHost = Backend.follow(detail);
		click(((FrgDanbaofei) Backend.screen(faqHost)).clktv_shenqin);
		FrgDanbaojinPay pay = Backend.screen(Backend.follow(faqHost));
		Backend.await(() -> pay.tv_sjzf.getText().length() > 0);
		// The summary line is built from the year, the hours and the city that setUp sent with the
		// item.
		assertEquals("2015年 | 3000小时 | 武汉市", pay.tv_info.getText().toString());
		click(pay.clkrel_zhifubao);
		click(pay.clktv_zhifyu);
		Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

		// The unpaid order's 支付 in my orders: FrgOrderPay, unpaid again, then paid.
		FrgMyOrderSon list = orderList(R.id.clktv_wddd);
		MyOrder row = row(list, 0);
		assertEquals("交易进行中", row.tv_state.getText().toString());
		// The unpaid order's row opens FrgOrderPay for the same amount as the first pay screen.
		click(row.tv_bianjia);
		TitleAct payHost = Backend.follow(list.getActivity());
		FrgOrderPay orderPay = Backend.screen(payHost);
		Backend.await(() -> "2012.00元".equals(orderPay.tv_price.getText().toString()));
		click(orderPay.clkrel_zhifubao);
		click(orderPay.clktv_zhifu);
		Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, (int) orders(1).order.get(0).status);
		PayTask.resultStatus = "9000";
		click(orderPay.clktv_zhifu);
		Backend.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(payHost.isFinishing());
		// Put back right away, so any payment the calling test makes afterwards fails unless it
		// sets the status again.
		PayTask.resultStatus = "6001";
		backend.server.paid(buyer.id);
		assertEquals(2, (int) orders(1).order.get(0).status);
	}

	/**
	 * Fills the refund form and picks the account type from its dialog before submitting;
	 * FrgTuikuan is passed here too, so it is a FrgShenqingtuikuan.
	 */
	private void apply(FrgShenqingtuikuan form) {
		form.et_name.setText("张三");
		form.et_phone.setText("13900000001");
		form.et_accout.setText("zhangsan@example.com");
		click(form.rel_state);
		click(dialogView(R.id.tv_zfb));
		click(form.clktv_tijiao);
	}

	/** The 我的 tab of the home screen. */
	private FrgWode wode() {
		// Starts the app from ActStart, follows it to the home IndexAct, checks the 我的 radio
		// button and searches the tab fragments for FrgWode, waiting on the user state before
		// returning it; it fails if no such tab exists.
		F.setIsFirst();
		IndexAct home = Backend.follow(Robolectric.buildActivity(ActStart.class).setup().get());
		FrgTiezhuHome tabs = Backend.screen(home);
		tabs.rbtn_wd.setChecked(true);
		for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
			if (f instanceof FrgWode) {
				Backend.await(() -> F.mUser != null && F.UserId.equals(F.mUser.id));
				return (FrgWode) f;
			}
		}
		throw new AssertionError("no 我的 tab");
	}

	/** 我的 → an order list (我的订单 or 卖场订单), its first tab. */
	private FrgMyOrderSon orderList(int entry) {
		// Opens the list screen behind the given entry of the 我的 tab and returns the child
		// FrgMyOrderSon whose "state" argument is 0; it fails if none has it.
		FrgWode wode = wode();
		click(wode.getView().findViewById(entry));
		Activity host = Backend.follow(wode.getActivity());
		Fragment orders = Backend.screen(host);
		for (Fragment f : orders.getChildFragmentManager().getFragments()) {
			if (f instanceof FrgMyOrderSon && f.getArguments().getInt("state") == 0) {
				return (FrgMyOrderSon) f;
			}
		}
		throw new AssertionError("no order list");
	}

	/**
	 * Waits until the adapter has row i, then builds that row afresh with no recycled view and
	 * returns the MyOrder holder kept in its tag.
	 */
	private static MyOrder row(FrgMyOrderSon list, int i) {
		ListView lv = list.mMPageListView;
		Backend.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > i);
		View v = lv.getAdapter().getView(i, null, lv);
		return (MyOrder) v.getTag();
	}

	/** Picks label in the order-state dialog and confirms. */
	private static void choose(String label) {
		// Clicks every row whose item equals label, then confirms with tv_zhifu; if no row
		// matches, nothing is picked but the confirmation is still clicked.
		ListView lv = (ListView) dialogView(R.id.lv_caozuo);
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			if (label.equals(lv.getAdapter().getItem(i))) {
				lv.performItemClick(null, i, i);
			}
		}
		click(dialogView(R.id.tv_zhifu));
	}

	/** The view id of the dialog shown last that has it. */
	private static View dialogView(int id) {
		// Waits until the newest dialog exists and contains the id, because dialogs appear after
		// the tap that opens them.
		Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
		return ShadowDialog.getLatestDialog().findViewById(id);
	}

	private static TitleAct open(Class<?> frg, String key, String value) {
		// TitleAct hosts the fragment class named in "_frg"; the key/value extra carries the
		// fragment's argument, such as "mid" with the item id.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), TitleAct.class).putExtra("_frg", frg.getName()).putExtra(key, value);
		return Robolectric.buildActivity(TitleAct.class, i).setup().get();
	}


	/** The session user's orders through the app's requests: from 1 as buyer, 2 as seller. */
	private static MOrderList orders(int from) {
		// A new Replies for each call, so an earlier answer cannot end the wait; 1 asks for the
		// buyer's list and any other value asks for the merchant's list.
		Replies r = new Replies();
		if (from == 1) {
			ApisFactory.getApiMUserOrderList().load(RuntimeEnvironment.getApplication(), r, "Orders", 0.0);
		} else {
			ApisFactory.getApiMMerchantOrderList().load(RuntimeEnvironment.getApplication(), r, "Orders", 0.0);
		}
		Backend.await(() -> r.orders != null);
		return r.orders;
	}

	private static String page(String url) {
		// Reads the whole response as UTF-8 and turns any failure into an AssertionError, so the
		// calling test fails with the cause attached.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * The method names passed as strings to load ("Account", "Ret", "Orders") match these methods,
	 * which store the answer that the tests then wait on.
	 */
	public static class Replies {
		MAccount account;
		MRet ret;
		MOrderList orders;

		public void Account(MAccount data, Son son) {
			account = data;
		}

		public void Ret(MRet data, Son son) {
			ret = data;
		}

		public void Orders(MOrderList data, Son son) {
			orders = data;
		}
	}
}

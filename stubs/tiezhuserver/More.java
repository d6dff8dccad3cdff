// Stand-in for the app's backend server (铁助): coins, sign-in, shares, orders, stores, social circle, notices and reports.
package tiezhuserver;

import com.dorberex.common.proto.MNotice;
import com.dorberex.common.proto.MNoticeList;
import com.dorberex.common.proto.MNoticeSummary;
import com.dorberex.common.proto.MPayRet;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.MMerchantComment;
import com.dorberex.tiezhu.proto.MMerchantCommentList;
import com.dorberex.tiezhu.proto.MMerchantInfo;
import com.dorberex.tiezhu.proto.MMiniUser;
import com.dorberex.tiezhu.proto.MMiniUserList;
import com.dorberex.tiezhu.proto.MMyCoinLog;
import com.dorberex.tiezhu.proto.MMyCoinLogList;
import com.dorberex.tiezhu.proto.MOrder;
import com.dorberex.tiezhu.proto.MOrderInfo;
import com.dorberex.tiezhu.proto.MOrderList;
import com.dorberex.tiezhu.proto.MShareReward;
import com.dorberex.tiezhu.proto.MShareRewardList;
import com.dorberex.tiezhu.proto.MSignIntroduction;
import com.dorberex.tiezhu.proto.MSignLog;
import com.dorberex.tiezhu.proto.MSignLogList;
import com.dorberex.tiezhu.proto.MSocialEvent;
import com.dorberex.tiezhu.proto.MSocialEventList;
import com.dorberex.tiezhu.proto.MSocialPraise;
import com.dorberex.tiezhu.proto.MSocialReply;
import com.dorberex.tiezhu.proto.MSocialUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class More {

	private final Server s;
	private final Store st;
	private final Ref ref;

	More(Server s) {
		this.s = s;
		this.st = s.st;
		this.ref = s.ref;
	}

	private static String now() {
		return Store.time(System.currentTimeMillis());
	}

	private static String today() {
		return Store.day(System.currentTimeMillis());
	}

	private Rec found(String table, String id, String what) {
		Rec x = st.get(table, id);
		if (x == null) throw Req.err(what + "不存在");
		return x;
	}

	// ---------------------------------------------------------------- notices (type 1 system, 2 personal)

	void notice(String uid, int type, String title, String content, String url) {
		st.add("notice", new Rec().set("uid", uid).set("type", type).set("title", title).set("content", content)
				.set("url", url).set("isRead", 0));
	}

	int unread(String uid) {
		return st.find("notice", n -> n.s("uid").equals(uid) && n.i("isRead") == 0).size();
	}

	/** url is a path on this server ("" for none); the notice carries the full address. */
	private static MNotice notice(Rec n, String base) {
		return new MNotice(n.id(), n.i("type"), n.s("title"), n.s("content"), n.i("isRead"), n.s("url").isEmpty() ? 0 : 1,
				n.s("url").isEmpty() ? "" : base + n.s("url"),
				Store.time(n.l("created")));
	}

	/** Lists the user's notices of a type, newest first; the page returned counts as read. */
	public MNoticeList MNoticeList(Req r) {
		String uid = r.user().id();
		int type = r.i("type", 1);
		MNoticeList out = new MNoticeList();
		out.notice = new ArrayList<>();
		for (Rec n : r.page(st.find("notice", n -> n.s("uid").equals(uid) && n.i("type") == type))) {
			out.notice.add(notice(n, r.base));
			n.set("isRead", 1);
		}
		return out;
	}

	public MNoticeSummary MNoticeSummary(Req r) {
		String uid = r.user().id();
		MNoticeSummary m = new MNoticeSummary();
		Rec syst = st.find("notice", n -> n.s("uid").equals(uid) && n.i("type") == 1).stream().findFirst().orElse(null);
		Rec self = st.find("notice", n -> n.s("uid").equals(uid) && n.i("type") == 2).stream().findFirst().orElse(null);
		if (syst != null) m.syst = notice(syst, r.base);
		if (self != null) m.self = notice(self, r.base);
		return m;
	}

	public MNotice MGetNotice(Req r) {
		Rec n = found("notice", r.need("id", "消息"), "消息");
		if (!n.s("uid").equals(r.user().id())) throw Req.err("消息不存在");
		n.set("isRead", 1);
		return notice(n, r.base);
	}

	private List<Rec> myNotices(Req r) {
		String uid = r.user().id();
		List<String> ids = Arrays.asList(r.s("ids").split(","));
		return st.find("notice", n -> n.s("uid").equals(uid) && (!r.has("ids") || ids.contains(n.id())));
	}

	public MRet MReadNotice(Req r) {
		for (Rec n : myNotices(r)) n.set("isRead", 1);
		return new MRet(1, "");
	}

	public MRet MDelNotice(Req r) {
		for (Rec n : myNotices(r)) st.remove("notice", n.id());
		return new MRet(1, "");
	}

	public MMiniUserList MUserIdFindInfo(Req r) {
		MMiniUserList out = new MMiniUserList();
		out.miniUser = new ArrayList<>();
		for (String id : r.s("ids").split(",")) {
			Rec u = st.user(id.trim());
			if (u != null) out.miniUser.add(new MMiniUser(u.id(), u.s("nickName"), u.s("headImg")));
		}
		return out;
	}

	// ---------------------------------------------------------------- coins

	/** type 1 earned (+), 2 spent (-). */
	void coin(Rec u, String title, int coin, int type) {
		u.set("coin", u.i("coin") + (type == 1 ? coin : -coin));
		st.add("coinlog", new Rec().set("uid", u.id()).set("title", title).set("coin", coin).set("type", type));
	}

	private Rec unlocked(String uid, int type, String ref) {
		return st.first("unlock", x -> x.s("uid").equals(uid) && x.i("type") == type && x.s("ref").equals(ref));
	}

	/** code 0: the phone of (type, refId) is already paid for (dial at once); 1: it costs coins. */
	public MRet MIsAction1thTime(Req r) {
		Rec u = r.user();
		return new MRet(unlocked(u.id(), r.i("type", 0), r.need("refId", "信息")) == null ? 1 : 0, "");
	}

	/** Pays the coin price of a phone (coin@cloudphone for type 2, else coin@phone) once. */
	public MRet MActionWithCoin(Req r) {
		Rec u = r.user();
		int type = r.i("type", 0);
		String refId = r.need("refId", "信息");
		if (unlocked(u.id(), type, refId) != null) return new MRet(0, "");
		int price = Rec.toInt(ref.param(type == 2 ? "coin@cloudphone" : "coin@phone"), 0);
		if (u.i("coin") < price) throw Req.err("积分不足，请先充值或签到");
		coin(u, r.has("info") ? r.s("info") : "查看电话", price, 2);
		st.add("unlock", new Rec().set("uid", u.id()).set("type", type).set("ref", refId));
		return new MRet(0, String.valueOf(u.i("coin")));
	}

	public MMyCoinLogList MGetCoinLogList(Req r) {
		Rec u = r.user();
		MMyCoinLogList out = new MMyCoinLogList();
		out.sumCoin = u.i("coin");
		out.log = new ArrayList<>();
		for (Rec l : r.page(st.find("coinlog", l -> l.s("uid").equals(u.id()))))
			out.log.add(new MMyCoinLog(l.id(), l.s("title"), l.i("coin"), Store.time(l.l("created")), l.i("type")));
		return out;
	}

	boolean signedToday(String uid) {
		return st.first("sign", x -> x.s("uid").equals(uid) && x.s("day").equals(today())) != null;
	}

	/** Days signed in a row up to today (or yesterday when not yet today). */
	private int streak(String uid) {
		int n = 0;
		long day = System.currentTimeMillis();
		if (!signedToday(uid)) day -= 86400000L;
		while (true) {
			String d = Store.day(day);
			if (st.first("sign", x -> x.s("uid").equals(uid) && x.s("day").equals(d)) == null) return n;
			n++;
			day -= 86400000L;
		}
	}

	/** Coins for the next sign-in: daycoin, plus bonus7 on every 7th day in a row. */
	private int signCoin(String uid) {
		int next = (signedToday(uid) ? streak(uid) : streak(uid) + 1);
		return Rec.toInt(ref.name("sign", "daycoin", 1), 5) + (next % 7 == 0 ? Rec.toInt(ref.name("sign", "bonus7", 1), 0) : 0);
	}

	public MRet MUserExecSign(Req r) {
		Rec u = r.user();
		if (signedToday(u.id())) throw Req.err("今天已经签到过了");
		int c = signCoin(u.id());
		st.add("sign", new Rec().set("uid", u.id()).set("day", today()).set("coin", c));
		coin(u, "每日签到", c, 1);
		return new MRet(1, String.valueOf(c));
	}

	public MSignIntroduction MGetSignIntroduction(Req r) {
		Rec u = r.user();
		MSignIntroduction m = new MSignIntroduction();
		m.signCnt = streak(u.id());
		m.todayCoin = signedToday(u.id()) ? st.first("sign", x -> x.s("uid").equals(u.id()) && x.s("day").equals(today())).i("coin") : signCoin(u.id());
		m.sumCoin = u.i("coin");
		m.summary = ref.name("sign", "summary", 1).replace("{days}", String.valueOf(m.signCnt));
		m.rule = new ArrayList<>();
		for (String[] x : ref.rows("sign")) if (x[0].equals("rule")) m.rule.add(x[1]);
		return m;
	}

	public MSignLogList MGetSignLogList(Req r) {
		String uid = r.user().id(), month = r.has("month") ? r.s("month") : today().substring(0, 7);
		String[] ym = month.split("-");
		String prefix = ym.length == 2 ? ym[0] + "-" + (ym[1].length() == 1 ? "0" + ym[1] : ym[1]) : month;
		MSignLogList out = new MSignLogList();
		out.log = new ArrayList<>();
		for (Rec x : st.find("sign", x -> x.s("uid").equals(uid) && x.s("day").startsWith(prefix))) out.log.add(0, new MSignLog(x.s("day"), x.i("coin")));
		return out;
	}

	public MRet MUserShare(Req r) {
		Rec u = r.user();
		st.add("share", new Rec().set("uid", u.id()).set("thirdType", r.s("thirdType")).set("source", r.s("source")));
		int n = st.find("share", x -> x.s("uid").equals(u.id())).size();
		for (String[] x : ref.rows("share"))
			if (Rec.toInt(x[3], 1) == n) notice(u.id(), 2, "分享奖励可领取", x[1] + "：可领取" + x[2] + "积分", "/h5/1/richtext/coin_rule");
		return new MRet(1, String.valueOf(n));
	}

	/** canGet: 0 not reached (shares needed), 1 claimable, 2 claimed. */
	private int canGet(String uid, String[] reward) {
		if (st.first("claim", x -> x.s("uid").equals(uid) && x.s("reward").equals(reward[0])) != null) return 2;
		return st.find("share", x -> x.s("uid").equals(uid)).size() >= Rec.toInt(reward[3], 1) ? 1 : 0;
	}

	public MShareRewardList MShareRewardList(Req r) {
		String uid = r.user().id();
		MShareRewardList out = new MShareRewardList();
		out.reward = new ArrayList<>();
		for (String[] x : ref.rows("share")) out.reward.add(new MShareReward(x[0], x[1], Rec.toInt(x[2], 0), canGet(uid, x)));
		return out;
	}

	public MRet MGetShareReward(Req r) {
		Rec u = r.user();
		String[] x = ref.row("share", 0, r.need("id", "奖励"));
		if (x == null) throw Req.err("奖励不存在");
		int c = canGet(u.id(), x);
		if (c == 2) throw Req.err("已领取过该奖励");
		if (c == 0) throw Req.err("分享次数不够，暂不能领取");
		st.add("claim", new Rec().set("uid", u.id()).set("reward", x[0]));
		coin(u, "分享奖励: " + x[1], Rec.toInt(x[2], 0), 1);
		return new MRet(1, x[2]);
	}

	private MPayRet pay(Rec p) {
		return new MPayRet(p.i("paid") == 1 ? 1 : 0, p.s("order").isEmpty() ? p.id() : p.s("order"), "TZ" + p.id(), p.s("amount"), "");
	}

	/** Buys a recharge card (coin + price from data); the coins come with the provider's notice (paid). */
	public MPayRet MRechargeMyCoin(Req r) {
		Rec u = r.user();
		String[] card = ref.row("card", 0, String.valueOf(r.i("coin", 0)));
		if (card == null) throw Req.err("请选择充值卡");
		Rec p = st.add("pay", new Rec().set("uid", u.id()).set("what", "coin").set("coin", card[0]).set("amount", card[1]).set("payType", r.i("payType", 1)));
		return pay(p);
	}

	/** Pays the reputation deposit (whatfor 1); it counts with the provider's notice (paid). */
	public MPayRet MRechargeMyFee(Req r) {
		Rec u = r.user();
		double amount = Rec.toDouble(r.s("amount"), 0);
		if (amount <= 0) throw Req.err("请输入金额");
		Rec p = st.add("pay", new Rec().set("uid", u.id()).set("what", "fee").set("amount", Listings.num2(amount)).set("payType", r.i("payType", 1)));
		return pay(p);
	}

	/** The payment provider's notice that the user's latest open payment went through. */
	void paid(String uid) {
		List<Rec> open = st.find("pay", x -> x.s("uid").equals(uid) && x.i("paid") == 0);
		if (open.isEmpty()) return;
		Rec p = open.get(open.size() - 1), u = st.user(uid);
		p.set("paid", 1);
		if (p.s("what").equals("coin")) {
			coin(u, "积分充值", Rec.toInt(p.s("coin"), 0), 1);
		} else if (p.s("what").equals("fee")) {
			u.set("reputationFee", Listings.num2(u.d("reputationFee") + p.d("amount"))).set("isCxsj", 1);
			notice(u.id(), 2, "保证金已到账", "诚信保证金¥" + p.s("amount") + "元已到账", "");
		} else {
			Rec o = st.get("order", p.s("order"));
			o.set("status", 2).set("tradeTime", System.currentTimeMillis());
			notice(o.s("buyer"), 2, "担保金支付成功", "订单" + o.id() + "担保金¥" + o.s("totalFee") + "元支付成功", "");
			notice(o.s("seller"), 2, "您的设备已被预定", "订单" + o.id() + "：买家已交纳担保金", "");
		}
	}

	public MRet MRefundFeeApply(Req r) {
		Rec u = r.user();
		if (u.d("reputationFee") <= 0) throw Req.err("您还没有交纳保证金");
		if (st.first("refund", x -> x.s("uid").equals(u.id()) && x.i("status") == 1) != null) throw Req.err("退款申请正在处理中");
		Rec x = st.add("refund", new Rec().set("uid", u.id()).set("whatfor", r.i("whatfor", 1)).set("linkman", r.need("linkman", "联系人"))
				.set("mobile", r.need("mobile", "手机号")).set("channel", r.i("channel", 1)).set("accountJson", r.s("accountJson"))
				.set("amount", u.s("reputationFee")).set("status", 1));
		if (s.autoApprove) {
			x.set("status", 3);
			u.set("reputationFee", "0").set("isCxsj", 0);
			notice(u.id(), 2, "保证金退款", "诚信保证金¥" + x.s("amount") + "元已退回", "");
		}
		return new MRet(1, "申请已提交");
	}

	// ---------------------------------------------------------------- guarantee-trade orders

	private Rec activeOrder(String equipmentId) {
		return st.first("order", o -> o.s("equipment").equals(equipmentId) && o.i("status") >= 2 && o.i("status") <= 9);
	}

	/** code 0 = can be ordered; reserved is an error (the app toasts it). */
	public MRet MCanOrder(Req r) {
		Rec u = r.user();
		Rec e = st.get("equipment", r.need("equipmentId", "设备"));
		if (e == null || e.i("status") != 3) throw Req.err("该设备已下架");
		if (e.s("owner").equals(u.id())) throw Req.err("不能预定自己发布的设备");
		if (activeOrder(e.id()) != null) throw Req.err("您来晚了，该设备已被预定了");
		return new MRet(0, "");
	}

	/** New order, status 1 (unpaid); the provider's notice (paid) moves it to 2. */
	public MPayRet MAddOrder(Req r) {
		MCanOrder(r);
		Rec u = r.user(), e = st.get("equipment", r.s("equipmentId"));
		double bargin = Rec.toDouble(e.s("bargain"), Rec.toDouble(r.s("bargain"), 0));
		if (bargin <= 0) throw Req.err("该设备未设置信息担保费");
		double poundage = Math.round(bargin * Rec.toDouble(ref.param("poundage@rate"), 0) * 100) / 100.0;
		// Paying again for the same equipment pays the buyer's unpaid order of it.
		Rec o = st.first("order", x -> x.s("equipment").equals(e.id()) && x.s("buyer").equals(u.id()) && x.i("status") == 1);
		if (o == null) o = st.add("order", new Rec().set("equipment", e.id()).set("buyer", u.id()).set("seller", e.s("owner")).set("bargin", Listings.num2(bargin))
				.set("poundage", Listings.num2(poundage)).set("totalFee", Listings.num2(bargin + poundage)).set("remark", r.s("remark")).set("status", 1));
		o.set("payType", r.i("payType", 1));
		return pay(st.add("pay", new Rec().set("uid", u.id()).set("what", "order").set("order", o.id()).set("amount", o.s("totalFee"))));
	}

	public MPayRet MPrePayOrder(Req r) {
		Rec o = found("order", r.need("id", "订单"), "订单");
		if (!o.s("buyer").equals(r.user().id())) throw Req.err("订单不存在");
		if (o.i("status") != 1) throw Req.err("该订单已支付");
		if (activeOrder(o.s("equipment")) != null) throw Req.err("您来晚了，该设备已被预定了");
		return pay(st.add("pay", new Rec().set("uid", o.s("buyer")).set("what", "order").set("order", o.id()).set("amount", o.s("totalFee"))));
	}

	/**
	 * oprtType (buyer): 2 site inspection, 3 buyer signs, 6 deal done, 7 refund; (seller): 4 seller signs, 5 transport.
	 * Status: 1 unpaid, 2 paid, 3 inspection, 4 buyer signed, 5 seller signed, 6 both signed, 7 transport, 8 done, 9 refunding, 10 refunded.
	 */
	public MRet MEditOrder(Req r) {
		Rec u = r.user(), o = found("order", r.need("id", "订单"), "订单");
		boolean buyer = o.s("buyer").equals(u.id()), seller = o.s("seller").equals(u.id());
		if (!buyer && !seller) throw Req.err("订单不存在");
		int op = r.i("oprtType", 0), stt = o.i("status"), to;
		switch (op) {
		case 2: to = buyer && stt == 2 ? 3 : -1; break;
		case 3: to = buyer && (stt >= 2 && stt <= 5 && stt != 4) ? (stt == 5 ? 6 : 4) : -1; break;
		case 4: to = seller && (stt >= 2 && stt <= 4) ? (stt == 4 ? 6 : 5) : -1; break;
		case 5: to = seller && stt == 6 ? 7 : -1; break;
		case 6: to = buyer && (stt == 6 || stt == 7) ? 8 : -1; break;
		case 7: to = buyer && stt >= 2 && stt <= 7 ? 9 : -1; break;
		default: to = -1;
		}
		if (to < 0) throw Req.err("当前订单状态不能进行该操作");
		o.set("status", to);
		String other = buyer ? o.s("seller") : o.s("buyer");
		notice(other, 2, "订单状态更新", "订单" + o.id() + "：" + statusName(to), "");
		Rec e = st.get("equipment", o.s("equipment"));
		if (to == 8) {
			if (e != null) e.set("status", 4);
			notice(other, 2, "交易完成", "订单" + o.id() + "交易完成", "");
		}
		if (to == 9 && s.autoApprove) {
			o.set("status", 10);
			notice(o.s("buyer"), 2, "担保金已退款", "订单" + o.id() + "担保金¥" + o.s("totalFee") + "元已退回", "");
		}
		return new MRet(1, String.valueOf(o.i("status")));
	}

	static String statusName(int s) {
		String[] n = { "", "交易进行中", "已交定金", "现场勘查", "买方已签协议", "卖方已签协议", "已签协议", "运输", "交易完成", "退款中", "已退款" };
		return s > 0 && s < n.length ? n[s] : "";
	}

	private MOrder order(Rec o) {
		MOrder m = new MOrder();
		MOrderInfo i = orderInfo(o);
		m.id = i.id; m.equipmentImg = i.equipmentImg; m.equipmentNo = i.equipmentNo; m.equipmentTitle = i.equipmentTitle;
		m.manufactureTime = i.manufactureTime; m.usedNums = i.usedNums; m.usedUnit = i.usedUnit; m.city = i.city; m.price = i.price;
		m.priceUnit = i.priceUnit; m.isAuthorized = i.isAuthorized; m.isCxsjAuthorized = i.isCxsjAuthorized; m.isCxmjAuthorized = i.isCxmjAuthorized;
		m.isBelongToTz = i.isBelongToTz; m.status = i.status; m.bargin = i.bargin;
		return m;
	}

	private MOrderInfo orderInfo(Rec o) {
		Rec e = st.get("equipment", o.s("equipment"));
		MOrderInfo m = new MOrderInfo();
		com.dorberex.tiezhu.proto.MEquipment q = e == null ? new com.dorberex.tiezhu.proto.MEquipment() : s.listings().equipment(e);
		Rec seller = st.user(o.s("seller")), buyer = st.user(o.s("buyer"));
		m.id = o.id();
		m.equipmentImg = q.img == null ? "" : q.img.startsWith("@") && q.img.contains("#") ? q.img.split("#")[1] : q.img;
		m.equipmentNo = o.s("equipment");
		m.equipmentTitle = q.title == null ? "设备已删除" : q.title;
		m.manufactureTime = q.manufactureTime == null ? "" : q.manufactureTime;
		m.usedNums = q.usedNums == null ? "" : q.usedNums;
		m.usedUnit = q.usedUnit == null ? "" : q.usedUnit;
		m.city = q.city == null ? "" : q.city;
		m.price = q.price == null ? "" : q.price;
		m.priceUnit = q.priceUnit == null ? "" : q.priceUnit;
		m.isAuthorized = seller != null && seller.i("isAuthorized") == 1 ? 1 : 0;
		m.isCxsjAuthorized = seller != null && seller.i("isCxsj") == 1 ? 1 : 0;
		m.isCxmjAuthorized = buyer != null && buyer.i("isCxsj") == 1 ? 1 : 0;
		m.isBelongToTz = seller != null && seller.i("isBelong") == 1 ? 1 : 0;
		m.status = o.i("status");
		m.bargin = o.s("bargin");
		m.poundage = o.s("poundage");
		m.totalFee = o.s("totalFee");
		m.createTime = Store.time(o.l("created"));
		m.tradeTime = o.l("tradeTime") == 0 ? "" : Store.time(o.l("tradeTime"));
		return m;
	}

	public MOrderInfo MGetOrderInfo(Req r) {
		String uid = r.user().id();
		Rec o = found("order", r.need("id", "订单"), "订单");
		if (!o.s("buyer").equals(uid) && !o.s("seller").equals(uid)) throw Req.err("订单不存在");
		return orderInfo(o);
	}

	/** Tab: 0 all, 1 deposit paid, 2 inspection, 3 signed (4/5/6), 4 transport, 5 done. */
	private MOrderList orders(Req r, String role) {
		String uid = r.user().id();
		int tab = r.i("status", 0);
		MOrderList out = new MOrderList();
		out.order = new ArrayList<>();
		for (Rec o : r.page(st.find("order", o -> o.s(role).equals(uid) && inTab(o.i("status"), tab)))) out.order.add(order(o));
		return out;
	}

	private static boolean inTab(int status, int tab) {
		switch (tab) {
		case 0: return true;
		case 1: return status == 2;
		case 2: return status == 3;
		case 3: return status >= 4 && status <= 6;
		case 4: return status == 7;
		case 5: return status == 8;
		default: return false;
		}
	}

	public MOrderList MUserOrderList(Req r) {
		return orders(r, "buyer");
	}

	public MOrderList MMerchantOrderList(Req r) {
		Rec u = r.user();
		if (u.i("isAuthorized") != 1 && u.i("isBelong") != 1) throw Req.err("请先完成实名认证");
		return orders(r, "seller");
	}

	// ---------------------------------------------------------------- stores (a store is a user) and comments

	List<Rec> doneOrders(String uid) {
		return st.find("order", o -> o.s("seller").equals(uid) && o.i("status") == 8);
	}

	String income(String uid) {
		double sum = 0;
		for (Rec o : doneOrders(uid)) {
			Rec e = st.get("equipment", o.s("equipment"));
			if (e != null && e.i("type") == 1) sum += e.d("price");
		}
		return Listings.num2(sum) + "万";
	}

	/** Good-rating percentage: the mean star (0..5) times 20; 100 with no comments. */
	int starRate(String uid) {
		List<Rec> l = st.find("comment", c -> c.s("merchant").equals(uid));
		if (l.isEmpty()) return 100;
		double sum = 0;
		for (Rec c : l) sum += c.d("star");
		return (int) Math.round(sum / l.size() * 20);
	}

	public MMerchantInfo MGetMerchantInfo(Req r) {
		return merchantInfo(found("user", r.need("id", "商家"), "商家"), r);
	}

	MMerchantInfo merchantInfo(Rec u, Req r) {
		MMerchantInfo m = new MMerchantInfo();
		m.id = u.id();
		m.companyName = u.s("companyName").isEmpty() ? u.s("nickName") : u.s("companyName");
		m.headImg = u.s("headImg");
		m.isCxsjAuthorized = u.i("isCxsj") == 1 ? 1 : 0;
		m.starRate = starRate(u.id());
		m.orderCnt = doneOrders(u.id()).size();
		m.incomeAmt = income(u.id());
		m.address = u.s("mAddress").isEmpty() ? u.s("address") : u.s("mAddress");
		m.gisLng = u.s("gisLng");
		m.gisLat = u.s("gisLat");
		m.reputationFee = u.s("reputationFee").isEmpty() ? "0" : u.s("reputationFee");
		m.remark = u.s("mRemark");
		m.licenseImgs = u.s("licenseImgs");
		m.hotLine = u.s("phone");
		m.isCollected = s.listings().collected(r, 7, u.id()) ? 1 : 0;
		m.business = u.s("business");
		return m;
	}

	public MRet MAddMerchantComment(Req r) {
		Rec u = r.user();
		found("user", r.need("merchantId", "商家"), "商家");
		if (r.s("merchantId").equals(u.id())) throw Req.err("不能评价自己的店铺");
		int star = Math.max(0, Math.min(5, (int) Math.round(Rec.toDouble(r.s("star"), 5))));
		st.add("comment", new Rec().set("merchant", r.s("merchantId")).set("uid", u.id()).set("title", r.need("title", "评价内容"))
				.set("imgs", r.s("imgs")).set("star", star).set("anonymous", r.i("isAnonymous", 0)));
		return new MRet(1, "");
	}

	public MRet MDelMerchantComment(Req r) {
		Rec c = found("comment", r.need("id", "评价"), "评价");
		if (!c.s("uid").equals(r.user().id())) throw Req.err("只能删除自己的评价");
		st.remove("comment", c.id());
		return new MRet(1, "");
	}

	public MMerchantCommentList MMerchantCommentList(Req r) {
		String mid = r.need("merchantId", "商家");
		MMerchantCommentList out = new MMerchantCommentList();
		out.comment = new ArrayList<>();
		for (Rec c : r.page(st.find("comment", c -> c.s("merchant").equals(mid)))) {
			Rec u = st.user(c.s("uid"));
			boolean anon = c.i("anonymous") == 1 || u == null;
			out.comment.add(new MMerchantComment(c.id(), c.s("uid"), anon ? "匿名" : u.s("nickName"), anon ? "" : u.s("headImg"),
					Store.time(c.l("created")), c.i("star"), c.s("title"), c.s("imgs")));
		}
		return out;
	}

	// ---------------------------------------------------------------- social circle

	public MRet MAddSocialEvent(Req r) {
		Rec u = r.user();
		if (!r.has("title") && !r.has("imgs")) throw Req.err("请输入内容");
		Rec e = st.add("social", new Rec().set("owner", u.id()).set("title", r.s("title")).set("imgs", r.s("imgs")).set("address", r.s("address"))
				.set("gisLng", r.s("gisLng")).set("gisLat", r.s("gisLat")).set("isTop", 0));
		return new MRet(1, e.id());
	}

	public MRet MDelSocialEvent(Req r) {
		Rec e = found("social", r.need("id", "动态"), "动态");
		if (!e.s("owner").equals(r.user().id())) throw Req.err("只能删除自己的动态");
		st.remove("social", e.id());
		return new MRet(1, "");
	}

	/** Toggles the caller's praise: code 0 now praised, 1 praise withdrawn. */
	public MRet MPraiseSocialEvent(Req r) {
		Rec u = r.user(), e = found("social", r.need("id", "动态"), "动态");
		Rec p = st.first("praise", x -> x.s("event").equals(e.id()) && x.s("uid").equals(u.id()));
		if (p != null) {
			st.remove("praise", p.id());
			return new MRet(1, "");
		}
		st.add("praise", new Rec().set("event", e.id()).set("uid", u.id()));
		return new MRet(0, "");
	}

	public MRet MReplySocialEvent(Req r) {
		Rec u = r.user(), e = found("social", r.need("id", "动态"), "动态");
		st.add("reply", new Rec().set("event", e.id()).set("uid", u.id()).set("replyTo", r.s("replyTo")).set("content", r.need("content", "评论内容")));
		if (!e.s("owner").equals(u.id())) notice(e.s("owner"), 2, "新评论", u.s("nickName") + "评论了您的动态", "");
		return new MRet(1, "");
	}

	public MRet MDelSocialReply(Req r) {
		Rec u = r.user(), x = found("reply", r.need("id", "评论"), "评论");
		Rec e = st.get("social", x.s("event"));
		if (!x.s("uid").equals(u.id()) && (e == null || !e.s("owner").equals(u.id()))) throw Req.err("只能删除自己的评论");
		st.remove("reply", x.id());
		return new MRet(1, "");
	}

	private String nick(String uid) {
		Rec u = st.user(uid);
		return u == null ? "" : u.s("nickName");
	}

	/** All posts (or one user's), top posts first, then newest. */
	public MSocialEventList MSocialEventList(Req r) {
		String uid = r.uid(), of = r.s("userId");
		List<Rec> l = st.find("social", e -> of.isEmpty() || e.s("owner").equals(of));
		l.sort((a, b) -> b.i("isTop") - a.i("isTop"));
		MSocialEventList out = new MSocialEventList();
		out.event = new ArrayList<>();
		for (Rec e : r.page(l)) {
			Rec u = st.user(e.s("owner"));
			if (u == null) u = new Rec();
			MSocialEvent m = new MSocialEvent();
			m.id = e.id();
			m.title = e.s("title");
			m.imgs = e.s("imgs");
			m.address = e.s("address");
			m.time = Store.time(e.l("created"));
			m.pubTime = m.time;
			m.isTop = e.i("isTop");
			m.isDel = e.s("owner").equals(uid) && !uid.isEmpty() ? 1 : 0;
			m.praises = new ArrayList<>();
			m.isPraised = 0;
			for (Rec p : st.find("praise", x -> x.s("event").equals(e.id()))) {
				m.praises.add(0, new MSocialPraise(p.s("uid"), nick(p.s("uid"))));
				if (p.s("uid").equals(uid)) m.isPraised = 1;
			}
			m.replies = new ArrayList<>();
			for (Rec x : st.find("reply", x -> x.s("event").equals(e.id())))
				m.replies.add(0, new MSocialReply(x.id(), x.s("uid"), nick(x.s("replyTo")), nick(x.s("uid")), x.s("content"),
						!uid.isEmpty() && (x.s("uid").equals(uid) || e.s("owner").equals(uid)) ? 1 : 0));
			m.user = new MSocialUser(u.id(), u.s("nickName"), u.s("headImg"), u.i("isAuthorized") == 1 ? 1 : 0, u.i("isCxsj") == 1 ? 1 : 0);
			out.event.add(m);
		}
		return out;
	}

	// ---------------------------------------------------------------- feedback, reports, entrust

	public MRet MFeedback(Req r) {
		st.add("feedback", new Rec().set("uid", r.uid()).set("content", r.need("content", "内容")).set("ipv4", r.s("ipv4")));
		return new MRet(1, "提交成功");
	}

	public MRet MAddAccusation(Req r) {
		st.add("accusation", new Rec().set("uid", r.uid()).set("refId", r.need("refId", "举报对象")).set("reason", r.need("reason", "投诉原因"))
				.set("remark", r.s("remark")).set("mobile", r.s("mobile")));
		return new MRet(1, "投诉成功");
	}

	public MRet MAddMistake(Req r) {
		st.add("mistake", new Rec().set("uid", r.uid()).set("targetType", r.i("targetType", 1)).set("targetId", r.need("targetId", "纠错对象"))
				.set("type", r.need("type", "纠错类型")).set("info", r.s("info")).set("imgs", r.s("imgs")).set("linkman", r.s("linkman"))
				.set("mobile", r.s("mobile")));
		return new MRet(1, "添加纠错成功");
	}

	/** type 2 find equipment for me, 3 recruit for me; code is the SMS code (type 0) sent to mobile. */
	public MRet MAddEntrustSheet(Req r) {
		int type = r.i("type", 0);
		if (type != 2 && type != 3) throw Req.err("委托类型有误");
		String mobile = r.need("mobile", "手机号");
		s.calls().checkCode(r, mobile, 0);
		st.add("entrust", new Rec().set("uid", r.uid()).set("type", type).set("content", r.need("content", "委托内容"))
				.set("companyName", r.s("companyName")).set("linkman", r.need("linkman", "联系人")).set("mobile", mobile));
		return new MRet(1, "提交成功");
	}
}

// Stand-in for the app's backend server (铁助): reference data, accounts and file upload.
package tiezhuserver;

import com.dorberex.common.proto.MAccount;
import com.dorberex.common.proto.MAccusationReasonList;
import com.dorberex.common.proto.MAppVersion;
import com.dorberex.common.proto.MCity;
import com.dorberex.common.proto.MCityList;
import com.dorberex.common.proto.MFile;
import com.dorberex.common.proto.MFileList;
import com.dorberex.common.proto.MFocus;
import com.dorberex.common.proto.MFocusList;
import com.dorberex.common.proto.MMistakeTypeList;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.MBrand;
import com.dorberex.tiezhu.proto.MBrandList;
import com.dorberex.tiezhu.proto.MButton;
import com.dorberex.tiezhu.proto.MButtonList;
import com.dorberex.tiezhu.proto.MCategory;
import com.dorberex.tiezhu.proto.MCategoryList;
import com.dorberex.tiezhu.proto.MHotword;
import com.dorberex.tiezhu.proto.MHotwordList;
import com.dorberex.tiezhu.proto.MModel;
import com.dorberex.tiezhu.proto.MModelList;
import com.dorberex.tiezhu.proto.MOptionFilter;
import com.dorberex.tiezhu.proto.MOptionItem;
import com.dorberex.tiezhu.proto.MOptionSelect;
import com.dorberex.tiezhu.proto.MPosition;
import com.dorberex.tiezhu.proto.MPositionList;
import com.dorberex.tiezhu.proto.MQuestion;
import com.dorberex.tiezhu.proto.MQuestionList;
import com.dorberex.tiezhu.proto.MRechargeCard;
import com.dorberex.tiezhu.proto.MRechargeCardList;
import com.dorberex.tiezhu.proto.MUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Calls {

	private final Server s;
	private final Store st;
	private final Ref ref;

	Calls(Server s) {
		this.s = s;
		this.st = s.st;
		this.ref = s.ref;
	}

	// ---------------------------------------------------------------- reference data

	/** parentId "000000" (or empty): provinces, or with isHot=1 the hot cities; else the children of parentId. */
	public MCityList MCityList(Req r) {
		String parent = r.has("parentId") ? r.s("parentId") : "000000";
		boolean hot = r.i("isHot", 0) == 1;
		MCityList out = new MCityList();
		out.city = new ArrayList<>();
		for (String[] c : ref.rows("city"))
			if (hot ? c[3].equals("1") && (parent.equals("000000") || c[2].equals(parent)) : c[2].equals(parent))
				out.city.add(new MCity(c[0], c[1], Rec.toInt(c[3], 0)));
		return out;
	}

	/** Area code (6 digits, any level) to its city entry (the code itself, its city or its province). */
	public MCity MMatchCity(Req r) {
		String code = r.need("citycode", "城市编码");
		if (code.length() == 6) for (String id : new String[] { code, code.substring(0, 4) + "00", code.substring(0, 2) + "0000" }) {
			String[] c = ref.row("city", 0, id);
			if (c != null) return new MCity(c[0], c[1], Rec.toInt(c[3], 0));
		}
		throw Req.err("暂未开通该城市");
	}

	private MCategory category(String[] c, boolean sons) {
		MCategory m = new MCategory();
		m.id = c[0];
		m.name = c[1];
		m.img = c[3];
		m.icon = c[4];
		m.son = new ArrayList<>();
		if (sons) for (String[] k : ref.rows("category")) if (k[2].equals(c[0])) m.son.add(category(k, false));
		return m;
	}

	/** parentId "0": the roots with their sons; brandId keeps only the roots that brand makes. */
	public MCategoryList MCategoryList(Req r) {
		String parent = r.has("parentId") ? r.s("parentId") : "0", brand = r.s("brandId");
		String[] b = brand.isEmpty() ? null : ref.row("brand", 0, brand);
		MCategoryList out = new MCategoryList();
		out.category = new ArrayList<>();
		for (String[] c : ref.rows("category"))
			if (c[2].equals(parent) && (b == null || b[2].equals("*") || Arrays.asList(b[2].split(",")).contains(ref.rootCategory(c[0]))))
				out.category.add(category(c, true));
		return out;
	}

	private boolean brandMakes(String[] b, String category) {
		return category.isEmpty() || b[2].equals("*") || Arrays.asList(b[2].split(",")).contains(ref.rootCategory(category));
	}

	public MBrandList MBrandList(Req r) {
		String cat = r.s("categoryId");
		MBrandList out = new MBrandList();
		out.brand = new ArrayList<>();
		for (String[] b : ref.rows("brand")) if (brandMakes(b, cat)) out.brand.add(new MBrand(b[0], b[1]));
		return out;
	}

	public MModelList MGetModelList(Req r) {
		String cat = r.s("categoryId"), brand = r.s("brandId");
		MModelList out = new MModelList();
		out.model = new ArrayList<>();
		for (String[] m : ref.rows("model"))
			if ((brand.isEmpty() || m[2].equals(brand)) && (cat.isEmpty() || m[3].equals(ref.rootCategory(cat))))
				out.model.add(new MModel(m[0], m[1]));
		return out;
	}

	public MPositionList MPositionList(Req r) {
		MPositionList out = new MPositionList();
		out.position = new ArrayList<>();
		for (String[] p : ref.rows("position")) out.position.add(new MPosition(p[0], p[1]));
		return out;
	}

	public MFocusList MFocusList(Req r) {
		String loc = String.valueOf(r.i("location", 1));
		MFocusList out = new MFocusList();
		out.list = new ArrayList<>();
		for (String[] f : ref.rows("focus"))
			if (f[0].equals(loc)) out.list.add(new MFocus(f[1], f[2], Rec.toInt(f[3], 2), f[4].replace("{base}", r.base)));
		return out;
	}

	public MButtonList MGetButtonList(Req r) {
		String loc = String.valueOf(r.i("location", 1));
		MButtonList out = new MButtonList();
		out.button = new ArrayList<>();
		for (String[] b : ref.rows("button"))
			if (b[0].equals(loc)) out.button.add(new MButton(b[1], b[2], b[3], Rec.toInt(b[4], 0), Rec.toInt(b[5], 1)));
		return out;
	}

	public MHotwordList MGetHotwordList(Req r) {
		List<String> types = Arrays.asList(r.s("types").split(","));
		MHotwordList out = new MHotwordList();
		out.ward = new ArrayList<>();
		for (String[] h : ref.rows("hotword"))
			if (r.s("types").isEmpty() || types.contains(h[0])) out.ward.add(new MHotword(Rec.toInt(h[0], 0), h[1]));
		return out;
	}

	/** Option groups for a location; rows for "*" apply to every category, others to that root category. */
	public MOptionFilter MGetOptionFilter(Req r) {
		String loc = String.valueOf(r.i("location", 1)), root = r.has("categoryId") ? ref.rootCategory(r.s("categoryId")) : "";
		MOptionFilter out = new MOptionFilter();
		out.select = new ArrayList<>();
		for (String[] o : ref.rows("option")) {
			if (!o[0].equals(loc) || !(o[1].equals("*") || o[1].equals(root))) continue;
			MOptionSelect sel = null;
			for (MOptionSelect x : out.select) if (x.name.equals(o[2])) sel = x;
			if (sel == null) {
				sel = new MOptionSelect();
				sel.name = o[2];
				sel.isMulti = Rec.toInt(o[3], 0);
				sel.type = Rec.toInt(o[4], 0);
				sel.item = new ArrayList<>();
				out.select.add(sel);
			}
			sel.item.add(new MOptionItem(o[5], o[6], o[7], o[8], 0));
		}
		return out;
	}

	public MQuestionList MGetQuestionList(Req r) {
		String loc = String.valueOf(r.i("location", 1));
		MQuestionList out = new MQuestionList();
		out.question = new ArrayList<>();
		for (String[] q : ref.rows("question"))
			if (q[0].equals(loc)) out.question.add(new MQuestion(q[1], q[2], q[3], ""));
		return out;
	}

	public MMistakeTypeList MGetMistakeTypeList(Req r) {
		String tt = String.valueOf(r.i("targetType", 1));
		MMistakeTypeList out = new MMistakeTypeList();
		out.type = new ArrayList<>();
		for (String[] m : ref.rows("mistake")) if (m[0].equals(tt)) out.type.add(m[1]);
		return out;
	}

	public MAccusationReasonList MAccusationReasonList(Req r) {
		MAccusationReasonList out = new MAccusationReasonList();
		out.reason = new ArrayList<>();
		for (String[] a : ref.rows("accusation")) out.reason.add(a[0]);
		return out;
	}

	/** A parameter's value as MRet.msg; card@coin, the recharge cards, as an MRechargeCardList. */
	public com.squareup.wire.Message MSysParamByCode(Req r) {
		if (r.s("code").equals("card@coin")) {
			MRechargeCardList out = new MRechargeCardList();
			out.card = new ArrayList<>();
			for (String[] c : ref.rows("card")) out.card.add(new MRechargeCard(Rec.toInt(c[0], 0), c[1]));
			return out;
		}
		String[] p = ref.row("param", 0, r.need("code", "参数编码"));
		if (p == null) throw Req.err("参数不存在: " + r.s("code"));
		return new MRet(1, p[1]);
	}

	/** Framework update check: the version sent is the newest. */
	public MAppVersion MCheckVersion(Req r) {
		return new MAppVersion(r.s("verNo"), "", "已是最新版本");
	}

	// ---------------------------------------------------------------- files

	public MRet MUploadFile(Req r) {
		if (r.body == null) throw Req.err("没有文件");
		MFileList list = r.body(MFileList.class);
		List<String> ids = new ArrayList<>();
		if (list.file != null) for (MFile f : list.file) {
			if (f.file == null) continue;
			String id = st.nextId();
			st.files.put(id, f.file.toByteArray());
			ids.add(id);
		}
		if (ids.isEmpty()) throw Req.err("没有文件");
		return new MRet(1, String.join(",", ids));
	}

	// ---------------------------------------------------------------- accounts

	private static String phone(Req r) {
		String p = r.need("phone", "手机号");
		if (!p.matches("1\\d{10}")) throw Req.err("请输入正确的手机号码");
		return p;
	}

	/** type 0 any form, 1 register (phone must be new), 2 reset password (phone must exist). */
	public MRet MGetMobileMsg(Req r) {
		String phone = phone(r);
		int type = r.i("type", 0);
		if (type == 1 && st.userByPhone(phone) != null) throw Req.err("该手机号已注册");
		if (type == 2 && st.userByPhone(phone) == null) throw Req.err("该手机号未注册");
		String code = String.valueOf(st.code());
		st.codes.put(phone + "|" + type, code);
		System.out.println("SMS code for " + phone + " (type " + type + "): " + code);
		return new MRet(1, "");
	}

	void checkCode(Req r, String phone, int... types) {
		String code = r.need("code", "验证码");
		for (int t : types) {
			if (code.equals(st.codes.get(phone + "|" + t))) {
				st.codes.remove(phone + "|" + t);
				return;
			}
		}
		throw Req.err("验证码错误");
	}

	public MRet MCheckMobileMsg(Req r) {
		String phone = phone(r), code = Rec.toInt(r.s("code"), -1) + "";
		for (int t = 0; t <= 2; t++) if (code.equals(st.codes.get(phone + "|" + t))) return new MRet(1, "");
		throw Req.err("验证码错误");
	}

	private MAccount account(Rec u, Req r) {
		if (r.p.containsKey("device")) u.set("device", r.s("device"));
		if (r.p.containsKey("cid")) u.set("cid", r.s("cid"));
		if (u.s("token").isEmpty()) u.set("token", st.secret());
		return new MAccount(u.id(), st.login(u), 1, u.s("token"));
	}

	private Rec newUser(String phone, String password) {
		long now = System.currentTimeMillis();
		Rec u = st.add("user", new Rec().set("phone", phone).set("password", password.toLowerCase())
				.set("nickName", "铁友" + phone.substring(7)).set("sex", 1).set("coin", 0).set("regTime", now));
		s.more().notice(u.id(), 1, "欢迎加入铁助", "注册成功，完成实名认证后即可发布出售、出租设备。", "");
		return u;
	}

	public MAccount MRegist(Req r) {
		String phone = phone(r), pwd = r.need("password", "密码");
		if (st.userByPhone(phone) != null) throw Req.err("该手机号已注册");
		checkCode(r, phone, 1);
		return account(newUser(phone, pwd), r);
	}

	public MAccount MLogin(Req r) {
		String phone = r.need("phone", "手机号"), pwd = r.need("password", "密码");
		Rec u = st.userByPhone(phone);
		if (u == null || !u.s("password").equalsIgnoreCase(pwd)) throw Req.err("手机号或密码错误");
		return account(u, r);
	}

	private Rec byOpenid(int type, String openid) {
		return st.first("user", u -> u.s("openid" + type).equals(openid));
	}

	/** Known (type, openid): logged in; unknown: an MAccount with an empty id (the app then binds a phone). */
	public MAccount MThirdLogin(Req r) {
		int type = r.i("type", 0);
		String openid = r.need("openid", "openid");
		Rec u = byOpenid(type, openid);
		if (u == null) return new MAccount("", "", type, "");
		return account(u, r);
	}

	public MAccount MThirdBindPhone(Req r) {
		int type = r.i("type", 0);
		String openid = r.need("openid", "openid"), phone = phone(r);
		checkCode(r, phone, 0, 1, 2);
		Rec u = st.userByPhone(phone);
		if (u == null) u = newUser(phone, "");
		Rec other = byOpenid(type, openid);
		if (other != null && other != u) other.remove("openid" + type);
		u.set("openid" + type, openid);
		if (r.has("nickName")) u.set("nickName", r.s("nickName"));
		return account(u, r);
	}

	public MAccount MForgetPassword(Req r) {
		String phone = phone(r), pwd = r.need("password", "新密码");
		Rec u = st.userByPhone(phone);
		if (u == null) throw Req.err("该手机号未注册");
		checkCode(r, phone, 2);
		u.set("password", pwd.toLowerCase());
		return account(u, r);
	}

	public MRet MComplete(Req r) {
		Rec u = r.user();
		u.set("nickName", r.need("nickName", "昵称"));
		if (r.has("sex")) u.set("sex", r.i("sex", 1));
		for (String k : new String[] { "companyName", "address" }) if (r.p.containsKey(k)) u.set(k, r.s(k));
		return new MRet(1, "");
	}

	/** Only the non-empty fields change. */
	public MRet MUpdateUser(Req r) {
		Rec u = r.user();
		for (String k : new String[] { "headImg", "nickName", "companyName", "address" }) if (r.has(k)) u.set(k, r.s(k));
		if (r.has("sex")) u.set("sex", r.i("sex", 1));
		return new MRet(1, "");
	}

	public MRet MChangePassword(Req r) {
		Rec u = r.user();
		if (!u.s("password").equalsIgnoreCase(r.need("oldPwd", "原密码"))) throw Req.err("原密码错误");
		u.set("password", r.need("newPwd", "新密码").toLowerCase());
		return new MRet(1, "");
	}

	public MRet MBindPhone(Req r) {
		Rec u = r.user();
		String phone = phone(r);
		Rec other = st.userByPhone(phone);
		if (other != null && other != u) throw Req.err("该手机号已绑定其他账号");
		checkCode(r, phone, 0);
		u.set("phone", phone);
		return new MRet(1, "");
	}

	public MRet MBindThirdLogin(Req r) {
		Rec u = r.user();
		int type = r.i("type", 0);
		String openid = r.need("openid", "openid");
		Rec other = byOpenid(type, openid);
		if (other != null && other != u) throw Req.err("该账号已绑定其他用户");
		u.set("openid" + type, openid);
		return new MRet(1, "");
	}

	static int hasBound(Rec u) {
		boolean qq = !u.s("openid1").isEmpty(), wx = !u.s("openid2").isEmpty();
		return qq && wx ? 12 : qq ? 1 : wx ? 2 : 0;
	}

	public MUser MGetUserInfo(Req r) {
		Rec u = r.user();
		MUser m = new MUser();
		m.id = u.id();
		m.account = u.s("phone");
		m.nickName = u.s("nickName");
		m.realName = u.s("realName");
		m.headImg = u.s("headImg");
		m.sex = u.i("sex");
		m.isSign = s.more().signedToday(u.id()) ? 1 : 0;
		m.isRead = s.more().unread(u.id());
		m.reputationFee = u.s("reputationFee").isEmpty() ? "0" : u.s("reputationFee");
		m.guaranteeFee = u.s("guaranteeFee").isEmpty() ? "0" : u.s("guaranteeFee");
		m.coin = u.i("coin");
		m.isAuthorized = u.i("isAuthorized") == 1 ? 1 : 0;
		m.isCxsjAuthorized = u.i("isCxsj") == 1 ? 1 : 0;
		m.phone = u.s("phone");
		m.hasBound = hasBound(u);
		m.companyName = u.s("companyName");
		m.address = u.s("address");
		m.regTime = Store.day(u.l("regTime"));
		m.userType = u.i("isAuthorized") == 1 ? 2 : 1;
		return m;
	}

	/**
	 * Real-name / merchant application; from a user already verified, the trusted buyer (type 1) or
	 * trusted merchant (type 2) application. Approved at once with autoApprove.
	 */
	public MRet MMerchantApply(Req r) {
		Rec u = r.user();
		int type = r.i("type", 0);
		if (type != 1 && type != 2) throw Req.err("请选择认证类型");
		r.need("bizJson", "认证资料");
		boolean trust = u.i("isAuthorized") == 1;
		Rec a = st.add("apply", new Rec().set("uid", u.id()).set("type", type).set("trust", trust ? 1 : 0).set("bizJson", r.s("bizJson"))
				.set("categoryId", r.s("categoryId")).set("name", r.s("name")).set("address", r.s("address")).set("gisLng", r.s("gisLng"))
				.set("gisLat", r.s("gisLat")).set("location", r.s("location")).set("remark", r.s("remark")).set("status", 1));
		if (s.autoApprove) approveMerchant(a);
		return new MRet(1, "提交成功，请耐心等待审核");
	}

	void approveMerchant(Rec a) {
		Rec u = st.user(a.s("uid"));
		a.set("status", 3);
		if (a.i("trust") == 1) {
			if (a.i("type") == 2) u.set("isCxsj", 1);
			s.more().notice(u.id(), 1, "认证通过", "您的" + (a.i("type") == 2 ? "诚信商家" : "诚信卖家") + "认证已通过审核", "");
			return;
		}
		u.set("isAuthorized", 1).set("userType", a.s("type")).set("business", ref.name("category", a.s("categoryId"), 1))
				.set("mAddress", (a.s("address") + " " + a.s("location")).trim()).set("gisLng", a.s("gisLng")).set("gisLat", a.s("gisLat"))
				.set("mRemark", a.s("remark"));
		if (!a.s("name").isEmpty()) u.set("companyName", a.s("name"));
		String biz = a.s("bizJson");
		String lic = jsonField(biz, "licenseImg");
		if (!lic.isEmpty()) u.set("licenseImgs", lic);
		String real = jsonField(biz, "realName");
		if (!real.isEmpty()) u.set("realName", real);
		s.more().notice(u.id(), 1, "认证通过", "您的实名认证已通过审核", "");
	}

	/** A string field of a flat JSON object, "" when absent. */
	static String jsonField(String json, String key) {
		int i = json.indexOf("\"" + key + "\"");
		if (i < 0) return "";
		int c = json.indexOf(':', i), q1 = json.indexOf('"', c + 1), q2 = q1 < 0 ? -1 : json.indexOf('"', q1 + 1);
		return q1 < 0 || q2 < 0 ? "" : json.substring(q1 + 1, q2);
	}
}

// Stand-in for the app's backend server (铁助): listings (equipment, wanted posts, cloud map, recruit, resumes), favourites and history.
package tiezhuserver;

import com.dorberex.common.proto.MRet;
import com.squareup.wire.Message;
import com.dorberex.tiezhu.proto.MCloudEquipment;
import com.dorberex.tiezhu.proto.MCloudEquipmentList;
import com.dorberex.tiezhu.proto.MEquipment;
import com.dorberex.tiezhu.proto.MEquipmentInfo;
import com.dorberex.tiezhu.proto.MEquipmentList;
import com.dorberex.tiezhu.proto.MMerchantList;
import com.dorberex.tiezhu.proto.MMiniMerchant;
import com.dorberex.tiezhu.proto.MOptionFilter;
import com.dorberex.tiezhu.proto.MOptionItem;
import com.dorberex.tiezhu.proto.MOptionSelect;
import com.dorberex.tiezhu.proto.MRecruit;
import com.dorberex.tiezhu.proto.MRecruitList;
import com.dorberex.tiezhu.proto.MResume;
import com.dorberex.tiezhu.proto.MResumeList;
import com.dorberex.tiezhu.proto.MSeekEquipment;
import com.dorberex.tiezhu.proto.MSeekEquipmentInfo;
import com.dorberex.tiezhu.proto.MSeekEquipmentList;
import com.dorberex.tiezhu.proto.MSjEquipments;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

final class Listings {

	static final String[] EQUIP = { "type", "imgs", "categoryId", "brandId", "manufactureTime", "usedNums", "usedUnit", "modelId",
			"originPrice", "price", "priceUnit", "bargain", "city", "address", "gisLng", "gisLat", "remark", "linkman", "mobile", "hireStatus" };
	static final String[] SEEK = { "type", "categoryId", "brandId", "modelId", "city", "address", "gisLng", "gisLat", "priceStart",
			"priceEnd", "priceUnit", "manufactureTimeStart", "manufactureTimeEnd", "numLimit", "deadline", "payType", "remark",
			"companyName", "linkman", "mobile" };
	static final String[] CLOUD = { "yardId", "imgs", "categoryId", "brandId", "modelId", "manufactureTime", "usedNums", "usedUnit",
			"city", "address", "gisLng", "gisLat", "licenseImgs", "remark", "companyName", "linkman", "mobile" };
	static final String[] RECRUIT = { "city", "address", "categoryId", "salaryStart", "salaryEnd", "positionId", "personLimit",
			"deadline", "remark", "companyName", "linkman", "mobile", "isUrgent" };
	static final String[] RESUME = { "categoryId", "positionId", "expectedSalary", "city", "age", "sex", "seniority", "remark",
			"linkman", "mobile" };

	private final Server s;
	private final Store st;
	private final Ref ref;

	Listings(Server s) {
		this.s = s;
		this.st = s.st;
		this.ref = s.ref;
	}

	// ---------------------------------------------------------------- helpers

	/** Table holding a collect / visit target type (1..8). */
	static String table(int targetType) {
		switch (targetType) {
		case 1: case 2: return "equipment";
		case 3: case 4: return "seek";
		case 5: return "recruit";
		case 6: return "cloud";
		case 7: return "user";
		case 8: return "resume";
		default: throw Req.err("未知的类型");
		}
	}

	private static Rec copy(Req r, Rec into, String... keys) {
		for (String k : keys) if (r.p.containsKey(k)) into.set(k, r.s(k));
		return into;
	}

	/** Changes the user's own listing named by "id" to the fields sent; what names it for moderation. */
	private MRet edit(String table, Req r, String label, String[] fields, Function<Rec, String> what) {
		Rec x = own(table, r, r.need("id", label));
		copy(r, x, fields);
		moderate(x, what.apply(x));
		return new MRet(1, x.id());
	}

	/** Deletes the user's own listing named by "id". */
	private MRet remove(String table, Req r, String label) {
		own(table, r, r.need("id", label));
		st.remove(table, r.s("id"));
		return new MRet(1, "");
	}

	private Rec own(String table, Req r, String id) {
		Rec rec = st.get(table, id);
		if (rec == null) throw Req.err("信息不存在或已删除");
		if (!rec.s("owner").equals(r.user().id())) throw Req.err("只能操作自己发布的信息");
		return rec;
	}

	private Rec found(String table, String id) {
		Rec rec = st.get(table, id);
		if (rec == null) throw Req.err("信息不存在或已删除");
		return rec;
	}

	/** A new or edited listing enters moderation: approved at once with autoApprove, else pending. */
	void moderate(Rec rec, String what) {
		rec.set("status", s.autoApprove ? 3 : 1).set("updated", System.currentTimeMillis());
		if (s.autoApprove) s.more().notice(rec.s("owner"), 2, "审核通过", "您发布的" + what + "已审核通过", "");
	}

	private MRet publish(String table, Rec rec, Req r, String what) {
		rec.set("owner", r.user().id());
		st.add(table, rec);
		moderate(rec, what);
		return new MRet(1, rec.id());
	}

	boolean collected(Req r, int tt, String id) {
		String uid = r.uid();
		return !uid.isEmpty() && st.first("collect", c -> c.s("uid").equals(uid) && c.i("tt") == tt && c.s("target").equals(id)) != null;
	}

	private void visit(Req r, int tt, String id) {
		Rec u = r.userOrNull();
		if (u == null) return;
		for (Rec v : st.find("visit", v -> v.s("uid").equals(u.id()) && v.i("tt") == tt && v.s("target").equals(id))) st.remove("visit", v.id());
		st.add("visit", new Rec().set("uid", u.id()).set("tt", tt).set("target", id));
	}

	private Rec owner(Rec rec) {
		Rec u = st.user(rec.s("owner"));
		return u == null ? new Rec() : u;
	}

	private static int flag(Rec u, String k) {
		return u.i(k) == 1 ? 1 : 0;
	}

	String category(String id) {
		return ref.name("category", id, 1);
	}

	private String brand(String id) {
		return ref.name("brand", id, 1);
	}

	private String model(String id) {
		return ref.name("model", id, 1);
	}

	private String position(String id) {
		return ref.name("position", id, 1);
	}

	private static String join(String... parts) {
		StringBuilder b = new StringBuilder();
		for (String p : parts) if (p != null && !p.isEmpty()) b.append(b.length() == 0 ? "" : " ").append(p);
		return b.toString();
	}

	private String equipTitle(Rec e) {
		return join(e.s("manufactureTime").isEmpty() ? "" : e.s("manufactureTime") + "年", brand(e.s("brandId")), model(e.s("modelId")), category(e.s("categoryId")));
	}

	private static String year(String y) {
		return y.isEmpty() || y.endsWith("年") ? y : y + "年";
	}

	private static String firstImg(String imgs) {
		return imgs.isEmpty() ? "" : imgs.split(",")[0];
	}

	MMiniMerchant merchant(String uid) {
		Rec u = st.user(uid);
		if (u == null) u = new Rec().set("id", uid);
		MMiniMerchant m = new MMiniMerchant();
		m.id = u.id();
		m.headImg = u.s("headImg");
		m.title = u.s("companyName").isEmpty() ? u.s("nickName") : u.s("companyName");
		m.starRate = s.more().starRate(u.id());
		m.orderCnt = s.more().doneOrders(u.id()).size();
		m.income = s.more().income(u.id());
		m.address = u.s("mAddress").isEmpty() ? u.s("address") : u.s("mAddress");
		m.gisLng = u.s("gisLng");
		m.gisLat = u.s("gisLat");
		m.isAuthorized = flag(u, "isAuthorized");
		m.isCxsjAuthorized = flag(u, "isCxsj");
		m.isBelongToTz = flag(u, "isBelong");
		m.reputationFee = u.s("reputationFee").isEmpty() ? "0" : u.s("reputationFee");
		return m;
	}

	private static boolean contains(String kw, String... texts) {
		if (kw.isEmpty()) return true;
		for (String t : texts) if (t != null && t.contains(kw)) return true;
		return false;
	}

	private boolean inCategory(Rec rec, String cat) {
		return cat.isEmpty() || rec.s("categoryId").equals(cat) || ref.rootCategory(rec.s("categoryId")).equals(cat);
	}

	/** Number a filter condition or sort reads from a row: key, else keyStart. */
	private static double num(Rec rec, String key) {
		String v = rec.s(key);
		if (v.isEmpty()) v = rec.s(key + "Start");
		return Rec.toDouble(v.replaceAll("[^0-9.]", ""), 0);
	}

	private static boolean cond(Rec rec, MOptionItem it) {
		String oprt = it.oprt == null ? "=" : it.oprt.trim(), val = it.value == null ? "" : it.value.trim(), key = it.key == null ? "" : it.key;
		if (key.isEmpty()) return true;
		double v = num(rec, key);
		switch (oprt) {
		case ">=": return v >= Rec.toDouble(val, 0);
		case ">": return v > Rec.toDouble(val, 0);
		case "<=": return v <= Rec.toDouble(val, 0);
		case "<": return v < Rec.toDouble(val, 0);
		case "between": {
			String[] ab = val.split("-");
			return v >= Rec.toDouble(ab[0], 0) && v <= Rec.toDouble(ab.length > 1 ? ab[1] : ab[0], Double.MAX_VALUE);
		}
		default: return rec.s(key).equals(val) || (!val.isEmpty() && v == Rec.toDouble(val, Double.NaN));
		}
	}

	/** Every option group with checked items must match one of them. */
	private static Predicate<Rec> options(Req r) {
		if (r.body == null || r.body.length == 0) return x -> true;
		MOptionFilter f = r.body(MOptionFilter.class);
		List<List<MOptionItem>> groups = new ArrayList<>();
		if (f.select != null) for (MOptionSelect sel : f.select) {
			List<MOptionItem> on = new ArrayList<>();
			if (sel.item != null) for (MOptionItem it : sel.item) if (it.check != null && it.check == 1) on.add(it);
			if (!on.isEmpty()) groups.add(on);
		}
		return rec -> {
			for (List<MOptionItem> g : groups) {
				boolean any = false;
				for (MOptionItem it : g) any |= cond(rec, it);
				if (!any) return false;
			}
			return true;
		};
	}

	/**
	 * sortOrder (F.getSort): 0 default and 1 newest first, 2 price low-high, 3 price high-low, 4 newest manufacture year;
	 * 7 recommended (self-operated, trusted merchants, verified owners first, then newest).
	 */
	private void sort(List<Rec> l, int order) {
		Comparator<Rec> newest = Comparator.comparingLong((Rec x) -> x.l("updated")).reversed();
		Comparator<Rec> c;
		switch (order) {
		case 2: c = Comparator.comparingDouble((Rec x) -> num(x, "price")); break;
		case 3: c = Comparator.comparingDouble((Rec x) -> -num(x, "price")); break;
		case 4: c = Comparator.comparingDouble((Rec x) -> -num(x, x.s("manufactureTime").isEmpty() ? "manufactureTimeEnd" : "manufactureTime")); break;
		case 7: c = Comparator.comparingInt((Rec x) -> -(4 * flag(owner(x), "isBelong") + 2 * flag(owner(x), "isCxsj") + flag(owner(x), "isAuthorized"))); break;
		default: c = newest;
		}
		l.sort(c.thenComparing(newest));
	}

	private List<Rec> approved(String table, Predicate<Rec> test) {
		return st.find(table, x -> x.i("status") == 3 && test.test(x));
	}

	// ---------------------------------------------------------------- equipment (sale type 1 / rent type 2)

	MEquipment equipment(Rec e) {
		Rec u = owner(e);
		MEquipment m = new MEquipment();
		m.id = e.id();
		m.title = equipTitle(e);
		m.img = firstImg(e.s("imgs"));
		m.manufactureTime = year(e.s("manufactureTime"));
		m.usedNums = e.s("usedNums");
		m.usedUnit = e.s("usedUnit");
		m.city = ref.cityName(e.s("city"));
		m.price = e.s("priceUnit").equals("面议") ? "" : e.s("price");
		m.priceUnit = e.s("priceUnit");
		m.categoryId = e.s("categoryId");
		m.brandId = e.s("brandId");
		m.isAuthorized = flag(u, "isAuthorized");
		m.isCxsjAuthorized = flag(u, "isCxsj");
		m.isBelongToTz = flag(u, "isBelong");
		m.isUrgent = e.i("isUrgent");
		m.time = Store.day(e.l("updated"));
		m.status = e.i("status");
		m.cutPrice = e.s("cutPrice");
		return m;
	}

	private MEquipmentList equipmentList(List<Rec> l) {
		MEquipmentList out = new MEquipmentList();
		out.equipment = new ArrayList<>();
		for (Rec e : l) out.equipment.add(equipment(e));
		return out;
	}

	public MRet MAddEquipment(Req r) {
		Rec u = r.user();
		if (u.i("isAuthorized") != 1 && u.i("isBelong") != 1) throw Req.err("请先完成实名认证");
		int type = r.i("type", 0);
		if (type != 1 && type != 2) throw Req.err("类型有误");
		r.need("categoryId", "设备类型");
		r.need("city", "设备所在地");
		Rec e = copy(r, new Rec(), EQUIP);
		if (e.s("linkman").isEmpty()) e.set("linkman", u.s("nickName"));
		if (e.s("mobile").isEmpty()) e.set("mobile", u.s("phone"));
		return publish("equipment", e, r, type == 1 ? "出售设备" : "出租设备");
	}

	public MRet MEditEquipment(Req r) {
		return edit("equipment", r, "设备", EQUIP, e -> e.i("type") == 1 ? "出售设备" : "出租设备");
	}

	public MRet MDelEquipment(Req r) {
		int n = 0;
		for (String id : r.s("ids").split(",")) {
			if (id.trim().isEmpty() || id.trim().equals("null")) continue;
			own("equipment", r, id.trim());
			st.remove("equipment", id.trim());
			n++;
		}
		return new MRet(1, String.valueOf(n));
	}

	public MRet MAlterEquipPrice(Req r) {
		Rec e = own("equipment", r, r.need("id", "设备"));
		double now = e.d("price"), p = Rec.toDouble(r.s("price"), -1);
		if (p <= 0 || p >= now) throw Req.err("降价后的价格须低于当前价格");
		e.set("cutPrice", num2(now - p)).set("price", num2(p)).set("updated", System.currentTimeMillis());
		return new MRet(1, e.s("cutPrice"));
	}

	static String num2(double d) {
		return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0);
	}

	public MEquipmentList MEquipmentList(Req r) {
		int type = r.i("type", 0), cut = r.i("isCutPrice", 0), bel = r.i("isBelong", 0), cx = r.i("isCxsj", 0), au = r.i("isAuthorized", 0);
		String kw = r.s("keyword"), merchant = r.s("merchantId"), cat = r.s("categoryId"), brand = r.s("brandId"), model = r.s("modelId"), area = r.s("cityId");
		Predicate<Rec> opt = options(r);
		List<Rec> l = approved("equipment", e -> (type == 0 || e.i("type") == type)
				&& contains(kw, equipTitle(e), e.s("remark"), ref.cityName(e.s("city")))
				&& (merchant.isEmpty() || e.s("owner").equals(merchant)) && inCategory(e, cat)
				&& (brand.isEmpty() || e.s("brandId").equals(brand))
				&& (model.isEmpty() || e.s("modelId").equals(model))
				&& (cut == 0 || !e.s("cutPrice").isEmpty()) && (bel == 0 || flag(owner(e), "isBelong") == 1)
				&& (cx == 0 || flag(owner(e), "isCxsj") == 1) && (au == 0 || flag(owner(e), "isAuthorized") == 1)
				&& Ref.inArea(e.s("city"), area) && opt.test(e));
		sort(l, r.i("sortOrder", 0));
		return equipmentList(r.page(l));
	}

	public MEquipmentList MMyEquipmentList(Req r) {
		String uid = r.user().id();
		int type = r.i("type", 0), status = r.i("status", 0);
		return equipmentList(r.page(st.find("equipment", e -> e.s("owner").equals(uid) && (type == 0 || e.i("type") == type)
				&& (status == 0 || e.i("status") == status))));
	}

	public MEquipmentInfo MGetEquipmentInfo(Req r) {
		Rec e = found("equipment", r.need("id", "设备"));
		visit(r, e.i("type"), e.id());
		MEquipmentInfo m = new MEquipmentInfo();
		m.id = e.id();
		m.title = equipTitle(e);
		m.imgs = e.s("imgs");
		boolean sale = e.i("type") == 1;
		m.originalPrice = sale && !e.s("originPrice").isEmpty() ? e.s("originPrice") + "万元" : e.s("originPrice");
		m.price = e.s("priceUnit").equals("面议") ? "" : e.s("price");
		m.priceUnit = e.s("priceUnit");
		m.city = e.s("city");
		m.cityName = ref.cityName(e.s("city"));
		m.address = e.s("address");
		m.gisLng = e.s("gisLng");
		m.gisLat = e.s("gisLat");
		m.time = Store.day(e.l("updated"));
		m.categoryId = e.s("categoryId");
		m.category = category(e.s("categoryId"));
		m.brandId = e.s("brandId");
		m.brand = brand(e.s("brandId"));
		m.modelId = e.s("modelId");
		m.model = model(e.s("modelId"));
		m.manufactureTime = year(e.s("manufactureTime"));
		m.usedNums = e.s("usedNums");
		m.usedUnit = e.s("usedUnit");
		m.pubTime = Store.time(e.l("created"));
		m.remark = e.s("remark");
		m.merchant = merchant(e.s("owner"));
		m.status = e.i("status");
		m.isCollected = collected(r, e.i("type"), e.id()) ? 1 : 0;
		m.hotLine = ref.param("hotline");
		m.merchantId = e.s("owner");
		m.bargin = e.s("bargain").isEmpty() ? "0" : e.s("bargain");
		m.isUrgent = e.i("isUrgent");
		m.mobile = e.s("mobile");
		m.linkman = e.s("linkman");
		return m;
	}

	public MSjEquipments MGetSjEquipments(Req r) {
		String mid = r.need("merchantId", "商家");
		MSjEquipments m = new MSjEquipments();
		m.sale = equipmentList(limit(approved("equipment", e -> e.s("owner").equals(mid) && e.i("type") == 1), 4)).equipment;
		m.hire = equipmentList(limit(approved("equipment", e -> e.s("owner").equals(mid) && e.i("type") == 2), 4)).equipment;
		return m;
	}

	private static <T> List<T> limit(List<T> l, int n) {
		return l.size() <= n ? l : new ArrayList<>(l.subList(0, n));
	}

	String shareHtml(String id) {
		Rec e = st.get("equipment", id);
		if (e == null || e.i("status") != 3) return null;
		StringBuilder b = new StringBuilder();
		String price = e.s("priceUnit").equals("面议") ? "面议" : "¥" + e.s("price") + e.s("priceUnit");
		b.append("<p><b>").append(Server.esc(price)).append("</b></p><p>").append(Server.esc(year(e.s("manufactureTime")) + " | "
				+ e.s("usedNums") + e.s("usedUnit") + " | " + ref.cityName(e.s("city")))).append("</p>");
		for (String img : e.s("imgs").split(","))
			if (!img.isEmpty() && !img.startsWith("@")) b.append("<img style=\"max-width:100%\" src=\"/download.do?id=").append(Server.esc(img)).append("\">");
		b.append("<p>").append(Server.esc(e.s("remark"))).append("</p><p>").append(Server.esc(merchant(e.s("owner")).title)).append("</p>");
		return Server.page(equipTitle(e), b.toString());
	}

	// ---------------------------------------------------------------- wanted to buy (type 1) / to rent (type 2)

	private String seekTitle(Rec x) {
		return (x.i("type") == 1 ? "求购" : "求租") + " " + join(brand(x.s("brandId")), model(x.s("modelId")), category(x.s("categoryId")));
	}

	private static String range(String a, String b) {
		return b.isEmpty() || a.equals(b) ? a : a.isEmpty() ? b : a + "-" + b;
	}

	private MSeekEquipment seek(Rec x) {
		Rec u = owner(x);
		MSeekEquipment m = new MSeekEquipment();
		m.id = x.id();
		m.title = seekTitle(x);
		m.price = x.s("priceUnit").equals("面议") ? "" : range(x.s("priceStart"), x.s("priceEnd"));
		m.priceUnit = x.s("priceUnit");
		m.companyName = x.s("companyName");
		m.isCxsjAuthorized = flag(u, "isCxsj");
		m.isAuthorized = flag(u, "isAuthorized");
		m.city = ref.cityName(x.s("city"));
		m.numLimit = x.i("numLimit");
		m.manufactureTime = year(range(x.s("manufactureTimeStart"), x.s("manufactureTimeEnd")));
		m.time = Store.day(x.l("updated"));
		m.status = x.i("status");
		return m;
	}

	private MSeekEquipmentList seekList(List<Rec> l) {
		MSeekEquipmentList out = new MSeekEquipmentList();
		out.equipment = new ArrayList<>();
		for (Rec x : l) out.equipment.add(seek(x));
		return out;
	}

	public MRet MAddSeekEquipment(Req r) {
		r.user();
		int type = r.i("type", 0);
		if (type != 1 && type != 2) throw Req.err("类型有误");
		r.need("categoryId", "设备类型");
		Rec x = copy(r, new Rec(), SEEK);
		if (x.s("payType").isEmpty()) x.set("payType", 1);
		return publish("seek", x, r, type == 1 ? "求购信息" : "求租信息");
	}

	public MRet MEditSeekEquipment(Req r) {
		return edit("seek", r, "信息", SEEK, x -> x.i("type") == 1 ? "求购信息" : "求租信息");
	}

	public MRet MDelSeekEquipment(Req r) {
		return remove("seek", r, "信息");
	}

	public MSeekEquipmentList MSeekEquipmentList(Req r) {
		int type = r.i("type", 0);
		String kw = r.s("keyword"), cat = r.s("categoryId"), brand = r.s("brandId"), model = r.s("modelId"), area = r.s("cityId");
		Predicate<Rec> opt = options(r);
		List<Rec> l = approved("seek", x -> (type == 0 || x.i("type") == type) && contains(kw, seekTitle(x), x.s("remark"), x.s("companyName"))
				&& inCategory(x, cat) && (brand.isEmpty() || x.s("brandId").equals(brand)) && (model.isEmpty() || x.s("modelId").equals(model))
				&& Ref.inArea(x.s("city"), area) && opt.test(x));
		sort(l, r.i("sortOrder", 0));
		return seekList(r.page(l));
	}

	public MSeekEquipmentList MMySeekEquipmentList(Req r) {
		String uid = r.user().id();
		int type = r.i("type", 0), status = r.i("status", 0);
		return seekList(r.page(st.find("seek", x -> x.s("owner").equals(uid) && (type == 0 || x.i("type") == type)
				&& (status == 0 || x.i("status") == status))));
	}

	public MSeekEquipmentInfo MGetSeekEquipment(Req r) {
		Rec x = found("seek", r.need("id", "信息"));
		visit(r, 2 + x.i("type"), x.id());
		MSeekEquipmentInfo m = new MSeekEquipmentInfo();
		m.id = x.id();
		m.merchantId = x.s("owner");
		m.title = seekTitle(x);
		m.info = join(category(x.s("categoryId")), brand(x.s("brandId")), model(x.s("modelId")));
		m.time = Store.day(x.l("updated"));
		m.priceStart = x.s("priceStart");
		m.priceEnd = x.s("priceEnd");
		m.price = x.s("priceUnit").equals("面议") ? "" : range(x.s("priceStart"), x.s("priceEnd"));
		m.priceUnit = x.s("priceUnit");
		m.deadline = x.s("deadline");
		m.categoryId = x.s("categoryId");
		m.categoryName = category(x.s("categoryId"));
		m.modelId = x.s("modelId");
		m.modelName = model(x.s("modelId"));
		m.brandId = x.s("brandId");
		m.brandName = brand(x.s("brandId"));
		m.cityId = x.s("city");
		m.cityName = ref.cityName(x.s("city"));
		m.address = x.s("address");
		m.gisLng = x.s("gisLng");
		m.gisLat = x.s("gisLat");
		m.manufactureTimeStart = x.s("manufactureTimeStart");
		m.manufactureTimeEnd = x.s("manufactureTimeEnd");
		m.manufactureTime = year(range(x.s("manufactureTimeStart"), x.s("manufactureTimeEnd")));
		m.numLimit = x.i("numLimit");
		m.companyName = x.s("companyName");
		m.linkman = x.s("linkman");
		m.moblie = x.s("mobile");
		m.remark = x.s("remark");
		m.isCollected = collected(r, 2 + x.i("type"), x.id()) ? 1 : 0;
		m.hotLine = ref.param("hotline");
		m.payType = x.i("payType");
		m.status = x.i("status");
		return m;
	}

	// ---------------------------------------------------------------- cloud map (1 yard / mixing station, 2 equipment)

	private String cloudTitle(Rec c) {
		if (c.i("equipmentType") == 1) return c.s("companyName").isEmpty() ? category(c.s("categoryId")) : c.s("companyName");
		return join(brand(c.s("brandId")), model(c.s("modelId")), category(c.s("categoryId")));
	}

	private MCloudEquipment cloud(Rec c, Req r) {
		Rec u = owner(c);
		MCloudEquipment m = new MCloudEquipment();
		m.id = c.id();
		m.equipmentType = c.i("equipmentType");
		m.title = cloudTitle(c);
		m.imgs = c.s("imgs");
		m.time = Store.day(c.l("updated"));
		m.remark = c.s("remark");
		m.categoryId = c.s("categoryId");
		m.categoryName = category(c.s("categoryId"));
		m.brandId = c.s("brandId");
		m.brandName = brand(c.s("brandId"));
		m.modelId = c.s("modelId");
		m.model = model(c.s("modelId"));
		m.manufactureTime = year(c.s("manufactureTime"));
		m.usedNums = c.s("usedNums");
		m.usedUnit = c.s("usedUnit");
		m.publishTime = Store.time(c.l("created"));
		m.city = c.s("city");
		m.cityName = ref.cityName(c.s("city"));
		m.address = c.s("address");
		m.gisLng = c.s("gisLng");
		m.gisLat = c.s("gisLat");
		m.licenseImgs = c.s("licenseImgs");
		m.isCollected = collected(r, 6, c.id()) ? 1 : 0;
		m.merchantId = c.s("owner");
		m.companyName = c.s("companyName");
		m.linkman = c.s("linkman");
		m.mobile = c.s("mobile");
		m.isAuthorized = flag(u, "isAuthorized");
		m.isCxsjAuthorized = flag(u, "isCxsj");
		m.status = c.i("status");
		m.merchant = merchant(c.s("owner"));
		m.mapIcon = ref.param("mapicon@" + c.i("equipmentType"));
		return m;
	}

	private MCloudEquipmentList cloudList(List<Rec> l, Req r) {
		MCloudEquipmentList out = new MCloudEquipmentList();
		out.equipment = new ArrayList<>();
		for (Rec c : l) out.equipment.add(cloud(c, r));
		return out;
	}

	private MRet addCloud(Req r, int kind) {
		Rec u = r.user();
		if (u.i("isAuthorized") != 1 && u.i("isBelong") != 1) throw Req.err("请先完成实名认证");
		r.need("categoryId", "类型");
		r.need("address", "地址");
		return publish("cloud", copy(r, new Rec(), CLOUD).set("equipmentType", kind), r, kind == 1 ? "搅拌站" : "云图设备");
	}

	public MRet MAddCloudYard(Req r) {
		return addCloud(r, 1);
	}

	public MRet MAddCloudEquip(Req r) {
		return addCloud(r, 2);
	}

	private MRet editCloud(Req r) {
		return edit("cloud", r, "信息", CLOUD, c -> c.i("equipmentType") == 1 ? "搅拌站" : "云图设备");
	}

	public MRet MEditCloudYard(Req r) {
		return editCloud(r);
	}

	public MRet MEditCloudEquip(Req r) {
		return editCloud(r);
	}

	public MRet MDelCloudEquipment(Req r) {
		return remove("cloud", r, "信息");
	}

	public MCloudEquipment MGetCloudEquipment(Req r) {
		Rec c = found("cloud", r.need("id", "信息"));
		visit(r, 6, c.id());
		return cloud(c, r);
	}

	/** Approved entries within 100 km of the map centre (all when no centre), nearest first, at most 50. */
	public MCloudEquipmentList MCloudEquipmentMap(Req r) {
		String kw = r.s("keyword"), cat = r.s("categoryId");
		double lng = Rec.toDouble(r.s("gisLng"), Double.NaN), lat = Rec.toDouble(r.s("gisLat"), Double.NaN);
		boolean centre = !Double.isNaN(lng) && !Double.isNaN(lat);
		Function<Rec, Double> dist = c -> km(lat, lng, Rec.toDouble(c.s("gisLat"), 0), Rec.toDouble(c.s("gisLng"), 0));
		List<Rec> l = approved("cloud", c -> contains(kw, cloudTitle(c), c.s("address"), c.s("remark"), c.s("companyName"))
				&& inCategory(c, cat) && (!centre || dist.apply(c) <= 100));
		if (centre) l.sort(Comparator.comparingDouble(dist::apply));
		return cloudList(limit(l, 50), r);
	}

	static double km(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	public MCloudEquipmentList MMyCloudEquipmentList(Req r) {
		String uid = r.user().id();
		int status = r.i("status", 0);
		return cloudList(r.page(st.find("cloud", c -> c.s("owner").equals(uid) && (status == 0 || c.i("status") == status))), r);
	}

	// ---------------------------------------------------------------- recruit posts

	private MRecruit recruit(Rec x, Req r) {
		Rec u = owner(x);
		MRecruit m = new MRecruit();
		m.id = x.id();
		m.title = "招聘" + position(x.s("positionId"));
		m.salaryStart = x.s("salaryStart");
		m.salaryEnd = x.s("salaryEnd");
		m.salary = range(x.s("salaryStart"), x.s("salaryEnd"));
		m.companyName = x.s("companyName").isEmpty() ? u.s("companyName") : x.s("companyName");
		m.isAuthorized = flag(u, "isAuthorized");
		m.isCxsjAuthorized = flag(u, "isCxsj");
		m.isUrgent = x.i("isUrgent");
		m.categoryId = x.s("categoryId");
		m.categoryName = category(x.s("categoryId"));
		m.positionId = x.s("positionId");
		m.positionName = position(x.s("positionId"));
		m.personLimit = x.i("personLimit");
		m.city = x.s("city");
		m.cityName = ref.cityName(x.s("city"));
		m.time = Store.day(x.l("updated"));
		m.remark = x.s("remark");
		m.mobile = x.s("mobile");
		m.mechantId = x.s("owner");
		m.deadline = x.s("deadline");
		m.linkman = x.s("linkman");
		m.isCollected = collected(r, 5, x.id()) ? 1 : 0;
		m.status = expired(x) ? 4 : x.i("status");
		return m;
	}

	private static boolean expired(Rec x) {
		String d = x.s("deadline");
		return d.length() >= 10 && d.substring(0, 10).compareTo(Store.day(System.currentTimeMillis())) < 0;
	}

	private MRecruitList recruitList(List<Rec> l, Req r) {
		MRecruitList out = new MRecruitList();
		out.recruit = new ArrayList<>();
		for (Rec x : l) out.recruit.add(recruit(x, r));
		return out;
	}

	public MRet MAddRecruit(Req r) {
		Rec u = r.user();
		if (u.i("isAuthorized") != 1 && u.i("isBelong") != 1) throw Req.err("请先完成实名认证");
		r.need("positionId", "招聘职位");
		return publish("recruit", copy(r, new Rec(), RECRUIT), r, "招聘信息");
	}

	public MRet MEditRecruit(Req r) {
		return edit("recruit", r, "信息", RECRUIT, x -> "招聘信息");
	}

	public MRet MDelRecruit(Req r) {
		return remove("recruit", r, "信息");
	}

	public MRecruitList MRecruitList(Req r) {
		String kw = r.s("keyword"), cat = r.s("categoryId"), pos = r.s("positionId"), area = r.s("city");
		return recruitList(r.page(approved("recruit", x -> !expired(x)
				&& contains(kw, position(x.s("positionId")), x.s("companyName"), x.s("remark"), category(x.s("categoryId")))
				&& inCategory(x, cat) && (pos.isEmpty() || x.s("positionId").equals(pos)) && Ref.inArea(x.s("city"), area))), r);
	}

	/** status 1 pending, 2 rejected, 3 approved and running, 4 past its deadline. */
	public MRecruitList MMyRecruitList(Req r) {
		String uid = r.user().id();
		int status = r.i("status", 0);
		return recruitList(r.page(st.find("recruit", x -> x.s("owner").equals(uid)
				&& (status == 0 || (expired(x) ? 4 : x.i("status")) == status))), r);
	}

	public MRecruit MGetRecruit(Req r) {
		Rec x = found("recruit", r.need("id", "信息"));
		visit(r, 5, x.id());
		return recruit(x, r);
	}

	// ---------------------------------------------------------------- resumes

	private MResume resume(Rec x, Req r) {
		Rec u = owner(x);
		MResume m = new MResume();
		m.id = x.id();
		m.headImg = u.s("headImg");
		m.name = x.s("linkman").isEmpty() ? u.s("nickName") : x.s("linkman");
		m.isAuthorized = flag(u, "isAuthorized");
		m.age = x.i("age");
		m.sex = x.i("sex");
		m.seniority = x.i("seniority");
		m.categoryId = x.s("categoryId");
		m.categoryName = category(x.s("categoryId"));
		m.positionId = x.s("positionId");
		m.positionName = position(x.s("positionId"));
		m.city = x.s("city");
		m.cityName = ref.cityName(x.s("city"));
		m.isAwait = 1;
		m.salary = x.s("expectedSalary");
		m.time = Store.day(x.l("updated"));
		m.remark = x.s("remark");
		m.mobile = x.s("mobile");
		m.userId = x.s("owner");
		m.linkman = x.s("linkman");
		m.isCollected = collected(r, 8, x.id()) ? 1 : 0;
		m.status = x.i("status");
		return m;
	}

	private MResumeList resumeList(List<Rec> l, Req r) {
		MResumeList out = new MResumeList();
		out.resume = new ArrayList<>();
		for (Rec x : l) out.resume.add(resume(x, r));
		return out;
	}

	public MRet MAddResume(Req r) {
		r.user();
		r.need("positionId", "求职职位");
		return publish("resume", copy(r, new Rec(), RESUME), r, "简历");
	}

	public MRet MEditResume(Req r) {
		return edit("resume", r, "简历", RESUME, x -> "简历");
	}

	public MRet MDelResume(Req r) {
		return remove("resume", r, "简历");
	}

	public MResumeList MResumeList(Req r) {
		String kw = r.s("keyword"), cat = r.s("categoryId"), pos = r.s("positionId"), area = r.s("city");
		return resumeList(r.page(approved("resume", x -> contains(kw, position(x.s("positionId")), x.s("remark"), category(x.s("categoryId")), x.s("linkman"))
				&& inCategory(x, cat) && (pos.isEmpty() || x.s("positionId").equals(pos)) && Ref.inArea(x.s("city"), area))), r);
	}

	public MResumeList MMyResumeList(Req r) {
		String uid = r.user().id();
		int status = r.i("status", 0);
		return resumeList(r.page(st.find("resume", x -> x.s("owner").equals(uid) && (status == 0 || x.i("status") == status))), r);
	}

	public MResume MGetResume(Req r) {
		Rec x = found("resume", r.need("id", "简历"));
		visit(r, 8, x.id());
		return resume(x, r);
	}

	// ---------------------------------------------------------------- favourites and browse history

	public MRet MAddUserCollect(Req r) {
		String uid = r.user().id();
		int tt = r.i("targetType", 0);
		String id = r.need("targetId", "收藏对象");
		found(table(tt), id);
		if (!collected(r, tt, id)) st.add("collect", new Rec().set("uid", uid).set("tt", tt).set("target", id));
		return new MRet(1, "收藏成功");
	}

	private int delete(Req r, String log) {
		String uid = r.user().id();
		int tt = r.i("targetType", 0);
		List<String> ids = new ArrayList<>();
		for (String id : r.s("targetIds").split(",")) if (!id.trim().isEmpty() && !id.trim().equals("null")) ids.add(id.trim());
		boolean all = !r.p.containsKey("targetIds");
		List<Rec> hit = st.find(log, c -> c.s("uid").equals(uid) && c.i("tt") == tt && (all || ids.contains(c.s("target"))));
		for (Rec c : hit) st.remove(log, c.id());
		return hit.size();
	}

	public MRet MDelUserCollect(Req r) {
		return new MRet(1, String.valueOf(delete(r, "collect")));
	}

	public MRet MDelUserVisitLog(Req r) {
		return new MRet(1, String.valueOf(delete(r, "visit")));
	}

	/** The user's collected or visited rows of one target type, newest first. */
	private List<Rec> targets(Req r, String log, int tt) {
		String uid = r.user().id();
		List<Rec> out = new ArrayList<>();
		for (Rec c : st.find(log, c -> c.s("uid").equals(uid) && c.i("tt") == tt)) {
			Rec x = st.get(table(tt), c.s("target"));
			if (x != null) out.add(x);
		}
		return r.page(out);
	}

	/** Type 7 (stores) answers the followed stores as an MMerchantList. */
	public Message MMyEquipmentCollected(Req r) {
		if (r.i("type", 1) == 7) {
			MMerchantList out = new MMerchantList();
			out.merchant = new ArrayList<>();
			for (Rec u : targets(r, "collect", 7)) out.merchant.add(s.more().merchantInfo(u, r));
			return out;
		}
		return equipmentList(targets(r, "collect", r.i("type", 1)));
	}

	public MEquipmentList MMyEquipmentVisited(Req r) {
		return equipmentList(targets(r, "visit", r.i("type", 1)));
	}

	public MSeekEquipmentList MMySeekEquipCollected(Req r) {
		return seekList(targets(r, "collect", 2 + r.i("type", 1)));
	}

	public MSeekEquipmentList MMySeekEquipVisited(Req r) {
		return seekList(targets(r, "visit", 2 + r.i("type", 1)));
	}

	public MRecruitList MMyRecruitCollected(Req r) {
		return recruitList(targets(r, "collect", 5), r);
	}

	public MRecruitList MMyRecruitVisited(Req r) {
		return recruitList(targets(r, "visit", 5), r);
	}

	public MResumeList MMyResumeCollected(Req r) {
		return resumeList(targets(r, "collect", 8), r);
	}

	public MResumeList MMyResumeVisited(Req r) {
		return resumeList(targets(r, "visit", 8), r);
	}
}

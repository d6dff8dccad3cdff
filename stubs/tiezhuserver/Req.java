// Stand-in for the app's backend server (铁助): one API request and its helpers.
package tiezhuserver;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Req {

	/** An error answered through X-Error / X-Msg. */
	static final class Err extends RuntimeException {
		final int code;

		Err(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	final String call;
	final Map<String, String> p;
	final byte[] body;
	final Store st;
	final String base;
	private final Rec user;

	Req(String call, Map<String, String> p, byte[] body, Store st, String base) {
		this.call = call;
		this.p = p;
		this.body = body;
		this.st = st;
		this.base = base;
		this.user = st.session(p.get("_uid"), p.get("_verify"));
	}

	static Err err(String msg) {
		return new Err(1, msg);
	}

	/** The proto body sent with the request. */
	<T extends Message> T body(Class<T> type) {
		try {
			return new Wire().parseFrom(body, type);
		} catch (IOException e) {
			throw err("数据格式错误");
		}
	}

	/** The parameter as sent, trimmed; "" when absent. */
	String s(String k) {
		String v = p.get(k);
		return v == null ? "" : v.trim();
	}

	boolean has(String k) {
		return !s(k).isEmpty();
	}

	/** A number parameter ("1", "1.0" and "1.00000" alike). */
	int i(String k, int def) {
		return Rec.toInt(s(k), def);
	}

	String need(String k, String label) {
		if (!has(k)) throw err("请填写" + label);
		return s(k);
	}

	/** The user this request acts for; error 99 when the session pair is missing or wrong. */
	Rec user() {
		if (user == null) throw new Err(99, "请重新登录");
		return user;
	}

	Rec userOrNull() {
		return user;
	}

	String uid() {
		return user == null ? "" : user.id();
	}

	int page() {
		return Math.max(1, Rec.toInt(p.get("_page"), 1));
	}

	int pageSize() {
		return Math.max(1, Rec.toInt(p.get("_pagesize"), 10));
	}

	/** The requested page (1-based) of a list. */
	<T> List<T> page(List<T> all) {
		int from = (page() - 1) * pageSize();
		if (from >= all.size()) return new ArrayList<T>();
		return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + pageSize())));
	}
}

// Stand-in for the app's backend server (铁助): in-memory storage for the life of the process.
package tiezhuserver;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {

	private final Map<String, Map<String, Rec>> tables = new HashMap<>();
	private final Map<String, String> sessions = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();
	/** SMS codes by phone + "|" + type. */
	final Map<String, String> codes = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	private long seq = 1000;

	String nextId() {
		return String.valueOf(++seq);
	}

	String secret() {
		return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
	}

	int code() {
		return 100000 + random.nextInt(900000);
	}

	Map<String, Rec> table(String name) {
		return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
	}

	/** Stores a new row with a fresh id (unless it has one) and its creation time. */
	Rec add(String table, Rec r) {
		if (r.s("id").isEmpty()) r.set("id", nextId());
		if (r.s("created").isEmpty()) r.set("created", System.currentTimeMillis());
		table(table).put(r.id(), r);
		return r;
	}

	Rec get(String table, String id) {
		return id == null ? null : table(table).get(id);
	}

	Rec remove(String table, String id) {
		return table(table).remove(id);
	}

	/** Rows of a table matching the test, newest first. */
	List<Rec> find(String table, Predicate<Rec> test) {
		List<Rec> out = new ArrayList<>();
		for (Rec r : table(table).values()) if (test.test(r)) out.add(0, r);
		return out;
	}

	Rec first(String table, Predicate<Rec> test) {
		for (Rec r : table(table).values()) if (test.test(r)) return r;
		return null;
	}

	Rec user(String id) {
		return get("user", id);
	}

	Rec userByPhone(String phone) {
		return first("user", u -> u.s("phone").equals(phone));
	}

	/** Opens a session for the user and returns its verify secret. */
	String login(Rec user) {
		String verify = secret();
		sessions.put(verify, user.id());
		return verify;
	}

	Rec session(String uid, String verify) {
		if (uid == null || verify == null || uid.isEmpty()) return null;
		return uid.equals(sessions.get(verify)) ? user(uid) : null;
	}

	static String time(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
	}

	static String day(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
	}
}

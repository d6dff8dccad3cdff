// Stand-in for the app's backend server (铁助): one stored row (string fields).
package tiezhuserver;

import java.util.LinkedHashMap;

final class Rec extends LinkedHashMap<String, String> {

	private static final long serialVersionUID = 1L;

	String id() {
		return s("id");
	}

	/** The field, "" when absent. */
	String s(String k) {
		String v = get(k);
		return v == null ? "" : v;
	}

	int i(String k) {
		return toInt(get(k), 0);
	}

	double d(String k) {
		return toDouble(get(k), 0);
	}

	long l(String k) {
		try {
			return Long.parseLong(s(k));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	Rec set(String k, Object v) {
		put(k, v == null ? "" : String.valueOf(v));
		return this;
	}

	static int toInt(String v, int def) {
		return (int) toDouble(v, def);
	}

	static double toDouble(String v, double def) {
		if (v == null || v.trim().isEmpty()) return def;
		try {
			return Double.parseDouble(v.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}
}

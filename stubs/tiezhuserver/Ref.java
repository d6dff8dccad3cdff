// Stand-in for the app's backend server (铁助): reference data read from data.txt.
package tiezhuserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * data.txt: "[section]" lines open a section; every other non-blank line that does not start
 * with "#" is one row of "|"-separated fields (the first comment line of each section names them).
 */
final class Ref {

	private final Map<String, List<String[]>> sections = new HashMap<>();

	Ref(InputStream in) throws IOException {
		if (in == null) throw new IOException("tiezhuserver/data.txt not on the class path");
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			List<String[]> cur = null;
			for (String line; (line = r.readLine()) != null; ) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) continue;
				if (line.startsWith("[") && line.endsWith("]")) {
					cur = sections.computeIfAbsent(line.substring(1, line.length() - 1), k -> new ArrayList<>());
				} else if (cur != null) {
					cur.add(line.split("\\|", -1));
				}
			}
		}
	}

	List<String[]> rows(String section) {
		List<String[]> l = sections.get(section);
		return l == null ? new ArrayList<String[]>() : l;
	}

	/** The first row of the section whose column col equals value. */
	String[] row(String section, int col, String value) {
		for (String[] r : rows(section)) if (r.length > col && r[col].equals(value)) return r;
		return null;
	}

	/** Column out of the row found by row(section, 0, id); "" when unknown. */
	String name(String section, String id, int out) {
		String[] r = row(section, 0, id);
		return r == null || r.length <= out ? "" : r[out];
	}

	String param(String code) {
		return name("param", code, 1);
	}

	/** Name of a 6-digit area code: exact, else its city (xxxx00), else its province (xx0000). */
	String cityName(String code) {
		if (code == null || code.length() != 6) return code == null ? "" : name("city", code, 1);
		String n = name("city", code, 1);
		if (n.isEmpty()) n = name("city", code.substring(0, 4) + "00", 1);
		if (n.isEmpty()) n = name("city", code.substring(0, 2) + "0000", 1);
		return n;
	}

	/** Does a listing's area code lie in the area asked for (province, city or exact code)? */
	static boolean inArea(String code, String area) {
		if (area == null || area.isEmpty() || area.equals("000000")) return true;
		if (code == null || code.length() != 6 || area.length() != 6) return area.equals(code);
		if (area.endsWith("0000")) return code.startsWith(area.substring(0, 2));
		if (area.endsWith("00")) return code.startsWith(area.substring(0, 4));
		return area.equals(code);
	}

	/** Root category id of a category (itself when a root). */
	String rootCategory(String id) {
		String[] r = row("category", 0, id);
		if (r == null) return id;
		return r[2].equals("0") ? r[0] : r[2];
	}
}

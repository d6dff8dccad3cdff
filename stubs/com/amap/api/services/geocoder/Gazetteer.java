// Stand-in for the AMap search SDK (com.amap.api.services, not on the class path: the real one calls public servers): written from the app's calls; it contacts no network.
package com.amap.api.services.geocoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The places of gazetteer.txt (next to this class on the class path) and the lookups on them. */
final class Gazetteer {
	private static final Set<String> MUNICIPALITIES = new HashSet<String>(Arrays.asList("11", "12", "31", "50"));
	private static final int PROVINCE = 1, CITY = 2, DISTRICT = 3, POI = 4;

	static final class Place {
		int level;
		String adcode;
		String name;
		double lat;
		double lng;
		String province = "";
		String provinceAdcode = "";
		String city = "";
		String cityAdcode = "";
		String district = "";

		String formatAddress() {
			return level == POI ? area() + name : area();
		}

		/** Province, city (when it differs) and district. */
		String area() {
			return province + (city.equals(province) ? "" : city) + district;
		}

		/** Province, city (when it differs), district and own name: the names a query may contain. */
		List<String> chain() {
			List<String> l = new ArrayList<String>();
			for (String s : new String[] { province, city, district, name }) {
				if (s.length() > 0 && !l.contains(s)) {
					l.add(s);
				}
			}
			return l;
		}
	}

	private static List<Place> places;

	private Gazetteer() {
	}

	static synchronized List<Place> places() {
		if (places == null) {
			places = load();
		}
		return places;
	}

	private static List<Place> load() {
		List<Place> list = new ArrayList<Place>();
		InputStream in = Gazetteer.class.getResourceAsStream("gazetteer.txt");
		if (in == null) {
			return list;
		}
		try {
			BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = r.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split("\t");
				if (f.length < 5) {
					continue;
				}
				Place p = new Place();
				p.level = "province".equals(f[0]) ? PROVINCE : "city".equals(f[0]) ? CITY : "district".equals(f[0]) ? DISTRICT : POI;
				p.adcode = f[1];
				p.name = f[2];
				p.lat = Double.parseDouble(f[3]);
				p.lng = Double.parseDouble(f[4]);
				list.add(p);
			}
			r.close();
		} catch (IOException e) {
			return list;
		}
		Map<String, Place> byCode = new HashMap<String, Place>();
		for (Place p : list) {
			if (p.level != POI) {
				byCode.put(p.adcode, p);
			}
		}
		for (Place p : list) {
			Place prov = byCode.get(p.adcode.substring(0, 2) + "0000");
			if (prov != null) {
				p.province = prov.name;
				p.provinceAdcode = prov.adcode;
			}
			if (p.level == PROVINCE) {
				if (MUNICIPALITIES.contains(p.adcode.substring(0, 2))) {
					p.city = p.name;
					p.cityAdcode = p.adcode;
				}
				continue;
			}
			Place city = byCode.get(p.adcode.substring(0, 4) + "00");
			if (city != null && city.level == CITY) {
				p.city = city.name;
				p.cityAdcode = city.adcode;
			} else if (prov != null && MUNICIPALITIES.contains(prov.adcode.substring(0, 2))) {
				p.city = prov.name;
				p.cityAdcode = prov.adcode;
			}
			if (p.level == DISTRICT) {
				p.district = p.name;
			} else if (p.level == POI) {
				Place d = byCode.get(p.adcode);
				if (d != null && d.level == DISTRICT) {
					p.district = d.name;
				}
			}
		}
		return list;
	}

	/** The name without its 省/市/区/县 ending, when at least 2 characters stay; else null. */
	private static String shortName(String name) {
		if (name.length() >= 3 && "省市区县".indexOf(name.charAt(name.length() - 1)) >= 0) {
			return name.substring(0, name.length() - 1);
		}
		return null;
	}

	private static boolean contains(String text, String name) {
		if (name.length() == 0) {
			return false;
		}
		if (text.contains(name)) {
			return true;
		}
		String s = shortName(name);
		return s != null && text.contains(s);
	}

	private static boolean sameArea(String query, String name, String adcode) {
		if (name.length() == 0) {
			return false;
		}
		return query.equals(name) || query.equals(shortName(name)) || query.equals(adcode);
	}

	/**
	 * The best match for an address name: a place whose own name the query contains wins over one
	 * whose name merely contains the query; among those, the one with more of its province / city /
	 * district names in the query, then the more precise one. A city that names a known province or
	 * city (name or adcode) narrows the search. Empty when nothing matches.
	 */
	static List<Place> geocode(String name, String city) {
		List<Place> result = new ArrayList<Place>();
		String q = name == null ? "" : name.replace(" ", "").replace("中国", "");
		if (q.length() == 0) {
			return result;
		}
		List<Place> pool = places();
		String c = city == null ? "" : city.trim();
		if (c.length() > 0) {
			List<Place> inCity = new ArrayList<Place>();
			for (Place p : pool) {
				if (sameArea(c, p.city, p.cityAdcode) || sameArea(c, p.province, p.provinceAdcode)) {
					inCity.add(p);
				}
			}
			if (!inCity.isEmpty()) {
				pool = inCity;
			}
		}
		Place best = null;
		int bestScore = 0;
		for (Place p : pool) {
			int tier;
			if (contains(q, p.name)) {
				tier = 2;
			} else if (p.name.contains(q)) {
				tier = 1;
			} else {
				continue;
			}
			int matched = 0;
			for (String n : p.chain()) {
				if (contains(q, n)) {
					matched++;
				}
			}
			int score = tier * 1000 + matched * 10 + p.level;
			if (score > bestScore) {
				best = p;
				bestScore = score;
			}
		}
		if (best != null) {
			result.add(best);
		}
		return result;
	}

	/** The places of interest within radius metres of the point, nearest first. */
	static List<Place> around(double lat, double lng, double radius) {
		List<Place> l = new ArrayList<Place>();
		for (Place p : places()) {
			if (p.level == POI && km(lat, lng, p) * 1000 <= radius) {
				l.add(p);
			}
		}
		l.sort((a, b) -> Double.compare(km(lat, lng, a), km(lat, lng, b)));
		return l;
	}

	private static double km(double lat, double lng, Place p) {
		double dx = (p.lng - lng) * Math.cos(Math.toRadians(lat));
		return Math.sqrt(dx * dx + (p.lat - lat) * (p.lat - lat)) * 111.2;
	}

	/** The district or place nearest to the point; null when none lies within 50 km (an unknown area). */
	static Place nearest(double lat, double lng) {
		Place best = null;
		for (Place p : places()) {
			if ((p.level == DISTRICT || p.level == POI) && (best == null || km(lat, lng, p) < km(lat, lng, best))) {
				best = p;
			}
		}
		return best != null && km(lat, lng, best) <= 50 ? best : null;
	}
}

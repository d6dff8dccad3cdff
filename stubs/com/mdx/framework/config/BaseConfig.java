// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.config;

/** Server address and the logged-in session sent with every request. */
public final class BaseConfig {
	private static volatile String uri = System.getProperty("tiezhu.server", "http://127.0.0.1:8421");
	private static volatile String userId = "", verify = "";

	private BaseConfig() {
	}

	/** The server base address, without a trailing slash. */
	public static String getUri() { return uri; }

	public static void setUri(String value) {
		uri = value != null && value.endsWith("/") ? value.substring(0, value.length() - 1) : value;
	}

	/** Empty strings clear the session. */
	public static void setSession(String id, String verifyCode) {
		userId = id == null ? "" : id;
		verify = verifyCode == null ? "" : verifyCode;
	}

	public static String getUserId() { return userId; }

	public static String getVerify() { return verify; }
}

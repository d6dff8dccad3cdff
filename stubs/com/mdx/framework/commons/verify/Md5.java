// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.commons.verify;

import java.security.MessageDigest;

public final class Md5 {
	private Md5() {
	}

	/** 32 lowercase hex digits of the MD5 of the UTF-8 text. */
	public static String md5(String text) throws Exception {
		byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder(32);
		for (byte b : d) sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}
}

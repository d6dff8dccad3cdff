// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.server.api;

public class ErrorMsg {
	private final int code;
	private final String msg;

	public ErrorMsg(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public int getCode() { return code; }

	public String getMsg() { return msg; }
}

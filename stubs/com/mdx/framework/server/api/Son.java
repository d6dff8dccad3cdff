// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.server.api;

/** The outcome of one request: error 0 and the decoded reply, or an error code and message. */
public class Son {
	int error;
	String msg = "";
	Object build;

	Son() {
	}

	public int getError() { return error; }

	public String getMsg() { return msg; }

	/** The decoded reply proto (null on error). */
	public Object getBuild() { return build; }
}

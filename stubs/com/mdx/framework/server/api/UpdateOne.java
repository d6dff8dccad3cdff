// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.server.api;

/** One request: the server call name, its {key, value} pairs and an optional proto body. */
public class UpdateOne {
	final String name;
	final String[][] params;
	final Object body;
	String method;
	boolean hasPage;
	long page = 1, pageSize = 10;

	public UpdateOne(String name, String[][] params) {
		this(name, params, null);
	}

	public UpdateOne(String name, String[][] params, Object body) {
		this.name = name;
		this.params = params;
		this.body = body;
	}
}

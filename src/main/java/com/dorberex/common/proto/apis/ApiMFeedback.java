/*
 * Builds the MFeedback request, with content alone or with content and ipv4. In each form, get
 * stores method, context and parent on the inherited ApiUpdate state, then wraps the request with
 * initUpdateOne. load runs get and sends the single request through ApiManager.Load. set fills in
 * the fields only.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 添加建议 - MAPI
 */
public class ApiMFeedback extends ApiUpdate {

	/**
	 * Two-field form; both values are strings and are sent as given.
	 */
	public UpdateOne get(android.content.Context context, Object object, String method, String content, String ipv4) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(content, ipv4));
	}

	/**
	 * get must come first, so that getContext() and getParent() return this call's context and
	 * object.
	 */
	public UpdateOne load(android.content.Context context, Object object, String method, String content, String ipv4) {
		UpdateOne one = get(context, object, method, content, ipv4);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(), new UpdateOne[] { one });
		return one;
	}

	/**
	 * Stores null as method, context and parent, and returns this for chaining.
	 */
	public ApiMFeedback set(String content, String ipv4) {
		get(null, null, null, content, ipv4);
		return this;
	}

	/**
	 * Builds content then ipv4, in that order.
	 */
	private UpdateOne _getUpdateOne(String content, String ipv4) {
		return new UpdateOne("MFeedback", new String[][] { { "content", content }, { "ipv4", ipv4 } });
	}

	/**
	 * content-only form. Its request has no ipv4 pair at all.
	 */
	public UpdateOne get(android.content.Context context, Object object, String method, String content) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(content));
	}

	public UpdateOne load(android.content.Context context, Object object, String method, String content) {
		UpdateOne one = get(context, object, method, content);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(), new UpdateOne[] { one });
		return one;
	}

	public ApiMFeedback set(String content) {
		get(null, null, null, content);
		return this;
	}

	/**
	 * A single pair, keyed content.
	 */
	private UpdateOne _getUpdateOne(String content) {
		return new UpdateOne("MFeedback",
				new String[][] { 
				{ "content", content }
				});
	}
}

/*
 * Builds the MDelNotice request, either with one ids string or with no parameters. In each form,
 * get stores method, context and parent and wraps the request with initUpdateOne. load runs get
 * and hands that single request to ApiManager.Load.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 删除企业消息 - MAPI
 */
public class ApiMDelNotice extends ApiUpdate {

	/**
	 * ids is one string, sent unchanged; how several ids are joined is up to the caller.
	 */
	public UpdateOne get(android.content.Context context, Object object,
			String method, String ids) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(ids));
	}

	/**
	 * Context and parent for ApiManager.Load come from what get stored a line earlier.
	 */
	public UpdateOne load(android.content.Context context, Object object,
			String method, String ids) {
		UpdateOne one = get(context, object, method, ids);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	public ApiMDelNotice set(String ids) {
		get(null, null, null, ids);
		return this;
	}

	private UpdateOne _getUpdateOne(String ids) {
		return new UpdateOne("MDelNotice",
				new String[][] { 
				{ "ids", ids }
				});
	}

	/**
	 * No-argument form. It still records method, context and parent.
	 */
	public UpdateOne get(android.content.Context context, Object object,
			String method) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne());
	}

	public UpdateOne load(android.content.Context context, Object object,
			String method) {
		UpdateOne one = get(context, object, method);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Stores null as method, context and parent, and builds a request with no fields.
	 */
	public ApiMDelNotice set() {
		get(null, null, null);
		return this;
	}

	/**
	 * An empty pair array, so this request carries the name MDelNotice and no parameters.
	 */
	private UpdateOne _getUpdateOne() {
		return new UpdateOne("MDelNotice",
				new String[][] { 
				});
	}
}

/*
 * Builds the MMatchCity request from a single citycode string. get stores method, context and
 * parent and wraps the request with initUpdateOne. load runs get, then sends the request through
 * ApiManager.Load.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 匹配城市 - MAPI
 */
public class ApiMMatchCity extends ApiUpdate {

	public UpdateOne get(android.content.Context context, Object object,
			String method, String citycode) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(citycode));
	}

	public UpdateOne load(android.content.Context context, Object object,
			String method, String citycode) {
		// get runs first, so the context and parent read next are this call's arguments.
		UpdateOne one = get(context, object, method, citycode);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Stores null as method, context and parent, and returns this.
	 */
	public ApiMMatchCity set(String citycode) {
		get(null, null, null, citycode);
		return this;
	}

	/**
	 * A single pair whose key, citycode, matches the argument name.
	 */
	private UpdateOne _getUpdateOne(String citycode) {
		return new UpdateOne("MMatchCity",
				new String[][] { 
				{ "citycode", citycode }
				});
	}
}

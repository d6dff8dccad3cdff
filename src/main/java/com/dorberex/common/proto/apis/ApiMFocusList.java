/*
 * Builds the MFocusList request from one numeric location. get stores method, context and parent
 * and wraps the request with initUpdateOne. load runs get, then passes the request to
 * ApiManager.Load.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * 广告获取 - MAPI
 */
public class ApiMFocusList extends ApiUpdate {

	public UpdateOne get(android.content.Context context, Object object,
			String method, Double location) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(location));
	}

	public UpdateOne load(android.content.Context context, Object object,
			String method, Double location) {
		UpdateOne one = get(context, object, method, location);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Stores null as method, context and parent, and returns this.
	 */
	public ApiMFocusList set(Double location) {
		get(null, null, null, location);
		return this;
	}

	/**
	 * location is a Double and is sent as the text Util.number2String gives for it.
	 */
	private UpdateOne _getUpdateOne(Double location) {
		return new UpdateOne("MFocusList",
				new String[][] { 
				{ "location", Util.number2String(location) }
				});
	}
}

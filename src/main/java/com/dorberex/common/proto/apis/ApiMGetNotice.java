/*
 * Builds the MGetNotice request from one string. get stores method, context and parent and wraps
 * the request with initUpdateOne; load runs get and sends it through ApiManager.Load.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 获取企业消息 - MAPI
 */
public class ApiMGetNotice extends ApiUpdate {

	public UpdateOne get(android.content.Context context, Object object,
			String method, String mid) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(mid));
	}

	public UpdateOne load(android.content.Context context, Object object,
			String method, String mid) {
		UpdateOne one = get(context, object, method, mid);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Stores null as method, context and parent, and returns this.
	 */
	public ApiMGetNotice set(String mid) {
		get(null, null, null, mid);
		return this;
	}

	private UpdateOne _getUpdateOne(String mid) {
		// The mid argument goes out under the key id, not mid.
		return new UpdateOne("MGetNotice",
				new String[][] { 
				{ "id", mid }
				});
	}
}

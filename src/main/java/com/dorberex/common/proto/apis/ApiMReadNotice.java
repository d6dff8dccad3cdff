/*
 * Builds the MReadNotice request from one ids string. get stores method, context and parent and
 * wraps the request with initUpdateOne. load runs get and sends the request through
 * ApiManager.Load.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 设置消息为已读 - MAPI
 */
public class ApiMReadNotice extends ApiUpdate {

	public UpdateOne get(android.content.Context context, Object object,
			String method, String ids) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(ids));
	}

	public UpdateOne load(android.content.Context context, Object object,
			String method, String ids) {
		UpdateOne one = get(context, object, method, ids);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Stores null as method, context and parent, and returns this.
	 */
	public ApiMReadNotice set(String ids) {
		get(null, null, null, ids);
		return this;
	}

	/**
	 * Same single ids pair as ApiMDelNotice, sent unchanged under a different request name.
	 */
	private UpdateOne _getUpdateOne(String ids) {
		return new UpdateOne("MReadNotice",
				new String[][] { 
				{ "ids", ids }
				});
	}
}

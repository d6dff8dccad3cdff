/*
 * Builds the MNoticeList request from a numeric type. get stores method, context and parent and
 * wraps the request with initUpdateOne. load runs get, then sends the single request through
 * ApiManager.Load.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * 消息通知列表 - MAPI
 */
public class ApiMNoticeList extends ApiUpdate {

	public UpdateOne get(android.content.Context context, Object object,
			String method, Double type) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(type));
	}

	public UpdateOne load(android.content.Context context, Object object,
			String method, Double type) {
		UpdateOne one = get(context, object, method, type);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Stores null as method, context and parent, and returns this.
	 */
	public ApiMNoticeList set(Double type) {
		get(null, null, null, type);
		return this;
	}

	/**
	 * type is a Double and is sent as the text Util.number2String returns.
	 */
	private UpdateOne _getUpdateOne(Double type) {
		return new UpdateOne("MNoticeList",
				new String[][] { 
				{ "type", Util.number2String(type) }
				});
	}
}

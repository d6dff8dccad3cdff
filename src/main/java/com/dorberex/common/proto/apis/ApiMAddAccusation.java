/*
 * Builds the MAddAccusation request from four strings, refId, reason, remark and mobile, each sent
 * as a name/value pair in that order. get stores method, context and parent on the inherited
 * ApiUpdate state, then wraps the request with initUpdateOne. load runs get and passes the one
 * request to ApiManager.Load.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 举报接口
 */
public class ApiMAddAccusation extends ApiUpdate {

	public UpdateOne get(android.content.Context context, Object object,
			String method, String refId, String reason, String remark, String mobile) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(refId, reason, remark, mobile));
	}

	/**
	 * get must run first, because the context and parent handed to ApiManager.Load are read back
	 * from what get just stored.
	 */
	public UpdateOne load(android.content.Context context, Object object,
			String method, String refId, String reason, String remark, String mobile) {
		UpdateOne one = get(context, object, method, refId, reason, remark, mobile);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Fills in the fields only, storing null as method, context and parent, and returns this so
	 * calls can be chained.
	 */
	public ApiMAddAccusation set(String refId, String reason, String remark, String mobile) {
		get(null, null, null, refId, reason, remark, mobile);
		return this;
	}

	/**
	 * The pair order follows the argument order, and every value is passed on as given.
	 */
	private UpdateOne _getUpdateOne(String refId, String reason, String remark, String mobile) {
		return new UpdateOne("MAddAccusation",
				new String[][] { 
				{ "refId", refId },
				{ "reason", reason },
				{ "remark", remark },
				{ "mobile", mobile }
				});
	}
}

/*
 * Builds the MCityList request, either with parentId and a numeric isHot or with parentId alone.
 * In both forms, get stores method, context and parent on the inherited ApiUpdate state and wraps
 * the request with initUpdateOne. load runs get and hands the single request to ApiManager.Load.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * 获取城市列表 - MAPI
 */
public class ApiMCityList extends ApiUpdate {

	/**
	 * Two-argument form; isHot is converted to text by Util.number2String when the pairs are
	 * built.
	 */
	public UpdateOne get(android.content.Context context, Object object,
			String method, String parentId, Double isHot) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(parentId, isHot));
	}

	/**
	 * Calls get before ApiManager.Load, since Load takes its context and parent from the values
	 * get stored.
	 */
	public UpdateOne load(android.content.Context context, Object object,
			String method, String parentId, Double isHot) {
		UpdateOne one = get(context, object, method, parentId, isHot);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	public ApiMCityList set(String parentId, Double isHot) {
		get(null, null, null, parentId, isHot);
		return this;
	}

	/**
	 * Sends parentId unchanged and isHot converted to a string, in that order.
	 */
	private UpdateOne _getUpdateOne(String parentId, Double isHot) {
		return new UpdateOne("MCityList",
				new String[][] { 
				{ "parentId", parentId },
				{ "isHot", Util.number2String(isHot) }
				});
	}

	/**
	 * parentId-only form. Its request carries no isHot pair, rather than an empty one.
	 */
	public UpdateOne get(android.content.Context context, Object object,
			String method, String parentId) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(parentId));
	}

	public UpdateOne load(android.content.Context context, Object object,
			String method, String parentId) {
		UpdateOne one = get(context, object, method, parentId);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Stores null as method, context and parent, and returns this.
	 */
	public ApiMCityList set(String parentId) {
		get(null, null, null, parentId);
		return this;
	}

	/**
	 * A single pair, keyed parentId.
	 */
	private UpdateOne _getUpdateOne(String parentId) {
		return new UpdateOne("MCityList",
				new String[][] { 
				{ "parentId", parentId }
				});
	}
}

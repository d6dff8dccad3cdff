/*
 * Builds the MGetMistakeTypeList request from a numeric targetType. get stores method, context and
 * parent and wraps the request with initUpdateOne. load runs get, then sends the request through
 * ApiManager.Load.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * 获取投诉建议类型列表
 */
public class ApiMGetMistakeTypeList extends ApiUpdate {

	public UpdateOne get(android.content.Context context, Object object,
			String method, Double targetType) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(targetType));
	}

	public UpdateOne load(android.content.Context context, Object object,
			String method, Double targetType) {
		UpdateOne one = get(context, object, method, targetType);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Stores null as method, context and parent, and returns this.
	 */
	public ApiMGetMistakeTypeList set(Double targetType) {
		get(null, null, null, targetType);
		return this;
	}

	/**
	 * targetType is converted by Util.number2String, matching how ApiMAddMistake sends its
	 * targetType.
	 */
	private UpdateOne _getUpdateOne(Double targetType) {
		return new UpdateOne("MGetMistakeTypeList",
				new String[][] { 
				{ "targetType", Util.number2String(targetType) }
				});
	}
}

/*
 * Builds the MGetMobileMsg request from a phone string and a numeric type. get stores method,
 * context and parent and wraps the request with initUpdateOne. load runs get, then hands the
 * single request to ApiManager.Load.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * 获取手机验证码 - MAPI
 */
public class ApiMGetMobileMsg extends ApiUpdate {

	public UpdateOne get(android.content.Context context, Object object,
			String method, String phone, Double type) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(phone, type));
	}

	/**
	 * get runs before ApiManager.Load, since Load reads context and parent back from the state get
	 * stored.
	 */
	public UpdateOne load(android.content.Context context, Object object,
			String method, String phone, Double type) {
		UpdateOne one = get(context, object, method, phone, type);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	public ApiMGetMobileMsg set(String phone, Double type) {
		get(null, null, null, phone, type);
		return this;
	}

	/**
	 * phone is sent as given; type is a Double turned into text by Util.number2String.
	 */
	private UpdateOne _getUpdateOne(String phone, Double type) {
		return new UpdateOne("MGetMobileMsg",
				new String[][] { 
				{ "phone", phone },
				{ "type", Util.number2String(type) }
				});
	}
}

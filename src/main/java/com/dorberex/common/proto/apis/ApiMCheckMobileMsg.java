/*
 * Builds the MCheckMobileMsg request from a phone string and a numeric code. get stores method,
 * context and parent and wraps the request with initUpdateOne. load runs get, then sends the
 * request through ApiManager.Load. set fills in the fields only, with null context, parent and
 * method.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * 验证手机验证码 - MAPI
 */
public class ApiMCheckMobileMsg extends ApiUpdate {

	public UpdateOne get(android.content.Context context, Object object,
			String method, String phone, Double code) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(phone, code));
	}

	public UpdateOne load(android.content.Context context, Object object,
			String method, String phone, Double code) {
		UpdateOne one = get(context, object, method, phone, code);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	public ApiMCheckMobileMsg set(String phone, Double code) {
		get(null, null, null, phone, code);
		return this;
	}

	/**
	 * code is a Double, so the value sent is the text Util.number2String produces for it; phone
	 * goes out unchanged.
	 */
	private UpdateOne _getUpdateOne(String phone, Double code) {
		return new UpdateOne("MCheckMobileMsg",
				new String[][] { 
				{ "phone", phone },
				{ "code", Util.number2String(code) }
				});
	}
}

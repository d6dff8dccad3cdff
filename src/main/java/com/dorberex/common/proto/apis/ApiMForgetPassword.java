/*
 * Builds the MForgetPassword request in two forms, with or without a trailing cid pair. In each
 * form, get stores method, context and parent on the inherited ApiUpdate state and wraps the
 * request with initUpdateOne. load runs get and sends the single request through ApiManager.Load.
 * set fills in the fields without sending. All fields are strings, including code, which is passed
 * unchanged.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 忘记密码 - MAPI
 */
public class ApiMForgetPassword extends ApiUpdate {

	/**
	 * Five-field form: phone, code, password, device and cid.
	 */
	public UpdateOne get(android.content.Context context, Object object, String method, String phone, String code, String password, String device, String cid) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(phone, code, password, device, cid));
	}

	/**
	 * The order matters: ApiManager.Load reads context and parent from what get has just stored.
	 */
	public UpdateOne load(android.content.Context context, Object object, String method, String phone, String code, String password, String device, String cid) {
		UpdateOne one = get(context, object, method, phone, code, password, device, cid);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Passes null as method, context and parent, so those stored values become null; returns this.
	 */
	public ApiMForgetPassword set(String phone, String code, String password, String device, String cid) {
		get(null, null, null, phone, code, password, device, cid);
		return this;
	}

	/**
	 * The pairs follow the argument order. Unlike ApiMCheckMobileMsg, code is a String here and
	 * gets no number conversion.
	 */
	private UpdateOne _getUpdateOne(String phone, String code, String password, String device, String cid) {
		return new UpdateOne("MForgetPassword",
				new String[][] { 
				{ "phone", phone },
				{ "code", code },
				{ "password", password },
				{ "device", device },
				{ "cid", cid }
				});
	}

	/**
	 * Four-field form. Its request has no cid pair, rather than an empty one.
	 */
	public UpdateOne get(android.content.Context context, Object object, String method, String phone, String code, String password, String device) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(phone, code, password, device));
	}

	public UpdateOne load(android.content.Context context, Object object, String method, String phone, String code, String password, String device) {
		UpdateOne one = get(context, object, method, phone, code, password, device);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Stores the four fields with null method, context and parent.
	 */
	public ApiMForgetPassword set(String phone, String code, String password, String device) {
		get(null, null, null, phone, code, password, device);
		return this;
	}

	/**
	 * Same keys and order as the five-field builder, minus cid.
	 */
	private UpdateOne _getUpdateOne(String phone, String code, String password, String device) {
		return new UpdateOne("MForgetPassword",
				new String[][] { 
				{ "phone", phone },
				{ "code", code },
				{ "password", password },
				{ "device", device }
				});
	}
}

/*
 * Builds the MLogin request from phone, password and device, with an optional fourth cid pair. In
 * each form, get stores method, context and parent on the inherited ApiUpdate state and wraps the
 * request with initUpdateOne. load runs get and passes the single request to ApiManager.Load. set
 * fills in the fields only. Every value, including password, is placed in the pair list as given.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 访客注册、登陆-VIP - MAPI
 */
public class ApiMLogin extends ApiUpdate {

	/**
	 * Four-field form, ending with cid.
	 */
	public UpdateOne get(android.content.Context context, Object object, String method, String phone, String password, String device, String cid) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(phone, password, device, cid));
	}

	/**
	 * Order matters: ApiManager.Load takes context and parent from what get has just stored.
	 */
	public UpdateOne load(android.content.Context context, Object object, String method, String phone, String password, String device, String cid) {
		UpdateOne one = get(context, object, method, phone, password, device, cid);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Passes null as method, context and parent, so those stored values become null; returns this
	 * for chaining.
	 */
	public ApiMLogin set(String phone, String password, String device, String cid) {
		get(null, null, null, phone, password, device, cid);
		return this;
	}

	/**
	 * The pairs follow the argument order: phone, password, device, cid.
	 */
	private UpdateOne _getUpdateOne(String phone, String password, String device, String cid) {
		return new UpdateOne("MLogin",
				new String[][] { 
				{ "phone", phone },
				{ "password", password },
				{ "device", device },
				{ "cid", cid }
				});
	}

	/**
	 * Three-field form. Its request has no cid pair at all.
	 */
	public UpdateOne get(android.content.Context context, Object object, String method, String phone, String password, String device) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(phone, password, device));
	}

	public UpdateOne load(android.content.Context context, Object object, String method, String phone, String password, String device) {
		UpdateOne one = get(context, object, method, phone, password, device);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Stores the three fields with null method, context and parent.
	 */
	public ApiMLogin set(String phone, String password, String device) {
		get(null, null, null, phone, password, device);
		return this;
	}

	/**
	 * Same keys and order as the four-field builder, minus cid.
	 */
	private UpdateOne _getUpdateOne(String phone, String password, String device) {
		return new UpdateOne("MLogin",
				new String[][] { 
				{ "phone", phone },
				{ "password", password },
				{ "device", device }
				});
	}
}

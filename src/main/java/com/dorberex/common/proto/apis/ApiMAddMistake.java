/*
 * Builds the MAddMistake request in two overload families that differ only in whether an imgs pair
 * is included. In each family, get stores method, context and parent on the inherited ApiUpdate
 * state and wraps the request with initUpdateOne. load runs get and sends that single request
 * through ApiManager.Load. set fills in the fields without sending anything. targetType is the one
 * numeric input; it is a Double and is turned into text by Util.number2String, while the other
 * fields are sent as given.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * 添加投诉建议
 */
public class ApiMAddMistake extends ApiUpdate {

	/**
	 * Seven-field variant, with imgs placed between info and linkman.
	 */
	public UpdateOne get(android.content.Context context, Object object,
			String method, Double targetType, String targetId, String type, String info, String imgs, String linkman, String mobile) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(targetType, targetId, type, info, imgs, linkman, mobile));
	}

	/**
	 * The order matters: ApiManager.Load reads getContext() and getParent(), which hold only what
	 * get has just set.
	 */
	public UpdateOne load(android.content.Context context, Object object,
			String method, Double targetType, String targetId, String type, String info, String imgs, String linkman, String mobile) {
		UpdateOne one = get(context, object, method, targetType, targetId, type, info, imgs, linkman, mobile);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Passes null as context, parent and method, so those stored values become null; returns this
	 * for chaining.
	 */
	public ApiMAddMistake set(Double targetType, String targetId, String type, String info, String imgs, String linkman, String mobile) {
		get(null, null, null, targetType, targetId, type, info, imgs, linkman, mobile);
		return this;
	}

	/**
	 * Builds seven pairs in a fixed order, for example targetType, targetId, type, info, imgs,
	 * linkman, mobile.
	 */
	private UpdateOne _getUpdateOne(Double targetType, String targetId, String type, String info, String imgs, String linkman, String mobile) {
		return new UpdateOne("MAddMistake",
				new String[][] { 
				{ "targetType", Util.number2String(targetType) },
				{ "targetId", targetId },
				{ "type", type },
				{ "info", info },
				{ "imgs", imgs },
				{ "linkman", linkman },
				{ "mobile", mobile }
				});
	}
	
	/**
	 * Six-field variant. Its request has no imgs pair at all, so a caller chooses the overload by
	 * whether images are sent.
	 */
	public UpdateOne get(android.content.Context context, Object object,
			String method, Double targetType, String targetId, String type, String info, String linkman, String mobile) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(targetType, targetId, type, info, linkman, mobile));
	}

	/**
	 * Same get-then-Load order as the imgs variant, so context and parent come from this call's
	 * arguments.
	 */
	public UpdateOne load(android.content.Context context, Object object,
			String method, Double targetType, String targetId, String type, String info, String linkman, String mobile) {
		UpdateOne one = get(context, object, method, targetType, targetId, type, info, linkman, mobile);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Sets the six fields with null method, context and parent, and returns this.
	 */
	public ApiMAddMistake set(Double targetType, String targetId, String type, String info, String linkman, String mobile) {
		get(null, null, null, targetType, targetId, type, info, linkman, mobile);
		return this;
	}

	/**
	 * Same keys and order as the seven-field builder, minus imgs.
	 */
	private UpdateOne _getUpdateOne(Double targetType, String targetId, String type, String info, String linkman, String mobile) {
		return new UpdateOne("MAddMistake",
				new String[][] { 
				{ "targetType", Util.number2String(targetType) },
				{ "targetId", targetId },
				{ "type", type },
				{ "info", info },
				{ "linkman", linkman },
				{ "mobile", mobile }
				});
	}
}

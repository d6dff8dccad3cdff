/*
 * Builds the MComplete request in two forms: nickName and sex only, or those plus companyName and
 * address. In each form, get stores method, context and parent on the inherited ApiUpdate state
 * and wraps the request with initUpdateOne. load runs get and then sends the single request
 * through ApiManager.Load. set only fills in the fields. sex is a Double, turned into text by
 * Util.number2String.
 */
package com.dorberex.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * 注册认证信息，企业信息 - MAPI
 */
public class ApiMComplete extends ApiUpdate {

	/**
	 * Four-field form; companyName and address follow nickName and sex in the pair list.
	 */
	public UpdateOne get(android.content.Context context, Object object,
			String method, String nickName, Double sex, String companyName,
			String address) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(nickName, sex, companyName, address));
	}

	/**
	 * get has to run before ApiManager.Load, because Load reads context and parent from the state
	 * get sets.
	 */
	public UpdateOne load(android.content.Context context, Object object,
			String method, String nickName, Double sex, String companyName,
			String address) {
		UpdateOne one = get(context, object, method, nickName, sex, companyName, address);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	/**
	 * Passes null for context, parent and method, so those stored values become null; returns
	 * this.
	 */
	public ApiMComplete set(String nickName, Double sex, String companyName,
			String address) {
		get(null, null, null, nickName, sex, companyName, address);
		return this;
	}

	/**
	 * nickName, companyName and address are sent as given; only sex is converted.
	 */
	private UpdateOne _getUpdateOne(String nickName, Double sex, String companyName,
			String address) {
		return new UpdateOne("MComplete",
				new String[][] { 
				{ "nickName", nickName },
				{ "sex", Util.number2String(sex) },
				{ "companyName", companyName },
				{ "address", address }
				});
	}

	/**
	 * Two-field form. Its request has no companyName or address pairs at all.
	 */
	public UpdateOne get(android.content.Context context, Object object,
			String method, String nickName, Double sex) {
		setMethod(method);
		setContext(context);
		setParent(object);
		return initUpdateOne(_getUpdateOne(nickName, sex));
	}

	/**
	 * Same get-then-Load order as the four-field form.
	 */
	public UpdateOne load(android.content.Context context, Object object,
			String method, String nickName, Double sex) {
		UpdateOne one = get(context, object, method, nickName, sex);
		com.mdx.framework.server.api.ApiManager.Load(getContext(), getParent(),
				new UpdateOne[] { one });
		return one;
	}

	public ApiMComplete set(String nickName, Double sex) {
		get(null, null, null, nickName, sex);
		return this;
	}

	/**
	 * Builds two pairs, nickName then sex as text.
	 */
	private UpdateOne _getUpdateOne(String nickName, Double sex) {
		return new UpdateOne("MComplete",
				new String[][] { 
				{ "nickName", nickName },
				{ "sex", Util.number2String(sex) }
				});
	}
}

/*
 * Builds and sends the "MEditOrder" request. It carries an id, a numeric oprtType and, in the
 * longer overload, price and reason Strings. get records method, context and parent, builds the
 * UpdateOne and returns the result of initUpdateOne. load calls get and then submits that single
 * request with ApiManager.Load. set calls get with null method, context and parent and returns
 * this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMEditOrder extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String mid, Double oprtType, String price, String reason) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MEditOrder", new String[][] {
				{ "id", mid },{ "oprtType", Util.number2String(oprtType) },{ "price", price },{ "reason", reason }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid, Double oprtType, String price, String reason) {
		UpdateOne updateOne = get(context, parent, method, mid, oprtType, price, reason);
		// Reads back the context and parent that get stored a moment earlier.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMEditOrder set(String mid, Double oprtType, String price, String reason) {
		get(null, null, null, mid, oprtType, price, reason);
		return this;
	}
	

	public UpdateOne get(Context context, Object parent, String method,
			String mid, Double oprtType) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MEditOrder", new String[][] {
				{ "id", mid },{ "oprtType", Util.number2String(oprtType) }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid, Double oprtType) {
		UpdateOne updateOne = get(context, parent, method, mid, oprtType);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMEditOrder set(String mid, Double oprtType) {
		get(null, null, null, mid, oprtType);
		return this;
	}
	
}

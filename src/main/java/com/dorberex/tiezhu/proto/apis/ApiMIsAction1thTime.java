/*
 * Builds the MIsAction1thTime request with two parameters: type, a Double converted to a String by
 * Util.number2String, and refId, passed as given. get records method, context and parent and
 * returns the initialised UpdateOne. load runs get and passes that UpdateOne to ApiManager.Load.
 * set calls get with nulls and returns this for chaining.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMIsAction1thTime extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method, Double type, String refId) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MIsAction1thTime",
				new String[][] { { "type", Util.number2String(type) }, { "refId", refId } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method, Double type, String refId) {
		UpdateOne update = get(context, parent, method, type, refId);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMIsAction1thTime set(Double type, String refId) {
		get(null, null, null, type, refId);

		return this;
	}
}

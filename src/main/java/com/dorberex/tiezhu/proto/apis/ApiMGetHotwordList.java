/*
 * Builds the MGetHotwordList request with a single "types" parameter, passed as a String. get
 * records method, context and parent and returns the initialised UpdateOne. load runs get, then
 * gives that UpdateOne to ApiManager.Load. set calls get with nulls and returns this; for example,
 * set("a") yields the pair {"types", "a"}.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMGetHotwordList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method, String types) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MGetHotwordList", new String[][] { { "types", types } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method, String types) {
		UpdateOne update = get(context, parent, method, types);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMGetHotwordList set(String types) {
		get(null, null, null, types);
		return this;
	}
}

/*
 * Builds the MGetSignLogList request with a single "month" parameter, passed as a String without
 * conversion. get records method, context and parent and returns the initialised UpdateOne. load
 * runs get and then passes that UpdateOne to ApiManager.Load. set calls get with nulls and returns
 * this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMGetSignLogList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method, String month) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MGetSignLogList", new String[][] { { "month", month } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method, String month) {
		UpdateOne update = get(context, parent, method, month);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMGetSignLogList set(String month) {
		get(null, null, null, month);
		return this;
	}
}

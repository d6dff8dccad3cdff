/*
 * Builds the MGetOrderInfo request, sending mid under the key "id". get records method, context
 * and parent and wraps the pair in an UpdateOne. load runs get and then passes that UpdateOne to
 * ApiManager.Load. set calls get with nulls and returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMGetOrderInfo extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method, String mid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MGetOrderInfo", new String[][] { { "id", mid } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method, String mid) {
		UpdateOne update = get(context, parent, method, mid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMGetOrderInfo set(String mid) {
		get(null, null, null, mid);
		return this;
	}
}

/*
 * Builds the MGetButtonList request, whose only parameter is location, converted from Double to
 * String by Util.number2String. get records method, context and parent and returns the initialised
 * UpdateOne. load runs get and passes that UpdateOne to ApiManager.Load. set calls get with nulls
 * and returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMGetButtonList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method, Double location) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MGetButtonList", new String[][] { { "location", Util.number2String(location) } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method, Double location) {
		UpdateOne update = get(context, parent, method, location);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMGetButtonList set(Double location) {
		get(null, null, null, location);
		
		return this;
	}
}

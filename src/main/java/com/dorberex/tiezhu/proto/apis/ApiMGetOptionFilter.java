/*
 * Builds the MGetOptionFilter request, either with location and categoryId or with location alone.
 * location is a Double turned into a String by Util.number2String, while categoryId is passed
 * unchanged. In both overloads, get records method, context and parent and returns the initialised
 * UpdateOne. load submits that UpdateOne through ApiManager.Load. set calls get with nulls and
 * returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMGetOptionFilter extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method, Double location, String categoryId) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MGetOptionFilter",
				new String[][] { { "location", Util.number2String(location) }, { "categoryId", categoryId } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method, Double location, String categoryId) {
		UpdateOne update = get(context, parent, method, location, categoryId);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMGetOptionFilter set(Double location, String categoryId) {
		get(null, null, null, location, categoryId);

		return this;
	}

	public UpdateOne get(Context context, Object parent, String method, Double location) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Uses the same "location" key as the two-argument form, but has no categoryId pair.
		UpdateOne update = new UpdateOne("MGetOptionFilter", new String[][] { { "location", Util.number2String(location) } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method, Double location) {
		UpdateOne update = get(context, parent, method, location);
		// Passes the context and parent that the get call just above stored, not the arguments
		// directly.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMGetOptionFilter set(Double location) {
		get(null, null, null, location);
		
		return this;
	}
}

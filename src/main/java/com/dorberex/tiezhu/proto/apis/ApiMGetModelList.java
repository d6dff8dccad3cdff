/*
 * Builds the MGetModelList request, either with categoryId and brandId or with no parameters. Each
 * overload pairs three methods. get records method, context and parent and wraps the parameters in
 * an UpdateOne. load submits get's result through ApiManager.Load. set calls get with nulls and
 * returns this for chaining.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMGetModelList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method, String categoryId, String brandId) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Both ids go in as given, so set("c", null) yields {{"categoryId", "c"}, {"brandId",
		// null}}.
		UpdateOne update = new UpdateOne("MGetModelList",
				new String[][] { { "categoryId", categoryId }, { "brandId", brandId } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method, String categoryId, String brandId) {
		UpdateOne update = get(context, parent, method, categoryId, brandId);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMGetModelList set(String categoryId, String brandId) {
		get(null, null, null, categoryId, brandId);

		return this;
	}

	public UpdateOne get(Context context, Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// No pairs at all, for a request that names neither a category nor a brand.
		UpdateOne update = new UpdateOne("MGetModelList", new String[][] {});
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method) {
		UpdateOne update = get(context, parent, method);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMGetModelList set() {
		get(null, null, null);

		return this;
	}
}

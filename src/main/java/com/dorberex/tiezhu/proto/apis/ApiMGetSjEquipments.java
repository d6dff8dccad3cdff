/*
 * Builds the MGetSjEquipments request, sending merchantId under the key "merchantId". get records
 * method, context and parent and wraps the pair in an UpdateOne. load calls get and gives its
 * result to ApiManager.Load. set calls get with null context, parent and method and returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMGetSjEquipments extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method, String merchantId) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MGetSjEquipments", new String[][] { { "merchantId", merchantId } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method, String merchantId) {
		UpdateOne update = get(context, parent, method, merchantId);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMGetSjEquipments set(String merchantId) {
		get(null, null, null, merchantId);

		return this;
	}
}

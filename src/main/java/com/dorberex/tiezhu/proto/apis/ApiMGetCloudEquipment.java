/*
 * Builds the MGetCloudEquipment request, sending the mid argument under the key "id". get records
 * method, context and parent and wraps the pair in an UpdateOne. load submits that UpdateOne
 * through ApiManager.Load, using the context and parent that get stored. set calls get with nulls
 * and returns this for chaining.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMGetCloudEquipment extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method, String mid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MGetCloudEquipment", new String[][] { { "id", mid } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method, String mid) {
		UpdateOne update = get(context, parent, method, mid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMGetCloudEquipment set(String mid) {
		get(null, null, null, mid);
		return this;
	}
}

/*
 * Builds the MGetSeekEquipment request through two overloads: one sends mid under the key "id",
 * the other sends no parameters. Each get records method, context and parent before creating the
 * UpdateOne. Each load calls get and hands its result to ApiManager.Load. Each set calls get with
 * null context, parent and method and returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMGetSeekEquipment extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method, String mid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MGetSeekEquipment", new String[][] { { "id", mid } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method, String mid) {
		UpdateOne update = get(context, parent, method, mid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMGetSeekEquipment set(String mid) {
		get(null, null, null, mid);
		return this;
	}

	public UpdateOne get(Context context, Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// An empty pair array, so this form sends no id.
		UpdateOne update = new UpdateOne("MGetSeekEquipment", new String[][] {});
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method) {
		UpdateOne update = get(context, parent, method);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMGetSeekEquipment set() {
		get(null, null, null);
		return this;
	}
}

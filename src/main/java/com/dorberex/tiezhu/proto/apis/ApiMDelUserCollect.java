/*
 * Builds and sends the "MDelUserCollect" request, which carries a numeric targetType and, in the
 * longer overload, a targetIds string. Each get stores method, context and parent on the inherited
 * ApiUpdate state, packs the fields into an UpdateOne and returns the result of initUpdateOne.
 * load calls get and then passes that single request to ApiManager.Load. set calls get with null
 * context, parent and method.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMDelUserCollect extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			Double targetType, String targetIds) {
		// These setters must run before load continues, because load reads the context and parent
		// back through getContext() and getParent() once get returns.
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MDelUserCollect", new String[][] {
				{ "targetType", Util.number2String(targetType) },{ "targetIds", targetIds }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object parent, String method,
			Double targetType, String targetIds) {
		UpdateOne updateOne = get(context, parent, method, targetType, targetIds);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMDelUserCollect set(Double targetType, String targetIds) {
		get(null, null, null, targetType, targetIds);
		return this;
	}
	

	public UpdateOne get(Context context, Object parent, String method,
			Double targetType) {
		// Sends only targetType, so the field table has a single pair and no targetIds key.
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MDelUserCollect", new String[][] {
				{ "targetType", Util.number2String(targetType) }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object parent, String method,
			Double targetType) {
		UpdateOne updateOne = get(context, parent, method, targetType);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMDelUserCollect set(Double targetType) {
		get(null, null, null, targetType);
		return this;
	}
	
}

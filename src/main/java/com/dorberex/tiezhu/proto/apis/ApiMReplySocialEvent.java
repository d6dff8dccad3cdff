/*
 * Sends "MReplySocialEvent" in two forms: one overload family packs id, replyTo and content, and
 * the other packs only id. Each get stores method, context and parent, then builds the UpdateOne
 * that load hands to ApiManager.Load.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMReplySocialEvent extends ApiUpdate {

	public ApiMReplySocialEvent() {}

	public UpdateOne get(Context context,Object parent,String method,String id,String replyTo,String content) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// All three values are Strings placed unchanged, in the order id, replyTo, content.
		UpdateOne updateOne = new UpdateOne("MReplySocialEvent", new String[][]{{"id",id},{"replyTo",replyTo},{"content",content}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method,String id,String replyTo,String content) {
		UpdateOne updateOne = get(context,parent,method,id,replyTo,content);
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	public ApiMReplySocialEvent set(String id,String replyTo,String content) {
		get(null,null,null,id,replyTo,content);
		return this;
	}

	public UpdateOne get(Context context,Object parent,String method,String id) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// Uses the same request name as the three-value get, but builds only the id pair, so
		// replyTo and content are not sent.
		UpdateOne updateOne = new UpdateOne("MReplySocialEvent", new String[][]{{"id",id}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method,String id) {
		UpdateOne updateOne = get(context,parent,method,id);
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	public ApiMReplySocialEvent set(String id) {
		get(null,null,null,id);
		return this;
	}

}

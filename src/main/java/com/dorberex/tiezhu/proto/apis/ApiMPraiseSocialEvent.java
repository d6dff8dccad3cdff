/*
 * Sends "MPraiseSocialEvent" with one id string, which goes into the pair unchanged. get stores
 * method, context and parent and builds the UpdateOne, and load hands it to ApiManager.Load.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMPraiseSocialEvent extends ApiUpdate {

	public ApiMPraiseSocialEvent() {}

	public UpdateOne get(Context context,Object parent,String method,String id) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MPraiseSocialEvent", new String[][]{{"id",id}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method,String id) {
		UpdateOne updateOne = get(context,parent,method,id);
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	/**
	 * Passes null context, parent and method to get, and returns this rather than the UpdateOne.
	 */
	public ApiMPraiseSocialEvent set(String id) {
		get(null,null,null,id);
		return this;
	}

}

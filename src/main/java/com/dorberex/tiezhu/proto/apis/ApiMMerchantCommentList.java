/*
 * Requests "MMerchantCommentList" for one merchantId. get records method, context and parent and
 * wraps the id in an UpdateOne, load passes that UpdateOne to ApiManager.Load, and set returns
 * this for chaining.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * <p/>
 * 商家点评列表
 */
public class ApiMMerchantCommentList extends ApiUpdate {

	public ApiMMerchantCommentList() {}

	public UpdateOne get(Context context,Object parent,String method,String merchantId) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MMerchantCommentList", new String[][]{{"merchantId",merchantId}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method,String merchantId) {
		UpdateOne updateOne = get(context,parent,method,merchantId);
		// Load is handed the context and parent that get has just stored on this object, so the
		// order of these two calls matters.
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	public ApiMMerchantCommentList set(String merchantId) {
		get(null,null,null,merchantId);
		return this;
	}

}

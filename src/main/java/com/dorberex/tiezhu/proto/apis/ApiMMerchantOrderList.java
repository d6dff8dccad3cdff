/*
 * Requests "MMerchantOrderList" filtered by a numeric status. get turns the status into text with
 * Util.number2String and wraps it in an UpdateOne, and load sends it through ApiManager.Load.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * <p/>
 * 商家预约
 */
public class ApiMMerchantOrderList extends ApiUpdate {

	public ApiMMerchantOrderList() {}

	public UpdateOne get(Context context,Object parent,String method,Double status) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MMerchantOrderList", new String[][]{{"status",Util.number2String(status)}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method,Double status) {
		UpdateOne updateOne = get(context,parent,method,status);
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	/**
	 * Passes null for context, parent and method, so only the status pair is prepared. It returns
	 * this rather than the UpdateOne.
	 */
	public ApiMMerchantOrderList set(Double status) {
		get(null,null,null,status);
		return this;
	}

}

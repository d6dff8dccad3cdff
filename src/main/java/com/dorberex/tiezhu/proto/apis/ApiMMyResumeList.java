/*
 * Sends "MMyResumeList" with one status value. get sets method, context and parent on this object
 * and wraps the status, converted by Util.number2String, in an UpdateOne, and load passes it on.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * <p/>
 * 我的简历
 */
public class ApiMMyResumeList extends ApiUpdate {

	public ApiMMyResumeList() {}

	public UpdateOne get(Context context,Object parent,String method,Double status) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MMyResumeList", new String[][]{{"status",Util.number2String(status)}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method,Double status) {
		UpdateOne updateOne = get(context,parent,method,status);
		// The same UpdateOne that was passed to Load is returned, so the caller holds the request
		// object that Load received.
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	public ApiMMyResumeList set(Double status) {
		get(null,null,null,status);
		return this;
	}

}

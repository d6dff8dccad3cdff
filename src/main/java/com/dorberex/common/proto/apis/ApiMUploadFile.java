/*
 * Prepares and sends an MUploadFile request whose payload is the files object rather than named
 * string parameters; get stores the call settings and builds it, load also passes it to
 * ApiManager, and set builds it with null settings.
 */
package com.dorberex.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMUploadFile extends ApiUpdate
{
	public ApiMUploadFile set(Object files)
	{
		get(null, null, null, files);
		return this;
	}
	
	public UpdateOne get(Context context,Object parent,String method, Object files)
	{
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MUploadFile",new String[][]{
		},files);
		return initUpdateOne(updateOne);
	}
	
	public UpdateOne load(Context context,Object parent,String method, Object files)
	{
		UpdateOne updateOne = get(context, parent, method, files);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{updateOne});
		return updateOne;
	}
}

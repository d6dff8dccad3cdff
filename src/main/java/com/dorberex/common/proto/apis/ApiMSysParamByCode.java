/*
 * Builds a request named MSysParamByCode carrying one code parameter: get stores the call settings
 * on this object and wraps the code in an UpdateOne, load does the same and hands it to
 * ApiManager, and set prepares it with null settings.
 */
package com.dorberex.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMSysParamByCode extends ApiUpdate
{
	public ApiMSysParamByCode set(String code)
	{
		get(null, null, null, code);
		return this;
	}
	
	public UpdateOne get(Context context,Object parent,String method, String code)
	{
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MSysParamByCode",new String[][]{
				new String[]{"code",code},
		});
		return initUpdateOne(updateOne);
	}
	
	public UpdateOne load(Context context,Object parent,String method, String code)
	{
		UpdateOne updateOne = get(context, parent, method, code);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{updateOne});
		return updateOne;
	}
}

/*
 * Prepares and sends MThirdLogin requests, either with type, openid, accessToken, device and cid,
 * or, through the shorter overloads, with type, openid and device only. In both forms get records
 * method, context and parent on this object and builds the UpdateOne, set calls get with nulls and
 * returns this, and load calls get and passes the result to ApiManager.
 */
package com.dorberex.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMThirdLogin extends ApiUpdate
{
	public ApiMThirdLogin set(Double type, String openid, String accessToken, String device, String cid)
	{
		get(null, null, null, type, openid, accessToken, device, cid);
		return this;
	}
	
	public UpdateOne get(Context context,Object parent,String method, Double type, String openid, String accessToken, String device, String cid)
	{
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Only type needs conversion, through Util.number2String; the strings are placed in the
		// table as given.
		UpdateOne updateOne = new UpdateOne("MThirdLogin",new String[][]{
				new String[]{"type",Util.number2String(type)},
				new String[]{"openid",openid},
				new String[]{"accessToken",accessToken},
				new String[]{"device",device},
				new String[]{"cid",cid},
		});
		return initUpdateOne(updateOne);
	}
	
	public UpdateOne load(Context context,Object parent,String method, Double type, String openid, String accessToken, String device, String cid)
	{
		UpdateOne updateOne = get(context, parent, method, type, openid, accessToken, device, cid);
		// Uses the context and parent that get just stored rather than the arguments directly.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{updateOne});
		return updateOne;
	}
	/**
	 * Three-argument form, whose parameter table has no accessToken or cid entries at all.
	 */
	public ApiMThirdLogin set(Double type, String openid, String device)
	{
		get(null, null, null, type, openid, device);
		return this;
	}
	
	public UpdateOne get(Context context,Object parent,String method, Double type, String openid, String device)
	{
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MThirdLogin",new String[][]{
				new String[]{"type",Util.number2String(type)},
				new String[]{"openid",openid},
				new String[]{"device",device},
		});
		return initUpdateOne(updateOne);
	}
	
	public UpdateOne load(Context context,Object parent,String method, Double type, String openid, String device)
	{
		UpdateOne updateOne = get(context, parent, method, type, openid, device);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{updateOne});
		return updateOne;
	}
}

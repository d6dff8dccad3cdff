/*
 * Prepares and sends MThirdBindPhone requests in two forms under one request name: a nine-field
 * form, and a five-field form without accessToken, cid, nickName and headImgUrl. Each get stores
 * method, context and parent on this object before building the UpdateOne. Each load then reads
 * context and parent back through the getters to pass the request to ApiManager, so it uses the
 * settings from the latest get call.
 */
package com.dorberex.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMThirdBindPhone extends ApiUpdate
{
	/**
	 * Prepares the request with null method, context and parent, then discards the built UpdateOne
	 * and returns this so calls can be chained.
	 */
	public ApiMThirdBindPhone set(Double type, String openid, String accessToken, String device, String cid, String phone, String code, String nickName, String headImgUrl)
	{
		get(null, null, null, type, openid, accessToken, device, cid, phone, code, nickName, headImgUrl);
		return this;
	}
	
	public UpdateOne get(Context context,Object parent,String method, Double type, String openid, String accessToken, String device, String cid, String phone, String code, String nickName, String headImgUrl)
	{
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Only type, a Double, is turned into text by Util.number2String; every other value goes
		// into the parameter table as given, in this fixed order.
		UpdateOne updateOne = new UpdateOne("MThirdBindPhone",new String[][]{
				new String[]{"type",Util.number2String(type)},
				new String[]{"openid",openid},
				new String[]{"accessToken",accessToken},
				new String[]{"device",device},
				new String[]{"cid",cid},
				new String[]{"phone",phone},
				new String[]{"code",code},
				new String[]{"nickName",nickName},
				new String[]{"headImgUrl",headImgUrl},
		});
		return initUpdateOne(updateOne);
	}
	
	public UpdateOne load(Context context,Object parent,String method, Double type, String openid, String accessToken, String device, String cid, String phone, String code, String nickName, String headImgUrl)
	{
		UpdateOne updateOne = get(context, parent, method, type, openid, accessToken, device, cid, phone, code, nickName, headImgUrl);
		// Relies on get having just stored context and parent; the one-element array loads this
		// single request.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{updateOne});
		return updateOne;
	}
	/**
	 * Short overload with the same request name, whose table holds only type, openid, device,
	 * phone and code.
	 */
	public ApiMThirdBindPhone set(Double type, String openid, String device, String phone, String code)
	{
		get(null, null, null, type, openid, device, phone, code);
		return this;
	}
	
	public UpdateOne get(Context context,Object parent,String method, Double type, String openid, String device, String phone, String code)
	{
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MThirdBindPhone",new String[][]{
				new String[]{"type",Util.number2String(type)},
				new String[]{"openid",openid},
				new String[]{"device",device},
				new String[]{"phone",phone},
				new String[]{"code",code},
		});
		return initUpdateOne(updateOne);
	}
	
	public UpdateOne load(Context context,Object parent,String method, Double type, String openid, String device, String phone, String code)
	{
		UpdateOne updateOne = get(context, parent, method, type, openid, device, phone, code);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{updateOne});
		return updateOne;
	}
}

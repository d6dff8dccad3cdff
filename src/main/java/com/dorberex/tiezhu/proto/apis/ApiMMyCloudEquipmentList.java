/*
 * Sends "MMyCloudEquipmentList" with one status value. get stores method, context and parent,
 * converts status with Util.number2String and wraps it in an UpdateOne, and load forwards that
 * UpdateOne to ApiManager.Load.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * <p/>
 * 我的云设备
 */
public class ApiMMyCloudEquipmentList extends ApiUpdate {

	public ApiMMyCloudEquipmentList() {}

	public UpdateOne get(Context context,Object parent,String method,Double status) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MMyCloudEquipmentList", new String[][]{{"status",Util.number2String(status)}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method,Double status) {
		// get runs before Load because Load takes its context and parent from the getters, which
		// read what get has just set.
		UpdateOne updateOne = get(context,parent,method,status);
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	public ApiMMyCloudEquipmentList set(Double status) {
		get(null,null,null,status);
		return this;
	}

}

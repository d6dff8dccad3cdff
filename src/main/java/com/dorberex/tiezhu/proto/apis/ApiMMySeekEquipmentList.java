/*
 * Sends "MMySeekEquipmentList" through two overload families that differ only in the parameters
 * they pack: one sends type and status, the other sends type alone. Each get stores method,
 * context and parent before building the UpdateOne, and each load sends it with ApiManager.Load.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * <p/>
 * 找设备
 */
public class ApiMMySeekEquipmentList extends ApiUpdate {

	public ApiMMySeekEquipmentList() {}

	public UpdateOne get(Context context,Object parent,String method,Double type,Double status) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// Both values pass through Util.number2String, and the pairs are ordered type, then
		// status.
		UpdateOne updateOne = new UpdateOne("MMySeekEquipmentList", new String[][]{{"type",Util.number2String(type)},{"status",Util.number2String(status)}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method,Double type,Double status) {
		UpdateOne updateOne = get(context,parent,method,type,status);
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	public ApiMMySeekEquipmentList set(Double type,Double status) {
		get(null,null,null,type,status);
		return this;
	}

	/**
	 * Uses the same request name as the two-value get, but the UpdateOne holds only the type pair,
	 * so no status is sent.
	 */
	public UpdateOne get(Context context,Object parent,String method,Double type) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MMySeekEquipmentList", new String[][]{{"type",Util.number2String(type)}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method,Double type) {
		UpdateOne updateOne = get(context,parent,method,type);
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	public ApiMMySeekEquipmentList set(Double type) {
		get(null,null,null,type);
		return this;
	}

}

/*
 * Sends "MMyEquipmentList" with two numeric filters, type and status, each turned into text by
 * Util.number2String. get builds the UpdateOne, load sends it through ApiManager.Load, and set
 * prepares it for chaining.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * <p/>
 * 我的设备
 */
public class ApiMMyEquipmentList extends ApiUpdate {

	public ApiMMyEquipmentList() {}

	public UpdateOne get(Context context,Object parent,String method,Double type,Double status) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// Pairs are built in a fixed order, type then status. For example, set(1.0, 2.0) yields
		// {type, number2String(1.0)} followed by {status, number2String(2.0)}.
		UpdateOne updateOne = new UpdateOne("MMyEquipmentList", new String[][]{{"type",Util.number2String(type)},{"status",Util.number2String(status)}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method,Double type,Double status) {
		UpdateOne updateOne = get(context,parent,method,type,status);
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	public ApiMMyEquipmentList set(Double type,Double status) {
		get(null,null,null,type,status);
		return this;
	}

}

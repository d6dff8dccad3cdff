/*
 * Builds the "MMerchantApply" request: get stores method, context and parent on this object and
 * packs nine named values into an UpdateOne. load sends that single UpdateOne through
 * ApiManager.Load, and set fills in the values and returns this so calls can be chained.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMMerchantApply extends ApiUpdate {

	public ApiMMerchantApply() {}

	/**
	 * Only type is a Double, which Util.number2String turns into text. The eight String arguments
	 * go into the pairs unchanged, in the order shown.
	 */
	public UpdateOne get(Context context,Object parent,String method,Double type,String bizJson,String categoryId,String name,String address,String gisLng,String gisLat,String location,String remark) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MMerchantApply", new String[][]{{"type",Util.number2String(type)},{"bizJson",bizJson},{"categoryId",categoryId},{"name",name},{"address",address},{"gisLng",gisLng},{"gisLat",gisLat},{"location",location},{"remark",remark}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method,Double type,String bizJson,String categoryId,String name,String address,String gisLng,String gisLat,String location,String remark) {
		UpdateOne updateOne = get(context,parent,method,type,bizJson,categoryId,name,address,gisLng,gisLat,location,remark);
		// getContext and getParent read back what get stored just above, so get must run first or
		// Load would receive values from an earlier call.
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	public ApiMMerchantApply set(Double type,String bizJson,String categoryId,String name,String address,String gisLng,String gisLat,String location,String remark) {
		get(null,null,null,type,bizJson,categoryId,name,address,gisLng,gisLat,location,remark);
		return this;
	}

}

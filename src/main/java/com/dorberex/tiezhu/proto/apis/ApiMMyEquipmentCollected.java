/*
 * Sends "MMyEquipmentCollected" with one numeric type. get fills in this object's method, context
 * and parent, then builds an UpdateOne holding the type as text, and load hands it to
 * ApiManager.Load.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * <p/>
 * 云设备收藏
 */
public class ApiMMyEquipmentCollected extends ApiUpdate {

	public ApiMMyEquipmentCollected() {}

	public UpdateOne get(Context context,Object parent,String method,Double type) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// A type of 1.0 becomes the single pair {"type", Util.number2String(1.0)}, and no other
		// pairs are sent.
		UpdateOne updateOne = new UpdateOne("MMyEquipmentCollected", new String[][]{{"type",Util.number2String(type)}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method,Double type) {
		UpdateOne updateOne = get(context,parent,method,type);
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	public ApiMMyEquipmentCollected set(Double type) {
		get(null,null,null,type);
		return this;
	}

}

/*
 * Sends "MRechargeMyFee" with whatfor, amount and payType. get records method, context and parent
 * and builds the UpdateOne, load forwards it to ApiManager.Load, and set returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMRechargeMyFee extends ApiUpdate {

	public ApiMRechargeMyFee() {}

	public UpdateOne get(Context context,Object parent,String method,Double whatfor,String amount,Double payType) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// whatfor and payType go through Util.number2String, but amount is a String sent
		// unchanged, so the caller must supply it already formatted.
		UpdateOne updateOne = new UpdateOne("MRechargeMyFee", new String[][]{{"whatfor",Util.number2String(whatfor)},{"amount",amount},{"payType",Util.number2String(payType)}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method,Double whatfor,String amount,Double payType) {
		UpdateOne updateOne = get(context,parent,method,whatfor,amount,payType);
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	public ApiMRechargeMyFee set(Double whatfor,String amount,Double payType) {
		get(null,null,null,whatfor,amount,payType);
		return this;
	}

}

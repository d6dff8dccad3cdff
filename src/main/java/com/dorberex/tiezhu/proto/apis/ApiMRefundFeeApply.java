/*
 * Sends "MRefundFeeApply" with five values. get stores method, context and parent and builds the
 * UpdateOne, load passes it to ApiManager.Load, and set prepares it with null context, parent and
 * method.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMRefundFeeApply extends ApiUpdate {

	public ApiMRefundFeeApply() {}

	public UpdateOne get(Context context,Object parent,String method,Double whatfor,String linkman,String mobile,Double channel,String accountJson) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// whatfor and channel are Doubles turned into text by Util.number2String. linkman, mobile
		// and accountJson are Strings kept as given, in the order shown.
		UpdateOne updateOne = new UpdateOne("MRefundFeeApply", new String[][]{{"whatfor",Util.number2String(whatfor)},{"linkman",linkman},{"mobile",mobile},{"channel",Util.number2String(channel)},{"accountJson",accountJson}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method,Double whatfor,String linkman,String mobile,Double channel,String accountJson) {
		UpdateOne updateOne = get(context,parent,method,whatfor,linkman,mobile,channel,accountJson);
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	public ApiMRefundFeeApply set(Double whatfor,String linkman,String mobile,Double channel,String accountJson) {
		get(null,null,null,whatfor,linkman,mobile,channel,accountJson);
		return this;
	}

}

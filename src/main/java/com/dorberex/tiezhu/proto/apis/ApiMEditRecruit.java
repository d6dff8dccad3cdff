/*
 * Builds and sends the "MEditRecruit" request with twelve fields. Eleven are Strings and isUrgent
 * is a Double. get stores method, context and parent on the inherited ApiUpdate state, builds an
 * UpdateOne from key and value pairs and returns it through initUpdateOne. load calls get and then
 * passes the request to ApiManager.Load with the stored context and parent. set calls get with
 * nulls for those three. An id-only overload builds a request with just the id.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMEditRecruit extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String mid, String city, String address, String categoryId, String salaryStart, String salaryEnd, String positionId, String personLimit, String deadline, String remark, String companyName, Double isUrgent) {
		// These must be set before the request is built and sent, because load reads them back
		// right after get.
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MEditRecruit", new String[][] {
				{ "id", mid },{ "city", city },{ "address", address },{ "categoryId", categoryId },{ "salaryStart", salaryStart },{ "salaryEnd", salaryEnd },{ "positionId", positionId },{ "personLimit", personLimit },{ "deadline", deadline },{ "remark", remark },{ "companyName", companyName },{ "isUrgent", Util.number2String(isUrgent) }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid, String city, String address, String categoryId, String salaryStart, String salaryEnd, String positionId, String personLimit, String deadline, String remark, String companyName, Double isUrgent) {
		UpdateOne updateOne = get(context, parent, method, mid, city, address, categoryId, salaryStart, salaryEnd, positionId, personLimit, deadline, remark, companyName, isUrgent);
		// Submits a one-element array holding the request built just above.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMEditRecruit set(String mid, String city, String address, String categoryId, String salaryStart, String salaryEnd, String positionId, String personLimit, String deadline, String remark, String companyName, Double isUrgent) {
		get(null, null, null, mid, city, address, categoryId, salaryStart, salaryEnd, positionId, personLimit, deadline, remark, companyName, isUrgent);
		return this;
	}
	

	public UpdateOne get(Context context, Object parent, String method,
			String mid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MEditRecruit", new String[][] {
				{ "id", mid }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid) {
		UpdateOne updateOne = get(context, parent, method, mid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMEditRecruit set(String mid) {
		get(null, null, null, mid);
		return this;
	}
	
}

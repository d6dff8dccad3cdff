/*
 * Builds and sends the "MEditSeekEquipment" request with eighteen fields. Sixteen are Strings, and
 * numLimit and payType are Doubles. get stores method, context and parent on the inherited
 * ApiUpdate state, fills an UpdateOne from key and value pairs and returns the result of
 * initUpdateOne. load calls get and then submits that single request through ApiManager.Load with
 * the stored context and parent. set calls get with nulls for those three values. A second
 * overload sends only the id.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMEditSeekEquipment extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String mid, String categoryId, String brandId, String modelId, String city, String address, String gisLng, String gisLat, String priceStart, String priceEnd, String priceUnit, String manufactureTimeStart, String manufactureTimeEnd, Double numLimit, String deadline, Double payType, String remark, String companyName) {
		// These setters run first so that getContext() and getParent() return the new values when
		// load sends the request.
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MEditSeekEquipment", new String[][] {
				{ "id", mid },{ "categoryId", categoryId },{ "brandId", brandId },{ "modelId", modelId },{ "city", city },{ "address", address },{ "gisLng", gisLng },{ "gisLat", gisLat },{ "priceStart", priceStart },{ "priceEnd", priceEnd },{ "priceUnit", priceUnit },{ "manufactureTimeStart", manufactureTimeStart },{ "manufactureTimeEnd", manufactureTimeEnd },{ "numLimit", Util.number2String(numLimit) },{ "deadline", deadline },{ "payType", Util.number2String(payType) },{ "remark", remark },{ "companyName", companyName }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid, String categoryId, String brandId, String modelId, String city, String address, String gisLng, String gisLat, String priceStart, String priceEnd, String priceUnit, String manufactureTimeStart, String manufactureTimeEnd, Double numLimit, String deadline, Double payType, String remark, String companyName) {
		UpdateOne updateOne = get(context, parent, method, mid, categoryId, brandId, modelId, city, address, gisLng, gisLat, priceStart, priceEnd, priceUnit, manufactureTimeStart, manufactureTimeEnd, numLimit, deadline, payType, remark, companyName);
		// Exactly one request goes into the array: the one get just returned.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMEditSeekEquipment set(String mid, String categoryId, String brandId, String modelId, String city, String address, String gisLng, String gisLat, String priceStart, String priceEnd, String priceUnit, String manufactureTimeStart, String manufactureTimeEnd, Double numLimit, String deadline, Double payType, String remark, String companyName) {
		get(null, null, null, mid, categoryId, brandId, modelId, city, address, gisLng, gisLat, priceStart, priceEnd, priceUnit, manufactureTimeStart, manufactureTimeEnd, numLimit, deadline, payType, remark, companyName);
		return this;
	}
	

	public UpdateOne get(Context context, Object parent, String method,
			String mid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MEditSeekEquipment", new String[][] {
				{ "id", mid }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid) {
		UpdateOne updateOne = get(context, parent, method, mid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMEditSeekEquipment set(String mid) {
		get(null, null, null, mid);
		return this;
	}
	
}

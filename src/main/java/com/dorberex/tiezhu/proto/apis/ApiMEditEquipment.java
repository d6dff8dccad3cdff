/*
 * Builds and sends the "MEditEquipment" request with eighteen fields. Seventeen are Strings and
 * hireStatus is a Double. get sets method, context and parent on the inherited ApiUpdate state,
 * fills an UpdateOne from key and value pairs and returns the result of initUpdateOne. load calls
 * get and then submits that one request through ApiManager.Load with the stored context and
 * parent. set runs get with nulls for those three values. A second overload sends only id,
 * usedNums and usedUnit.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMEditEquipment extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String mid, String imgs, String categoryId, String brandId, String manufactureTime, String usedNums, String usedUnit, String modelId, String originPrice, String price, String priceUnit, String bargain, String city, String address, String gisLng, String gisLat, String remark, Double hireStatus) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MEditEquipment", new String[][] {
				{ "id", mid },{ "imgs", imgs },{ "categoryId", categoryId },{ "brandId", brandId },{ "manufactureTime", manufactureTime },{ "usedNums", usedNums },{ "usedUnit", usedUnit },{ "modelId", modelId },{ "originPrice", originPrice },{ "price", price },{ "priceUnit", priceUnit },{ "bargain", bargain },{ "city", city },{ "address", address },{ "gisLng", gisLng },{ "gisLat", gisLat },{ "remark", remark },{ "hireStatus", Util.number2String(hireStatus) }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid, String imgs, String categoryId, String brandId, String manufactureTime, String usedNums, String usedUnit, String modelId, String originPrice, String price, String priceUnit, String bargain, String city, String address, String gisLng, String gisLat, String remark, Double hireStatus) {
		UpdateOne updateOne = get(context, parent, method, mid, imgs, categoryId, brandId, manufactureTime, usedNums, usedUnit, modelId, originPrice, price, priceUnit, bargain, city, address, gisLng, gisLat, remark, hireStatus);
		// getContext() and getParent() return what get stored just before, which is why load
		// builds the request through get.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMEditEquipment set(String mid, String imgs, String categoryId, String brandId, String manufactureTime, String usedNums, String usedUnit, String modelId, String originPrice, String price, String priceUnit, String bargain, String city, String address, String gisLng, String gisLat, String remark, Double hireStatus) {
		get(null, null, null, mid, imgs, categoryId, brandId, manufactureTime, usedNums, usedUnit, modelId, originPrice, price, priceUnit, bargain, city, address, gisLng, gisLat, remark, hireStatus);
		return this;
	}
	

	public UpdateOne get(Context context, Object parent, String method,
			String mid, String usedNums, String usedUnit) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MEditEquipment", new String[][] {
				{ "id", mid },{ "usedNums", usedNums },{ "usedUnit", usedUnit }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid, String usedNums, String usedUnit) {
		UpdateOne updateOne = get(context, parent, method, mid, usedNums, usedUnit);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMEditEquipment set(String mid, String usedNums, String usedUnit) {
		get(null, null, null, mid, usedNums, usedUnit);
		return this;
	}
	
}

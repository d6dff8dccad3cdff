/*
 * Builds and sends the "MEditCloudEquip" request from up to fifteen String fields. get first
 * records method, context and parent on the inherited ApiUpdate state. It then builds an UpdateOne
 * from a table of key and value pairs and returns the result of initUpdateOne. load depends on
 * that order, because it calls get and then reads getContext() and getParent() for
 * ApiManager.Load. set builds the same request with null method, context and parent. A second
 * group of overloads sends only the id.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMEditCloudEquip extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String mid, String imgs, String categoryId, String brandId, String modelId, String manufactureTime, String usedNums, String usedUnit, String city, String address, String gisLng, String gisLat, String licenseImgs, String remark, String companyName) {
		// This runs before the table is built, so the three values are already in place when load
		// reads them back.
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MEditCloudEquip", new String[][] {
				{ "id", mid },{ "imgs", imgs },{ "categoryId", categoryId },{ "brandId", brandId },{ "modelId", modelId },{ "manufactureTime", manufactureTime },{ "usedNums", usedNums },{ "usedUnit", usedUnit },{ "city", city },{ "address", address },{ "gisLng", gisLng },{ "gisLat", gisLat },{ "licenseImgs", licenseImgs },{ "remark", remark },{ "companyName", companyName }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid, String imgs, String categoryId, String brandId, String modelId, String manufactureTime, String usedNums, String usedUnit, String city, String address, String gisLng, String gisLat, String licenseImgs, String remark, String companyName) {
		UpdateOne updateOne = get(context, parent, method, mid, imgs, categoryId, brandId, modelId, manufactureTime, usedNums, usedUnit, city, address, gisLng, gisLat, licenseImgs, remark, companyName);
		// The array holds exactly one request, the one get just built.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMEditCloudEquip set(String mid, String imgs, String categoryId, String brandId, String modelId, String manufactureTime, String usedNums, String usedUnit, String city, String address, String gisLng, String gisLat, String licenseImgs, String remark, String companyName) {
		get(null, null, null, mid, imgs, categoryId, brandId, modelId, manufactureTime, usedNums, usedUnit, city, address, gisLng, gisLat, licenseImgs, remark, companyName);
		return this;
	}
	

	public UpdateOne get(Context context, Object parent, String method,
			String mid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Id-only variant. The table has a single pair, {"id", mid}, and none of the other
		// fourteen keys.
		UpdateOne updateOne = new UpdateOne("MEditCloudEquip", new String[][] {
				{ "id", mid }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid) {
		UpdateOne updateOne = get(context, parent, method, mid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMEditCloudEquip set(String mid) {
		get(null, null, null, mid);
		return this;
	}
	
}

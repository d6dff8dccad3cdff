/*
 * Builds and sends the "MEditCloudYard" request, which has fourteen String fields and no
 * licenseImgs key. Each get sets method, context and parent on the inherited ApiUpdate state,
 * builds an UpdateOne and returns it through initUpdateOne. load calls get and then passes the
 * result to ApiManager.Load, using the context and parent that get has just stored. set calls get
 * with nulls for those three values and returns this. A shorter overload sends only the id.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMEditCloudYard extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String mid, String imgs, String categoryId, String brandId, String modelId, String manufactureTime, String usedNums, String usedUnit, String city, String address, String gisLng, String gisLat, String remark, String companyName) {
		// The order matters: load relies on these values being set by get before it calls
		// ApiManager.Load.
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MEditCloudYard", new String[][] {
				{ "id", mid },{ "imgs", imgs },{ "categoryId", categoryId },{ "brandId", brandId },{ "modelId", modelId },{ "manufactureTime", manufactureTime },{ "usedNums", usedNums },{ "usedUnit", usedUnit },{ "city", city },{ "address", address },{ "gisLng", gisLng },{ "gisLat", gisLat },{ "remark", remark },{ "companyName", companyName }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid, String imgs, String categoryId, String brandId, String modelId, String manufactureTime, String usedNums, String usedUnit, String city, String address, String gisLng, String gisLat, String remark, String companyName) {
		UpdateOne updateOne = get(context, parent, method, mid, imgs, categoryId, brandId, modelId, manufactureTime, usedNums, usedUnit, city, address, gisLng, gisLat, remark, companyName);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMEditCloudYard set(String mid, String imgs, String categoryId, String brandId, String modelId, String manufactureTime, String usedNums, String usedUnit, String city, String address, String gisLng, String gisLat, String remark, String companyName) {
		get(null, null, null, mid, imgs, categoryId, brandId, modelId, manufactureTime, usedNums, usedUnit, city, address, gisLng, gisLat, remark, companyName);
		return this;
	}
	

	public UpdateOne get(Context context, Object parent, String method,
			String mid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// This variant sends the id and nothing else, so no other field appears in the request.
		UpdateOne updateOne = new UpdateOne("MEditCloudYard", new String[][] {
				{ "id", mid }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid) {
		UpdateOne updateOne = get(context, parent, method, mid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMEditCloudYard set(String mid) {
		get(null, null, null, mid);
		return this;
	}
	
}

/*
 * Builds request descriptors for the MEquipmentList call in two shapes: a full one with twelve
 * named parameters plus a Proto object, and a short one with only type. Each shape has three
 * methods. get records method, context and parent through inherited setters, then wraps the
 * parameters in an UpdateOne. load calls get and hands that single UpdateOne to ApiManager.Load.
 * set calls get with null context, parent and method and returns this for chaining.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMEquipmentList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method, String keyword, Double type, String merchantId,
			String categoryId, String brandId, String modelId, Double isBelong, Double isCxsj, Double isAuthorized,
			Double isCutPrice, String cityId, Double sortOrder, Object Proto) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Each inner array is a {key, value} pair. The Double filters go through
		// Util.number2String because the array holds only Strings, while keyword and the ids are
		// placed as given, null values included.
		UpdateOne update = new UpdateOne("MEquipmentList",
				new String[][] { { "keyword", keyword }, { "type", Util.number2String(type) },
						{ "merchantId", merchantId }, { "categoryId", categoryId }, { "brandId", brandId },
						{ "modelId", modelId }, { "isBelong", Util.number2String(isBelong) },
						{ "isCxsj", Util.number2String(isCxsj) }, { "isAuthorized", Util.number2String(isAuthorized) },
						{ "isCutPrice", Util.number2String(isCutPrice) }, { "cityId", cityId },
						{ "sortOrder", Util.number2String(sortOrder) } }, Proto);
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method, String keyword, Double type, String merchantId,
			String categoryId, String brandId, String modelId, Double isBelong, Double isCxsj, Double isAuthorized,
			Double isCutPrice, String cityId, Double sortOrder, Object Proto) {
		UpdateOne update = get(context, parent, method, keyword, type, merchantId, categoryId, brandId, modelId,
				isBelong, isCxsj, isAuthorized, isCutPrice, cityId, sortOrder, Proto);
		// Reads context and parent back through getContext and getParent rather than its own
		// arguments, so it depends on get having stored them just before.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	/**
	 * The UpdateOne returned by get is dropped here, and null is passed for context, parent and
	 * method.
	 */
	public ApiMEquipmentList set(String keyword, Double type, String merchantId, String categoryId, String brandId,
			String modelId, Double isBelong, Double isCxsj, Double isAuthorized, Double isCutPrice, String cityId,
			Double sortOrder, Object Proto) {
		get(null, null, null, keyword, type, merchantId, categoryId, brandId, modelId, isBelong, isCxsj, isAuthorized,
				isCutPrice, cityId, sortOrder, Proto);

		return this;
	}

	public UpdateOne get(Context context, Object parent, String method, Double type) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Unlike the full form, no Proto object is passed to UpdateOne, and type is the only pair.
		UpdateOne update = new UpdateOne("MEquipmentList", new String[][] { { "type", Util.number2String(type) } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method, Double type) {
		UpdateOne update = get(context, parent, method, type);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMEquipmentList set(Double type) {
		get(null, null, null, type);

		return this;
	}
}

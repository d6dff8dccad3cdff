/*
 * Builds and sends the MSeekEquipmentList request. get records method, context and parent on this
 * object, packs keyword, type, category, brand, model, sort order and city into string pairs plus
 * an extra object, and passes the UpdateOne to initUpdateOne. load builds it and sends it through
 * ApiManager.Load; set builds it with null context and returns this. A shorter overload set sends
 * only type.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMSeekEquipmentList extends ApiUpdate {
    public UpdateOne get(Context context, Object parent, String method, String keyword, Double type, String categoryId, String brandId, String modelId, Double sortOrder, String cityId, Object extra) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // type and sortOrder are Doubles, so Util.number2String turns them into strings for the
        // pairs; extra is given to UpdateOne beside the pairs.
        UpdateOne item = new UpdateOne("MSeekEquipmentList", new String[][]{{"keyword", keyword}, {"type", Util.number2String(type)}, {"categoryId", categoryId}, {"brandId", brandId}, {"modelId", modelId}, {"sortOrder", Util.number2String(sortOrder)}, {"cityId", cityId}}, extra);
        return initUpdateOne(item);
    }

    public UpdateOne load(Context context, Object parent, String method, String keyword, Double type, String categoryId, String brandId, String modelId, Double sortOrder, String cityId, Object extra) {
        UpdateOne item = get(context, parent, method, keyword, type, categoryId, brandId, modelId, sortOrder, cityId, extra);
        // Relies on get having stored the context and parent read here.
        ApiManager.Load(getContext(), getParent(), item);
        return item;
    }

    public ApiMSeekEquipmentList set(String keyword, Double type, String categoryId, String brandId, String modelId, Double sortOrder, String cityId, Object extra) {
        get(null, null, null, keyword, type, categoryId, brandId, modelId, sortOrder, cityId, extra);
        return this;
    }

    public UpdateOne get(Context context, Object parent, String method, Double type) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // The short form sends only the type pair and no extra object.
        UpdateOne item = new UpdateOne("MSeekEquipmentList", new String[][]{{"type", Util.number2String(type)}});
        return initUpdateOne(item);
    }

    public UpdateOne load(Context context, Object parent, String method, Double type) {
        UpdateOne item = get(context, parent, method, type);
        ApiManager.Load(getContext(), getParent(), item);
        return item;
    }

    public ApiMSeekEquipmentList set(Double type) {
        get(null, null, null, type);
        return this;
    }
}

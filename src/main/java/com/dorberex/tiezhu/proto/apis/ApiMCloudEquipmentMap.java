/*
 * Prepares the "MCloudEquipmentMap" request that the class doc labels as the device map query,
 * either with keyword, categoryId and coordinates or with coordinates alone. Each get stores
 * method, context and parent and builds the UpdateOne that is passed to initUpdateOne. load
 * submits it through ApiManager.Load, and set builds it with nulls and returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 查询设备：地图
 */
@SuppressWarnings("all")
public class ApiMCloudEquipmentMap extends ApiUpdate {

    public UpdateOne get(Context context, Object parent, String method, String keyword , String categoryId , String gisLng , String gisLat)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // All four values are Strings, so gisLng and gisLat are taken as text rather than numbers
        // and are not converted through Util.number2String.
        UpdateOne update = new UpdateOne("MCloudEquipmentMap", new String[][]{{"keyword",keyword},{"categoryId",categoryId},{"gisLng",gisLng},{"gisLat",gisLat}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, String keyword , String categoryId , String gisLng , String gisLat)
    {
        UpdateOne update = get(context,parent,method,keyword,categoryId,gisLng,gisLat);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMCloudEquipmentMap set(String keyword , String categoryId , String gisLng , String gisLat)
    {
        get(null,null,null,keyword,categoryId,gisLng,gisLat);
        return this;
    }

    /**
     * The coordinate-only form uses the same request name with two pairs, gisLng then gisLat, and
     * sends no keyword or categoryId keys.
     */
    public UpdateOne get(Context context, Object parent, String method, String gisLng , String gisLat)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        UpdateOne update = new UpdateOne("MCloudEquipmentMap", new String[][]{{"gisLng",gisLng},{"gisLat",gisLat}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, String gisLng , String gisLat)
    {
        UpdateOne update = get(context,parent,method,gisLng,gisLat);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMCloudEquipmentMap set(String gisLng , String gisLat)
    {
        get(null,null,null,gisLng,gisLat);
        return this;
    }

}

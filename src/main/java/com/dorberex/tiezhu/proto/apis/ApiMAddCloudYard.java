/*
 * Builds and sends the "MAddCloudYard" request through ApiUpdate, in two overload sets that differ
 * only in whether a modelId pair is sent. In each set, get stores method, context and parent on
 * this object and packs the String arguments into an UpdateOne of name/value pairs, which it
 * returns after passing it through initUpdateOne. load must call get first, because
 * ApiManager.Load reads the context and parent that get just stored. set calls get with null
 * context, parent and method, discards the UpdateOne and returns this for chaining.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMAddCloudYard extends ApiUpdate {

    /**
     * All 15 parameters after method are Strings in the same order as the pairs built below. The
     * second set drops modelId, leaving 14, and the argument count alone selects the overload.
     */
    public UpdateOne get(Context context, Object thisz, String method, String imgs, String categoryId, String brandId,
                         String modelId, String manufactureTime, String usedNums, String usedUnit, String city,
                         String address, String gisLng, String gisLat, String remark, String companyName,
                         String linkman, String mobile) {
        setMethod(method);
        setContext(context);
        setParent(thisz);
        // Each key matches its parameter name one for one, and the trailing comma adds no empty
        // pair.
        UpdateOne updateOne = new UpdateOne("MAddCloudYard", new String[][]{{"imgs", imgs},{"categoryId", categoryId}
                ,{"brandId", brandId},{"modelId", modelId},{"manufactureTime", manufactureTime},{"usedNums", usedNums}
                ,{"usedUnit", usedUnit},{"city", city},{"address", address},{"gisLng", gisLng},{"gisLat", gisLat}
                ,{"remark", remark},{"companyName", companyName},{"linkman", linkman},{"mobile", mobile},});
        return initUpdateOne(updateOne);
    }
    public UpdateOne load(Context mContext, Object thiz, String method, String imgs, String categoryId, String brandId,
                          String modelId, String manufactureTime, String usedNums, String usedUnit, String city,
                          String address, String gisLng, String gisLat, String remark, String companyName,
                          String linkman, String mobile) {
        UpdateOne upd = get(mContext, thiz, method, imgs, categoryId, brandId, modelId, manufactureTime, usedNums
                , usedUnit, city, address, gisLng, gisLat, remark, companyName, linkman, mobile);
        // getContext() and getParent() return what the get call just above stored. Calling Load
        // without it would send with whatever an earlier call left.
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{upd});
        return upd;
    }
    /**
     * Fills the request through get with null context, parent and method, discards the UpdateOne,
     * and returns only this for chaining.
     */
    public ApiMAddCloudYard set(String imgs, String categoryId, String brandId, String modelId,
                                String manufactureTime, String usedNums, String usedUnit, String city, String address,
                                String gisLng, String gisLat, String remark, String companyName, String linkman, String mobile) {
        get(null, null, null, imgs, categoryId, brandId, modelId
                , manufactureTime, usedNums, usedUnit, city, address, gisLng, gisLat, remark, companyName, linkman, mobile);
        return this;
    }

    /**
     * Variant without modelId. Every other key is kept, in the same order as the 15-field form.
     */
    public UpdateOne get(Context context, Object thisz, String method, String imgs, String categoryId, String brandId,
                         String manufactureTime, String usedNums, String usedUnit, String city, String address
            , String gisLng, String gisLat, String remark, String companyName, String linkman, String mobile) {
        setMethod(method);
        setContext(context);
        setParent(thisz);
        UpdateOne updateOne = new UpdateOne("MAddCloudYard", new String[][]{
                {"imgs", imgs},{"categoryId", categoryId},{"brandId", brandId},{"manufactureTime", manufactureTime}
                ,{"usedNums", usedNums},{"usedUnit", usedUnit},{"city", city},{"address", address},{"gisLng", gisLng}
                ,{"gisLat", gisLat},{"remark", remark},{"companyName", companyName},{"linkman", linkman},{"mobile", mobile},
        });
        return initUpdateOne(updateOne);
    }
    public UpdateOne load(Context mContext, Object thiz, String method, String imgs, String categoryId, String brandId,
                          String manufactureTime, String usedNums, String usedUnit, String city, String address
            , String gisLng, String gisLat, String remark, String companyName, String linkman, String mobile) {
        UpdateOne upd = get(mContext, thiz, method, imgs, categoryId, brandId, manufactureTime, usedNums, usedUnit
                , city, address, gisLng, gisLat, remark, companyName, linkman, mobile);
        // Sends the one UpdateOne just built, relying on the context and parent stored by the get
        // call above.
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{upd});
        return upd;
    }
    /**
     * Chaining form of the 14-field variant, with null context, parent and method.
     */
    public ApiMAddCloudYard set(String imgs, String categoryId, String brandId, String manufactureTime
            , String usedNums, String usedUnit, String city, String address
            , String gisLng, String gisLat, String remark, String companyName, String linkman, String mobile) {
        get(null, null, null, imgs, categoryId, brandId, manufactureTime, usedNums, usedUnit
                , city, address, gisLng, gisLat, remark, companyName, linkman, mobile);
        return this;
    }

}

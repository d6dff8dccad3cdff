/*
 * Builds and sends the "MAddCloudEquip" request through ApiUpdate, in two overload sets: one
 * carrying yardId and modelId, and one without them. In each set, get stores method, context and
 * parent on this object and packs the String arguments into an UpdateOne of name/value pairs,
 * which it returns after passing it through initUpdateOne. load runs get first, because
 * ApiManager.Load reads the context and parent that get just stored. set calls get with null
 * context, parent and method, discards the UpdateOne and returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMAddCloudEquip extends ApiUpdate {

    /**
     * Every parameter is a String, so the overloads are told apart only by count (16 after method
     * here, 14 in the second set), and two swapped arguments compile without any warning.
     */
    public UpdateOne get(Context context, Object thisz, String method, String yardId, String imgs, String categoryId, String brandId,
                         String modelId, String manufactureTime, String usedNums, String usedUnit, String city, String address,
                         String gisLng, String gisLat, String remark, String companyName, String linkman, String mobile) {
        setMethod(method);
        setContext(context);
        setParent(thisz);
        // Pairs follow parameter order, with yardId first and modelId right after brandId. The
        // trailing comma adds no empty element.
        UpdateOne updateOne = new UpdateOne("MAddCloudEquip", new String[][]{
                {"yardId", yardId},{"imgs", imgs},{"categoryId", categoryId},{"brandId", brandId},{"modelId", modelId}
                ,{"manufactureTime", manufactureTime},{"usedNums", usedNums},{"usedUnit", usedUnit},{"city", city}
                ,{"address", address},{"gisLng", gisLng},{"gisLat", gisLat},{"remark", remark},{"companyName", companyName}
                ,{"linkman", linkman},{"mobile", mobile},
        });
        return initUpdateOne(updateOne);
    }
    public UpdateOne load(Context mContext, Object thiz, String method, String yardId, String imgs, String categoryId, String brandId,
                          String modelId, String manufactureTime, String usedNums, String usedUnit, String city, String address,
                          String gisLng, String gisLat, String remark, String companyName, String linkman, String mobile) {
        UpdateOne upd = get(mContext, thiz, method, yardId, imgs, categoryId, brandId, modelId, manufactureTime, usedNums
                , usedUnit, city, address, gisLng, gisLat, remark, companyName, linkman, mobile);
        // getContext() and getParent() return what the preceding get call stored. Calling Load
        // without that get would use whatever an earlier call left.
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{upd});
        return upd;
    }
    /**
     * Only fills the request fields. Context, parent and method are passed as null, and the built
     * UpdateOne is dropped.
     */
    public ApiMAddCloudEquip set(String yardId, String imgs, String categoryId, String brandId, String modelId,
                                 String manufactureTime, String usedNums, String usedUnit, String city, String address,
                                 String gisLng, String gisLat, String remark, String companyName, String linkman, String mobile) {
        get(null, null, null, yardId, imgs, categoryId, brandId, modelId, manufactureTime
                , usedNums, usedUnit, city, address, gisLng, gisLat, remark, companyName, linkman, mobile);
        return this;
    }

    /**
     * Same request name as above but without the yardId and modelId pairs, so the request carries
     * 14 fields instead of 16.
     */
    public UpdateOne get(Context context, Object thisz, String method, String imgs, String categoryId, String brandId,
                         String manufactureTime, String usedNums, String usedUnit, String city, String address,
                         String gisLng, String gisLat, String remark, String companyName, String linkman, String mobile) {
        setMethod(method);
        setContext(context);
        setParent(thisz);
        UpdateOne updateOne = new UpdateOne("MAddCloudEquip", new String[][]{
                {"imgs", imgs},{"categoryId", categoryId},{"brandId", brandId}
                ,{"manufactureTime", manufactureTime},{"usedNums", usedNums},{"usedUnit", usedUnit},{"city", city}
                ,{"address", address},{"gisLng", gisLng},{"gisLat", gisLat},{"remark", remark},{"companyName", companyName}
                ,{"linkman", linkman},{"mobile", mobile},
        });
        return initUpdateOne(updateOne);
    }
    public UpdateOne load(Context mContext, Object thiz, String method, String imgs, String categoryId, String brandId,
                          String manufactureTime, String usedNums, String usedUnit, String city, String address,
                          String gisLng, String gisLat, String remark, String companyName, String linkman, String mobile) {
        UpdateOne upd = get(mContext, thiz, method, imgs, categoryId, brandId, manufactureTime, usedNums
                , usedUnit, city, address, gisLng, gisLat, remark, companyName, linkman, mobile);
        // Sends the single UpdateOne just built, using the context and parent that get stored.
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{upd});
        return upd;
    }
    /**
     * Chaining form of the 14-field variant: it passes null for context, parent and method.
     */
    public ApiMAddCloudEquip set(String imgs, String categoryId, String brandId,
                                 String manufactureTime, String usedNums, String usedUnit, String city, String address,
                                 String gisLng, String gisLat, String remark, String companyName, String linkman, String mobile) {
        get(null, null, null, imgs, categoryId, brandId, manufactureTime
                , usedNums, usedUnit, city, address, gisLng, gisLat, remark, companyName, linkman, mobile);
        return this;
    }

}

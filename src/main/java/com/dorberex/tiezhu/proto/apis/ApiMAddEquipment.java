/*
 * Builds the "MAddEquipment" update request from nineteen string fields covering images, category,
 * brand, usage, prices, location, remark and contact, and can send it. get records method, context
 * and parent on this instance and turns the arguments into named pairs. load calls get and then
 * passes the one request to ApiManager.Load, reading context and parent back from the instance.
 * set calls get with nulls for those three values and returns this. The second group of overloads
 * is the same except that modelId is left out.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * API:发布出租
 **/
public class ApiMAddEquipment extends ApiUpdate {

    /**
     * Every parameter after method is a String and goes into the request unchanged, so numbers
     * such as prices and coordinates must already be formatted by the caller.
     */
    public UpdateOne get(Context mContext, Object mParent, String method, String type, String imgs, String categoryId, String brandId, String manufactureTime, String usedNums, String usedUnit, String modelId, String originPrice, String price, String priceUnit, String bargain, String city, String address, String gisLng, String gisLat, String remark, String linkman, String mobile) {
        setMethod(method);
        setContext(mContext);
        setParent(mParent);
        // Keys are the field names sent with the request, listed in the same order as the
        // parameters.
        UpdateOne mUpdateOne = new UpdateOne("MAddEquipment", new String[][]{
                {"type", type},
                {"imgs", imgs},
                {"categoryId", categoryId},
                {"brandId", brandId},
                {"manufactureTime", manufactureTime},
                {"usedNums", usedNums},
                {"usedUnit", usedUnit},
                {"modelId", modelId},
                {"originPrice", originPrice},
                {"price", price},
                {"priceUnit", priceUnit},
                {"bargain", bargain},
                {"city", city},
                {"address", address},
                {"gisLng", gisLng},
                {"gisLat", gisLat},
                {"remark", remark},
                {"linkman", linkman},
                {"mobile", mobile}
        });
        // The request passes through initUpdateOne from the ApiUpdate base before it is returned
        // to the caller.
        return initUpdateOne(mUpdateOne);
    }

    public UpdateOne load(Context mContext, Object mParent, String method, String type, String imgs, String categoryId, String brandId, String manufactureTime, String usedNums, String usedUnit, String modelId, String originPrice, String price, String priceUnit, String bargain, String city, String address, String gisLng, String gisLat, String remark, String linkman, String mobile) {
        // get must run first, because it sets the context and parent that the next line reads back
        // with getContext and getParent.
        UpdateOne mUpdateOne = get(mContext, mParent, method, type, imgs, categoryId, brandId, manufactureTime, usedNums, usedUnit, modelId, originPrice, price, priceUnit, bargain, city, address, gisLng, gisLat, remark, linkman, mobile);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{mUpdateOne});
        return mUpdateOne;
    }

    /**
     * Arguments are positional and many share the String type, so swapping two of them, such as
     * price and originPrice, still compiles but puts each value under the other's key.
     */
    public ApiMAddEquipment set(String type, String imgs, String categoryId, String brandId, String manufactureTime, String usedNums, String usedUnit, String modelId, String originPrice, String price, String priceUnit, String bargain, String city, String address, String gisLng, String gisLat, String remark, String linkman, String mobile) {
        get(null, null, null, type, imgs, categoryId, brandId, manufactureTime, usedNums, usedUnit, modelId, originPrice, price, priceUnit, bargain, city, address, gisLng, gisLat, remark, linkman, mobile);
        return this;
    }

    /**
     * Java picks this overload by argument count: eighteen field arguments here against nineteen
     * in the version with modelId.
     */
    public UpdateOne get(Context mContext, Object mParent, String method, String type, String imgs, String categoryId, String brandId, String manufactureTime, String usedNums, String usedUnit, String originPrice, String price, String priceUnit, String bargain, String city, String address, String gisLng, String gisLat, String remark, String linkman, String mobile) {
        setMethod(method);
        setContext(mContext);
        setParent(mParent);
        // No modelId pair is added, so this request carries eighteen fields.
        UpdateOne mUpdateOne = new UpdateOne("MAddEquipment", new String[][]{
                {"type", type},
                {"imgs", imgs},
                {"categoryId", categoryId},
                {"brandId", brandId},
                {"manufactureTime", manufactureTime},
                {"usedNums", usedNums},
                {"usedUnit", usedUnit},
                {"originPrice", originPrice},
                {"price", price},
                {"priceUnit", priceUnit},
                {"bargain", bargain},
                {"city", city},
                {"address", address},
                {"gisLng", gisLng},
                {"gisLat", gisLat},
                {"remark", remark},
                {"linkman", linkman},
                {"mobile", mobile}
        });
        return initUpdateOne(mUpdateOne);
    }

    /**
     * Follows the same flow as the other load, but the request comes from the overload without
     * modelId.
     */
    public UpdateOne load(Context mContext, Object mParent, String method, String type, String imgs, String categoryId, String brandId, String manufactureTime, String usedNums, String usedUnit, String originPrice, String price, String priceUnit, String bargain, String city, String address, String gisLng, String gisLat, String remark, String linkman, String mobile) {
        UpdateOne mUpdateOne = get(mContext, mParent, method, type, imgs, categoryId, brandId, manufactureTime, usedNums, usedUnit, originPrice, price, priceUnit, bargain, city, address, gisLng, gisLat, remark, linkman, mobile);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{mUpdateOne});
        return mUpdateOne;
    }

    /**
     * Leaves method, context and parent null on this instance and returns it for chaining; the
     * UpdateOne that get built is not kept.
     */
    public ApiMAddEquipment set(String type, String imgs, String categoryId, String brandId, String manufactureTime, String usedNums, String usedUnit, String originPrice, String price, String priceUnit, String bargain, String city, String address, String gisLng, String gisLat, String remark, String linkman, String mobile) {
        get(null, null, null, type, imgs, categoryId, brandId, manufactureTime, usedNums, usedUnit, originPrice, price, priceUnit, bargain, city, address, gisLng, gisLat, remark, linkman, mobile);
        return this;
    }
}

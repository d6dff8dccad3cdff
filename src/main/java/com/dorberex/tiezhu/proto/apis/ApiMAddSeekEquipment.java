package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * API:求购租赁
 **/
public class ApiMAddSeekEquipment extends ApiUpdate {

    /**
     *求购租赁
type:1采购求购2租赁求购
priceUnit:1/天
6/月
7/年
14/小时
接收参数
"type":"",
"categoryId":"",
"brandId":"",
"modelId":"",
"city":"",
"address":"",
"gisLng":"",
"gisLat":"",
"priceStart":"",
"priceEnd":"",
"priceUnit":"",
"manufactureTimeStart":"",
"manufactureTimeEnd":"",
"numLimit":"",
"deadline":"",
"payType":"",
"remark":""，
"companyName":""，
"linkman":""，
"mobile"**/
    public UpdateOne get(Context mContext, Object mParent, String method, String type, String categoryId, String brandId, String modelId, String city, String address, String gisLng, String gisLat, String priceStart, String priceEnd, String priceUnit, String manufactureTimeStart, String manufactureTimeEnd, Double numLimit, String deadline, Double payType, String remark, String companyName, String linkman, String mobile) {
        // type and priceUnit travel as the caller's strings, whereas ApiMAddEntrustSheet takes
        // type as a Double. Per the list above, a monthly price would pass priceUnit as "6".
        setMethod(method);
        setContext(mContext);
        setParent(mParent);
        // Only numLimit and payType go through Util.number2String. The start and end pairs for
        // price and manufacture time are sent as given, and nothing checks their order.
        UpdateOne mUpdateOne = new UpdateOne("MAddSeekEquipment", new String[][]{
                {"type", type},
                {"categoryId", categoryId},
                {"brandId", brandId},
                {"modelId", modelId},
                {"city", city},
                {"address", address},
                {"gisLng", gisLng},
                {"gisLat", gisLat},
                {"priceStart", priceStart},
                {"priceEnd", priceEnd},
                {"priceUnit", priceUnit},
                {"manufactureTimeStart", manufactureTimeStart},
                {"manufactureTimeEnd", manufactureTimeEnd},
                {"numLimit", Util.number2String(numLimit)},
                {"deadline", deadline},
                {"payType", Util.number2String(payType)},
                {"remark", remark},
                {"companyName", companyName},
                {"linkman", linkman},
                {"mobile", mobile}
        });
        return initUpdateOne(mUpdateOne);
    }

    /**
     *求购租赁
type:1采购求购2租赁求购
priceUnit:1/天
6/月
7/年
14/小时
接收参数
"type":"",
"categoryId":"",
"brandId":"",
"modelId":"",
"city":"",
"address":"",
"gisLng":"",
"gisLat":"",
"priceStart":"",
"priceEnd":"",
"priceUnit":"",
"manufactureTimeStart":"",
"manufactureTimeEnd":"",
"numLimit":"",
"deadline":"",
"payType":"",
"remark":""，
"companyName":""，
"linkman":""，
"mobile"**/
    public UpdateOne load(Context mContext, Object mParent, String method, String type, String categoryId, String brandId, String modelId, String city, String address, String gisLng, String gisLat, String priceStart, String priceEnd, String priceUnit, String manufactureTimeStart, String manufactureTimeEnd, Double numLimit, String deadline, Double payType, String remark, String companyName, String linkman, String mobile) {
        // get must run before Load, since Load takes the context and parent that get stored.
        UpdateOne mUpdateOne = get(mContext, mParent, method, type, categoryId, brandId, modelId, city, address, gisLng, gisLat, priceStart, priceEnd, priceUnit, manufactureTimeStart, manufactureTimeEnd, numLimit, deadline, payType, remark, companyName, linkman, mobile);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{mUpdateOne});
        return mUpdateOne;
    }

    /**
     *求购租赁
type:1采购求购2租赁求购
priceUnit:1/天
6/月
7/年
14/小时
接收参数
"type":"",
"categoryId":"",
"brandId":"",
"modelId":"",
"city":"",
"address":"",
"gisLng":"",
"gisLat":"",
"priceStart":"",
"priceEnd":"",
"priceUnit":"",
"manufactureTimeStart":"",
"manufactureTimeEnd":"",
"numLimit":"",
"deadline":"",
"payType":"",
"remark":""，
"companyName":""，
"linkman":""，
"mobile"**/
    public ApiMAddSeekEquipment set(String type, String categoryId, String brandId, String modelId, String city, String address, String gisLng, String gisLat, String priceStart, String priceEnd, String priceUnit, String manufactureTimeStart, String manufactureTimeEnd, Double numLimit, String deadline, Double payType, String remark, String companyName, String linkman, String mobile) {
        get(null, null, null, type, categoryId, brandId, modelId, city, address, gisLng, gisLat, priceStart, priceEnd, priceUnit, manufactureTimeStart, manufactureTimeEnd, numLimit, deadline, payType, remark, companyName, linkman, mobile);
        // This builds the request, drops it, and returns this. The stored method, context and
        // parent are null afterwards.
        return this;
    }

    /**
     *求购租赁
type:1采购求购2租赁求购
priceUnit:1/天
6/月
7/年
14/小时
接收参数
"type":"",
"categoryId":"",
"brandId":"",
"city":"",
"address":"",
"gisLng":"",
"gisLat":"",
"priceStart":"",
"priceEnd":"",
"priceUnit":"",
"numLimit":"",
"deadline":"",
"remark":""，
"linkman":""，
"mobile"**/
    public UpdateOne get(Context mContext, Object mParent, String method, String type, String categoryId, String brandId, String city, String address, String gisLng, String gisLat, String priceStart, String priceEnd, String priceUnit, Double numLimit, String deadline, String remark, String linkman, String mobile) {
        setMethod(method);
        setContext(mContext);
        setParent(mParent);
        // The short form leaves out modelId, manufactureTimeStart, manufactureTimeEnd, payType and
        // companyName entirely. numLimit is still converted as a number.
        UpdateOne mUpdateOne = new UpdateOne("MAddSeekEquipment", new String[][]{
                {"type", type},
                {"categoryId", categoryId},
                {"brandId", brandId},
                {"city", city},
                {"address", address},
                {"gisLng", gisLng},
                {"gisLat", gisLat},
                {"priceStart", priceStart},
                {"priceEnd", priceEnd},
                {"priceUnit", priceUnit},
                {"numLimit", Util.number2String(numLimit)},
                {"deadline", deadline},
                {"remark", remark},
                {"linkman", linkman},
                {"mobile", mobile}
        });
        return initUpdateOne(mUpdateOne);
    }

    /**
     *求购租赁
type:1采购求购2租赁求购
priceUnit:1/天
6/月
7/年
14/小时
接收参数
"type":"",
"categoryId":"",
"brandId":"",
"city":"",
"address":"",
"gisLng":"",
"gisLat":"",
"priceStart":"",
"priceEnd":"",
"priceUnit":"",
"numLimit":"",
"deadline":"",
"remark":""，
"linkman":""，
"mobile"**/
    public UpdateOne load(Context mContext, Object mParent, String method, String type, String categoryId, String brandId, String city, String address, String gisLng, String gisLat, String priceStart, String priceEnd, String priceUnit, Double numLimit, String deadline, String remark, String linkman, String mobile) {
        // The same order applies: get stores the state that Load then reads.
        UpdateOne mUpdateOne = get(mContext, mParent, method, type, categoryId, brandId, city, address, gisLng, gisLat, priceStart, priceEnd, priceUnit, numLimit, deadline, remark, linkman, mobile);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{mUpdateOne});
        return mUpdateOne;
    }

    /**
     *求购租赁
type:1采购求购2租赁求购
priceUnit:1/天
6/月
7/年
14/小时
接收参数
"type":"",
"categoryId":"",
"brandId":"",
"city":"",
"address":"",
"gisLng":"",
"gisLat":"",
"priceStart":"",
"priceEnd":"",
"priceUnit":"",
"numLimit":"",
"deadline":"",
"remark":""，
"linkman":""，
"mobile"**/
    public ApiMAddSeekEquipment set(String type, String categoryId, String brandId, String city, String address, String gisLng, String gisLat, String priceStart, String priceEnd, String priceUnit, Double numLimit, String deadline, String remark, String linkman, String mobile) {
        get(null, null, null, type, categoryId, brandId, city, address, gisLng, gisLat, priceStart, priceEnd, priceUnit, numLimit, deadline, remark, linkman, mobile);
        // Like the long set, this clears the stored method, context and parent.
        return this;
    }
}

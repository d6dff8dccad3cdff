/*
 * Builds the "MAddEntrustSheet" update request from type, content and contact fields, and can send
 * it. Each get stores method, context and parent on the instance, packs the arguments into named
 * pairs and passes them through initUpdateOne. load calls get and then hands the single request to
 * ApiManager.Load. set calls get with null method, context and parent and returns this. The two
 * overloads differ only in whether companyName is sent.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * API:发布求购
 **/
public class ApiMAddEntrustSheet extends ApiUpdate {

    /**
     *type 1采购求购 2租赁求购
**/
    public UpdateOne get(Context mContext, Object mParent, String method, Double type, String content, String companyName, String linkman, String mobile, String code) {
        // These are stored first because load reads context and parent back through getContext and
        // getParent after this method returns.
        setMethod(method);
        setContext(mContext);
        setParent(mParent);
        // The numeric type goes through Util.number2String because every value in the pair array
        // is a String.
        UpdateOne mUpdateOne = new UpdateOne("MAddEntrustSheet", new String[][]{
                {"type", Util.number2String(type)},
                {"content", content},
                {"companyName", companyName},
                {"linkman", linkman},
                {"mobile", mobile},
                {"code", code}
        });
        return initUpdateOne(mUpdateOne);
    }

    /**
     *type 1采购求购 2租赁求购
**/
    public UpdateOne load(Context mContext, Object mParent, String method, Double type, String content, String companyName, String linkman, String mobile, String code) {
        UpdateOne mUpdateOne = get(mContext, mParent, method, type, content, companyName, linkman, mobile, code);
        // The array holds one element, so each load call issues exactly one request, and the
        // UpdateOne returned is the same one handed over here.
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{mUpdateOne});
        return mUpdateOne;
    }

    /**
     *type 1采购求购 2租赁求购
**/
    public ApiMAddEntrustSheet set(Double type, String content, String companyName, String linkman, String mobile, String code) {
        get(null, null, null, type, content, companyName, linkman, mobile, code);
        return this;
    }

    /**
     *type 1采购求购 2租赁求购
**/
    public UpdateOne get(Context mContext, Object mParent, String method, Double type, String content, String linkman, String mobile, String code) {
        setMethod(method);
        setContext(mContext);
        setParent(mParent);
        // This overload adds no companyName pair at all, rather than a pair with a null value.
        UpdateOne mUpdateOne = new UpdateOne("MAddEntrustSheet", new String[][]{
                {"type", Util.number2String(type)},
                {"content", content},
                {"linkman", linkman},
                {"mobile", mobile},
                {"code", code}
        });
        return initUpdateOne(mUpdateOne);
    }

    /**
     *type 1采购求购 2租赁求购
**/
    public UpdateOne load(Context mContext, Object mParent, String method, Double type, String content, String linkman, String mobile, String code) {
        UpdateOne mUpdateOne = get(mContext, mParent, method, type, content, linkman, mobile, code);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{mUpdateOne});
        return mUpdateOne;
    }

    /**
     *type 1采购求购 2租赁求购
**/
    public ApiMAddEntrustSheet set(Double type, String content, String linkman, String mobile, String code) {
        get(null, null, null, type, content, linkman, mobile, code);
        // The UpdateOne built by get is not kept here; only the state get left on this instance
        // remains, with method, context and parent now null.
        return this;
    }
}

/*
 * Builds the "MAddMerchantComment" update for a merchant, with a title, optional images, a star
 * value and an anonymity flag, and can send it. get sets method, context and parent, converts the
 * two Double values to text with Util.number2String and passes the pairs through initUpdateOne.
 * load adds a single ApiManager.Load call after get. set builds the request with null context,
 * parent and method and returns this. One overload of each method leaves out imgs.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * API:商家评论
 **/
public class ApiMAddMerchantComment extends ApiUpdate {

    /**
     * star and isAnonymous are Doubles while every pair value is a String, so both go through
     * Util.number2String below.
     */
    public UpdateOne get(Context mContext, Object mParent, String method, String merchantId, String title, String imgs, Double star, Double isAnonymous) {
        setMethod(method);
        setContext(mContext);
        setParent(mParent);
        UpdateOne mUpdateOne = new UpdateOne("MAddMerchantComment", new String[][]{
                {"merchantId", merchantId},
                {"title", title},
                {"imgs", imgs},
                {"star", Util.number2String(star)},
                {"isAnonymous", Util.number2String(isAnonymous)}
        });
        return initUpdateOne(mUpdateOne);
    }

    public UpdateOne load(Context mContext, Object mParent, String method, String merchantId, String title, String imgs, Double star, Double isAnonymous) {
        UpdateOne mUpdateOne = get(mContext, mParent, method, merchantId, title, imgs, star, isAnonymous);
        // Context and parent come from the values get has just stored, so they match the arguments
        // passed in.
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{mUpdateOne});
        return mUpdateOne;
    }

    public ApiMAddMerchantComment set(String merchantId, String title, String imgs, Double star, Double isAnonymous) {
        get(null, null, null, merchantId, title, imgs, star, isAnonymous);
        return this;
    }

    /**
     * Use this overload when no images are given; the request then has no imgs key.
     */
    public UpdateOne get(Context mContext, Object mParent, String method, String merchantId, String title, Double star, Double isAnonymous) {
        setMethod(method);
        setContext(mContext);
        setParent(mParent);
        UpdateOne mUpdateOne = new UpdateOne("MAddMerchantComment", new String[][]{
                {"merchantId", merchantId},
                {"title", title},
                {"star", Util.number2String(star)},
                {"isAnonymous", Util.number2String(isAnonymous)}
        });
        return initUpdateOne(mUpdateOne);
    }

    public UpdateOne load(Context mContext, Object mParent, String method, String merchantId, String title, Double star, Double isAnonymous) {
        UpdateOne mUpdateOne = get(mContext, mParent, method, merchantId, title, star, isAnonymous);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{mUpdateOne});
        return mUpdateOne;
    }

    public ApiMAddMerchantComment set(String merchantId, String title, Double star, Double isAnonymous) {
        get(null, null, null, merchantId, title, star, isAnonymous);
        return this;
    }
}

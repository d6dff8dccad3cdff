/*
 * Builds and can send the "MAddSocialEvent" update, either with title, images, address and
 * coordinates or with no fields at all. Each get stores method, context and parent on the instance
 * before building the request and passing it through initUpdateOne. load follows get with one
 * ApiManager.Load call. set runs get with null for those three values and returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * API:现场发布
 **/
public class ApiMAddSocialEvent extends ApiUpdate {

    /**
     * Coordinates arrive as Strings and are sent without parsing.
     */
    public UpdateOne get(Context mContext, Object mParent, String method, String title, String imgs, String address, String gisLng, String gisLat) {
        setMethod(method);
        setContext(mContext);
        setParent(mParent);
        UpdateOne mUpdateOne = new UpdateOne("MAddSocialEvent", new String[][]{
                {"title", title},
                {"imgs", imgs},
                {"address", address},
                {"gisLng", gisLng},
                {"gisLat", gisLat}
        });
        return initUpdateOne(mUpdateOne);
    }

    public UpdateOne load(Context mContext, Object mParent, String method, String title, String imgs, String address, String gisLng, String gisLat) {
        UpdateOne mUpdateOne = get(mContext, mParent, method, title, imgs, address, gisLng, gisLat);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{mUpdateOne});
        return mUpdateOne;
    }

    public ApiMAddSocialEvent set(String title, String imgs, String address, String gisLng, String gisLat) {
        get(null, null, null, title, imgs, address, gisLng, gisLat);
        return this;
    }

    public UpdateOne get(Context mContext, Object mParent, String method) {
        setMethod(method);
        setContext(mContext);
        setParent(mParent);
        // The pair array is empty, so this request names the API but carries no fields.
        UpdateOne mUpdateOne = new UpdateOne("MAddSocialEvent", new String[][]{
        });
        return initUpdateOne(mUpdateOne);
    }

    public UpdateOne load(Context mContext, Object mParent, String method) {
        UpdateOne mUpdateOne = get(mContext, mParent, method);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{mUpdateOne});
        return mUpdateOne;
    }

    /**
     * Even with no fields to set, this call leaves method, context and parent null on the
     * instance.
     */
    public ApiMAddSocialEvent set() {
        get(null, null, null);
        return this;
    }
}

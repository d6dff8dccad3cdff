/*
 * Builds and sends the "MActionWithCoin" request through ApiUpdate. Each get overload records
 * method, context and parent on this object, wraps the arguments as name/value string pairs in an
 * UpdateOne, and returns that UpdateOne after passing it through initUpdateOne. load calls get
 * first, because ApiManager.Load then reads the context and parent that get just stored. set calls
 * get with null context, parent and method and returns this for chaining. The two overload sets
 * differ only in whether an "info" pair is included.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMActionWithCoin extends ApiUpdate {

    public UpdateOne get(Context context, Object thisz, String method, Double type, String refId, Double coin, String info) {
        setMethod(method);
        setContext(context);
        setParent(thisz);
        // type and coin are Doubles turned into strings by Util.number2String, while refId and
        // info are passed as given.
        UpdateOne updateOne = new UpdateOne("MActionWithCoin", new String[][]{{"type", Util.number2String(type)},{"refId", refId},{"coin", Util.number2String(coin)},{"info", info},});
        return initUpdateOne(updateOne);
    }
    public UpdateOne load(Context mContext, Object thiz, String method, Double type, String refId, Double coin, String info) {
        UpdateOne upd = get(mContext, thiz, method, type, refId, coin, info);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{upd});
        return upd;
    }
    public ApiMActionWithCoin set(Double type, String refId, Double coin, String info) {
        get(null, null, null, type, refId, coin, info);
        return this;
    }

    /**
     * Same request without the info pair, giving three pairs instead of four.
     */
    public UpdateOne get(Context context, Object thisz, String method, Double type, String refId, Double coin) {
        setMethod(method);
        setContext(context);
        setParent(thisz);
        UpdateOne updateOne = new UpdateOne("MActionWithCoin", new String[][]{{"type", Util.number2String(type)},{"refId", refId},{"coin", Util.number2String(coin)},});
        return initUpdateOne(updateOne);
    }
    public UpdateOne load(Context mContext, Object thiz, String method, Double type, String refId, Double coin) {
        UpdateOne upd = get(mContext, thiz, method, type, refId, coin);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{upd});
        return upd;
    }
    public ApiMActionWithCoin set(Double type, String refId, Double coin) {
        get(null, null, null, type, refId, coin);
        return this;
    }

}

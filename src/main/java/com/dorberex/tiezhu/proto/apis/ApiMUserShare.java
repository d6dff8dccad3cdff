/*
 * Builds and sends the MUserShare request, either with thirdType and source parameters or with
 * none. get stores method, context and parent on this object and wraps the parameters into an
 * UpdateOne for initUpdateOne; load sends that item through ApiManager.Load; set builds it with
 * nulls and returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMUserShare extends ApiUpdate {
    public UpdateOne get(Context context, Object parent, String method, String thirdType, String source) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        UpdateOne item = new UpdateOne("MUserShare", new String[][]{{"thirdType", thirdType}, {"source", source}});
        return initUpdateOne(item);
    }

    public UpdateOne load(Context context, Object parent, String method, String thirdType, String source) {
        UpdateOne item = get(context, parent, method, thirdType, source);
        // Uses the context and parent get stored just before, so the two calls must stay in this
        // order.
        ApiManager.Load(getContext(), getParent(), item);
        return item;
    }

    public ApiMUserShare set(String thirdType, String source) {
        get(null, null, null, thirdType, source);
        return this;
    }

    public UpdateOne get(Context context, Object parent, String method) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // The parameterless form sends an empty parameter list under the same request name.
        UpdateOne item = new UpdateOne("MUserShare", new String[][]{});
        return initUpdateOne(item);
    }

    public UpdateOne load(Context context, Object parent, String method) {
        UpdateOne item = get(context, parent, method);
        ApiManager.Load(getContext(), getParent(), item);
        return item;
    }

    public ApiMUserShare set() {
        get(null, null, null);
        return this;
    }
}

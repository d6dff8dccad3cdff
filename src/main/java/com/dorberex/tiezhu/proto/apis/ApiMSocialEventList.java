/*
 * Builds and sends the MSocialEventList request, with or without a userId parameter. get stores
 * method, context and parent on this object before wrapping the parameters in an UpdateOne for
 * initUpdateOne, load then sends that item through ApiManager.Load, and set builds it with nulls
 * and returns this for chaining.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMSocialEventList extends ApiUpdate {
    public UpdateOne get(Context context, Object parent, String method, String userId) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        UpdateOne item = new UpdateOne("MSocialEventList", new String[][]{{"userId", userId}});
        return initUpdateOne(item);
    }

    public UpdateOne load(Context context, Object parent, String method, String userId) {
        UpdateOne item = get(context, parent, method, userId);
        // getContext and getParent return the values get just stored, so the order of these two
        // calls matters.
        ApiManager.Load(getContext(), getParent(), item);
        return item;
    }

    public ApiMSocialEventList set(String userId) {
        get(null, null, null, userId);
        return this;
    }

    public UpdateOne get(Context context, Object parent, String method) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // With no userId the request carries an empty parameter list.
        UpdateOne item = new UpdateOne("MSocialEventList", new String[][]{});
        return initUpdateOne(item);
    }

    public UpdateOne load(Context context, Object parent, String method) {
        UpdateOne item = get(context, parent, method);
        ApiManager.Load(getContext(), getParent(), item);
        return item;
    }

    public ApiMSocialEventList set() {
        get(null, null, null);
        return this;
    }
}

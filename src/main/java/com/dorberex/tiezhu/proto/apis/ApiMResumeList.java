/*
 * Builds and sends the MResumeList request. get records method, context and parent on this object
 * and wraps the keyword, category, position and city filters into an UpdateOne for initUpdateOne;
 * load builds the same item and hands it to ApiManager.Load; set only builds it and returns this
 * for chaining. The overloads without filters send an empty parameter list.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMResumeList extends ApiUpdate {
    public UpdateOne get(Context context, Object parent, String method, String keyword, String categoryId, String positionId, String city) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        UpdateOne item = new UpdateOne("MResumeList", new String[][]{{"keyword", keyword}, {"categoryId", categoryId}, {"positionId", positionId}, {"city", city}});
        return initUpdateOne(item);
    }

    public UpdateOne load(Context context, Object parent, String method, String keyword, String categoryId, String positionId, String city) {
        UpdateOne item = get(context, parent, method, keyword, categoryId, positionId, city);
        // Uses the context and parent that get stored just above, so get must run before this
        // call.
        ApiManager.Load(getContext(), getParent(), item);
        return item;
    }

    /**
     * Passes null context, parent and method, so only the filters are recorded; the item get
     * returns is not kept here.
     */
    public ApiMResumeList set(String keyword, String categoryId, String positionId, String city) {
        get(null, null, null, keyword, categoryId, positionId, city);
        return this;
    }

    public UpdateOne get(Context context, Object parent, String method) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        UpdateOne item = new UpdateOne("MResumeList", new String[][]{});
        return initUpdateOne(item);
    }

    public UpdateOne load(Context context, Object parent, String method) {
        UpdateOne item = get(context, parent, method);
        ApiManager.Load(getContext(), getParent(), item);
        return item;
    }

    public ApiMResumeList set() {
        get(null, null, null);
        return this;
    }
}

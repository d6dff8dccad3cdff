/*
 * Builds the MMyResumeCollected request with no parameters. get stores method, context and parent
 * on this object and returns an UpdateOne that carries the name and an empty parameter table. load
 * forwards that item to ApiManager.Load.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 人才收藏
 */
public class ApiMMyResumeCollected extends ApiUpdate {
    /**
     * The request has no parameters.
     */
    public UpdateOne get(Context context, Object parent, String method) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        UpdateOne item = new UpdateOne("MMyResumeCollected", new String[][]{});
        return initUpdateOne(item);
    }

    public UpdateOne load(Context context, Object parent, String method) {
        UpdateOne item = get(context, parent, method);
        // Reads back the context and parent that get stored, which is why get is called first.
        ApiManager.Load(getContext(), getParent(), item);
        return item;
    }

    public ApiMMyResumeCollected set() {
        get(null, null, null);
        return this;
    }
}

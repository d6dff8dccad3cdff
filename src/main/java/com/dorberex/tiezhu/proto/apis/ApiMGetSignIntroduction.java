/*
 * Builds the MGetSignIntroduction request with no parameters. get stores the caller's method,
 * context and parent on this object, then wraps the name and an empty parameter table in an
 * UpdateOne. load passes that item to ApiManager.Load.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 签到说明
 */
public class ApiMGetSignIntroduction extends ApiUpdate {
    /**
     * The request has no parameters.
     */
    public UpdateOne get(Context context, Object parent, String method) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        UpdateOne item = new UpdateOne("MGetSignIntroduction", new String[][]{});
        return initUpdateOne(item);
    }

    public UpdateOne load(Context context, Object parent, String method) {
        UpdateOne item = get(context, parent, method);
        // Uses the context and parent that get has just stored, so get must run before this.
        ApiManager.Load(getContext(), getParent(), item);
        return item;
    }

    public ApiMGetSignIntroduction set() {
        get(null, null, null);
        return this;
    }
}

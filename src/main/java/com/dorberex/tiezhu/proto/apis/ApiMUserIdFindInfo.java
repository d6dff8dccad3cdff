/*
 * Builds and sends the MUserIdFindInfo request with one ids parameter. get stores method, context
 * and parent and wraps the ids in an UpdateOne; load sends it through ApiManager.Load using those
 * stored values.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMUserIdFindInfo extends ApiUpdate {
    public UpdateOne get(Context context, Object parent, String method, String ids) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        UpdateOne item = new UpdateOne("MUserIdFindInfo", new String[][]{{"ids", ids}});
        return initUpdateOne(item);
    }

    public UpdateOne load(Context context, Object parent, String method, String ids) {
        UpdateOne item = get(context, parent, method, ids);
        ApiManager.Load(getContext(), getParent(), item);
        return item;
    }

    /**
     * Records only the ids, with null context, and returns this for chaining.
     */
    public ApiMUserIdFindInfo set(String ids) {
        get(null, null, null, ids);
        return this;
    }
}

/*
 * Builds and sends the MUserOrderList request filtered by a numeric status. get stores method,
 * context and parent, then wraps the status in an UpdateOne; load sends it through
 * ApiManager.Load.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMUserOrderList extends ApiUpdate {
    public UpdateOne get(Context context, Object parent, String method, Double status) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // status is a Double, so it is turned into a string by Util.number2String before being
        // paired with its key.
        UpdateOne item = new UpdateOne("MUserOrderList", new String[][]{{"status", Util.number2String(status)}});
        return initUpdateOne(item);
    }

    public UpdateOne load(Context context, Object parent, String method, Double status) {
        UpdateOne item = get(context, parent, method, status);
        ApiManager.Load(getContext(), getParent(), item);
        return item;
    }

    public ApiMUserOrderList set(Double status) {
        get(null, null, null, status);
        return this;
    }
}

/*
 * Prepares the "MCanOrder" request for one equipmentId. get builds the UpdateOne after storing
 * method, context and parent, and load also submits it through ApiManager.Load. set builds it with
 * nulls and returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 是否机器可以下单
 */
@SuppressWarnings("all")
public class ApiMCanOrder extends ApiUpdate {

    public UpdateOne get(Context context, Object parent, String method, String equipmentId)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        UpdateOne update = new UpdateOne("MCanOrder", new String[][]{{"equipmentId",equipmentId}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, String equipmentId)
    {
        UpdateOne update = get(context,parent,method,equipmentId);
        // The single update is wrapped in a one-element array because ApiManager.Load takes an
        // array of UpdateOne.
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMCanOrder set(String equipmentId)
    {
        get(null,null,null,equipmentId);
        return this;
    }

}

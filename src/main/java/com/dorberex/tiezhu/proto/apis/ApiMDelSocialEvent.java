/*
 * Prepares the "MDelSocialEvent" request that the class doc labels as deleting a post, with one id
 * or with no parameters. Each get stores method, context and parent and builds the UpdateOne. load
 * submits it through ApiManager.Load, and set builds it with null context, parent and method.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 删除动态
 */
@SuppressWarnings("all")
public class ApiMDelSocialEvent extends ApiUpdate {

    public UpdateOne get(Context context, Object parent, String method, String mid)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // The mid argument is sent unchanged as the value of the key id, the only pair in the
        // request.
        UpdateOne update = new UpdateOne("MDelSocialEvent", new String[][]{{"id",mid}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, String mid)
    {
        UpdateOne update = get(context,parent,method,mid);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMDelSocialEvent set(String mid)
    {
        get(null,null,null,mid);
        return this;
    }

    public UpdateOne get(Context context, Object parent, String method)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // With no key/value pairs, this request names no post to delete.
        UpdateOne update = new UpdateOne("MDelSocialEvent", new String[0][]);
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method)
    {
        UpdateOne update = get(context,parent,method);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMDelSocialEvent set()
    {
        get(null,null,null);
        return this;
    }

}

/*
 * Prepares the "MDelSocialReply" request that the class doc labels as deleting a reply or comment,
 * with one id or with no parameters. Each get stores method, context and parent and builds the
 * UpdateOne. load submits it through ApiManager.Load, and set builds it with null context, parent
 * and method.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 删除回复或评论
 */
@SuppressWarnings("all")
public class ApiMDelSocialReply extends ApiUpdate {

    public UpdateOne get(Context context, Object parent, String method, String mid)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // mid is sent under the key id, so mid "3" yields the single pair {"id","3"}.
        UpdateOne update = new UpdateOne("MDelSocialReply", new String[][]{{"id",mid}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, String mid)
    {
        UpdateOne update = get(context,parent,method,mid);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMDelSocialReply set(String mid)
    {
        get(null,null,null,mid);
        return this;
    }

    public UpdateOne get(Context context, Object parent, String method)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // The empty parameter array leaves this form without an id.
        UpdateOne update = new UpdateOne("MDelSocialReply", new String[0][]);
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method)
    {
        UpdateOne update = get(context,parent,method);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMDelSocialReply set()
    {
        get(null,null,null);
        return this;
    }

}

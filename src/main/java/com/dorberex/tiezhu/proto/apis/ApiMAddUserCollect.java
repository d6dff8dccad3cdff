/*
 * Prepares the "MAddUserCollect" request, either with targetType and targetId or with no
 * parameters. Each get stores method, context and parent on the inherited state, then wraps the
 * call name and its key/value pairs in an UpdateOne that goes through initUpdateOne. Each load
 * runs the matching get and submits that one update through ApiManager.Load. Each set runs get
 * with null context, parent and method and returns this so calls can be chained.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * 关注
 */
@SuppressWarnings("all")
public class ApiMAddUserCollect extends ApiUpdate {

    public UpdateOne get(Context context, Object parent, String method, Double targetType , String targetId)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // The Double targetType goes through Util.number2String, while targetId is sent as given.
        UpdateOne update = new UpdateOne("MAddUserCollect", new String[][]{{"targetType",Util.number2String(targetType)},{"targetId",targetId}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, Double targetType , String targetId)
    {
        UpdateOne update = get(context,parent,method,targetType,targetId);
        // The getters are read only after get has stored the new context and parent, so this call
        // sees the values just passed in.
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMAddUserCollect set(Double targetType , String targetId)
    {
        get(null,null,null,targetType,targetId);
        return this;
    }

    public UpdateOne get(Context context, Object parent, String method)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        UpdateOne update = new UpdateOne("MAddUserCollect", new String[0][]);
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method)
    {
        UpdateOne update = get(context,parent,method);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMAddUserCollect set()
    {
        get(null,null,null);
        return this;
    }

}

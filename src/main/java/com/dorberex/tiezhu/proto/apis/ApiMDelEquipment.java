/*
 * Prepares the "MDelEquipment" request that the class doc labels as device deletion, with an ids
 * value or with no parameters. Each get stores method, context and parent and builds the
 * UpdateOne. load submits it through ApiManager.Load, and set builds it with null context, parent
 * and method.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 设备删除
 */
@SuppressWarnings("all")
public class ApiMDelEquipment extends ApiUpdate {

    public UpdateOne get(Context context, Object parent, String method, String ids)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // ids is passed through as one String under the key ids; this code does not split or join
        // it.
        UpdateOne update = new UpdateOne("MDelEquipment", new String[][]{{"ids",ids}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, String ids)
    {
        UpdateOne update = get(context,parent,method,ids);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMDelEquipment set(String ids)
    {
        get(null,null,null,ids);
        return this;
    }

    public UpdateOne get(Context context, Object parent, String method)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // With no pairs, this form of the request carries no ids.
        UpdateOne update = new UpdateOne("MDelEquipment", new String[0][]);
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method)
    {
        UpdateOne update = get(context,parent,method);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMDelEquipment set()
    {
        get(null,null,null);
        return this;
    }

}

/*
 * Prepares the "MDelResume" request for one id. get stores method, context and parent and builds
 * the UpdateOne, and load also submits it through ApiManager.Load. set builds it with nulls and
 * returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 删除简历
 */
@SuppressWarnings("all")
public class ApiMDelResume extends ApiUpdate {

    public UpdateOne get(Context context, Object parent, String method, String mid)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // The single pair carries mid unchanged under the key id.
        UpdateOne update = new UpdateOne("MDelResume", new String[][]{{"id",mid}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, String mid)
    {
        UpdateOne update = get(context,parent,method,mid);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMDelResume set(String mid)
    {
        get(null,null,null,mid);
        return this;
    }

}

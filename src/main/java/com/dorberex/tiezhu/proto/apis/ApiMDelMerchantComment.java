/*
 * Prepares the "MDelMerchantComment" request for one comment id. get builds the UpdateOne, and
 * load also submits it through ApiManager.Load. set builds it with null context, parent and method
 * and returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 删除商家评论
 */
@SuppressWarnings("all")
public class ApiMDelMerchantComment extends ApiUpdate {

    public UpdateOne get(Context context, Object parent, String method, String mid)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // The argument is named mid but goes out under the key id.
        UpdateOne update = new UpdateOne("MDelMerchantComment", new String[][]{{"id",mid}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, String mid)
    {
        UpdateOne update = get(context,parent,method,mid);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMDelMerchantComment set(String mid)
    {
        get(null,null,null,mid);
        return this;
    }

}

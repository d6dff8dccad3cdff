/*
 * Prepares the "MBindPhone" request carrying a phone and a code. get builds it, and load builds it
 * and submits it through ApiManager.Load. set builds it with null context, parent and method and
 * returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

@SuppressWarnings("all")
public class ApiMBindPhone extends ApiUpdate {

    public UpdateOne get(Context context, Object parent, String method, String phone , String code)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // Both values are Strings passed unchanged, keyed as phone then code, in that order.
        UpdateOne update = new UpdateOne("MBindPhone", new String[][]{{"phone",phone},{"code",code}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, String phone , String code)
    {
        UpdateOne update = get(context,parent,method,phone,code);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMBindPhone set(String phone , String code)
    {
        get(null,null,null,phone,code);
        return this;
    }

}

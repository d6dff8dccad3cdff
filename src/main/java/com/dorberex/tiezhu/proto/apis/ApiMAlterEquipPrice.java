/*
 * Prepares the "MAlterEquipPrice" request from an id, a price and a type. get stores method,
 * context and parent and builds the UpdateOne, and load also submits it through ApiManager.Load.
 * set builds it with null context, parent and method and returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

@SuppressWarnings("all")
public class ApiMAlterEquipPrice extends ApiUpdate {

    public UpdateOne get(Context context, Object parent, String method, String id , String price , Double type)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // price stays a String as given; only the Double type is converted through
        // Util.number2String.
        UpdateOne update = new UpdateOne("MAlterEquipPrice", new String[][]{{"id",id},{"price",price},{"type",Util.number2String(type)}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, String id , String price , Double type)
    {
        UpdateOne update = get(context,parent,method,id,price,type);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMAlterEquipPrice set(String id , String price , Double type)
    {
        get(null,null,null,id,price,type);
        return this;
    }

}

/*
 * Prepares the "MBrandList" request that the class doc labels as the brand list, either filtered
 * by categoryId or with no parameters at all. Each get records method, context and parent before
 * building the UpdateOne. load submits the result through ApiManager.Load, and set builds it with
 * null context, parent and method.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 品牌列表
 */
@SuppressWarnings("all")
public class ApiMBrandList extends ApiUpdate {

    public UpdateOne get(Context context, Object parent, String method, String categoryId)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        UpdateOne update = new UpdateOne("MBrandList", new String[][]{{"categoryId",categoryId}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, String categoryId)
    {
        UpdateOne update = get(context,parent,method,categoryId);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMBrandList set(String categoryId)
    {
        get(null,null,null,categoryId);
        return this;
    }

    public UpdateOne get(Context context, Object parent, String method)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // The empty String[0][] means this request is built with no key/value pairs, unlike the
        // categoryId form.
        UpdateOne update = new UpdateOne("MBrandList", new String[0][]);
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method)
    {
        UpdateOne update = get(context,parent,method);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    /**
     * This calls the no-argument get, so the prepared update has no parameters and a null context
     * and parent.
     */
    public ApiMBrandList set()
    {
        get(null,null,null);
        return this;
    }

}

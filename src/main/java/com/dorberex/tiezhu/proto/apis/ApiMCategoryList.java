/*
 * Prepares the "MCategoryList" request that the class doc labels as the category list, either with
 * location, parentId and brandId or with parentId alone. Each get stores method, context and
 * parent, builds the UpdateOne and hands it to initUpdateOne. Each load submits the result through
 * ApiManager.Load, and each set builds it with nulls and returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * 目录列表
 */
@SuppressWarnings("all")
public class ApiMCategoryList extends ApiUpdate {

    public UpdateOne get(Context context, Object parent, String method, Double location , String parentId , String brandId)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // Only location is a Double and goes through Util.number2String; parentId and brandId are
        // sent as given.
        UpdateOne update = new UpdateOne("MCategoryList", new String[][]{{"location",Util.number2String(location)},{"parentId",parentId},{"brandId",brandId}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, Double location , String parentId , String brandId)
    {
        UpdateOne update = get(context,parent,method,location,parentId,brandId);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMCategoryList set(Double location , String parentId , String brandId)
    {
        get(null,null,null,location,parentId,brandId);
        return this;
    }

    /**
     * This form uses the same request name with just the parentId pair, so no location or brandId
     * keys are sent.
     */
    public UpdateOne get(Context context, Object parent, String method, String parentId)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        UpdateOne update = new UpdateOne("MCategoryList", new String[][]{{"parentId",parentId}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, String parentId)
    {
        UpdateOne update = get(context,parent,method,parentId);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMCategoryList set(String parentId)
    {
        get(null,null,null,parentId);
        return this;
    }

}

/*
 * Prepares the "MChangePassword" request with the old and new password. get builds the UpdateOne
 * after storing method, context and parent, and load also submits it through ApiManager.Load. set
 * builds it with nulls and returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * 更改密码
 */
@SuppressWarnings("all")
public class ApiMChangePassword extends ApiUpdate {

    public UpdateOne get(Context context, Object parent, String method, String oldPwd , String newPwd)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // Both passwords go out as the Strings given, keyed as oldPwd then newPwd, with no
        // conversion here.
        UpdateOne update = new UpdateOne("MChangePassword", new String[][]{{"oldPwd",oldPwd},{"newPwd",newPwd}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, String oldPwd , String newPwd)
    {
        UpdateOne update = get(context,parent,method,oldPwd,newPwd);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMChangePassword set(String oldPwd , String newPwd)
    {
        get(null,null,null,oldPwd,newPwd);
        return this;
    }

}

/*
 * Prepares the "MBindThirdLogin" request that the class doc labels as third-party account binding.
 * It has two forms: type, openid and accessToken, or type and openid only. Each get stores method,
 * context and parent, builds the UpdateOne and passes it to initUpdateOne. Each load adds
 * submission through ApiManager.Load, and each set builds the request with nulls and returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * 第三方账号绑定
 */
@SuppressWarnings("all")
public class ApiMBindThirdLogin extends ApiUpdate {

    public UpdateOne get(Context context, Object parent, String method, Double type , String openid , String accessToken)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // The Double type is turned into text by Util.number2String; openid and accessToken go out
        // as given.
        UpdateOne update = new UpdateOne("MBindThirdLogin", new String[][]{{"type",Util.number2String(type)},{"openid",openid},{"accessToken",accessToken}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, Double type , String openid , String accessToken)
    {
        UpdateOne update = get(context,parent,method,type,openid,accessToken);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMBindThirdLogin set(Double type , String openid , String accessToken)
    {
        get(null,null,null,type,openid,accessToken);
        return this;
    }

    /**
     * This form uses the same request name as the three-value form but includes no accessToken
     * pair, so the request carries just the type and openid keys.
     */
    public UpdateOne get(Context context, Object parent, String method, Double type , String openid)
    {
        setMethod(method);
        setContext(context);
        setParent(parent);
        UpdateOne update = new UpdateOne("MBindThirdLogin", new String[][]{{"type",Util.number2String(type)},{"openid",openid}});
        return initUpdateOne(update);
    }
    public UpdateOne load(Context context, Object parent, String method, Double type , String openid)
    {
        UpdateOne update = get(context,parent,method,type,openid);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }
    public ApiMBindThirdLogin set(Double type , String openid)
    {
        get(null,null,null,type,openid);
        return this;
    }

}

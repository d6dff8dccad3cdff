/*
 * Builds and sends the MUpdateUser request carrying profile fields: head image, nick name, sex,
 * company name and address. get stores method, context and parent on this object, wraps the fields
 * into an UpdateOne and passes it to initUpdateOne; load builds the same item and sends it through
 * ApiManager.Load; set builds it with null context, parent and method and returns this for
 * chaining.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMUpdateUser extends ApiUpdate {
    public UpdateOne get(Context context, Object parent, String method, String headImg, String nickName, Double sex, String companyName, String address) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // sex arrives as a Double and is turned into a string by Util.number2String; the other
        // fields are sent as given.
        UpdateOne item = new UpdateOne("MUpdateUser", new String[][]{{"headImg", headImg}, {"nickName", nickName}, {"sex", Util.number2String(sex)}, {"companyName", companyName}, {"address", address}});
        return initUpdateOne(item);
    }

    public UpdateOne load(Context context, Object parent, String method, String headImg, String nickName, Double sex, String companyName, String address) {
        UpdateOne item = get(context, parent, method, headImg, nickName, sex, companyName, address);
        // Reads back the context and parent that get stored, so get must come first.
        ApiManager.Load(getContext(), getParent(), item);
        return item;
    }

    public ApiMUpdateUser set(String headImg, String nickName, Double sex, String companyName, String address) {
        get(null, null, null, headImg, nickName, sex, companyName, address);
        return this;
    }

    public UpdateOne get(Context context, Object parent, String method) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // This overload sends no profile fields at all.
        UpdateOne item = new UpdateOne("MUpdateUser", new String[][]{});
        return initUpdateOne(item);
    }

    public UpdateOne load(Context context, Object parent, String method) {
        UpdateOne item = get(context, parent, method);
        ApiManager.Load(getContext(), getParent(), item);
        return item;
    }

    public ApiMUpdateUser set() {
        get(null, null, null);
        return this;
    }
}

/*
 * Builds and can send the "MAddResume" update for a job seeker, with category, position, expected
 * salary, city, age, sex, seniority, remark and contact; each method has a single overload. get
 * records method, context and parent and converts age, sex and seniority from Double to text. load
 * sends the one request through ApiManager.Load. set builds the request with nulls for method,
 * context and parent and returns this.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * API:新增简历
 **/
public class ApiMAddResume extends ApiUpdate {

    /**
     * expectedSalary stays a String while age, sex and seniority are Doubles, so only those three
     * pass through Util.number2String.
     */
    public UpdateOne get(Context mContext, Object mParent, String method, String categoryId, String positionId, String expectedSalary, String city, Double age, Double sex, Double seniority, String remark, String linkman, String mobile) {
        setMethod(method);
        setContext(mContext);
        setParent(mParent);
        UpdateOne mUpdateOne = new UpdateOne("MAddResume", new String[][]{
                {"categoryId", categoryId},
                {"positionId", positionId},
                {"expectedSalary", expectedSalary},
                {"city", city},
                {"age", Util.number2String(age)},
                {"sex", Util.number2String(sex)},
                {"seniority", Util.number2String(seniority)},
                {"remark", remark},
                {"linkman", linkman},
                {"mobile", mobile}
        });
        return initUpdateOne(mUpdateOne);
    }

    public UpdateOne load(Context mContext, Object mParent, String method, String categoryId, String positionId, String expectedSalary, String city, Double age, Double sex, Double seniority, String remark, String linkman, String mobile) {
        UpdateOne mUpdateOne = get(mContext, mParent, method, categoryId, positionId, expectedSalary, city, age, sex, seniority, remark, linkman, mobile);
        // Uses the context and parent that get stored on this instance a line earlier.
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{mUpdateOne});
        return mUpdateOne;
    }

    public ApiMAddResume set(String categoryId, String positionId, String expectedSalary, String city, Double age, Double sex, Double seniority, String remark, String linkman, String mobile) {
        get(null, null, null, categoryId, positionId, expectedSalary, city, age, sex, seniority, remark, linkman, mobile);
        return this;
    }
}

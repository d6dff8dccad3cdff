/*
 * Builds and can send the "MAddRecruit" update for a job posting: city, category, salary range,
 * position, headcount, deadline, remark, company, contact and an urgency flag. get stores method,
 * context and parent on the instance and converts isUrgent, the only Double, with
 * Util.number2String. load calls get and then ApiManager.Load with the context and parent that get
 * stored. set calls get with nulls for those three values and returns this. The shorter overloads
 * leave out salaryEnd, companyName and isUrgent.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * API:发布-招聘
 **/
public class ApiMAddRecruit extends ApiUpdate {

    /**
     * Salary bounds, headcount and deadline are taken as Strings and sent as given, without being
     * parsed or compared here.
     */
    public UpdateOne get(Context mContext, Object mParent, String method, String city, String categoryId, String salaryStart, String salaryEnd, String positionId, String personLimit, String deadline, String remark, String companyName, String linkman, String mobile, Double isUrgent) {
        setMethod(method);
        setContext(mContext);
        setParent(mParent);
        // The pairs are keyed by field name, and isUrgent is the only value that needs converting
        // from a number.
        UpdateOne mUpdateOne = new UpdateOne("MAddRecruit", new String[][]{
                {"city", city},
                {"categoryId", categoryId},
                {"salaryStart", salaryStart},
                {"salaryEnd", salaryEnd},
                {"positionId", positionId},
                {"personLimit", personLimit},
                {"deadline", deadline},
                {"remark", remark},
                {"companyName", companyName},
                {"linkman", linkman},
                {"mobile", mobile},
                {"isUrgent", Util.number2String(isUrgent)}
        });
        return initUpdateOne(mUpdateOne);
    }

    public UpdateOne load(Context mContext, Object mParent, String method, String city, String categoryId, String salaryStart, String salaryEnd, String positionId, String personLimit, String deadline, String remark, String companyName, String linkman, String mobile, Double isUrgent) {
        // The order matters: get must set context and parent before they are read back for
        // ApiManager.Load.
        UpdateOne mUpdateOne = get(mContext, mParent, method, city, categoryId, salaryStart, salaryEnd, positionId, personLimit, deadline, remark, companyName, linkman, mobile, isUrgent);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{mUpdateOne});
        return mUpdateOne;
    }

    /**
     * Returns this so a caller can chain; after this call, method, context and parent on the
     * instance are null.
     */
    public ApiMAddRecruit set(String city, String categoryId, String salaryStart, String salaryEnd, String positionId, String personLimit, String deadline, String remark, String companyName, String linkman, String mobile, Double isUrgent) {
        get(null, null, null, city, categoryId, salaryStart, salaryEnd, positionId, personLimit, deadline, remark, companyName, linkman, mobile, isUrgent);
        return this;
    }

    /**
     * This overload takes nine field arguments, all Strings, so it is chosen only when salaryEnd,
     * companyName and isUrgent are all left out.
     */
    public UpdateOne get(Context mContext, Object mParent, String method, String city, String categoryId, String salaryStart, String positionId, String personLimit, String deadline, String remark, String linkman, String mobile) {
        setMethod(method);
        setContext(mContext);
        setParent(mParent);
        // With salaryEnd absent, only salaryStart is sent, so the request carries a single salary
        // figure.
        UpdateOne mUpdateOne = new UpdateOne("MAddRecruit", new String[][]{
                {"city", city},
                {"categoryId", categoryId},
                {"salaryStart", salaryStart},
                {"positionId", positionId},
                {"personLimit", personLimit},
                {"deadline", deadline},
                {"remark", remark},
                {"linkman", linkman},
                {"mobile", mobile}
        });
        return initUpdateOne(mUpdateOne);
    }

    public UpdateOne load(Context mContext, Object mParent, String method, String city, String categoryId, String salaryStart, String positionId, String personLimit, String deadline, String remark, String linkman, String mobile) {
        UpdateOne mUpdateOne = get(mContext, mParent, method, city, categoryId, salaryStart, positionId, personLimit, deadline, remark, linkman, mobile);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{mUpdateOne});
        return mUpdateOne;
    }

    /**
     * Chains the same way as the longer set, but builds the request through the nine-field get.
     */
    public ApiMAddRecruit set(String city, String categoryId, String salaryStart, String positionId, String personLimit, String deadline, String remark, String linkman, String mobile) {
        get(null, null, null, city, categoryId, salaryStart, positionId, personLimit, deadline, remark, linkman, mobile);
        return this;
    }
}

/*
 * Builds and sends the "MEditResume" request from nine String fields and has only this one
 * overload set. get records method, context and parent, builds the UpdateOne and returns the
 * result of initUpdateOne. load calls get and then submits the request with ApiManager.Load. set
 * calls get with null method, context and parent.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMEditResume extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String mid, String categoryId, String positionId, String expectedSalary, String city, String age, String sex, String seniority, String remark) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne updateOne = new UpdateOne("MEditResume", new String[][] {
				{ "id", mid },{ "categoryId", categoryId },{ "positionId", positionId },{ "expectedSalary", expectedSalary },{ "city", city },{ "age", age },{ "sex", sex },{ "seniority", seniority },{ "remark", remark }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid, String categoryId, String positionId, String expectedSalary, String city, String age, String sex, String seniority, String remark) {
		UpdateOne updateOne = get(context, parent, method, mid, categoryId, positionId, expectedSalary, city, age, sex, seniority, remark);
		// Uses the context and parent that get has just stored.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMEditResume set(String mid, String categoryId, String positionId, String expectedSalary, String city, String age, String sex, String seniority, String remark) {
		get(null, null, null, mid, categoryId, positionId, expectedSalary, city, age, sex, seniority, remark);
		return this;
	}
	
}

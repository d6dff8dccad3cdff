/*
 * Sends "MRecruitList" in two forms: one overload family packs keyword, categoryId, positionId and
 * city as given, and the other sends the request with no parameters. Every get stores method,
 * context and parent before building the UpdateOne, and load then passes it to ApiManager.Load.
 */
package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * <p/>
 * 找工作
 */
public class ApiMRecruitList extends ApiUpdate {

	public ApiMRecruitList() {}

	public UpdateOne get(Context context,Object parent,String method,String keyword,String categoryId,String positionId,String city) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// All four values are Strings and go in unchanged. For example, a keyword of "welder"
		// becomes the pair {"keyword", "welder"}.
		UpdateOne updateOne = new UpdateOne("MRecruitList", new String[][]{{"keyword",keyword},{"categoryId",categoryId},{"positionId",positionId},{"city",city}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method,String keyword,String categoryId,String positionId,String city) {
		UpdateOne updateOne = get(context,parent,method,keyword,categoryId,positionId,city);
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	public ApiMRecruitList set(String keyword,String categoryId,String positionId,String city) {
		get(null,null,null,keyword,categoryId,positionId,city);
		return this;
	}

	public UpdateOne get(Context context,Object parent,String method) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// An empty two-dimensional array gives an UpdateOne with no name/value pairs, so only the
		// request name is carried.
		UpdateOne updateOne = new UpdateOne("MRecruitList", new String[0][]);
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context,Object parent,String method) {
		UpdateOne updateOne = get(context,parent,method);
		ApiManager.Load(getContext(),getParent(),new UpdateOne[]{updateOne});
		return updateOne;
	}

	public ApiMRecruitList set() {
		get(null,null,null);
		return this;
	}

}

// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.server.api;

import android.content.Context;

/** Base of the app's request builders: keeps the callback name, context, parent, paging and the last request. */
public class ApiUpdate {
	private String method;
	private Context context;
	private Object parent;
	private boolean hasPage;
	private long page = 1, pageSize = 10;
	private UpdateOne updateOne;

	public ApiUpdate() {
	}

	public void setMethod(String method) { this.method = method; }
	public void setContext(Context context) { this.context = context; }
	public void setParent(Object parent) { this.parent = parent; }
	public Context getContext() { return context; }
	public Object getParent() { return parent; }
	public void setHasPage(boolean hasPage) { this.hasPage = hasPage; }
	public void setPage(long page) { this.page = page; }
	public void setPageSize(long pageSize) { this.pageSize = pageSize; }

	/** Attaches the callback name and paging to the request, keeps it on this object and returns it. */
	public UpdateOne initUpdateOne(UpdateOne one) {
		one.method = method;
		one.hasPage = hasPage;
		one.page = page;
		one.pageSize = pageSize;
		updateOne = one;
		return one;
	}

	/** The request built by the last get/set call (read by MPageListView). */
	public UpdateOne getUpdateOne() { return updateOne; }
}

/*
 * Turns one page of the user's resume list into an AdaWodeJianli adapter and lets the paged list
 * ask for more: getAdapter stores the page's row count, and hasNext compares it with 10.
 */
package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MResumeList;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.ada.AdaWodeJianli;

/**
 * My resumes.
 */
public class DfWodeJianli implements DataFormat {

	/**
	 * Starts at 1, so hasNext is false until getAdapter has seen a page.
	 */
	int size = 1;

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int requestCode) {
		MResumeList data = (MResumeList) son.getBuild();
		size = data.resume.size();
		return new AdaWodeJianli(context, data.resume);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {

	}

}

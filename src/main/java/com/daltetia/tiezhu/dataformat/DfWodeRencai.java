/*
 * Wraps one page of the user's recruit posts in an AdaWodeRencai adapter, remembering how many
 * rows came so hasNext can answer true once a page holds 10 or more.
 */
package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MRecruitList;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.ada.AdaWodeRencai;

/**
 * My recruit posts.
 */
public class DfWodeRencai implements DataFormat {

	/**
	 * Set by getAdapter; a page of 9 rows makes hasNext false, a page of 10 makes it true.
	 */
	int size = 1;

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int requestCode) {
		MRecruitList data = (MRecruitList) son.getBuild();
		size = data.recruit.size();
		return new AdaWodeRencai(context, data.recruit);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {

	}

}

/*
 * Adapts one page of notices from an MNoticeList into AdaXitongMessage rows; getAdapter saves the
 * notice count, and hasNext reports another page only when it is 10 or more.
 */
package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.common.proto.MNoticeList;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.ada.AdaXitongMessage;

/**
 * System messages.
 */
public class DfXitongMessage implements DataFormat {

	/**
	 * Overwritten by each getAdapter call, so hasNext always reflects the latest page.
	 */
	int size = 1;

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int requestCode) {
		MNoticeList data = (MNoticeList) son.getBuild();
		size = data.notice.size();
		return new AdaXitongMessage(context, data.notice);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {

	}

}

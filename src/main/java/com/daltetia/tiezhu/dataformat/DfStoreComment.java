package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MMerchantCommentList;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.ada.AdaStoreComment;

/**
 * Comments on a store.
 */
public class DfStoreComment implements DataFormat {

	int size = 1;

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int requestCode) {
		MMerchantCommentList data = (MMerchantCommentList) son.getBuild();
		size = data.comment.size();
		return new AdaStoreComment(context, data.comment);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {

	}

}

package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MSocialEventList;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.ada.AdaMyTieyouquan;

/**
 * Posts of the circle.
 */
public class DfMyTieyouquan implements DataFormat {

	int size = 1;

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int requestCode) {
		MSocialEventList data = (MSocialEventList) son.getBuild();
		size = data.event.size();
		return new AdaMyTieyouquan(context, data.event);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {

	}

}

package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MOrderList;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.ada.AdaMyOrder;

/**
 * Orders; from is passed on to each row.
 */
public class DfMyOrder implements DataFormat {

	int size = 1;
	int from;

	public DfMyOrder(int from) {
		this.from = from;
	}

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int requestCode) {
		MOrderList data = (MOrderList) son.getBuild();
		size = data.order.size();
		return new AdaMyOrder(context, data.order, from);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {

	}

}

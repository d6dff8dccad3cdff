package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MSocialEvent;
import com.dorberex.tiezhu.proto.MSocialEventList;
import com.dorberex.tiezhu.proto.MSocialPraise;
import com.dorberex.tiezhu.proto.MSocialReply;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.ada.AdaMyTieyouquan;

import java.util.ArrayList;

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
		// Rows add praises and replies to these lists in place; decoded lists are read-only.
		for (MSocialEvent e : data.event) {
			e.praises = new ArrayList<MSocialPraise>(e.praises);
			e.replies = new ArrayList<MSocialReply>(e.replies);
		}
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

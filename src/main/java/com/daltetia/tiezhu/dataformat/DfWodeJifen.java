/*
 * Wraps the coin-log entries of an MMyCoinLogList response in an AdaWodeJifen adapter. It counts
 * the entries so that hasNext is true for ten or more.
 */
package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MMyCoinLogList;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.ada.AdaWodeJifen;

public class DfWodeJifen implements DataFormat {

	int size = 1;

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int requestCode) {
		// Only on request code 1 is sumCoin sent to FrgWodeJifen as message 10001, so the total is
		// pushed once per refresh rather than on every page.
		if (requestCode==1)
			Frame.HANDLES.sentAll("FrgWodeJifen", 10001, ((MMyCoinLogList)son.getBuild()).sumCoin);
		size = ((MMyCoinLogList)son.getBuild()).log.size();
		return new AdaWodeJifen(context,  ((MMyCoinLogList)son.getBuild()).log);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

    @Override
    public void reload() {

    }

}

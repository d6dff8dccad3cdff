/*
 * Adapts one page of the user's equipment list (MSeekEquipmentList) into AdaWodeQiugou rows, and
 * records the row count so hasNext can report another page when at least 10 came back.
 */
package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MSeekEquipmentList;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.ada.AdaWodeQiugou;

/**
 * My wanted-to-buy posts.
 */
public class DfWodeQiugou implements DataFormat {

	/**
	 * Until the first getAdapter call, hasNext returns false because 1 is under 10.
	 */
	int size = 1;

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int requestCode) {
		MSeekEquipmentList data = (MSeekEquipmentList) son.getBuild();
		size = data.equipment.size();
		return new AdaWodeQiugou(context, data.equipment);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {

	}

}

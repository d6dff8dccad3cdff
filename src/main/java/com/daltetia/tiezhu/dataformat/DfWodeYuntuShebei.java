/*
 * Builds an AdaWodeYuntuShebei adapter from one page of an MCloudEquipmentList and keeps that
 * page's equipment count for hasNext, which allows a further page only when the count reaches 10.
 */
package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MCloudEquipmentList;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.ada.AdaWodeYuntuShebei;

/**
 * My cloud equipment.
 */
public class DfWodeYuntuShebei implements DataFormat {

	/**
	 * The initial value 1 means no further page is offered before data has loaded.
	 */
	int size = 1;

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int requestCode) {
		MCloudEquipmentList data = (MCloudEquipmentList) son.getBuild();
		size = data.equipment.size();
		return new AdaWodeYuntuShebei(context, data.equipment);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {

	}

}

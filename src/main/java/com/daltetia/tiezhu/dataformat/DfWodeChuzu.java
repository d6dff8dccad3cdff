package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MEquipmentList;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.ada.AdaWodeChuzu;

/**
 * My equipment for rent.
 */
public class DfWodeChuzu implements DataFormat {

	int size = 1;

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int requestCode) {
		MEquipmentList data = (MEquipmentList) son.getBuild();
		size = data.equipment.size();
		return new AdaWodeChuzu(context, data.equipment);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {

	}

}

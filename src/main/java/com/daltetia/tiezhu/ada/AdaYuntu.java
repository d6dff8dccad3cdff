/*
 * Binds MCloudEquipment records to rows: getview reuses the recycled row when one is given,
 * otherwise builds it with Yuntu.getView, and passes the position's record to the Yuntu holder
 * read from the tag.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MCloudEquipment;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.Yuntu;

import java.util.List;

public class AdaYuntu extends MAdapter<MCloudEquipment> {
	public AdaYuntu(Context context, List<MCloudEquipment> items) {
		super(context, items);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MCloudEquipment item = get(position);
		if (convertView == null) {
			convertView = Yuntu.getView(getContext(), parent);
		}
		Yuntu mYuntu = (Yuntu) convertView.getTag();
		mYuntu.set(item);
		return convertView;
	}
}

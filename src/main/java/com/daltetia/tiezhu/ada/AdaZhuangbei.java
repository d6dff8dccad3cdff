/*
 * Binds MEquipment records to rows: a null convertView is replaced by a new row from
 * Zhuangbei.getView, and the Zhuangbei holder in the row's tag receives the record at that
 * position.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MEquipment;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.Zhuangbei;

import java.util.List;

public class AdaZhuangbei extends MAdapter<MEquipment> {

	public AdaZhuangbei(Context context, List<MEquipment> items) {
		super(context, items);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MEquipment item = get(position);
		if (convertView == null) {
			convertView = Zhuangbei.getView(getContext(), parent);
		}
		Zhuangbei mZhuangbei = (Zhuangbei) convertView.getTag();
		mZhuangbei.set(item);
		return convertView;
	}
}

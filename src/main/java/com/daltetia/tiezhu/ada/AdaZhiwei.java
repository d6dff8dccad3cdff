/*
 * Binds MPosition records to rows through the Zhiwei holder, passing each record together with the
 * positionId given at construction.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MPosition;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.Zhiwei;

import java.util.List;

public class AdaZhiwei extends MAdapter<MPosition> {
	/**
	 * This is separate from getview's int position parameter; the string is stored once and shared
	 * by all rows.
	 */
	String positionId;
	public AdaZhiwei(Context context, List<MPosition> items, String positionId) {
		super(context, items);
		this.positionId = positionId;
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MPosition item = get(position);
		if (convertView == null) {
			convertView = Zhiwei.getView(getContext(), parent);
		}
		Zhiwei mZhiwei = (Zhiwei) convertView.getTag();
		mZhiwei.set(item , positionId);
		return convertView;
	}
}

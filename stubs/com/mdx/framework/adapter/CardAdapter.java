// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Shows a list of cards; a recycled row only goes to a card of the same type. */
public class CardAdapter extends MAdapter<Card<?>> {
	/** Fixed for the adapter's life (ListView reads it once); types beyond it are not recycled. */
	private static final int TYPE_COUNT = 80;
	private final Map<Integer, Integer> typeIndex = new HashMap<Integer, Integer>();

	public CardAdapter(Context context, List<Card<?>> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		return get(position).getView(getContext(), convertView);
	}

	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		int type = get(position).type;
		Integer index = typeIndex.get(type);
		if (index == null) {
			if (typeIndex.size() >= TYPE_COUNT) return IGNORE_ITEM_VIEW_TYPE;
			index = typeIndex.size();
			typeIndex.put(type, index);
		}
		return index;
	}
}

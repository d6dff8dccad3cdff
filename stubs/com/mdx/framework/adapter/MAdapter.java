// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over a context and a list; rows come from getview. */
public abstract class MAdapter<T> extends BaseAdapter {
	public interface OnNotifyChangedListener {
		void onNotifyChanged(MAdapter adapter);
	}

	private final Context context;
	private List<T> list;
	private OnNotifyChangedListener onNotifyChangedListener;

	public MAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list != null ? list : new ArrayList<T>();
	}

	public abstract View getview(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getview(position, convertView, parent);
	}

	public T get(int position) {
		return list.get(position);
	}

	public Context getContext() {
		return context;
	}

	public List<T> getList() {
		return list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** Replaces the previous listener. */
	public void setOnNotifyChangedListener(OnNotifyChangedListener l) {
		onNotifyChangedListener = l;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (onNotifyChangedListener != null) onNotifyChangedListener.onNotifyChanged(this);
	}

	/** Appends the items of another adapter of the same kind (the next page of a list). */
	@SuppressWarnings("unchecked")
	public void append(MAdapter<?> more) {
		if (more == null || more.getList().isEmpty()) return;
		try {
			list.addAll((List<T>) more.getList());
		} catch (UnsupportedOperationException e) {
			List<T> all = new ArrayList<T>(list);
			all.addAll((List<T>) more.getList());
			list = all;
		}
		notifyDataSetChanged();
	}
}

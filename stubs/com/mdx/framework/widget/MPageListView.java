// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.widget.util.DataFormat;

/**
 * A list that loads its rows page by page: the request comes from an ApiUpdate, the rows from a
 * DataFormat. Page 1 replaces the adapter; scrolling to the end appends the next page while
 * DataFormat.hasNext() holds.
 */
public class MPageListView extends MListView {
	private UpdateOne updateOne;
	private DataFormat dataFormat;
	private OnDataLoaded onDataLoaded;
	private OnScrollListener userScrollListener;
	private ListAdapter adapter;
	private boolean canPull = true;
	private int page;
	private boolean loading;
	private int generation;

	public MPageListView(Context context) {
		super(context);
		init();
	}

	public MPageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MPageListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (userScrollListener != null) userScrollListener.onScrollStateChanged(view, scrollState);
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Forwarded only while rows are shown, so listeners may read getChildAt(0).
				if (userScrollListener != null && getChildCount() > 0) userScrollListener.onScroll(view, first, visible, total);
				if (visible > 0 && first + visible >= total) loadMore();
			}
		});
	}

	/** Takes the request last built on api (its get/set call); the list sends it itself. */
	public void setApiUpdate(ApiUpdate api) {
		updateOne = api == null ? null : api.getUpdateOne();
	}

	public void setDataFormat(DataFormat df) {
		dataFormat = df;
	}

	public DataFormat getDataFormat() {
		return dataFormat;
	}

	public void setOnDataLoaded(OnDataLoaded l) {
		onDataLoaded = l;
	}

	/** Pull-to-refresh flag (kept; the list has no pull gesture). */
	public void setCanPull(boolean canPull) {
		this.canPull = canPull;
	}

	/** Chained with the list's own load-more listener. */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		userScrollListener = l;
	}

	@Override
	public void setAdapter(ListAdapter a) {
		adapter = a;
		super.setAdapter(a);
	}

	/** The adapter as set (never the header wrapper). */
	public ListAdapter getListAdapter() {
		return adapter;
	}

	/** Starts over from page 1. */
	public void reload() {
		generation++;
		page = 0;
		loading = false;
		if (dataFormat != null) dataFormat.reload();
		if (onDataLoaded != null) onDataLoaded.onReload();
		load(1);
	}

	private void loadMore() {
		if (!loading && page >= 1 && dataFormat != null && dataFormat.hasNext()) load(page + 1);
	}

	private void load(final int p) {
		if (updateOne == null || dataFormat == null) return;
		loading = true;
		final int gen = generation;
		ApiManager.load(getContext(), getContext(), updateOne, p, null, false, son -> {
			if (gen != generation) return;
			loading = false;
			if (son.getError() != 0 || son.getBuild() == null || dataFormat == null) return;
			MAdapter<?> a = dataFormat.getAdapter(getContext(), son, p);
			page = p;
			if (p == 1 || !(adapter instanceof MAdapter)) setAdapter(a);
			else ((MAdapter<?>) adapter).append(a);
			if (onDataLoaded != null) onDataLoaded.onDataLoaded(son);
		});
	}
}

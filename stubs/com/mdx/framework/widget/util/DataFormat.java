// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.widget.util;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;

/** Turns one page of a paged list's reply into an adapter (MPageListView). */
public interface DataFormat {
	/** Whether another page may follow the last one loaded. */
	boolean hasNext();

	/** The adapter for page (1-based); called only on success. */
	MAdapter<?> getAdapter(Context context, Son son, int page);

	String[][] getPageNext();

	/** Called when the list reloads from page 1. */
	void reload();
}

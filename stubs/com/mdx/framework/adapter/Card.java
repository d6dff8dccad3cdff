// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;

/** One row of a CardAdapter; cards of the same type share recycled views. */
public abstract class Card<T> {
	public int type;

	public abstract View getView(Context context, View convertView);
}

// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** A pager for stacked pages (paged horizontally here). */
public class MVViewPager extends ViewPager {
	public MVViewPager(Context context) {
		super(context);
	}

	public MVViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

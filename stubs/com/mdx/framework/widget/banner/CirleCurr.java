// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.widget.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** A banner: each row view of a list adapter becomes one page. */
public class CirleCurr extends ViewPager {
	public CirleCurr(Context context) {
		super(context);
	}

	public CirleCurr(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(final BaseAdapter rows) {
		final PagerAdapter pages = new PagerAdapter() {
			@Override
			public int getCount() {
				return rows == null ? 0 : rows.getCount();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View v = rows.getView(position, null, container);
				container.addView(v);
				return v;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public int getItemPosition(Object object) {
				return POSITION_NONE;
			}
		};
		if (rows != null) {
			rows.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					pages.notifyDataSetChanged();
				}
			});
		}
		super.setAdapter(pages);
	}
}

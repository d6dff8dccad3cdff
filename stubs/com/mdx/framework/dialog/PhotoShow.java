// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mdx.framework.widget.MImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A full-screen viewer over server images (file ids), swiped sideways; a tap closes it. */
public class PhotoShow extends Dialog {
	public PhotoShow(Context context, String id) {
		this(context, Collections.singletonList(id), id);
	}

	public PhotoShow(Context context, List<String> ids, String current) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		final List<String> list = ids == null ? new ArrayList<String>() : new ArrayList<String>(ids);
		ViewPager pager = new ViewPager(context);
		pager.setBackgroundColor(Color.BLACK);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return list.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				MImageView v = new MImageView(container.getContext());
				v.setScaleType(ImageView.ScaleType.FIT_CENTER);
				v.setOnClickListener(x -> dismiss());
				v.setObj(list.get(position));
				container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				return v;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.setCurrentItem(Math.max(0, list.indexOf(current)));
		setContentView(pager);
	}
}

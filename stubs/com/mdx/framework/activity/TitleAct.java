// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mdx.framework.widget.ActionBar;

/** Hosts a fragment under a title bar. */
public class TitleAct extends MFragmentActivity {
	static final int CONTAINER_ID = android.R.id.widget_frame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadFragment(CONTAINER_ID, buildLayout(this, true));
	}

	static ActionBar buildLayout(MFragmentActivity act, boolean showBar) {
		LinearLayout root = new LinearLayout(act);
		root.setOrientation(LinearLayout.VERTICAL);
		ActionBar bar = new ActionBar(act);
		bar.setVisibility(showBar ? View.VISIBLE : View.GONE);
		root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		FrameLayout container = new FrameLayout(act);
		container.setId(CONTAINER_ID);
		root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		act.setContentView(root);
		return bar;
	}
}

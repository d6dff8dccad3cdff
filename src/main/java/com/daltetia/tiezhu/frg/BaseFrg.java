package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.view.View;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;

/**
 * Base of every screen fragment. mHeadlayout is the host's title bar, set by setActionBar.
 */
public abstract class BaseFrg extends MFragment implements View.OnClickListener {

	public ActionBar mHeadlayout;

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout = actionBar;
	}

	/**
	 * The handler is empty, so clicks do nothing unless a subclass overrides onClick.
	 */
	@Override
	public void onClick(View v) {
	}
}

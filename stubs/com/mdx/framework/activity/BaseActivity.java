// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.activity;

import android.os.Bundle;
import android.view.View;

import com.mdx.framework.widget.ActionBar;

/**
 * A host whose subclass sets the layout in create(); the layout holds an ActionBar with id "head" and a
 * fragment container with id "container".
 */
public abstract class BaseActivity extends MFragmentActivity {
	public abstract void create(Bundle savedInstanceState);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		create(savedInstanceState);
		int headId = idNamed("head");
		View head = headId != 0 ? findViewById(headId) : null;
		ActionBar bar;
		if (head instanceof ActionBar) {
			bar = (ActionBar) head;
		} else {
			bar = new ActionBar(this);
			bar.setVisibility(View.GONE);
		}
		int container = idNamed("container");
		if (container != 0) loadFragment(container, bar);
	}

	private int idNamed(String name) {
		return getResources().getIdentifier(name, "id", getPackageName());
	}
}

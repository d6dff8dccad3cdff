// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;

/**
 * Base of the framework's activities. Hosts show the fragment named by the "_frg" extra and hand it
 * the title bar once it has been created.
 */
public class MFragmentActivity extends FragmentActivity {
	/** The intent extra holding the class name of the fragment to show. */
	public static final String EXTRA_FRAGMENT = "_frg";
	/** While true, requests from this activity show a loading indicator. */
	public boolean LoadingShow;
	private Fragment hosted;
	private ActionBar actionBar;
	private boolean actionBarGiven;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Frame.init(this);
	}

	/** Adds the fragment named by the intent into containerId (kept across re-creation). */
	protected void loadFragment(int containerId, ActionBar bar) {
		actionBar = bar;
		FragmentManager fm = getSupportFragmentManager();
		hosted = fm.findFragmentByTag(EXTRA_FRAGMENT);
		String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
		if (hosted != null || name == null) return;
		try {
			hosted = (Fragment) Class.forName(name, true, getClassLoader()).newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot create fragment " + name, e);
		}
		fm.beginTransaction().add(containerId, hosted, EXTRA_FRAGMENT).commitNow();
	}

	@Override
	protected void onStart() {
		super.onStart(); // creates the fragment's view, which runs its create()
		if (!actionBarGiven && hosted instanceof MFragment && ((MFragment) hosted).isCreated()) {
			actionBarGiven = true;
			((MFragment) hosted).setActionBar(actionBar, this);
		}
	}
}

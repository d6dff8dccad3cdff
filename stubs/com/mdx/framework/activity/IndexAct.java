// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.activity;

import android.os.Bundle;

/** Hosts a fragment full screen; the title bar it is given is hidden. */
public class IndexAct extends MFragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadFragment(TitleAct.CONTAINER_ID, TitleAct.buildLayout(this, false));
	}
}

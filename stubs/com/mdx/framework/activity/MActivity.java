// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.activity;

import android.app.Activity;
import android.os.Bundle;

import com.mdx.framework.Frame;

/** A plain activity base. */
public class MActivity extends Activity {
	public MActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Frame.init(this);
	}
}

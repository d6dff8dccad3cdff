// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): written from the app's calls; it contacts no network.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The IM kit's context: the application context of the latest
 * RongIM.startPrivateChat. Null until the first one.
 */
public class RongContext extends ContextWrapper {
	private static RongContext instance;

	private RongContext(Context base) {
		super(base);
	}

	static void init(Context context) {
		if (context == null) {
			return;
		}
		Context app = context.getApplicationContext();
		if (app == null) {
			app = context;
		}
		if (instance == null || instance.getBaseContext() != app) {
			instance = new RongContext(app);
		}
	}

	public static RongContext getInstance() {
		return instance;
	}
}

package com.daltetia.tiezhu;

import android.app.Application;

import com.mdx.framework.server.api.ApiManager;
import com.daltetia.tiezhu.dialog.HasDeleteErrorLogin;

/**
 * Restores the saved login into F, and lets an expired login open the login screen.
 */
public class App extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		F.init(this);
		ApiManager.setErrorPrompt(HasDeleteErrorLogin.class);
	}
}

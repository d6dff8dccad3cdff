// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.prompt;

import com.mdx.framework.server.api.ErrorMsg;

/** Shown by the framework for error 99; registered with ApiManager.setErrorPrompt. */
public interface ErrorPrompt {
	void setMsg(ErrorMsg msg);

	void show();

	void dismiss();
}

// Stand-in for the com.framewidget library (not served by any registry): written from the app's calls.
package com.framewidget.newMenu;

public interface ICallback {
	void dataLoad_ICallback();
}

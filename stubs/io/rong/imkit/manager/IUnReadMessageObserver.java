// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): written from the app's calls; it contacts no network.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
	void onCountChanged(int count);
}

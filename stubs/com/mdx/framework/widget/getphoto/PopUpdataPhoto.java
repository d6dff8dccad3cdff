// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.widget.getphoto;

/** Holder of the photo-picker callback used by Helper.getPhoto. */
public class PopUpdataPhoto {
	public interface OnReceiverPhoto {
		/** path is null when no photo was chosen. */
		void onReceiverPhoto(String path, int width, int height);
	}
}

// Stand-in for the lzy ImagePicker library (com.lzy.imagepicker, not served by any registry): written from the app's calls; it contacts no network.
package com.lzy.imagepicker;

/** The picker's settings, read by ui.ImageGridActivity. */
public class ImagePicker {
	/** The result code ImageGridActivity answers with when images were chosen. */
	public static final int RESULT_CODE_ITEMS = 1004;
	/** The result intent's extra: an ArrayList of bean.ImageItem. */
	public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

	private static ImagePicker instance;
	private int selectLimit = 9;

	private ImagePicker() {
	}

	public static synchronized ImagePicker getInstance() {
		if (instance == null) {
			instance = new ImagePicker();
		}
		return instance;
	}

	public void setSelectLimit(int limit) {
		selectLimit = limit;
	}

	public int getSelectLimit() {
		return selectLimit;
	}
}

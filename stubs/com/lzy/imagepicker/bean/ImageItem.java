// Stand-in for the lzy ImagePicker library (com.lzy.imagepicker, not served by any registry): written from the app's calls; it contacts no network.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** A chosen image: file name, absolute path and size in bytes. */
public class ImageItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public String path;
	public long size;
}

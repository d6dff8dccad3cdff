// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.cache;

/** The framework's data cache, a folder (mdx_data) under the app's cache dir. */
public class DataStoreCacheManage {
	public static final DataStoreCacheManage FILEMANAGER = new DataStoreCacheManage();

	/** Empties the cache in the background, then runs done on the main thread. */
	public void clear(Runnable done) {
		CacheFiles.clear("mdx_data", null, done);
	}
}

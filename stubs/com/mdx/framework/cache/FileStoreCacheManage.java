// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.cache;

/** The framework's file cache, a folder (mdx_file) under the app's cache dir. */
public class FileStoreCacheManage {
	public static final FileStoreCacheManage FILEMANAGER = new FileStoreCacheManage();

	/** Empties the cache in the background, then runs done on the main thread. */
	public void clear(Runnable done) {
		CacheFiles.clear("mdx_file", null, done);
	}
}

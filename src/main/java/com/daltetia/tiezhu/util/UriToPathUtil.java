/*
 * Turns a Uri into a filesystem path string: file and scheme-less Uris give their path part,
 * content Uris are looked up through the ContentResolver's DATA column, and any other scheme gives
 * null.
 */
package com.daltetia.tiezhu.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File path of a picked file's Uri.
 */
public class UriToPathUtil {

    /**
     * Null when the Uri has no file path.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // The path stays null when the query returns no cursor, the cursor has no row, or the
            // DATA column is absent (index -1).
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }
}

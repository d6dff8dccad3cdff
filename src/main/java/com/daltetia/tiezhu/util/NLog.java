/*
 * Writes error-level log lines and turns a null message into the text "null".
 */
package com.daltetia.tiezhu.util;

import android.util.Log;

/**
 * Debug log.
 */
public class NLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}

/*
 * One shared helper, created on the first getInstance call, that reports the display width in
 * pixels from the application context's resources.
 */
package com.daltetia.tiezhu.util;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenUtil {
    private static ScreenUtil instance;
    private Context context;

    private ScreenUtil(Context context) {
        // Keeping the application context, not the caller's, means the static instance never holds
        // on to an activity.
        this.context = context.getApplicationContext();
    }

    public static ScreenUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtil(context);
        }
        return instance;
    }

    /**
     * Read each time, so it follows rotation.
     */
    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

/*
 * Static wrapper that hands the tag, message and throwable to Android's Log.e.
 */
package com.supersonic.wisdom.library.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}

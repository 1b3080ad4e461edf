/*
 * Wraps android.util.Log: both log methods write at debug level and print writes at info level,
 * each under the tag given or the app's own.
 */
package com.nortavo.shoppingguide.util;

import android.util.Log;

/**
 * Debug logging under the app's tag, or under the tag given.
 */
public final class LogUtil {

    private static final String TAG = "ShoppingGuide";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void print(String tag, String message) {
        Log.i(tag, message);
    }
}

/*
 * Static logging helpers that all write under one fixed tag.
 */
package com.dalrerix.gogo.framework.util;

import android.util.Log;

public class L {
    private static final String TAG = "GoGo";

    /**
     * args go through String.format, so a literal percent sign in format must be written as %%.
     */
    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(Throwable t) {
        Log.e(TAG, "", t);
    }
}

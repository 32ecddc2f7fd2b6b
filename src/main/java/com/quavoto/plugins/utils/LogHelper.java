/*
 * Writes info and error lines to Logcat under one tag, which the tests filter on.
 */
package com.quavoto.plugins.utils;

import android.util.Log;

public class LogHelper {
    private static final String TAG = "quavoto";

    public static void printI(String msg) {
        Log.i(TAG, msg);
    }

    public static void printE(String msg) {
        Log.e(TAG, msg);
    }
}

/*
 * Holds one context for the whole process; SDKManager.onCreate sets it to the game activity, and
 * it stays null until then.
 */
package com.quavoto.plugins.utils;

import android.content.Context;

public class AppConfig {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }
}

package com.anythink.core.api;

import android.content.Context;

/**
 * Stand-in for the TopOn ad SDK's entry point: it keeps what init was given, and the stand-in ads
 * load only once init has run.
 */
public class ATSDK {
    public static String appId;
    public static String appKey;
    public static boolean started;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void start() {
        started = true;
    }

    /** The error a load of this placement gets, or null when it loads. */
    public static AdError loadError(String placementId) {
        if (appId == null)
            return new AdError("1", "ATSDK.init has not run");
        if (placementId == null || placementId.isEmpty())
            return new AdError("2", "empty placement id");
        return null;
    }
}

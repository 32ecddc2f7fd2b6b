package com.m3839.sdk.single;

import android.app.Activity;

/**
 * Stand-in for the fcm sign-in SDK: no server and no dialog. A game id signs in at once as the
 * user "u" + game id; an empty one fails.
 */
public class UnionFcmSDK {
    public static void init(Activity activity, UnionFcmParam param, UnionV2FcmListener listener) {
        if (param.gameId == null || param.gameId.isEmpty())
            listener.onFailed(-1, "gameId is empty");
        else
            listener.onSucceed(new UnionFcmUser("u" + param.gameId));
    }
}

package com.m3839.sdk.single;

/** Stand-in for the fcm SDK's init listener. */
public interface UnionV2FcmListener {
    void onSucceed(UnionFcmUser user);

    void onFailed(int code, String message);
}

package com.m3839.sdk.single;

/** Stand-in for the fcm SDK's signed-in user. */
public class UnionFcmUser {
    private final String userId;

    UnionFcmUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "UnionFcmUser{userId=" + userId + "}";
    }
}

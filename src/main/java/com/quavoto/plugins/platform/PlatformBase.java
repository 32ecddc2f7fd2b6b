package com.quavoto.plugins.platform;

/**
 * 平台基础类
 */
public class PlatformBase {

    /**
     * Every callback here is a no-op. Engine subclasses override them to forward results into
     * script.
     */
    public void loginCallback(Boolean isSuccess) {

    }

    public void payCallback(int isSuccess, int payId) {

    }

    public void checkPayCallback(int isSuccess, int payId) {

    }

    public void adCallback(Boolean isSuccess) {

    }

    public void nativeCallback(String data) {

    }

    public void nativeCallback(Boolean isSuccess) {

    }

    public void loginWithInfo(String data) {

    }

    public void logout(String data) {

    }
}

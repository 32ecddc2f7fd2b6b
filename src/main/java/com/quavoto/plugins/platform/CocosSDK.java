package com.quavoto.plugins.platform;

import com.quavoto.plugins.utils.AppConfig;

/**
 * cocos 2.x
 */
public class CocosSDK extends PlatformBase {

    /**
     * In the Cocos 2.x variant, runOnGLThread is invoked on AppConfig.getContext(), which must be
     * the Cocos2dxActivity. Reflection failures are printed and the call is dropped.
     */
    private void callJs(String js) {
        try {
            Class.forName("org.cocos2dx.lib.Cocos2dxActivity")
                    .getMethod("runOnGLThread", Runnable.class)
                    .invoke(AppConfig.getContext(), new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Class.forName("org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge").getMethod("evalString", String.class).invoke(null, js);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 转义后放入JS字符串字面量
    private static String escapeJs(String data) {
        // Backslash goes first, then quotes and line breaks. For example, "x\y" on two lines
        // becomes \"x\\y\" with \n in place of the break. Null becomes "null".
        return String.valueOf(data).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void adCallback(Boolean isSuccess) {
        // Cocos 2.x receives callbacks on cc.*, where 3.x uses globalThis.*.
        callJs("cc.adCallback.onResult(" + isSuccess + ")");
    }

    @Override
    public void loginCallback(Boolean isSuccess) {
        callJs("cc.loginCallback.onResult(" + isSuccess + ")");
    }

    @Override
    public void payCallback(int isSuccess, int payId) {
        // isSuccess is an int here and is passed to script as a number.
        callJs("cc.payCallback.onResult(" + isSuccess + "," + payId + ")");
    }

    @Override
    public void checkPayCallback(int isSuccess, int payId) {
        callJs("cc.checkPayCallback.onResult(" + isSuccess + "," + payId + ")");
    }

    @Override
    public void nativeCallback(String data) {
        callJs("cc.nativeCallback.onResult(\"" + escapeJs(data) + "\")");
    }

    /**
     * This overload sends the value unquoted, while the String overload sends a quoted string to
     * the same handler.
     */
    @Override
    public void nativeCallback(Boolean isSuccess) {
        callJs("cc.nativeCallback.onResult(" + isSuccess + ")");
    }

    @Override
    public void loginWithInfo(String data) {
        callJs("cc.loginWithInfo.onResult(\"" + escapeJs(data) + "\")");
    }

    @Override
    public void logout(String data) {
        callJs("cc.logout.onResult(\"" + escapeJs(data) + "\")");
    }
}

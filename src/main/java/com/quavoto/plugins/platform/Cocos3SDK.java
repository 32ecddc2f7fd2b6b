package com.quavoto.plugins.platform;

/**
 * cocos 3.x
 */
public class Cocos3SDK extends PlatformBase {

    /**
     * Reaches the Cocos 3 classes by reflection and runs the script on the game thread. Reflection
     * failures are printed and the call is dropped.
     */
    private void callJs(String js) {
        try {
            Class.forName("com.cocos.lib.CocosHelper")
                    .getMethod("runOnGameThread", Runnable.class)
                    .invoke(null, new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Errors from evalString are printed on the game thread, not
                                // rethrown.
                                Class.forName("com.cocos.lib.CocosJavascriptJavaBridge").getMethod("evalString", String.class).invoke(null, js);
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
        // Backslashes are escaped first, so the ones added for quotes and newlines are not
        // doubled. For example, a"b becomes a\"b. A null input becomes the text "null".
        return String.valueOf(data).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void adCallback(Boolean isSuccess) {
        // Boolean and int values are concatenated unquoted, so a null Boolean reaches script as
        // null.
        callJs("globalThis.adCallback.onResult(" + isSuccess + ")");
    }

    @Override
    public void loginCallback(Boolean isSuccess) {
        callJs("globalThis.loginCallback.onResult(" + isSuccess + ")");
    }

    @Override
    public void payCallback(int isSuccess, int payId) {
        callJs("globalThis.payCallback.onResult(" + isSuccess + "," + payId + ")");
    }

    @Override
    public void checkPayCallback(int isSuccess, int payId) {
        callJs("globalThis.checkPayCallback.onResult(" + isSuccess + "," + payId + ")");
    }

    @Override
    public void nativeCallback(String data) {
        callJs("globalThis.nativeCallback.onResult(\"" + escapeJs(data) + "\")");
    }

    @Override
    public void loginWithInfo(String data) {
        callJs("globalThis.loginWithInfo.onResult(\"" + escapeJs(data) + "\")");
    }
}

/*
 * Checks the script text each engine bridge receives. CocosSDK prefixes the callback name with
 * "cc." and Cocos3SDK with "globalThis.". Booleans and ints are written bare, ints separated by
 * commas, and strings quoted with their special characters escaped. Each test clears its bridge's
 * static list first, because that list lasts between tests.
 */
package com.quavoto.plugins.platform;

import static org.junit.Assert.assertEquals;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.quavoto.plugins.utils.AppConfig;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    @Test
    public void cocos2CallbacksRunOnTheGlThreadAsEscapedCcScript() {
        // Sets the shared context to a Cocos2dxActivity before CocosSDK is used; the Cocos 3 test
        // below sets none, since its helper stub runs tasks at once.
        AppConfig.setContext(Robolectric.buildActivity(Cocos2dxActivity.class).get());
        Cocos2dxJavascriptJavaBridge.scripts.clear();
        CocosSDK sdk = new CocosSDK();
        sdk.adCallback(true);
        // Two ints become "onResult(1,7)", with no space.
        sdk.payCallback(1, 7);
        // Escaping: a quote becomes \", a backslash becomes \\ and a newline becomes \n, so a"b\c
        // followed by a newline and d is sent as "a\"b\\c\nd".
        sdk.nativeCallback("a\"b\\c\nd");
        sdk.nativeCallback(false);
        assertEquals(Arrays.asList("cc.adCallback.onResult(true)", "cc.payCallback.onResult(1,7)",
                        "cc.nativeCallback.onResult(\"a\\\"b\\\\c\\nd\")", "cc.nativeCallback.onResult(false)"),
                Cocos2dxJavascriptJavaBridge.scripts);
    }

    @Test
    public void cocos3CallbacksRunOnTheGameThreadAsGlobalThisScript() {
        CocosJavascriptJavaBridge.scripts.clear();
        Cocos3SDK sdk = new Cocos3SDK();
        sdk.loginCallback(false);
        // A carriage return becomes \r, so x, a quote and a CR is sent as "x\"\r".
        sdk.loginWithInfo("x\"\r");
        assertEquals(Arrays.asList("globalThis.loginCallback.onResult(false)",
                        "globalThis.loginWithInfo.onResult(\"x\\\"\\r\")"),
                CocosJavascriptJavaBridge.scripts);
    }
}

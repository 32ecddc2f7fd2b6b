package com.quavoto.plugins;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Example, not a test: the game's part under Robolectric, on the stand-ins in stubs/. Run it with
 * mvn test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /** The game's activity: it hands its lifecycle to the start. */
    public static class GameActivity extends Cocos2dxActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            SDKManager.onCreate(this);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            SDKManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(GameActivity.class).setup();
        // what the game's script calls
        SDKManager.login();
        SDKManager.showVideo("video1");
        SDKManager.showInterstitial("interstitial1");
        SDKManager.showBanner("banner1");
        SDKManager.hideBanner("banner1");
        System.out.println("Script texts that reached the engine:");
        for (String js : Cocos2dxJavascriptJavaBridge.scripts)
            System.out.println("  " + js);
    }
}

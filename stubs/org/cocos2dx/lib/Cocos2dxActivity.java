package org.cocos2dx.lib;

import android.app.Activity;

/** Stand-in for the Cocos 2.x engine's activity: there is no GL thread, a queued task runs at once. */
public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable task) {
        task.run();
    }
}

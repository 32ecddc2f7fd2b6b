package com.cocos.lib;

/** Stand-in for the Cocos 3.x engine helper: there is no game thread, a queued task runs at once. */
public class CocosHelper {
    public static void runOnGameThread(Runnable task) {
        task.run();
    }
}

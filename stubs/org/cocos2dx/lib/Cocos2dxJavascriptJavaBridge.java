package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Cocos 2.x script bridge: it runs no script, it logs and keeps the text. */
public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> scripts = new ArrayList<>();

    public static void evalString(String js) {
        Log.i("Cocos2dxJs", js);
        scripts.add(js);
    }
}

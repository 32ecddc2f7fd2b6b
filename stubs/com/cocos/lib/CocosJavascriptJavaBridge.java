package com.cocos.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Cocos 3.x script bridge: it runs no script, it logs and keeps the text. */
public class CocosJavascriptJavaBridge {
    public static final List<String> scripts = new ArrayList<>();

    public static void evalString(String js) {
        Log.i("CocosJs", js);
        scripts.add(js);
    }
}

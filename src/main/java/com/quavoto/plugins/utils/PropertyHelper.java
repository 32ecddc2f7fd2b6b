/*
 * Loads config.properties from the assets on the first call that finds the cache empty, and
 * afterwards answers from that cache.
 */
package com.quavoto.plugins.utils;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 读取 assets/config.properties 中的游戏配置，读一次后保留
 */
public class PropertyHelper {
    private static final Properties config = new Properties();

    public static String readConfig(Context ctx, String key, String def) {
        // The cache is only tested for emptiness, so a missing, unreadable or empty file is tried
        // again on every call; a failure is logged and the default is returned.
        if (config.isEmpty()) {
            try (InputStream in = ctx.getAssets().open("config.properties")) {
                // Read as UTF-8, where Properties.load on a raw stream would use ISO-8859-1 and
                // garble non-Latin values.
                config.load(new InputStreamReader(in, "UTF-8"));
            } catch (Exception e) {
                LogHelper.printE("readConfig: " + e);
            }
        }
        // A missing key gives the default; for example, with no engine key, readConfig(ctx,
        // "engine", "2") returns "2".
        return config.getProperty(key, def);
    }
}

/*
 * Wires the game to a login channel, a TopOn ad module and an engine bridge that sends results
 * back as script calls. onCreate must run first: it stores the activity in AppConfig, reads
 * config.properties to pick the bridge and the channel, builds the ad module, then passes the
 * create event to every adapter registered with CycleManager. The other static methods move their
 * work to the UI thread and answer through platform.
 */
package com.quavoto.plugins;

import android.app.Activity;

import com.quavoto.plugins.callbacks.StringResultCB;
import com.quavoto.plugins.interfaces.ChannelBase;
import com.quavoto.plugins.module.ToponModule;
import com.quavoto.plugins.platform.Cocos3SDK;
import com.quavoto.plugins.platform.CocosSDK;
import com.quavoto.plugins.platform.PlatformBase;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.CycleManager;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.PropertyHelper;

/**
 * 入口：游戏 Activity 调用生命周期方法，脚本通过引擎的 Java 桥调用其余静态方法
 */
public class SDKManager {
    /**
     * Starts as a plain PlatformBase so platform is never null, but only onCreate sets the real
     * bridge.
     */
    private static PlatformBase platform = new PlatformBase();
    private static ChannelBase channel;
    /**
     * Null until onCreate, so the ad methods need onCreate to have run first.
     */
    private static ToponModule topon;

    public static void onCreate(Activity actv) {
        // Set first, because runOnUi and BannerUtil later cast this stored context to Activity.
        AppConfig.setContext(actv);
        // The engine key defaults to "2", and only the exact text "3" picks Cocos3SDK, so "3.8"
        // still gives CocosSDK.
        platform = "3".equals(PropertyHelper.readConfig(actv, "engine", "2")) ? new Cocos3SDK() : new CocosSDK();
        // The tests show that getChannel gives null for an empty or unknown name, and login then
        // reports false at once.
        channel = ChannelBase.getChannel(actv, PropertyHelper.readConfig(actv, "channel", ""));
        // Built before the create event is sent on, so anything it registers with CycleManager
        // while being built also receives this create.
        topon = new ToponModule();
        CycleManager.onActivityCreate(actv);
    }

    /**
     * The game activity has to call this from its own onRequestPermissionsResult, as GameExample
     * does, or registered PermissionCB objects never hear results.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        CycleManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 脚本从 GL 线程调用，SDK 在 UI 线程运行
    private static void runOnUi(Runnable task) {
        ((Activity) AppConfig.getContext()).runOnUiThread(task);
    }

    public static void login() {
        StringResultCB cb = userId -> {
            // Only an empty id counts as failure; a null id is not equal to "" and goes to
            // loginWithInfo.
            if ("".equals(userId))
                platform.loginCallback(false);
            else
                platform.loginWithInfo(userId);
        };
        runOnUi(() -> {
            // A missing channel, or one whose login returns false, answers false right away;
            // otherwise the channel answers later through cb.
            if (channel == null || !channel.login(AppConfig.getContext(), cb))
                platform.loginCallback(false);
        });
    }

    /**
     * 激励视频："0" 为获得奖励，其余结果都是 false
     */
    public static void showVideo(String unitId) {
        // Any result other than "0" (for example "加载失败" from a failed load) reaches the script as
        // false.
        runOnUi(() -> topon.getVideoAd(unitId).play(result -> platform.adCallback("0".equals(result))));
    }

    public static void showInterstitial(String unitId) {
        // Interstitial and banner results are only logged; the script gets no callback.
        runOnUi(() -> topon.getScreenAd(unitId).play(LogHelper::printI));
    }

    public static void showBanner(String unitId) {
        runOnUi(() -> topon.getBannerAd(unitId).play(LogHelper::printI));
    }

    public static void hideBanner(String unitId) {
        // Goes through getBannerAd, so a unit with no banner yet gets one built and loading before
        // it is hidden.
        runOnUi(() -> topon.getBannerAd(unitId).hide());
    }
}

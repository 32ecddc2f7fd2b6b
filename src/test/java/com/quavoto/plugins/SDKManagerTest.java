/*
 * Runs SDKManager under Robolectric, with the TopOn and Cocos stubs in place, and checks what
 * reaches the script and the logs. Each test starts from a fully set up GameActivity, so
 * SDKManager.onCreate has already run. Results are read from the static list of script texts that
 * the Cocos 2 bridge stub keeps, which is the bridge the default engine setting picks. Static
 * state (the ATSDK fields, the config cache, the scripts list) lasts between tests, so setUp and
 * the login test reset what they change.
 */
package com.quavoto.plugins;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATSDK;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.quavoto.plugins.channel.HaoyouChannel;
import com.quavoto.plugins.interfaces.ChannelBase;
import com.quavoto.plugins.module.ModuleAd;
import com.quavoto.plugins.module.ToponModule;
import com.quavoto.plugins.utils.CycleManager;
import com.quavoto.plugins.utils.PermissionUtils;
import com.quavoto.plugins.utils.PropertyHelper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest {
    /**
     * Its onCreate calls SDKManager.onCreate, and its permission result goes on to SDKManager.
     */
    private GameExample.GameActivity activity;
    /**
     * The same static list that CocosSDK's script calls end up in, not a copy.
     */
    private final List<String> scripts = Cocos2dxJavascriptJavaBridge.scripts;

    @Before
    public void setUp() {
        // Reset before the activity is built, so the values checked later come from this test's
        // onCreate and not an earlier one.
        ATSDK.appId = null;
        ATSDK.started = false;
        activity = Robolectric.buildActivity(GameExample.GameActivity.class).setup().get();
        // Cleared after setup, so scripts sent while the activity was being created are not
        // counted.
        scripts.clear();
    }

    @Test
    public void channelIsFoundByName() {
        assertTrue(ChannelBase.getChannel(activity, "haoyou") instanceof HaoyouChannel);
        assertNull(ChannelBase.getChannel(activity, ""));
        assertNull(ChannelBase.getChannel(activity, "nosuch"));
    }

    @Test
    public void loginSendsTheUserIdOrFalseToTheScript() throws Exception {
        // runOnUiThread runs the task at once when called on the UI thread, which the Robolectric
        // test thread is, so each login has finished before the next line runs.
        SDKManager.login();
        Field field = PropertyHelper.class.getDeclaredField("config");
        field.setAccessible(true);
        // Reflection reaches the cached Properties, and since readConfig reloads only when the
        // cache is empty, the edited value is what the channel reads next.
        Properties config = (Properties) field.get(null);
        config.setProperty("gameId", "");
        try {
            SDKManager.login();
        } finally {
            // Restored in finally because the cache is static, and later tests expect gameId
            // 10001.
            config.setProperty("gameId", "10001");
        }
        // The first login, with gameId 10001, reaches the script as id "u10001"; the second, with
        // an empty gameId, reaches it as false.
        assertEquals(Arrays.asList("cc.loginWithInfo.onResult(\"u10001\")", "cc.loginCallback.onResult(false)"), scripts);
    }

    @Test
    public void adSdkStartsWithTheSettingsWhenTheActivityIsCreated() {
        // ATSDK has already been given a1 and k1 and started while the activity was created,
        // before any ad was asked for.
        assertEquals("a1", ATSDK.appId);
        assertEquals("k1", ATSDK.appKey);
        assertTrue(ATSDK.started);
    }

    @Test
    public void rewardedVideoResultReachesTheScript() {
        SDKManager.showVideo("v1");
        // The flag affects only the next show, which closes before the reward, so its result is
        // not "0" and the script gets false.
        ATRewardVideoAd.closeBeforeReward = true;
        SDKManager.showVideo("v1");
        // The stub refuses an empty placement id, so the load fails and the script gets false
        // again.
        SDKManager.showVideo("");
        assertEquals(Arrays.asList("cc.adCallback.onResult(true)", "cc.adCallback.onResult(false)",
                "cc.adCallback.onResult(false)"), scripts);
    }

    @Test
    public void videoPlayErrorCarriesItsCodeAndPlayingLoadsTheNext() {
        List<String> results = new ArrayList<>();
        ToponModule module = new ToponModule();
        // The empty unit fails its load, so doPlay runs with nothing ready, and the stub's play
        // error code 3 comes back as "视频展示错误 3".
        ModuleAd failed = module.getVideoAd("");
        // Set by hand because play would first load again and answer "加载失败" instead.
        failed.status.mPlayCB = results::add;
        failed.doPlay();
        ModuleAd video = module.getVideoAd("v2");
        // "v2" loaded when it was created, so play shows at once and the reward gives "0".
        video.play(results::add);
        assertEquals(Arrays.asList("视频展示错误 3", "0"), results);
        // Loaded again after playing, which shows that a play starts the next load.
        assertTrue(video.isLoaded());
    }

    @Test
    public void interstitialShowsAndTheNextLoadsAsItShows() {
        // Cleared so that only log lines from this show are counted.
        ShadowLog.clear();
        SDKManager.showInterstitial("i1");
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("quavoto"))
            logs.add(item.msg);
        int shown = logs.indexOf("onInterstitialAdShow:");
        // Above 0, not just present, so the load logs came before the show line.
        assertTrue(shown > 0);
        // A "load i1 true" after the show line means the next load started while the ad was
        // showing.
        assertTrue(logs.subList(shown, logs.size()).contains("load i1 true"));
        assertTrue(logs.contains("onInterstitialAdClose:"));
    }

    @Test
    public void bannerIsHiddenUntilShownAndClearedWhenClosed() {
        ModuleAd loaded = new ToponModule().getBannerAd("b0");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A banner that has only loaded is added to the content but kept hidden.
        assertEquals(View.GONE, content.getChildAt(content.getChildCount() - 1).getVisibility());
        // A null callback is enough here, because the ad is already loaded and play goes straight
        // to doPlay.
        loaded.play(null);
        assertEquals(View.VISIBLE, content.getChildAt(content.getChildCount() - 1).getVisibility());

        SDKManager.showBanner("b1");
        ATBannerView banner = (ATBannerView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        SDKManager.hideBanner("b1");
        assertEquals(View.GONE, banner.getVisibility());
        // The stub's close reports a user close to the listener, and after that the view has no
        // parent.
        banner.close();
        assertNull(banner.getParent());
    }

    @Test
    public void phoneStateTipIsAskedOncePerModule() {
        // The activity setup already asked for READ_PHONE_STATE with code 123.
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_PHONE_STATE}, asked.requestedPermissions);
        assertEquals(123, asked.requestCode);
        CycleManager.onActivityCreate(activity);
        // A second create event asks nothing new, so the last request is still the same object.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void permissionRequestCompletesOnceForItsOwnCode() {
        // An array, so that the lambda can change the count.
        int[] completed = {0};
        String[] perms = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE};
        PermissionUtils.requestPermissions("tip", 7, perms, () -> completed[0]++);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Code 8 is not this request's code, so nothing completes.
        activity.onRequestPermissionsResult(8, perms, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(0, completed[0]);
        // One permission is denied, so the request does not complete yet.
        activity.onRequestPermissionsResult(7, perms, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        activity.onRequestPermissionsResult(7, perms, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        // Only the all-granted result for code 7 completes, and it completes once.
        assertEquals(1, completed[0]);
    }
}

package com.quavoto.plugins.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.interfaces.ActivityCycleAdapt;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.BannerUtil;
import com.quavoto.plugins.utils.CycleManager;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.PermissionUtils;
import com.quavoto.plugins.utils.PropertyHelper;

/**
 * Topon
 */
public class ToponModule extends Module {

    /**
     * Makes sure the permission prompt is requested at most once per module instance.
     */
    private boolean firstRequested = false;

    public ToponModule() {
        // ATSDK is initialized and started when the activity is created, after the phone-state
        // prompt. The app id and key come from config and default to empty.
        CycleManager.addActivityCycle(new ActivityCycleAdapt() {
            @Override
            public void onActivityCreate(Context actv) {
                requestPermissions();
                ATSDK.init(actv, PropertyHelper.readConfig(actv, "topon_appid", ""), PropertyHelper.readConfig(actv, "topon_appkey", ""));

                ATSDK.start();
            }
        });
    }

    private void requestPermissions() {
        if (firstRequested)
            return;
        firstRequested = true;
        // Request code 123 with READ_PHONE_STATE only. No result callback is passed.
        PermissionUtils.requestPermissions("我们需要【电话状态】权限来展示广告并提供更好的用户体验。", 123, new String[]{Manifest.permission.READ_PHONE_STATE}, null);
    }

    @Override
    protected ModuleAd createVideoAd(ControlItem item) {
        return new ModuleAd(item) {
            ATRewardVideoAd mRewardVideoAd = null;

            @Override
            public void doInit() {
                // Binds the ad to the placement id in item.mUnitParam, using the context from
                // AppConfig.
                mRewardVideoAd = new ATRewardVideoAd(AppConfig.getContext(), item.mUnitParam);
                mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                    // Set by onReward and read on close to pick the reported result. It is cleared
                    // after a rewarded close, so the next play starts unrewarded.
                    boolean isSuccess = false;

                    @Override
                    public void onRewardedVideoAdLoaded() {
                        LogHelper.printI("onRewardedVideoAdLoaded");
                        // Load results go to whichever callback doLoad stored last.
                        status.mInitCB.OnResult(true);
                    }

                    @Override
                    public void onRewardedVideoAdFailed(AdError adError) {
                        LogHelper.printE("onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                        status.mInitCB.OnResult(false);
                    }

                    @Override
                    public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                        // Starts loading the next ad as soon as this one begins playing, so one
                        // can be ready for the following show.
                        load();
                    }

                    @Override
                    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                        LogHelper.printE("onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                        // A play failure reports a text message carrying the error code, not a
                        // numeric status string.
                        status.mPlayCB.OnResult("视频展示错误 " + adError.getCode());
                    }

                    @Override
                    public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {

                    }

                    @Override
                    public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {

                    }

                    @Override
                    public void onRewardedVideoAdClosed(ATAdInfo entity) {
                        // On close, "0" means a reward was granted during this play. "3" means it
                        // closed without a reward.
                        if (isSuccess) {
                            status.mPlayCB.OnResult("0");
                            isSuccess = false;
                        } else {
                            status.mPlayCB.OnResult("3");
                        }
                    }

                    //播放奖励事件
                    @Override
                    public void onReward(ATAdInfo entity) {
                        LogHelper.printI("onReward");
                        isSuccess = true;
                    }
                });
            }

            @Override
            public void doLoad(BooleanResultCB cb) {
                // The callback is stored before load() so that the listener's result reaches this
                // caller.
                status.mInitCB = cb;
                mRewardVideoAd.load();
            }

            @Override
            public boolean isLoaded() {
                return mRewardVideoAd.isAdReady();
            }

            @Override
            public void doPlay() {
                // AppConfig.getContext() must be an Activity here, or the cast throws.
                mRewardVideoAd.show((Activity) AppConfig.getContext());
            }
        };
    }

    @Override
    protected ModuleAd createScreenAd(ControlItem item) {
        return new ModuleAd(item) {
            ATInterstitial mInterstitialAd = null;

            @Override
            public void doInit() {
                mInterstitialAd = new ATInterstitial(AppConfig.getContext(), item.mUnitParam);
                mInterstitialAd.setAdListener(new ATInterstitialListener() {
                    @Override
                    public void onInterstitialAdLoaded() {
                        LogHelper.printI("onInterstitialAdLoaded:");
                        status.mInitCB.OnResult(true);
                    }

                    @Override
                    public void onInterstitialAdLoadFail(AdError adError) {
                        LogHelper.printI("onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                        status.mInitCB.OnResult(false);
                    }

                    @Override
                    public void onInterstitialAdClicked(ATAdInfo entity) {
                        LogHelper.printI("onInterstitialAdClicked:");
                    }

                    @Override
                    public void onInterstitialAdShow(ATAdInfo entity) {
                        LogHelper.printI("onInterstitialAdShow:");
                        // Starts loading the next interstitial as soon as this one is shown.
                        load();
                    }

                    @Override
                    public void onInterstitialAdClose(ATAdInfo entity) {
                        LogHelper.printI("onInterstitialAdClose:");
                    }


                    /**
                     * 在播放视频广告开始的时候，会回调这个接口
                     */
                    @Override
                    public void onInterstitialAdVideoStart(ATAdInfo entity) {
                        LogHelper.printI("onInterstitialAdVideoStart:");
                    }

                    /**
                     * 在播放视频广告结束的时候，会回调这个接口
                     */
                    @Override
                    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                        LogHelper.printI("onInterstitialAdVideoEnd:");
                    }

                    /**
                     * 在播放视频广告出错的时候，会回调这个接口
                     */
                    @Override
                    public void onInterstitialAdVideoError(AdError adError) {
                        LogHelper.printI("onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                    }
                });
            }

            @Override
            public void doLoad(BooleanResultCB cb) {
                // Same order as the video ad: store the callback first, then start loading.
                status.mInitCB = cb;
                mInterstitialAd.load();
            }

            @Override
            public boolean isLoaded() {
                return mInterstitialAd.isAdReady();
            }

            @Override
            public void doPlay() {
                mInterstitialAd.show((Activity) AppConfig.getContext());
            }
        };
    }

    @Override
    protected ModuleAd createBannerAd(ControlItem item) {
        return new ModuleAd(item) {
            ATBannerView mBannerView = null;

            @Override
            public void doInit() {
                mBannerView = new ATBannerView(AppConfig.getContext());
                mBannerView.setPlacementId(item.mUnitParam);
                mBannerView.setBannerAdListener(new ATBannerListener() {
                    @Override
                    public void onBannerLoaded() {
                        LogHelper.printI("onBannerLoaded");
                        // Keeps the newly loaded banner hidden until doPlay shows it.
                        BannerUtil.hide();
                        status.mInitCB.OnResult(true);
                    }

                    @Override
                    public void onBannerFailed(AdError adError) {
                        LogHelper.printI("onBannerFailed:" + adError.getFullErrorInfo());
                        status.mInitCB.OnResult(false);
                    }

                    @Override
                    public void onBannerClicked(ATAdInfo entity) {
                        LogHelper.printI("onBannerClicked");
                    }

                    @Override
                    public void onBannerShow(ATAdInfo entity) {
                        LogHelper.printI("onBannerShow");
                    }

                    @Override
                    public void onBannerClose(ATAdInfo entity) {
                        // Closing the banner clears it through BannerUtil before logging.
                        BannerUtil.clear();
                        LogHelper.printI("onBannerClose");
                    }

                    @Override
                    public void onBannerAutoRefreshed(ATAdInfo entity) {
                        LogHelper.printI("onBannerAutoRefreshed");
                    }

                    @Override
                    public void onBannerAutoRefreshFail(AdError adError) {
                        LogHelper.printI("onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
                    }
                });
            }

            @Override
            public void doLoad(BooleanResultCB cb) {
                // The view is handed to BannerUtil before loadAd runs. The callback is stored
                // before loading starts.
                BannerUtil.displayBanner(item, mBannerView);
                status.mInitCB = cb;
                mBannerView.loadAd();
            }

            @Override
            public void doPlay() {
                BannerUtil.show();
            }

            @Override
            public void hide() {
                BannerUtil.hide();
            }

            @Override
            public boolean isLoaded() {
                // Always true, whether or not loadAd has succeeded.
                return true;
            }
        };
    }
}

package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

/**
 * Stand-in for the TopOn ad SDK's rewarded video. A show plays through at once: start, end,
 * reward, close. Setting closeBeforeReward is the user closing the next play before its reward.
 */
public class ATRewardVideoAd {
    public static boolean closeBeforeReward;

    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdError error = ATSDK.loadError(placementId);
        ready = error == null;
        if (ready)
            listener.onRewardedVideoAdLoaded();
        else
            listener.onRewardedVideoAdFailed(error);
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Start, end, reward and close all fire inside this call, while the real SDK reports them as
     * the user watches.
     */
    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo();
        if (!ready) {
            listener.onRewardedVideoAdPlayFailed(new AdError("3", "no ad loaded"), info);
            return;
        }
        ready = false;
        boolean closed = closeBeforeReward;
        closeBeforeReward = false;
        listener.onRewardedVideoAdPlayStart(info);
        if (!closed) {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
        }
        listener.onRewardedVideoAdClosed(info);
    }
}

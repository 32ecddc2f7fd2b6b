/*
 * Keeps one ad object for each ad kind and unit id; subclasses only supply the three factories.
 * The first request for a pair builds the ad, runs doInit, starts a load and stores it. Later
 * requests return the same object, whether it has loaded or not.
 */
package com.quavoto.plugins.module;

import com.quavoto.plugins.item.ControlItem;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告模块：每个广告位的 ModuleAd 只创建、初始化一次，创建后即开始加载
 */
public abstract class Module {
    private final Map<String, ModuleAd> ads = new HashMap<>();

    protected abstract ModuleAd createVideoAd(ControlItem item);

    protected abstract ModuleAd createScreenAd(ControlItem item);

    protected abstract ModuleAd createBannerAd(ControlItem item);

    public ModuleAd getVideoAd(String unitId) {
        return getAd(0, unitId);
    }

    public ModuleAd getScreenAd(String unitId) {
        return getAd(1, unitId);
    }

    public ModuleAd getBannerAd(String unitId) {
        return getAd(2, unitId);
    }

    private ModuleAd getAd(int kind, String unitId) {
        // The kind prefix keeps the kinds apart: unit "v1" gives "0:v1" as a video and "2:v1" as a
        // banner.
        String key = kind + ":" + unitId;
        ModuleAd ad = ads.get(key);
        if (ad == null) {
            ControlItem item = new ControlItem(unitId);
            // Any kind other than 0 or 1 falls through to a banner.
            ad = kind == 0 ? createVideoAd(item) : kind == 1 ? createScreenAd(item) : createBannerAd(item);
            ad.doInit();
            ad.load();
            // Stored only after doInit and load return, so if either throws, nothing is cached and
            // the next request builds a new ad.
            ads.put(key, ad);
        }
        return ad;
    }
}

/*
 * Base for one ad slot. Subclasses do the SDK work in doInit, doLoad, isLoaded and doPlay, and
 * load and play wrap these calls. Module calls doInit and then load once; play may be called many
 * times. status keeps the current play callback, so subclass code that reports after doPlay knows
 * whom to answer.
 */
package com.quavoto.plugins.module;

import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.callbacks.StringResultCB;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.utils.LogHelper;

/**
 * 一个广告位
 */
public abstract class ModuleAd {
    public static class Status {
        /** 加载结果 */
        public BooleanResultCB mInitCB;
        /** 播放结果 */
        public StringResultCB mPlayCB;
    }

    protected final ControlItem item;
    public final Status status = new Status();

    public ModuleAd(ControlItem item) {
        this.item = item;
    }

    public abstract void doInit();

    public abstract void doLoad(BooleanResultCB cb);

    public abstract boolean isLoaded();

    public abstract void doPlay();

    /**
     * Does nothing unless a subclass overrides it; SDKManager.hideBanner calls it.
     */
    public void hide() {
    }

    /**
     * 预加载下一个广告，结果只记日志
     */
    public void load() {
        // For example, a successful load of unit "i1" logs "load i1 true", which the interstitial
        // test looks for.
        doLoad(ok -> LogHelper.printI("load " + item.mUnitParam + " " + ok));
    }

    /**
     * 已加载就播放，否则先加载再播放；加载失败时 cb 收到 "加载失败"
     */
    public void play(StringResultCB cb) {
        // Stored before any doPlay so that results reported from inside doPlay reach this caller;
        // each play replaces the previous callback.
        status.mPlayCB = cb;
        if (isLoaded()) {
            doPlay();
            return;
        }
        // With nothing loaded, a successful load goes straight on to play; a failed load answers
        // cb itself and never calls doPlay.
        doLoad(ok -> {
            if (ok)
                doPlay();
            else
                cb.OnResult("加载失败");
        });
    }
}

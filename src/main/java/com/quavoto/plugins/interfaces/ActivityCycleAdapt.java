/*
 * Base with an empty create hook that CycleManager calls on each registered adapter.
 */
package com.quavoto.plugins.interfaces;

import android.content.Context;

/**
 * Activity 生命周期，子类只覆盖需要的方法
 */
public class ActivityCycleAdapt {
    public void onActivityCreate(Context actv) {
    }
}

/*
 * Holds two static registries, one of create adapters and one of permission callbacks, and passes
 * Activity events on to them. onActivityCreate calls each adapter in the order it was added.
 * Permission results go to EasyPermissions, with every registered callback as a receiver. Nothing
 * is ever removed, so an object added twice is called twice.
 */
package com.quavoto.plugins.utils;

import android.content.Context;

import com.quavoto.plugins.interfaces.ActivityCycleAdapt;
import com.quavoto.plugins.interfaces.PermissionCB;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 把 Activity 的生命周期和权限结果分发给各模块
 */
public class CycleManager {
    private static final List<ActivityCycleAdapt> cycles = new ArrayList<>();
    private static final List<PermissionCB> permissionCBs = new ArrayList<>();

    public static void addActivityCycle(ActivityCycleAdapt cycle) {
        cycles.add(cycle);
    }

    public static void addPermissionCB(PermissionCB cb) {
        permissionCBs.add(cb);
    }

    public static void onActivityCreate(Context actv) {
        // Loops over a copy, so an adapter that registers another during the loop causes no
        // ConcurrentModificationException; the newly added one is not called this time.
        for (ActivityCycleAdapt cycle : new ArrayList<>(cycles))
            cycle.onActivityCreate(actv);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // toArray gives an Object[], which fills EasyPermissions' varargs list of receivers as it
        // is.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCBs.toArray());
    }
}

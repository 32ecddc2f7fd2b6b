/*
 * Combines EasyPermissions' granted and denied callbacks with an empty raw-result method, so that
 * implementers handle only those two lists.
 */
package com.quavoto.plugins.interfaces;

import pub.devrel.easypermissions.EasyPermissions;

public interface PermissionCB extends EasyPermissions.PermissionCallbacks {
    @Override
    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}

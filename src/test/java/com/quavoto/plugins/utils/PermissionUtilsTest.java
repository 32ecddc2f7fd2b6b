/*
 * Checks PermissionUtils against what Robolectric's package manager reports as declared and
 * granted. Each test uses a plain created Activity, stored as AppConfig's context, so that
 * requests land on this activity and can be read back from its shadow. Results are fed straight to
 * CycleManager, which is how the game activity's result would arrive, and they reach the callback
 * passed to requestMultiPermissions. By default the manifest declares READ_PHONE_STATE and
 * WRITE_EXTERNAL_STORAGE, and neither is granted. declare changes that declared list for the
 * undeclared and unknown cases.
 */
package com.quavoto.plugins.utils;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // Only created, not fully set up, since no SDKManager.onCreate is wanted here.
        activity = Robolectric.buildActivity(Activity.class).create().get();
        AppConfig.setContext(activity);
    }

    private void declare(String... permissions) {
        // Overwrites the requested permissions of the package info that Robolectric keeps, which
        // is what the manifest is read as declaring.
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).requestedPermissions = permissions;
    }

    @Test
    public void requestMultiPermissionsAsksForEveryMissingDeclaredPermission() {
        List<Boolean> results = new ArrayList<>();
        PermissionUtils.requestMultiPermissions(results::add);
        // The callback waits for the result while both permissions are missing.
        assertTrue(results.isEmpty());
        assertArrayEquals(new String[]{READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(PermissionUtils.CODE_MULTI_PERMISSION, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] perms = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE};
        // One permission denied means the callback gets false.
        CycleManager.onRequestPermissionsResult(PermissionUtils.CODE_MULTI_PERMISSION, perms, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertEquals(Arrays.asList(false), results);
        PermissionUtils.requestMultiPermissions(results::add);
        CycleManager.onRequestPermissionsResult(PermissionUtils.CODE_MULTI_PERMISSION, perms, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        // A second request answered all granted adds true, so the results add up to [false, true].
        assertEquals(Arrays.asList(false, true), results);
    }

    @Test
    public void requestMultiPermissionsAnswersTrueAtOnceWhenNothingIsMissing() {
        shadowOf(activity.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        List<Boolean> results = new ArrayList<>();
        PermissionUtils.requestMultiPermissions(results::add);
        // With nothing missing, the answer is true at once, in the same call, and nothing is
        // asked.
        assertEquals(Arrays.asList(true), results);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void checksFollowWhatTheManifestDeclaresAndGrants() {
        assertFalse(PermissionUtils.hasStoragePermission(activity));
        assertFalse(PermissionUtils.hasReadPhoneStatusPerimssion(activity));
        shadowOf(activity.getApplication()).grantPermissions(READ_PHONE_STATE);
        assertTrue(PermissionUtils.hasReadPhoneStatusPerimssion(activity));
        assertTrue(PermissionUtils.isPermissionGet(activity, READ_PHONE_STATE));
        // Only the permission still not granted is left in the list.
        assertEquals(Arrays.asList(WRITE_EXTERNAL_STORAGE), PermissionUtils.getNoGrantedPermission(activity, false));
    }

    @Test
    public void undeclaredPermissionsCountAsHeldAndUnknownNamesAreSkipped() {
        declare(READ_PHONE_STATE, "com.example.permission.UNKNOWN");
        // Storage is not declared any more, so it counts as held.
        assertTrue(PermissionUtils.hasStoragePermission(activity));
        // The undeclared storage permission and the unknown name are both left out, leaving only
        // the phone permission.
        assertEquals(Arrays.asList(READ_PHONE_STATE), PermissionUtils.getNoGrantedPermission(activity, false));
        declare((String[]) null);
        // Null declared permissions give an empty list.
        assertTrue(PermissionUtils.getNoGrantedPermission(activity, false).isEmpty());
    }
}

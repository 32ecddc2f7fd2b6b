/*
 * Checks and requests Android runtime permissions for the activity held by AppConfig.
 * getRequestedPermissions reads the manifest's requested permissions and keeps only those that
 * exist as fields of Manifest.permission. getNoGrantedPermission narrows these to the ones not yet
 * granted, and requestMultiPermissions asks for them under CODE_MULTI_PERMISSION. Results come
 * back through PermissionCB listeners registered with CycleManager before each request is sent,
 * and a per-listener flag lets each callback fire at most once. The has...Permission checks count
 * a permission the manifest does not declare as already held.
 */
package com.quavoto.plugins.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.interfaces.PermissionCB;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtils {
    /**
     * Request code used both to send the multi-permission request and to match its results; the
     * listener there ignores results with any other code.
     */
    public final static int  CODE_MULTI_PERMISSION = 100;

    /**
     * onComplete runs once, on the first granted or denied result whose request code equals code;
     * when onComplete is null, no listener is registered and the request is just sent.
     */
    public static void requestPermissions(String tip,int code, String[] permissions,Runnable onComplete){
        // The cast requires AppConfig's context to be an Activity, otherwise it throws
        // ClassCastException.
        Activity activity =(Activity) AppConfig.getContext();
        if(onComplete!=null) {
            CycleManager.addPermissionCB(new PermissionCB() {
                // If both callbacks fire for the same request, this flag keeps onComplete from
                // running twice.
                boolean isCompleted = false;
                @Override
                public void onPermissionsDenied(int requestCode, List<String> perms) {
                    if (code != requestCode) return;
                    if (!isCompleted) {
                        isCompleted = true;
                        onComplete.run();
                    }
                }

                @Override
                public void onPermissionsGranted(int requestCode, List<String> perms) {
                    if (code != requestCode) return;
                    if (!isCompleted) {
                        isCompleted = true;
                        onComplete.run();
                    }
                }

            });
        }
        // The listener is registered first so that a result arriving right after the request still
        // finds it.
        EasyPermissions.requestPermissions(activity,tip,code,permissions);
    }

    /**
     * 读取AndroidManifest.xml中声明的、系统能识别的权限
     * */
    private static ArrayList<String> getRequestedPermissions(Activity activity) {
        ArrayList<String> permission =new ArrayList<>();
        try {
            // GET_PERMISSIONS is what fills requestedPermissions; a null array throws on length
            // and ends up in the outer catch, which returns an empty list.
            PackageInfo packageInfo =  activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            // 这里如果没有权限，requestedPermissions可能会等于null
            for (int i = 0; i < requestedPermissions.length; i++) {
                String perm = requestedPermissions[i];
                try{
                    // Takes the text after the last dot, e.g. "android.permission.CAMERA" gives
                    // "CAMERA", and looks it up as a public field of Manifest.permission; getField
                    // throws for unknown names, so those permissions are logged and skipped.
                    if (Manifest.permission.class.getField(perm.substring(perm.lastIndexOf(".")+1)) != null) {
                        permission.add(perm);
                        LogHelper.printI("需要申请权限:" + perm);
                    }
                }catch (Exception e)
                {
                    LogHelper.printE("没有该权限:" + perm);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing drops any partial results, so a failure always yields an empty list rather
            // than a partial one.
            permission.clear();
        }
        return permission;
    }

    /**
     *  申请所有未授予的权限，没有需要申请的权限时直接回调成功
     * */
    public static void requestMultiPermissions(BooleanResultCB cb) {
        LogHelper.printI("requestMultiPermissions 1");
        Activity activity =(Activity) AppConfig.getContext();

        // The second argument is not read by getNoGrantedPermission.
        List<String> permissions =  getNoGrantedPermission(activity,false);

        LogHelper.printI("requestMultiPermissions 2 "+permissions.size());
        // An empty list sends no request and reports success to cb at once.
        if (permissions != null && !permissions.isEmpty()) {
            LogHelper.printI("requestMultiPermissions 3");
            // When a request is sent, cb is called once its result arrives: true only when every
            // permission asked for is granted.
            if (cb != null) {
                CycleManager.addPermissionCB(new PermissionCB() {
                    boolean isCompleted = false;
                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> perms) {
                        if (requestCode != CODE_MULTI_PERMISSION || isCompleted) return;
                        isCompleted = true;
                        cb.OnResult(false);
                    }

                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> perms) {
                        // Success needs the granted list to be at least as long as the request:
                        // asking for 3 and getting 2 is ignored here, and the denial callback
                        // reports false instead.
                        if (requestCode != CODE_MULTI_PERMISSION || isCompleted || perms.size() < permissions.size()) return;
                        isCompleted = true;
                        cb.OnResult(true);
                    }
                });
            }
            ActivityCompat.requestPermissions(activity,
                    permissions.toArray(new String[permissions.size()]),
                    CODE_MULTI_PERMISSION);
            LogHelper.printI("requestMultiPermissions 4");
            // Returning here skips the final log, which is reached only on the no-request path.
            return;
        }else{
            if(cb!=null)
            cb.OnResult(true);
        }
        LogHelper.printI("requestMultiPermissions 5");
    }

    public static boolean hasStoragePermission(Activity activity) {
        ArrayList<String> permissions =  getRequestedPermissions(activity);
        // A storage permission the manifest does not declare cannot be requested, so it counts as
        // held.
        if(!permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        return true;

        return isPermissionGet(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasReadPhoneStatusPerimssion(Activity activity) {
        ArrayList<String> permissions =  getRequestedPermissions(activity);
        if(!permissions.contains(Manifest.permission.READ_PHONE_STATE))
            return true;

        return isPermissionGet(activity,Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean isPermissionGet(Activity activity,String permission) {
         boolean result =false;
        try {
            // Any exception from the check is treated as not granted.
            if (ActivityCompat.checkSelfPermission(activity,
                    permission) == PackageManager.PERMISSION_GRANTED) {
                result=true;
            }
        }catch (Exception ex) {
            result=false;
        }
        return result;
    }

    /***
     *
     * @param activity
     * @param hasFilterCannotShow 未使用
     * @return 未授予的权限
     */
    public static ArrayList<String> getNoGrantedPermission(Activity activity,
                                                           boolean hasFilterCannotShow) {
        ArrayList<String> rationale = new ArrayList<>();
        ArrayList<String> cannotShow = new ArrayList<>();
        ArrayList<String> noGranted = new ArrayList<>();

        //权限已经过滤
        ArrayList<String> permissions =  getRequestedPermissions(activity);

        for (int i = 0; i < permissions.size(); i++) {


            String permission = permissions.get(i);

            try {
                // A permission whose check throws is logged and left out of the result instead of
                // aborting the loop.
                if (ActivityCompat.checkSelfPermission(activity,
                        permission) == PackageManager.PERMISSION_GRANTED) continue ;
            }catch (RuntimeException ex) {
                LogHelper.printE("checkSelfPermission ex:"+ex.getMessage());
                continue;
            }

            noGranted.add(permission);
            // rationale and cannotShow are filled here, but only noGranted is returned.
            if (ActivityCompat.
                    shouldShowRequestPermissionRationale(activity,
                            permission)) {
                rationale.add(permission);
            } else {
                cannotShow.add(permission);
            }

        }

        return noGranted;
    }

}

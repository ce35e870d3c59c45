/*
 * Runtime permission helpers: they check permissions with ContextCompat, collect those not
 * granted, and request only those.
 */
package com.melvarex.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    public static boolean isOverMarshmallow() {
        // API 23 is where permissions began to be granted at run time.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isPermissionValid(Context context, String permission) {
        // Below API 23 permissions are granted at install, so declared ones report as granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static List<String> findDeniedPermissions(Activity activity, List<String> permissions) {
        // Keeps the input order; an empty input gives an empty list.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionValid(activity, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Asks only for the permissions not yet granted; when all are held nothing is asked, so no
     * result comes back.
     */
    public static void requestPermissions(Activity activity, int requestCode, List<String> permissions) {
        List<String> denied = findDeniedPermissions(activity, permissions);
        if (!denied.isEmpty()) {
            // The answer arrives in the activity's onRequestPermissionsResult with this
            // requestCode and only the denied permissions.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
        }
    }
}

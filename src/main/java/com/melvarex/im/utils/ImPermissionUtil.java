package com.melvarex.im.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ImPermissionUtil {

    /**
     * Asks for those of the permissions that are not granted yet; the answer comes to the
     * activity's onRequestPermissionsResult with requestCode.
     */
    public static void requestPermissions(Context context, int requestCode, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.size() > 0 && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[denied.size()]), requestCode);
        }
    }
}

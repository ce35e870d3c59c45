/*
 * Returns the device's ANDROID_ID from the system's secure settings, read through the context's
 * content resolver.
 */
package com.obdavia.hospital.patient.ui.ccbc;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

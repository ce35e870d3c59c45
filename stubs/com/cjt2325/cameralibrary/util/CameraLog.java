// Stand-in for CJT camera's CameraLog.
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class CameraLog {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}

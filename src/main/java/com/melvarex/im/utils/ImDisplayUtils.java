/*
 * Reads display sizes in pixels from two sources: the resources' display metrics, and the real
 * metrics of the default display obtained through the window service. The aspect check uses the
 * real metrics.
 */
package com.melvarex.im.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ImDisplayUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the whole display, system bars included.
     */
    public static int getScreenRealHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * A full-screen (18:9 or taller) display.
     */
    public static boolean isAllScreenDevice(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        // Dividing the long side by the short side makes orientation irrelevant. For example, 1080
        // by 2160 gives 2.0, which passes the 1.97 threshold, while 1080 by 1920 gives about 1.78.
        // A zero side returns false instead of dividing.
        float shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        float longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        return shortSide > 0 && longSide / shortSide >= 1.97f;
    }
}

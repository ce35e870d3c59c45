/*
 * Converts dp to pixels with the display density, rounding by adding 0.5 before truncating (3 dp
 * at density 1.5 gives 4.5 + 0.5 = 5). It also reads the screen size in pixels.
 */
package com.obdavia.hospital.patient.video;

import android.content.Context;

public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

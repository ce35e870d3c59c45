/*
 * Converts sp to pixels using the font scale.
 */
package com.melvarex.base.utils;

import android.content.Context;

public class DensityUtils {

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 rounds to nearest: 15 sp at a scale of 2.625 is 39.375, which gives 39.
        return (int) (spValue * fontScale + 0.5f);
    }
}

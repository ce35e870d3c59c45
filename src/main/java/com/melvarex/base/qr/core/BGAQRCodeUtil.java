/*
 * Converts dp to pixels with the display density, truncating: 10 dp at density 2.625 gives 26.
 */
package com.melvarex.base.qr.core;

import android.content.Context;
import android.util.TypedValue;

public class BGAQRCodeUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}

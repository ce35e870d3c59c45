package com.melvarex.base.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PraseUtil {

    /**
     * Formats a time in milliseconds, given as text, with the pattern; "" when it is empty.
     */
    public static String longStr2DateStr(String millis, String pattern) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(millis.trim())));
    }
}

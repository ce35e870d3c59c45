/*
 * Wrappers around android.util.Log that log nothing unless mIsDebug is true and write a null
 * message as the text "null". logInfo uses the fixed tag app_tag.
 */
package com.melvarex.base.utils;

import android.util.Log;

public class LogUtils {
    private static boolean mIsDebug;

    /**
     * 输出 info
     */
    public static void logInfo(String message) {
        if (!mIsDebug) {
            return;
        }
        Log.i("app_tag", null == message ? "null" : message);
    }

    public static void i(String tag, String message) {
        if (!mIsDebug) {
            return;
        }
        Log.i(tag, null == message ? "null" : message);
    }

    public static void e(String tag, String message) {
        if (!mIsDebug) {
            return;
        }
        Log.e(tag, null == message ? "null" : message);
    }
}

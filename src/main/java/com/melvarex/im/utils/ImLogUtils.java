/*
 * Thin wrappers over android.util.Log that print only while mIsDebug is true, and log the text
 * "null" in place of a null message.
 */
package com.melvarex.im.utils;

import android.util.Log;

/**
 * Function: 日志工具类
 */
public class ImLogUtils {
    /**
     * Setting this to false silences logInfo, i and e.
     */
    private static boolean mIsDebug = true;

    public static void logInfo(String msg) {
        if (mIsDebug) {
            Log.i("ImChat", msg==null?"null":msg);
        }
    }
    public static void i(String tag,String msg) {
        if (mIsDebug) {
            Log.i(tag, msg==null?"null":msg);
        }
    }
    public static void e(String tag,String msg) {
        if (mIsDebug) {
            Log.e(tag, msg==null?"null":msg);
        }
    }
}

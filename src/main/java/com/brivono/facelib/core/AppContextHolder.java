/*
 * Shares one Context through a public static field; it stays null until some caller assigns it.
 */
package com.brivono.facelib.core;

import android.content.Context;

public class AppContextHolder {
    public static Context context;
}

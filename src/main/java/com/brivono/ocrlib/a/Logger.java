/*
 * Writes a message to the Android log at the given priority.
 */
package com.brivono.ocrlib.a;

import android.util.Log;

public class Logger {
    public static void log(int level, String tag, String msg) {
        // String.valueOf turns a null tag into the text "null".
        Log.println(level, String.valueOf(tag), msg);
    }
}

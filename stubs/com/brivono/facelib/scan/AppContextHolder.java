// Stand-in for the face-liveness SDK's entry point: keeps the app context for the SDK's helpers
// and hands out the scanner.
package com.brivono.facelib.scan;

import android.content.Context;

public class AppContextHolder {
    private static FaceScanner sScanner;

    public static synchronized FaceScanner getInstance(Context context) {
        com.brivono.facelib.core.AppContextHolder.context = context.getApplicationContext();
        if (sScanner == null) {
            sScanner = new FaceScanner();
        }
        return sScanner;
    }
}

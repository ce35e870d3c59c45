/*
 * Holds an OcrService and an application Context in static fields shared across the package.
 */
package com.brivono.ocrlib.b;

import android.content.Context;

public class OcrManager {

    static OcrService service;
    public static Context appContext;

}

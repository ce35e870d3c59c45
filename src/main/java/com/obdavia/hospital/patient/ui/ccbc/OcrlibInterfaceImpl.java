package com.obdavia.hospital.patient.ui.ccbc;

import android.content.Context;

import com.brivono.ocrlib.b.OcrService;
import com.brivono.ocrlib.b.OcrServiceImpl;

/**
 * The card scanner service of the bank page, bound to the screen that shows its messages.
 */
public class OcrlibInterfaceImpl extends OcrServiceImpl {
    private static OcrlibInterfaceImpl instance;

    public static synchronized OcrService getInstance(Context context) {
        OcrServiceImpl.context = context;
        if (instance == null) {
            instance = new OcrlibInterfaceImpl();
        }
        return instance;
    }
}

// Stand-in for Intsig's ID card scan screen. There is no recognition engine, so it closes at once
// with result code 3 (the recognizer could not start).
package com.intsig.idcardscan.sdk;

import android.app.Activity;
import android.os.Bundle;

public class ISCardScanActivity extends Activity {
    public static final int RESULT_RECOGNIZER_INIT_FAILED = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_RECOGNIZER_INIT_FAILED);
        finish();
    }
}

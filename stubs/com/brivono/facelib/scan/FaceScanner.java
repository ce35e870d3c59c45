// Stand-in for the face-liveness SDK's FaceScanner. There is no camera or liveness engine behind
// it: a scan reports, on the main looper, that the scanner could not start.
package com.brivono.facelib.scan;

import android.content.Context;
import android.os.Handler;

public class FaceScanner {
    public static final int RESULT_SCANNER_UNAVAILABLE = 3;

    public interface FaceCallback<T> {
        void onResult(int code, T result);
    }

    public static class FaceResult {
        public byte[] imageBytes;
    }

    public void startScan(Context context, String action, final FaceCallback<FaceResult[]> callback) {
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(RESULT_SCANNER_UNAVAILABLE, new FaceResult[0]);
            }
        });
    }
}

// Stand-in for CJT camera's CameraManager: shows the default camera's preview on a surface.
package com.cjt2325.cameralibrary;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.cjt2325.cameralibrary.util.CameraLog;

import java.io.IOException;

public class CameraManager {
    public interface FocusCallback {
        void focusSuccess();
    }

    private static CameraManager sInstance;
    private Camera mCamera;

    public static synchronized CameraManager getInstance() {
        if (sInstance == null) {
            sInstance = new CameraManager();
        }
        return sInstance;
    }

    public void startPreview(SurfaceHolder holder, float screenProp) {
        try {
            if (mCamera == null) {
                mCamera = Camera.open();
            }
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            CameraLog.log("CameraManager", "no preview: " + e);
        }
    }
}

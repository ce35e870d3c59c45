package com.cjt2325.cameralibrary.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.cjt2325.cameralibrary.CameraManager.FocusCallback;

/**
 * One state of the capture screen; the machine hands each camera event to its current state.
 */
public interface CaptureState {

    void startPreview(SurfaceHolder holder, float screenProp);

    void stopPreview(SurfaceHolder holder, float screenProp);

    void onSurfaceChanged(Surface surface, float screenProp);

    void onStop();

    void onFocus(float x, float y, FocusCallback callback);

    void onZoom(float zoom, int type);

    void onResult(String url);

    void confirm();

    void retake(SurfaceHolder holder, float screenProp);

    void onRecordTick(boolean isLongPress, long curTime);
}

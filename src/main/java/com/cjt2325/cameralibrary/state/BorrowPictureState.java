/*
 * A capture state that holds a taken picture while the view waits for the user to keep or redo it,
 * and every way out hands control back to the machine's preview state. Confirm and retake both
 * tell the view which kind of result is pending with the code 1. Retake and startPreview restart
 * the camera preview before switching state. Focus, surface changes, stop, results and record
 * ticks are ignored here, and zoom is only logged.
 */
package com.cjt2325.cameralibrary.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.cjt2325.cameralibrary.CameraManager;
import com.cjt2325.cameralibrary.CameraManager.FocusCallback;
import com.cjt2325.cameralibrary.util.CameraLog;

public class BorrowPictureState implements CaptureState {

    private final String TAG = "BorrowPictureState";

    private CaptureStateMachine machine;

    public BorrowPictureState(CaptureStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void startPreview(SurfaceHolder holder, float screenProp) {
        CameraManager.getInstance().startPreview(holder, screenProp);
        machine.setState(machine.getPreviewState());
    }

    @Override
    public void stopPreview(SurfaceHolder holder, float screenProp) {

    }

    @Override
    public void onSurfaceChanged(Surface surface, float screenProp) {
        //do nothing
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onFocus(float x, float y, FocusCallback callback) {
        // do nothing
    }

    @Override
    public void onZoom(float zoom, int type) {
        CameraLog.log(TAG, "zoom");
    }

    @Override
    public void onResult(String url) {
        // do nothing
    }

    @Override
    public void confirm() {
        // 1: picture state
        machine.getView().confirmState(1);
        machine.setState(machine.getPreviewState());
    }

    @Override
    public void retake(SurfaceHolder holder, float screenProp) {
        CameraManager.getInstance().startPreview(holder, screenProp);
        // The view reset uses the same code 1 that confirm passes, marking a picture result.
        machine.getView().resetState(1);
        machine.setState(machine.getPreviewState());
    }

    @Override
    public void onRecordTick(boolean isLongPress, long curTime) {

    }
}

/*
 * A capture state that holds a recorded video until the user keeps or discards it, and it reports
 * the result kind to the view with the code 2. Confirm and retake each go back to the machine's
 * preview state, while startPreview restarts the camera preview before switching. Focus, surface
 * changes, stop, results and record ticks are ignored, and zoom is only logged.
 */
package com.cjt2325.cameralibrary.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.cjt2325.cameralibrary.CameraManager;
import com.cjt2325.cameralibrary.CameraManager.FocusCallback;
import com.cjt2325.cameralibrary.util.CameraLog;

public class BorrowVideoState implements CaptureState {

    private final String TAG = "BorrowVideoState";

    private CaptureStateMachine machine;

    public BorrowVideoState(CaptureStateMachine machine) {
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
        // do nothing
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

    }

    @Override
    public void confirm() {
        // 2: video state
        machine.getView().confirmState(2);
        machine.setState(machine.getPreviewState());
    }

    @Override
    public void retake(SurfaceHolder holder, float screenProp) {
        // Unlike startPreview, retake does not restart the camera here; it only resets the view
        // and switches to the preview state.
        machine.getView().resetState(2);
        machine.setState(machine.getPreviewState());
    }

    @Override
    public void onRecordTick(boolean isLongPress, long curTime) {

    }
}

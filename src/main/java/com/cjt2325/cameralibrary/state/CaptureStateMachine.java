package com.cjt2325.cameralibrary.state;

/**
 * Holds the capture screen's current state and its view; type 1 is a picture, 2 a video.
 */
public interface CaptureStateMachine {

    void setState(CaptureState state);

    CaptureState getPreviewState();

    CaptureView getView();

    interface CaptureView {
        void confirmState(int type);

        void resetState(int type);
    }
}

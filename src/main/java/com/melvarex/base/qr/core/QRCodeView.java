/*
 * Camera preview that decodes frames one at a time while spotting is on. startCamera opens the
 * camera and surfaceCreated marks the surface ready; whichever comes second starts the preview.
 * startSpot asks for one frame at a time; onPreviewFrame decodes it on a new thread and posts the
 * result to the main looper, which either reports success and stops spotting or asks for the next
 * frame. stopCamera and onDestroy release the camera and turn spotting off, so a decode still in
 * flight is dropped.
 */
package com.melvarex.base.qr.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Camera preview that hands preview frames to processData until one decodes; the text goes to
 * the Delegate.
 */
public abstract class QRCodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final SurfaceView mPreview;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Camera mCamera;
    /**
     * True between surfaceCreated and surfaceDestroyed; the preview cannot start without it.
     */
    private boolean mSurfaceReady;
    /**
     * Whether frames should be decoded; cleared by a success, stopCamera or onDestroy.
     */
    private boolean mSpotAble;
    /**
     * Guards against a second frame being decoded while one is still in progress.
     */
    private boolean mDecoding;
    private Delegate mDelegate;
    private OnPermisionListener mOnPermisionListener;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPreview = new SurfaceView(context);
        mPreview.getHolder().addCallback(this);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setOnPermisionListener(OnPermisionListener listener) {
        mOnPermisionListener = listener;
    }

    /**
     * Opens the back camera; a refused camera permission goes to the OnPermisionListener, any
     * other failure to Delegate.onScanQRCodeOpenCameraError.
     */
    public void startCamera() {
        // A camera that is already open is kept, so repeated calls do nothing.
        if (mCamera != null) {
            return;
        }
        try {
            // Camera.open() returns null when there is no back-facing camera, and throws when the
            // camera cannot be opened.
            mCamera = Camera.open();
        } catch (Exception e) {
            mCamera = null;
        }
        if (mCamera == null) {
            boolean permitted = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            // With the permission refused but no listener set, the failure goes to the Delegate
            // instead.
            if (!permitted && mOnPermisionListener != null) {
                mOnPermisionListener.onPermissionBad();
            } else if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        // Rotates the preview 90 degrees for a portrait screen; the frames passed to processData
        // are not rotated.
        mCamera.setDisplayOrientation(90);
        startPreview();
    }

    private void startPreview() {
        // Called from both startCamera and surfaceCreated; it only runs once both the camera and
        // the surface are ready.
        if (mCamera == null || !mSurfaceReady) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mPreview.getHolder());
            mCamera.startPreview();
            // After the surface is recreated, frame requests resume only if spotting is still on.
            if (mSpotAble) {
                mCamera.setOneShotPreviewCallback(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopCamera() {
        mSpotAble = false;
        if (mCamera != null) {
            // The frame callback is removed before release so that no frame arrives for a released
            // camera.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void startSpot() {
        mSpotAble = true;
        if (mCamera != null) {
            // With no camera open yet, the flag alone is set and startPreview asks for the first
            // frame later.
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
        mOnPermisionListener = null;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Frames that arrive after spotting stops, during another decode, or after release are
        // ignored.
        if (!mSpotAble || mDecoding || mCamera == null) {
            return;
        }
        // The preview size is read now, while the camera is known to be open.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        mDecoding = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = processData(data, size.width, size.height);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared even when the result is dropped, so spotting can start again
                        // later.
                        mDecoding = false;
                        // A stopCamera during the decode makes its result be thrown away.
                        if (!mSpotAble) {
                            return;
                        }
                        if (result != null) {
                            // Cleared before the Delegate runs, so no further frame is decoded
                            // unless startSpot is called again.
                            mSpotAble = false;
                            if (mDelegate != null) {
                                mDelegate.onScanQRCodeSuccess(result);
                            }
                        } else if (mCamera != null) {
                            // The one-shot callback fires once, so it is asked for again after
                            // each failed frame.
                            mCamera.setOneShotPreviewCallback(QRCodeView.this);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The text of the code in an NV21 preview frame, or null when there is none.
     */
    protected abstract String processData(byte[] data, int width, int height);

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera stays open; a later surfaceCreated restarts the preview on it.
        mSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    public interface OnPermisionListener {
        void onPermissionBad();
    }
}

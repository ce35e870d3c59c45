/*
 * Records a video with the JCameraView from the layout binding and returns its path to the caller
 * as the "fileUrl" extra with RESULT_OK. onCreate requests camera, audio and storage permissions
 * under request code 100, then sets up the view at once without waiting for the answer.
 * onRequestPermissionsResult re-attaches and resumes the view when every permission is granted.
 * Otherwise it builds a dialog listing the missing ones, and each way out of that dialog closes
 * the screen. onResume and onPause forward to the view, so initCamera must have run before them.
 */
package com.obdavia.hospital.patient.ui.common;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.FrameLayout;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.AbstractCameraBinding;
import com.melvarex.base.utils.PermissionUtil;
import com.melvarex.base.widget.dialog.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends BaseActivity<AbstractCameraBinding>{

    /**
     * Both this field and cameraView are assigned in initCamera and are null-checked in the
     * permission callback before the view is re-attached.
     */
    private FrameLayout cameraContainer;
    private JCameraView cameraView;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                StringBuffer sb = new StringBuffer();
                sb.append("拍摄视频需要:\n");
                // This flag stays true only if every entry in grantResults is granted, and an
                // empty array also leaves it true. For example, camera granted and audio denied
                // sets it to false and adds the audio line to the message.
                boolean isJurisdiction = true;
                for (int i = 0; i < grantResults.length; i++) {
                    int result = grantResults[i];
                    String permission = permissions[i];
                    // Each denied permission adds its own line to the message. A denied permission
                    // outside these three still sets the flag to false but adds no text.
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isJurisdiction = false;
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            sb.append("打开相机权限");
                            sb.append("\n");
                        }
                        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                            sb.append("打开录音权限");
                            sb.append("\n");
                        }
                        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            sb.append("打开储存权限");
                            sb.append("\n");
                        }
                    }
                }
                if (isJurisdiction) {
                    // onCreate calls initCamera right after the request, so both fields are
                    // normally set by now. The else branch only toasts and leaves the screen open.
                    if (cameraContainer != null && cameraView != null) {
                        cameraContainer.removeAllViews();
                        cameraContainer.addView(cameraView);
                        cameraView.onResume();
                    } else {
                        toast("权限重启，请重新进入该页面");
                    }
                } else {
                    // The dialog reads sb when asked for its content. It shows only a confirm
                    // button. Confirming, cancelling through the listener, or cancelling the
                    // dialog by the system all finish the screen, so the user cannot stay here
                    // with permissions missing.
                    final AlertDialog alertDialog = new AlertDialog(this) {
                        @Override
                        public String getContent() {
                            return sb.toString();
                        }
                        @Override
                        public boolean isOnlySure() {
                            return true;
                        }
                    };
                    alertDialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                        @Override
                        public void onSure() {
                            alertDialog.dismiss();
                            finishLayout();
                        }

                        @Override
                        public void onCancel() {
                            alertDialog.dismiss();
                            finishLayout();
                        }
                    });
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            finishLayout();
                        }
                    });
                }
                break;
            default:
                // Any request code other than 100 goes to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The request code 100 must match the case handled in onRequestPermissionsResult.
        PermissionUtil.requestPermissions(this, 100, permissions);
        initCamera();
    }

    private void initCamera() {
        cameraContainer = mBinding.container;
        cameraView = mBinding.cameraView;
        // Recorded videos go into a JCamera folder at the root of external storage, which is why
        // storage permission is part of the request.
        cameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");
        cameraView.setFeatures(258);
        cameraView.setTip("长按摄像");
        cameraView.setMediaQuality(1600000);
        cameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
            }

            @Override
            public void AudioPermissionError() {

            }
        });
        //JCameraView监听
        cameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // The left button closes the screen without setting a result.
                finishLayout();
            }
        });
        cameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // The right button only shows a toast and does nothing else.
                toast("setRightClickListener");
            }
        });
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                Log.i("melvarex", "bitmap = " + bitmap.getWidth());
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                Log.i("melvarex", "url = " + url);
                // Only a recorded video produces a result: its path is returned under "fileUrl"
                // and the screen closes.
                Intent intent = new Intent();
                intent.putExtra("fileUrl", url);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 系统生命周期管理
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onResume() {
        super.onResume();
        // cameraView is assigned in initCamera, which onCreate runs before the first onResume.
        cameraView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        cameraView.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }
}

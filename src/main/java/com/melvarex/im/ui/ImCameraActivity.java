/*
 * Activity that records a video with JCameraView and returns it to the caller. onCreate asks for
 * camera, audio and storage permissions under request code 100, then sets up the view right away.
 * When the permission result arrives, the view is re-added and resumed if everything was granted.
 * Otherwise a dialog lists what is missing and closes the activity. A finished recording returns
 * RESULT_OK with the file path under "url" and an ExtStrBean under "ext" holding the first frame's
 * width and height.
 */
package com.melvarex.im.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.melvarex.im.R;
import com.melvarex.im.bean.ExtStrBean;
import com.melvarex.im.utils.ImPermissionUtil;
import com.melvarex.im.widget.ImAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImCameraActivity extends AppCompatActivity {
    private FrameLayout mFrameLayout;
    private JCameraView jCameraView;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 100 is the request code used in onCreate; any other code goes to the superclass.
        if(requestCode == 100){
            // Declared final so the anonymous dialog can read it. For example, if camera and audio
            // are denied, the content is the header line followed by two lines, one for the camera
            // and one for recording.
            final StringBuffer buffer = new StringBuffer("拍摄视频需要:\n");
            boolean allGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                int per = grantResults[i];
                String p = permissions[i];
                // Every denied permission clears allGranted, but only the three requested ones add
                // a line of text.
                if(per!= PackageManager.PERMISSION_GRANTED){
                    allGranted = false;
                    if(p.equals(Manifest.permission.CAMERA)){
                        buffer.append("打开相机权限");
                        buffer.append("\n");
                    }
                    if(p.equals(Manifest.permission.RECORD_AUDIO)){
                        buffer.append("打开录音权限");
                        buffer.append("\n");
                    }
                    if(p.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        buffer.append("打开储存权限");
                        buffer.append("\n");
                    }
                }
            }
            if(allGranted){
                // Both view fields are set by init, which runs in onCreate right after the
                // request. If either is null, the user only gets a toast.
                if(mFrameLayout!=null && jCameraView!=null){
                    // The camera view is detached and re-added to the container, then resumed, now
                    // that the permissions exist.
                    mFrameLayout.removeAllViews();
                    mFrameLayout.addView(jCameraView);
                    jCameraView.onResume();
                }else{
                    Toast.makeText(this,"权限重启，请重新进入该页面",Toast.LENGTH_SHORT).show();
                }
            }else {
                ImAlertDialog dialog = new ImAlertDialog(this) {
                    @Override
                    public boolean isOnlySure() {
                        return true;
                    }

                    @Override
                    public String getContent() {
                        return buffer.toString();
                    }
                };
                // Both dialog buttons dismiss the dialog and finish the activity without setting a
                // result.
                dialog.setOnAlertListener(new ImAlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                        finish();
                    }
                });
                // Cancelling the dialog in other ways also finishes the activity, so it never
                // stays open after a denial through this dialog.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
            }
        }else{
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_camera);
        // These three permissions match the three cases checked in onRequestPermissionsResult.
        List<String> perms = new ArrayList<>();

        perms.add(Manifest.permission.CAMERA);
        perms.add(Manifest.permission.RECORD_AUDIO);
        perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImPermissionUtil.requestPermissions(this, 100, perms);

        // init is called without waiting for the permission result, so the view is configured even
        // before access is granted.
        init();

    }

    private void init() {

        mFrameLayout = (FrameLayout) findViewById(R.id.fl);
        //需要保存视频的路径
        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        // Videos go to a "JCamera" folder under external storage, which needs the storage
        // permission requested above.
        jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");
        jCameraView.setFeatures(258);//只录像
        jCameraView.setTip("长按摄像");
        jCameraView.setMediaQuality(1600000);//视频质量
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                Log.i("melvarex", "open camera error");
            }

            @Override
            public void AudioPermissionError() {
                Log.i("melvarex", "AudioPermissionError");
            }
        });
//JCameraView监听

        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Finishing here sets no result, so the caller gets Android's default
                // RESULT_CANCELED.
                finish();
            }
        });
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {

            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            // Photo capture only logs the bitmap width; it sets no result and does not finish.
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                Log.i("melvarex", "bitmap = " + bitmap.getWidth());
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径

                Intent intent = new Intent();
                // The result bundle holds the video path and the first frame's size, which a
                // caller can use to lay out a preview before loading the video.
                Bundle bundle = new Bundle();
                ExtStrBean extStrBean = new ExtStrBean();
                extStrBean.imageHeight = firstFrame.getHeight();
                extStrBean.imageWidth = firstFrame.getWidth();
                bundle.putSerializable("ext", extStrBean);
                bundle.putString("url", url);
                intent.putExtras(bundle);
                // The result is set before finish so it reaches the caller.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume to the camera view, which is also resumed directly after
        // permissions are granted.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the camera view along with the activity.
        jCameraView.onPause();
    }
}

/*
 * Shows a splash screen with the app's version name, asks for runtime permissions when
 * PermissionUtil.isOverMarshmallow() is true, and then routes the user on after a short fade.
 * onCreate fills the version label and calls checkPermissions. Navigation starts either from
 * checkPermissions directly or from the result callback for request code 101, so it goes ahead
 * whether permissions are granted or denied. When the 200 ms animation ends, a stored IS_FIRST
 * flag and a cached Hospital model choose between the hospital chooser, the login screen and the
 * main screen.
 */
package com.obdavia.hospital.patient.ui.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.obdavia.hospital.patient.ui.hospital.ChooseHospitalActivity;
import com.tencent.stat.StatService;
import com.melvarex.base.utils.PermissionUtil;
import com.melvarex.base.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {
    private ImageView splashImage;
    private TextView versionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StatService.trackCustomEvent(this, "onCreate", "");

        splashImage = (ImageView) findViewById(R.id.iv);
        versionView = (TextView) findViewById(R.id.tv_version);
        // The version comes from getVersionName, so the label shows an empty value in the string
        // if the package lookup fails.
        versionView.setText(getString(R.string.version_no,getVersionName()));
        // This runs last because the navigation it can trigger animates splashImage, which must
        // already be looked up.
        checkPermissions();
    }

    private void checkPermissions() {
        // When this check is false, no permissions are requested and navigation starts at once.
        if (PermissionUtil.isOverMarshmallow()) {
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissionList.add(Manifest.permission.CAMERA);
            permissionList.add(Manifest.permission.RECORD_AUDIO);
            permissionList.add(Manifest.permission.READ_PHONE_STATE);

            // A null result and an empty list both count as nothing denied.
            List<String> deniedPermissions = PermissionUtil.findDeniedPermissions(this, permissionList);
            if (deniedPermissions == null || deniedPermissions.size() == 0) {
                showSplashAndNavigate();
            } else {
                // The whole list is requested again, not just the denied entries; the answer comes
                // back through onRequestPermissionsResult with the same code 101.
                PermissionUtil.requestPermissions(this, 101, permissionList);
            }
        } else {
            showSplashAndNavigate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only 101 is handled here, and it must match the code passed to requestPermissions; any
        // other code goes to the superclass.
        switch (requestCode) {
            case 101:
                handlePermissionResults(permissions,grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Navigation continues after the loop whatever the user chose, so a denied permission never
     * keeps the user on the splash screen.
     */
    public void handlePermissionResults(String[] permissions, int[] grantResults) {
        List<String> notGrantedList = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if(grantResults[i]!=PackageManager.PERMISSION_GRANTED){
                if (PermissionUtil.isOverMarshmallow()) {
                    notGrantedList.add(permissions[i]);
                }
            }
        }
        showSplashAndNavigate();
    }

    private void showSplashAndNavigate(){
        // The image fades from 80% to full opacity over 200 ms, and all routing waits for
        // onAnimationEnd.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.8f, 1.0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Object o = SpUtils.get(mApp, "IS_FIRST");

                // A missing flag counts as the first launch
                boolean isFirst = o == null || (boolean) o;
                // On a first launch, the hospital chooser opens with isFirst=true, placed both in
                // the intent extras and in the options bundle.
                if (isFirst) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFirst", true);
                    Intent intent = new Intent(mApp, ChooseHospitalActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent, bundle);
                } else {
                    // A cached Hospital decides the rest: with none cached the user goes to login,
                    // and with one cached the user goes to the main screen.
                    Hospital model = mCacheUtils.getModel(Hospital.class);
                    if (model == null) {
                        Intent intent = new Intent(mApp, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(mApp, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                // The splash is finished on every branch, so back never returns to it.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        splashImage.startAnimation(alphaAnimation);
    }

    /**
     * Returns the manifest versionName, or "" if getPackageInfo throws; the "" + concatenation
     * turns a null versionName into the text "null".
     */
    private String getVersionName() {
        String versionName = "";
        PackageManager pm = getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            versionName += ""+ info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * The layout is set directly with setContentView in onCreate, not through this value.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }
}

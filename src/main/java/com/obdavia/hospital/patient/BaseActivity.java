/*
 * Base activity that every data-bound screen extends: onCreate fixes the orientation, builds the
 * PatientApi client from the inherited Retrofit and binds the layout. The navigation helpers wrap
 * startActivity, and the login-gated variants redirect to LoginActivity when no saved token
 * exists. Back presses and the title bar's back action both end through finishLayout.
 */
package com.obdavia.hospital.patient;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.melvarex.base.AbsActivity;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.TitleBar;

import java.text.SimpleDateFormat;

public abstract class BaseActivity<V extends ViewDataBinding> extends AbsActivity implements TitleBar.OnTitleBarListener {

    protected V mBinding;
    protected PatientApi mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses choose landscape by overriding needLandSpace; the default false gives
        // portrait.
        if (needLandSpace()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mApi = mRetrofit.create(PatientApi.class);
        // Returning 0 from getLayoutId skips binding, leaving mBinding null so the subclass sets
        // its own content.
        if (0 != getLayoutId())
            mBinding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    /**
     * 是否横屏显示
     *
     * @return true 横向 false 竖向
     */
    protected boolean needLandSpace() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishLayout runs after super.onBackPressed, so a subclass override of finishLayout also
        // applies to the hardware back key.
        finishLayout();
    }

    @Override
    public void go(Class<? extends AppCompatActivity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void goNeedLogin(Class<? extends AppCompatActivity> cls) {
        String token = SpUtils.getToken(this);
        User model = mCacheUtils.getModel(User.class);
        // Both a saved token and a cached User are required; if either is missing, login opens
        // instead and cls is not opened.
        if (TextUtils.isEmpty(token) || model == null) {
            go(LoginActivity.class);
        } else {
            go(cls);
        }
    }

    public void goNeedLogin(Class<? extends AppCompatActivity> cls, Bundle args) {
        String token = SpUtils.getToken(this);
        // This overload checks only the token, not the cached User, and the args are not passed on
        // to LoginActivity.
        if (TextUtils.isEmpty(token)) {
            go(LoginActivity.class);
        } else {
            go(cls, args);
        }
    }

    @Override
    public void go(Class<? extends AppCompatActivity> cls, Bundle args) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    public void goForResult(Class<? extends AppCompatActivity> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    public void goForResult(Class<? extends AppCompatActivity> cls, int requestCode, Bundle args) {
        Intent intent = new Intent(this, cls);
        // A null args bundle is skipped here, so callers may pass null to this overload.
        if (args != null)
            intent.putExtras(args);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onOption() {
    }

    @Override
    public void toast(String text) {
        // Uses the application context, and null or empty text becomes an empty toast rather than
        // an error.
        Toast.makeText(mApp, TextUtils.isEmpty(text) ? "" : text, Toast.LENGTH_SHORT).show();
    }

    public void toast(int id) {
        String text = getString(id);
        toast(text);
    }

    @Override
    public void onBack() {
        finishLayout();
    }

    @Override
    public void finishLayout() {
        finish();
    }

    public abstract int getLayoutId();

    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
}

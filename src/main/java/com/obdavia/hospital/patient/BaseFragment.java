/*
 * Base fragment for data-bound screens: onCreate builds the PatientApi client and logs the class
 * name, and onCreateView inflates getLayoutId through data binding with a plain fallback.
 * Navigation helpers start activities from the host activity, and the login-gated ones go to
 * LoginActivity unless both a saved token and a cached User exist.
 */
package com.obdavia.hospital.patient;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.melvarex.base.AbsFragment;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.utils.SpUtils;

public abstract class BaseFragment<V extends ViewDataBinding> extends AbsFragment {
    protected V binding;
    protected PatientApi api;

    /**
     * 获取ApiService
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = mRetrofit.create(PatientApi.class);
        LogUtils.logInfo(getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            // When no binding comes back, the layout is inflated plainly, so the fragment still
            // gets a view while binding stays null.
            return binding != null ? binding.getRoot() : inflater.inflate(getLayoutId(), container, false);
        } catch (Exception e) {
            // Any inflation failure is logged and yields a null view.
            LogUtils.e("AppLog", e.getMessage());
            return null;
        }
    }

    //填充Toast
    public void showToast(String message) {
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // throwing.
        Toast.makeText(mActivity, "" + message, Toast.LENGTH_SHORT).show();
    }

    public void navigateTo(Class<? extends AppCompatActivity> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void navigateWithArgs(Class<? extends AppCompatActivity> cls, Bundle args) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtras(args);
        startActivity(intent);
    }

    public void navigateForResult(Class<? extends AppCompatActivity> cls, int requestCode, Bundle args) {
        Intent intent = new Intent(mActivity, cls);
        // Null args are skipped here, unlike navigateWithArgs, which passes args straight to
        // putExtras.
        if (args != null)
            intent.putExtras(args);
        startActivityForResult(intent, requestCode);
    }

    public void navigateIfLoggedIn(Class<? extends AppCompatActivity> cls) {
        String token = SpUtils.getToken(mActivity);
        User model = mCacheUtils.getModel(User.class);
        if (model == null || TextUtils.isEmpty(token)) {
            navigateTo(LoginActivity.class);
        } else {
            navigateTo(cls);
        }
    }

    public void navigateWithArgsIfLoggedIn(Class<? extends AppCompatActivity> cls, Bundle args) {
        String token = SpUtils.getToken(mActivity);
        User model = mCacheUtils.getModel(User.class);
        if (model == null || TextUtils.isEmpty(token)) {
            // On redirect the args are dropped, and LoginActivity opens without them.
            navigateTo(LoginActivity.class);
        } else {
            navigateWithArgs(cls, args);
        }
    }

    public abstract int getLayoutId();
}

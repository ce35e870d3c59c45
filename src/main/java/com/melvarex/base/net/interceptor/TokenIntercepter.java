/*
 * Appends the login token and tracking query parameters to every request URL before passing it on;
 * the version comes from the app's own package info.
 */
package com.melvarex.base.net.interceptor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.melvarex.base.utils.SpUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Adds the stored login token and the click-tracking parameters (client type "2", device model,
 * app version, OS version, user id) to every request's query, as the backend expects them.
 */
public class TokenIntercepter implements Interceptor {

    private Context mApp;

    public TokenIntercepter(Context app) {
        this.mApp = app;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = SpUtils.getToken(mApp);
        // addQueryParameter appends and encodes values, so a URL that already carries "token" gets
        // a second one, and a model name with spaces is percent-encoded.
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("token", TextUtils.isEmpty(token) ? "" : token)
                .addQueryParameter("type_click", "2")
                .addQueryParameter("model_click", Build.MODEL)
                .addQueryParameter("version_click", getVersionName())
                .addQueryParameter("systemVersion_click", Build.VERSION.RELEASE)
                .addQueryParameter("userId_click", SpUtils.getUserId(mApp))
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    private String getVersionName() {
        try {
            return mApp.getPackageManager().getPackageInfo(mApp.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package sends an empty version.
            return "";
        }
    }
}

/*
 * Base activity that, in onCreate, builds an OkHttp client with a 15-second connect timeout, a
 * disk cache under the app cache directory and cache and logging interceptors. It wraps that
 * client in a Retrofit instance and creates the ImApi proxy from it. The base URL is read from the
 * "im.api" system property and falls back to IMConstant.API_ADDRESS. On Android 6.0 and later it
 * also sets dark status-bar icons and tints the bar. Subclasses must call super.onCreate before
 * touching mRetrofit or mImApi, which stay null until then.
 */
package com.melvarex.im;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.gson.Gson;
import com.melvarex.im.interceptor.ImCacheInterceptor;
import com.melvarex.im.interceptor.ImLoggerInterceptor;
import com.melvarex.im.utils.ImStatusBarUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseImActivity extends AppCompatActivity {


    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, the upper bound of the HTTP disk cache.
     */
    private static final int CACHE_SIZE = 50 * 1024 * 1024;
    protected Retrofit mRetrofit;
    protected ImApi mImApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Two separate ImCacheInterceptor instances are registered: the network one runs only when
        // a request reaches the network, and the application one runs once per call, including
        // calls served from the cache.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .cache(new Cache(new File(getCacheDir(), "im_http_cache"), CACHE_SIZE))
                .addNetworkInterceptor(new ImCacheInterceptor(getApplicationContext()))
                .addInterceptor(new ImCacheInterceptor(getApplicationContext()))
                .addInterceptor(new ImLoggerInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("im.api", IMConstant.API_ADDRESS))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//请求器适配工厂
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        mImApi = mRetrofit.create(ImApi.class);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the guard; setting it
        // this way replaces any other system UI flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            ImStatusBarUtil.setStatusBarColor(this, R.color.colorAccent);//画statusbar
        }
    }
}

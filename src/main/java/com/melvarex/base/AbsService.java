/*
 * Base service that fills its injected network, image and cache fields in onCreate from a service
 * component built on the application's component. Binding is not supported.
 */
package com.melvarex.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.base.component.DaggerServiceComponent;
import com.melvarex.base.module.ServiceModule;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.CacheUtils;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class AbsService extends Service {

    @Inject
    protected OkHttpClient.Builder mOkHttpBuilder;
    @Inject
    protected OkHttpClient mOkHttpClient;
    @Inject
    protected Retrofit.Builder mRetrofitBuilder;
    @Inject
    protected Retrofit mRetrofit;
    @Inject
    protected ImagePicker mImagePicker;
    @Inject
    protected ImageLoader mImageLoader;
    @Inject
    protected RxHelper mRxHelper;
    @Inject
    protected CacheUtils mCacheUtils;


    @Override
    public void onCreate() {
        super.onCreate();
        // Casts getApplication() to AbsApp, which throws ClassCastException if the application is
        // another class. ServiceModule receives this service.
        DaggerServiceComponent.builder()
                .appComponent(((AbsApp)getApplication()).getAppComponent())
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it can only be started.
        return null;
    }
}

/*
 * Builds the networking and image stack from one Context. An OkHttp builder with disk cache and
 * interceptors feeds provideOkHttpClient, and the client feeds a Retrofit builder that
 * provideRetrofit turns into a Retrofit using RxJava 2 call adapters and a shared Gson. Image
 * picking gets a GlideImageLoader and a configured ImagePicker.
 */
package com.melvarex.base.module;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;
import com.melvarex.base.image.GlideImageLoader;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.net.interceptor.CacheInterceptor;
import com.melvarex.base.net.interceptor.LoggerInterceptor;
import com.melvarex.base.net.interceptor.TokenIntercepter;
import com.melvarex.base.utils.CacheUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppModule {

    //接口请求的域名地址
    public static final String BASE_URL = "http://api.example/";
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, the upper bound of the HTTP disk cache.
     */
    private static final int CACHE_SIZE = 50 * 1024 * 1024;
    private Context mContext;

    public AppModule(Context context) {
        mContext = context;
    }

    Context provideApp() {
        return mContext;
    }

    OkHttpClient.Builder provideOkHttpBuilder() {
        // OkHttp runs application interceptors in the order added, so CacheInterceptor sees a
        // request before TokenIntercepter and LoggerInterceptor; CacheInterceptor is also a
        // network interceptor, which runs only for requests that reach the network, not cache
        // hits.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .cache(new Cache(new File(mContext.getCacheDir(), "http_cache"), CACHE_SIZE))// 设置缓存目录
                .addNetworkInterceptor(new CacheInterceptor(mContext))
                .addInterceptor(new CacheInterceptor(mContext))
                .addInterceptor(new TokenIntercepter(mContext))
                .addInterceptor(new LoggerInterceptor());
    }

    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    /**
     * One Gson shared by every Retrofit builder; dates use year/month/day hour:minute:second with
     * a 24-hour clock.
     */
    private static final Gson gson = new GsonBuilder().setDateFormat("yyyy/MM/dd HH:mm:ss").create();

    Retrofit.Builder provideRetrofitBuider(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("app.base.url", BASE_URL))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
    }

    Retrofit provideRetrofit(Retrofit.Builder builder) {
        return builder.build();
    }

    RxHelper provideRxHelper() {
        return new RxHelper();
    }

    /**
     * Settings go onto the object ImagePicker.getInstance() returns: camera shown, cropping on, up
     * to 9 images, a circular crop frame with a 1200 by 800 focus area and 1000 by 1000 output.
     */
    ImagePicker provideImagePicker(ImageLoader imageLoader) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(imageLoader);   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(9);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        imagePicker.setFocusWidth(1200);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        return imagePicker;
    }

    ImageLoader provideImageLoader() {
        return new GlideImageLoader();
    }

    CacheUtils provideCacheUtils() {
        return new CacheUtils(mContext);
    }
}

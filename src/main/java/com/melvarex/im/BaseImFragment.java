/*
 * Fragment counterpart of the base activity, built in onCreate. It creates the same cached, logged
 * OkHttp client and the Retrofit-backed ImApi, using the host activity as context. It then
 * configures the ImagePicker returned by getInstance() for cropped selection. The fragment must
 * already be attached when onCreate runs, because getActivity() supplies both the context and the
 * cache directory. Subclasses should call super.onCreate before using mImApi, mContext or
 * mImagePicker.
 */
package com.melvarex.im;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.melvarex.im.interceptor.ImCacheInterceptor;
import com.melvarex.im.interceptor.ImLoggerInterceptor;
import com.melvarex.im.utils.ImGlideImageLoader;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseImFragment extends Fragment {
    private static final int CACHE_SIZE = 50 * 1024 * 1024;
    protected Retrofit mRetrofit;
    protected ImApi mImApi;
    protected Context mContext;
    protected ImagePicker mImagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first because both interceptors built below take mContext.
        mContext = getActivity();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .cache(new Cache(new File(getActivity().getCacheDir(), "im_http_cache"), CACHE_SIZE))
                .addNetworkInterceptor(new ImCacheInterceptor(mContext))
                .addInterceptor(new ImCacheInterceptor(mContext))
                .addInterceptor(new ImLoggerInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("im.api", IMConstant.API_ADDRESS))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//请求器适配工厂
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        mImApi = mRetrofit.create(ImApi.class);

        //image picker
        mImagePicker = ImagePicker.getInstance();
        mImagePicker.setImageLoader(new ImGlideImageLoader());
        mImagePicker.setShowCamera(true);
        // Selection allows up to 9 images, including camera shots, with circular cropping. The
        // crop focus box is 1200 x 800 px and the saved output is 1000 x 1000 px.
        mImagePicker.setCrop(true);
        mImagePicker.setSaveRectangle(true);
        mImagePicker.setSelectLimit(9);
        mImagePicker.setStyle(CropImageView.Style.CIRCLE);
        mImagePicker.setFocusWidth(1200);
        mImagePicker.setFocusHeight(800);
        mImagePicker.setOutPutX(1000);
        mImagePicker.setOutPutY(1000);
    }
}

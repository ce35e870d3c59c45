/*
 * Lists the application-wide objects that activity and fragment components read through these
 * methods: context, HTTP and Retrofit setup, image picking, and Rx and cache helpers. An
 * implementation must not return null from any of them, because the wrappers that read them reject
 * null.
 */
package com.melvarex.base.component;

import android.content.Context;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.CacheUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/*
* 注入的使用end  如果是方法的返回这就可以寻找的
* */
public interface AppComponent {
    Context proviedApp();
    /*
    * 返回OkHttpClient.Builder对象
    * */
    OkHttpClient.Builder provideOkhttpBuider();
    OkHttpClient provideOkHttp();
    Retrofit.Builder provideRetrofitBuider();
    Retrofit provideRetrofit();
    /*
    * 图片选择
    * */
    ImagePicker provideImagePicker();
    /*
    * 图片选择中的加载器
    * */
    ImageLoader provideImageLoader();
    /*
    * rx工具类
    * */
    RxHelper provideRxHelper();
    /*
    * 缓存工具类
    * */
    CacheUtils provideCacheUtils();






}

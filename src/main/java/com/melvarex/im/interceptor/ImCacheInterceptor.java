/*
 * OkHttp interceptor that rewrites caching around a network check. When the device reports no
 * network, it forces the request to read from cache and marks the response as usable while up to
 * MAX_AGE seconds stale. When online, it sets the response's max-age from the request's "duration"
 * header.
 */
package com.melvarex.im.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.melvarex.im.utils.ImUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络缓存拦截器
 */
public class ImCacheInterceptor implements Interceptor {
    /**
     * 缓存过期的时间，设定1天86400
     */
    private static final int MAX_AGE = 86400;

    private Context mApp;

    public ImCacheInterceptor(Context mApp) {
        this.mApp = mApp;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The network state is read once per call, and the same flag chooses both the request
        // rewrite and the response rewrite, so the two always match.
        boolean netAvaliable = ImUtils.isNetAvaliable(mApp);
        if (!netAvaliable) {
            // 无网络情况下，请求改为读取缓存
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        Response modifyResponse;
        if (netAvaliable) {
            // 获取缓存时间
            String paramsDuration = request.header("duration");
            modifyResponse = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-age=" + (TextUtils.isEmpty(paramsDuration) ? 0 : paramsDuration))
                    .build();
        } else {

            // 无网络情况下，读取缓存
            modifyResponse = response.newBuilder()
                    .removeHeader("Pragma")// 清除头信息
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + MAX_AGE)
                    .build();
        }
        return modifyResponse;
    }
}

/*
 * Rewrites cache headers around each call: it checks connectivity once per request, forces a
 * cache-only request when offline, and sets the response's Cache-Control according to the same
 * check.
 */
package com.melvarex.base.net.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.melvarex.base.utils.NetUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络缓存拦截器: online, a response is kept for the seconds in the request's "duration" header
 * (none: not kept); offline, requests are answered from the cache.
 */
public class CacheInterceptor implements Interceptor {
    /**
     * 无网络时缓存可用的时间，1天86400秒
     */
    private static final int MAX_STALE = 86400;

    private Context mApp;

    public CacheInterceptor(Context app) {
        this.mApp = app;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean netAvaliable = NetUtils.isNetAvaliable(mApp);
        if (!netAvaliable) {
            // FORCE_CACHE makes OkHttp answer from its cache only; with nothing cached, OkHttp
            // returns a 504 response instead of going to the network.
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        if (netAvaliable) {
            // The header is read from the request and left on it; "duration: 60" gives max-age=60,
            // and a missing or empty header gives max-age=0.
            String duration = request.header("duration");
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + (TextUtils.isEmpty(duration) ? 0 : duration))
                    .build();
        }
        // An offline response may be up to MAX_STALE seconds old.
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=" + MAX_STALE)
                .build();
    }
}

/*
 * Logs each call's request, and its body when the body is text, through LogUtils, then returns the
 * response with its body readable again.
 */
package com.melvarex.base.net.interceptor;

import com.melvarex.base.utils.LogUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Logs each request (method, URL, form fields) and its text response with the time taken.
 */
public class LoggerInterceptor implements Interceptor {
    private static final String TAG = "LoggerInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.currentTimeMillis();
        // t1 is taken before any logging, so the time logged includes this interceptor's own work.
        LogUtils.i(TAG, "===========网络请求日志开始(" + request.method() + ")==================");
        LogUtils.i(TAG, "url: " + request.url());
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                // Form fields are logged name by name; a multipart body gets only its part count,
                // and other bodies are not logged.
                LogUtils.i(TAG, formBody.name(i) + ": " + formBody.value(i));
            }
        } else if (body instanceof MultipartBody) {
            LogUtils.i(TAG, "partSize: " + ((MultipartBody) body).parts().size());
        }
        Response response = chain.proceed(request);
        // Taken once headers arrive; reading the body below happens after t2, so the logged time
        // does not include the download.
        long t2 = System.currentTimeMillis();
        ResponseBody responseBody = response.body();
        MediaType mediaType = responseBody == null ? null : responseBody.contentType();
        // Only text bodies are read; images and other binary bodies pass through unread.
        if (mediaType != null && isText(mediaType)) {
            // string() consumes the body, so the response goes on with a copy of it.
            String resp = responseBody.string();
            LogUtils.i(TAG, "返回数据: " + resp);
            response = response.newBuilder()
                    .body(ResponseBody.create(mediaType, resp))
                    .build();
        }
        LogUtils.i(TAG, "===========网络请求日志结束(用时: " + (t2 - t1) + "毫秒)===========");
        return response;
    }

    private boolean isText(MediaType mediaType) {
        // "text/plain" and "application/json" count as text; "image/png" does not.
        return "text".equals(mediaType.type())
                || "json".equals(mediaType.subtype())
                || "xml".equals(mediaType.subtype())
                || "html".equals(mediaType.subtype());
    }
}

/*
 * OkHttp interceptor that logs each GET or POST to ImLogUtils with its URL. For POST it also logs
 * either the multipart boundary and part count or every form field. Headers are printed only when
 * needHeader is true. After the call, a text-like body is read, logged, and put back as a new
 * body, and the elapsed time is logged. Other body types are skipped, and the original response is
 * returned untouched.
 */
package com.melvarex.im.interceptor;

import android.util.Log;

import com.melvarex.im.utils.ImLogUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ImLoggerInterceptor implements Interceptor {
    private static final String TAG = "ImLoggerInterceptor";
    /**
     * 是否需要打印 请求头和响应头信息
     */
    private boolean needHeader = false;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        HttpUrl url = request.url();
        // Start time. The elapsed value t2 - t1 covers the call up to when proceed returns, before
        // the body is read.
        long t1 = System.currentTimeMillis();
        if (method.equals("GET")) {
            ImLogUtils.i(TAG, "===========网络请求日志开始(GET)==================");
            ImLogUtils.i(TAG, "url: " + url);
        }
        if (method.equals("POST")) {
            ImLogUtils.i(TAG, "===========网络请求日志开始(POST)==================");
            ImLogUtils.i(TAG, "url: " + url);
            MediaType contentType = request.body().contentType();
            if (contentType != null) {
                // Only the boundary and number of parts are logged for multipart, never the part
                // contents, which may be files.
                if ("multipart".equals(contentType.type())) {
                    MultipartBody oldMultipartBody = (MultipartBody) request.body();
                    ImLogUtils.i(TAG, "boundary: " + oldMultipartBody.boundary());
                    ImLogUtils.i(TAG, "partSize: " + oldMultipartBody.parts().size());
                } else if (request.body() instanceof FormBody) {
                    FormBody oldFormBody = (FormBody) request.body();
                    for (int i = 0; i < oldFormBody.size(); i++) {
                        ImLogUtils.i(TAG, oldFormBody.name(i)+": " + oldFormBody.value(i));
                    }
                }
            }
        }

        if (needHeader) {
            printRequestHeaders(request);
        }
        Response response = chain.proceed(request);
        // The copy shares the original body. Reading it below consumes that single-use stream,
        // which is why a fresh body is built before returning.
        Response clone = response.newBuilder().build();
        long t2 = System.currentTimeMillis();
        if (needHeader) {
            printResponseHeaders(clone);
        }
        ResponseBody responseBody = clone.body();
        if (responseBody != null) {
            MediaType mediaType = responseBody.contentType();
            if (mediaType != null) {
                if (isText(mediaType)) {
                    // The whole body is buffered into memory as a string, so this is limited to
                    // types isText accepts.
                    String resp = responseBody.string();
                    Log.i(TAG, "返回数据: " + resp);
                    ImLogUtils.i(TAG, "===========网络请求日志结束(用时: " + (t2 - t1) + "毫秒)===========");
                    // The logged string becomes a new body with the same media type, so the caller
                    // can still read the content.
                    responseBody = ResponseBody.create(mediaType, resp);
                    return response.newBuilder()
                            .body(responseBody)
                            .build();
                } else {
                    // Non-text bodies are left unread and the unchanged response is returned at
                    // the end.
                    Log.e(TAG, "返回数据类型:  maybe [file part] , too large too print , ignored!");
                }
            }
        }
        ImLogUtils.i(TAG, "===========网络请求日志结束(用时: " + (t2 - t1) + "毫秒)===========");
        return response;
    }

    private boolean isText(MediaType mediaType) {
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null) {
            return mediaType.subtype().equals("json")
                    || mediaType.subtype().equals("xml")
                    || mediaType.subtype().equals("html")
                    || mediaType.subtype().equals("webviewhtml");
        }
        return false;
    }

    private void printRequestHeaders(Request request) {
        Set<Map.Entry<String, List<String>>> entrySet = request.headers().toMultimap().entrySet();
        Iterator<Map.Entry<String, List<String>>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<String>> next = iterator.next();
            ImLogUtils.i(TAG, next.getKey() + ": " + next.getValue());
        }
    }

    /**
     * Same output as printRequestHeaders, but for the response headers.
     */
    private void printResponseHeaders(Response response) {
        Set<Map.Entry<String, List<String>>> entrySet = response.headers().toMultimap().entrySet();
        Iterator<Map.Entry<String, List<String>>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<String>> next = iterator.next();
            ImLogUtils.i(TAG, next.getKey() + ": " + next.getValue());
        }
    }
}

/*
 * Every request goes through send on one shared OkHttpClient. get puts a request object's
 * parameters in the URL query, post and postEncode send them as a form, and uploadFiles sends them
 * with a JPEG in a multipart form that carries the given cookies. params gathers the parameters by
 * reflection.
 */
package com.obdavia.hospital.patient.ui.ccbc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.httpclient.core.exception.RequestError;
import com.httpclient.core.response.ResponseData;
import com.httpclient.core.response.callback.RequestCallback;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

/**
 * Requests to the bank's services. The public fields of the request objects are the parameters;
 * the answer is handed to the callback on the main thread.
 */
public class HttpXutils {
    private static HttpXutils instance;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * OkHttp calls back on its own threads, so every result is posted to this main-looper handler
     * before the callback runs.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized HttpXutils getInstance() {
        if (instance == null) {
            instance = new HttpXutils();
        }
        return instance;
    }

    public void get(Context context, String url, BaseReq req, RequestCallback<String> callBack) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        // A req whose TXCODE is "ZX01" and whose other fields are null yields ?TXCODE=ZX01; values
        // are percent-encoded.
        for (Map.Entry<String, String> param : params(req).entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        send(new Request.Builder().url(builder.build()).build(), callBack);
    }

    public void post(Context context, String url, BaseReq req, RequestCallback<String> callBack) {
        send(new Request.Builder().url(url).post(form(req)).build(), callBack);
    }

    /**
     * Builds one form from two objects, req's fields first and then body's; a name present in both
     * would be sent twice.
     */
    public void postEncode(Context context, String url, BaseReq req, SecurityReqBody body, RequestCallback<String> callBack) {
        send(new Request.Builder().url(url).post(form(req, body)).build(), callBack);
    }

    public void uploadFiles(CookieStore cs, String url, File file, BaseReq req, RequestCallback<String> callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params(req).entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        // The file part follows the parameters under the name file, typed image/jpeg whatever it
        // holds. The file is read only when the body is sent, so a missing file ends in onFailure.
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.get("image/jpeg"), file));
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        StringBuilder cookies = new StringBuilder();
        for (Cookie cookie : cs.getCookies()) {
            // Cookies are joined as trimmed name=value pairs split by "; ", so a=1 and b=2 give
            // "a=1; b=2". With no cookies, no header is set.
            cookies.append(cookies.length() == 0 ? "" : "; ").append(cookie.getName().trim()).append('=').append(cookie.getValue());
        }
        if (cookies.length() > 0) {
            request.header("Cookie", cookies.toString());
        }
        send(request.build(), callBack);
    }

    private static FormBody form(Object... parts) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Object part : parts) {
            for (Map.Entry<String, String> param : params(part).entrySet()) {
                builder.add(param.getKey(), param.getValue());
            }
        }
        return builder.build();
    }

    /**
     * getFields returns public fields only, inherited ones included. Static fields and null values
     * are left out, so an unset field is absent rather than sent as "null". LinkedHashMap keeps
     * the order that getFields gives.
     */
    private static Map<String, String> params(Object req) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Field field : req.getClass().getFields()) {
            try {
                Object value = field.get(req);
                if (!Modifier.isStatic(field.getModifiers()) && value != null) {
                    params.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    private void send(Request request, final RequestCallback<String> callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A transport failure has no HTTP status, so the error gets code 0 and the
                        // exception, and the body argument is null.
                        callBack.onFailure(new RequestError(0, e.getMessage(), e), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // string() reads and closes the whole body on OkHttp's thread, so the main thread
                // only gets the finished text.
                final String body = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Codes 200 to 299 reach onSuccess. Any other code, such as 404, reaches
                        // onFailure with the code, the status message and the body text.
                        if (response.isSuccessful()) {
                            callBack.onSuccess(new ResponseData<>(response.code(), body));
                        } else {
                            callBack.onFailure(new RequestError(response.code(), response.message(), null), body);
                        }
                    }
                });
            }
        });
    }
}

package com.obdavia.hospital.patient;

import android.content.Context;
import android.net.ConnectivityManager;

import com.melvarex.base.component.AppComponent;
import com.melvarex.base.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The interceptors of the OkHttpClient that the Dagger graph gives the screens. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {

    @Rule
    public final Backend backend = new Backend();

    private AppComponent graph() {
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void interceptorsAddTokenAndClickParamsAndCacheForDuration() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SpUtils.setToken(app, "tok-1");
        SpUtils.setUserId(app, "u-9");
        backend.answer("/info/list", "[1]");
        OkHttpClient client = graph().provideOkHttp();
        Request request = new Request.Builder().url(System.getProperty("app.base.url") + "info/list")
                .header("duration", "60").build();

        Response online = client.newCall(request).execute();
        assertEquals("public, max-age=60", online.header("Cache-Control"));
        String body = online.body().string();
        HttpUrl sent = backend.request("/info/list").getRequestUrl();
        assertEquals("tok-1", sent.queryParameter("token"));
        assertEquals("2", sent.queryParameter("type_click"));
        assertEquals("u-9", sent.queryParameter("userId_click"));

        // Offline, the same request is answered from the cache without reaching the server.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Response offline = client.newCall(request).execute();
        assertNull(offline.networkResponse());
        assertEquals(body, offline.body().string());
    }
}

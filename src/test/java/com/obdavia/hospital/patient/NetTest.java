/*
 * Exercises the app's network path under Robolectric, with Backend's mock server answering at the
 * app.base.url setting. loadDefaultHospital builds PatientApi from the graph's Retrofit, runs the
 * call through RxHelper's transformer and stores what RxObserver delivers in the shared result
 * array, then runs the main looper until a value or a message arrives. The tests read that array
 * after each load. One test skips Retrofit and drives the graph's OkHttpClient directly, to see
 * what its interceptors add to the outgoing query and how a response is cached and served again
 * with no network.
 */
package com.obdavia.hospital.patient;

import android.content.Context;
import android.net.ConnectivityManager;

import com.melvarex.base.AbsActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.component.AppComponent;
import com.melvarex.base.utils.SpUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.ui.common.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's network path as the screens use it: PatientApi through the Dagger graph's Retrofit,
 * RxHelper and RxObserver, and the interceptors of its OkHttpClient.
 */
@RunWith(RobolectricTestRunner.class)
public class NetTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Index 0 takes the value passed to next and index 1 the message passed to error. The array
     * lives as long as the test, so a test that loads twice clears the slot it checks before the
     * second load.
     */
    private final Object[] result = new Object[2];

    /**
     * The graph is the one App built at startup, so every call here uses the same Retrofit,
     * RxHelper and OkHttpClient that the screens get.
     */
    private AppComponent graph() {
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    private void loadDefaultHospital() {
        PatientApi api = graph().provideRetrofit().create(PatientApi.class);
        api.getDefaultHospital().compose(graph().provideRxHelper().<Hospital>apply())
                .subscribe(new RxObserver<Hospital>() {
                    @Override
                    public void subscribe(Disposable d) {
                    }

                    @Override
                    public void next(Hospital value) {
                        result[0] = value;
                    }

                    @Override
                    public void error(String message) {
                        result[1] = message;
                    }
                });
        // await runs the main looper between checks, so callbacks posted to it can run. Its false
        // return after 10 s is ignored here, which leaves a missing answer to fail on the test's
        // own assertions.
        Backend.await(() -> result[0] != null || result[1] != null);
    }

    @Test
    public void appBootsWithItsGraphAndScreensGetTheirInjectedFields() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID()); // App started crash reporting
        // Reflection reads each @Inject field declared on AbsActivity and checks that setting the
        // screen up filled it from the graph.
        for (Field field : AbsActivity.class.getDeclaredFields()) {
            if (field.isAnnotationPresent(Inject.class)) {
                field.setAccessible(true);
                assertNotNull(field.getName(), field.get(screen));
            }
        }
        assertNotNull(screen.mApi);
        assertNotNull(screen.mBinding);
    }

    @Test
    public void code200GivesDataAndAnotherCodeTheServersMessage() {
        backend.answer("/doctorUser/defaultHospital", "{\"hospitalId\":\"7\",\"hospitalName\":\"First Hospital\"}");
        loadDefaultHospital();
        assertEquals("First Hospital", ((Hospital) result[0]).hospitalName);
        assertNull(result[1]);

        // Only result[0] is cleared. result[1] is still null from the successful first load, so
        // only the second load's error can set it.
        result[0] = null;
        backend.fail("/doctorUser/defaultHospital", "500", "no hospital");
        loadDefaultHospital();
        assertNull(result[0]);
        assertEquals("no hospital", result[1]);
    }

    @Test
    public void aReplyWhoseDataCannotBeReadGivesTheBusyText() {
        // The data is a JSON string where a Hospital object is expected. The observer is then
        // expected to report the busy text rather than the reply's empty message.
        backend.answer("/doctorUser/defaultHospital", "\"closed\"");
        loadDefaultHospital();
        assertNull(result[0]);
        assertEquals("服务器繁忙", result[1]);
    }

    @Test
    public void interceptorsAddTokenAndClickParamsAndCacheForDuration() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SpUtils.setToken(app, "tok-1");
        SpUtils.setUserId(app, "u-9");
        backend.answer("/info/list", "[1]");
        OkHttpClient client = graph().provideOkHttp();
        // The duration header of 60 is what the client turns into "public, max-age=60" on the
        // response, as checked below, and that is what makes the offline call answerable.
        Request request = new Request.Builder().url(System.getProperty("app.base.url") + "info/list")
                .header("duration", "60").build();

        Response online = client.newCall(request).execute();
        assertEquals("public, max-age=60", online.header("Cache-Control"));
        // The body is read and kept now because a response body can be consumed only once, and the
        // offline reply is compared with it.
        String body = online.body().string();
        // Reading the request as the server recorded it shows what the interceptors appended on
        // the way out: the token and userId from SpUtils, and type_click "2".
        HttpUrl sent = backend.request("/info/list").getRequestUrl();
        assertEquals("tok-1", sent.queryParameter("token"));
        assertEquals("2", sent.queryParameter("type_click"));
        assertEquals("u-9", sent.queryParameter("userId_click"));

        // Offline, the same request is answered from the cache without reaching the server.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the client must answer from its cache. A null networkResponse
        // shows the server was not contacted.
        shadowOf(cm).setActiveNetworkInfo(null);
        Response offline = client.newCall(request).execute();
        assertNull(offline.networkResponse());
        assertEquals(body, offline.body().string());
    }
}

package com.obdavia.hospital.patient;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The hospital API for tests: a mockwebserver that the app reaches through the app.base.url setting.
 * Each path answers {"code":"200","message":"","data":DATA} as given with answer(path, data), or
 * fail(path, code, message); other paths answer code "404". Requests are kept for the checks.
 */
public class Backend extends ExternalResource {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> bodies = new HashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                synchronized (requests) {
                    requests.add(request);
                }
                String body = bodies.get(path);
                if (body == null) body = "{\"code\":\"404\",\"message\":\"no answer for " + path + "\"}";
                return new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty("app.base.url", server.url("/").toString());
    }

    @Override
    protected void after() {
        System.clearProperty("app.base.url");
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    public Backend answer(String path, String dataJson) {
        bodies.put(path, "{\"code\":\"200\",\"message\":\"\",\"data\":" + dataJson + "}");
        return this;
    }

    public Backend fail(String path, String code, String message) {
        bodies.put(path, "{\"code\":\"" + code + "\",\"message\":\"" + message + "\"}");
        return this;
    }

    /** The last request to the path (waiting for it while the main looper runs), or null. */
    public RecordedRequest request(String path) {
        final RecordedRequest[] found = new RecordedRequest[1];
        await(() -> {
            synchronized (requests) {
                for (RecordedRequest request : requests) {
                    if (request.getRequestUrl().encodedPath().equals(path)) found[0] = request;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the main looper, while the io threads work, until the condition holds or 10 s pass. */
    public static boolean await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return true;
                if (System.currentTimeMillis() > end) return false;
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

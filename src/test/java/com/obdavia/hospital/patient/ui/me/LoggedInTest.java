package com.obdavia.hospital.patient.ui.me;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.obdavia.hospital.patient.Backend;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.utils.CacheUtils;
import com.melvarex.base.utils.SpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;

import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/** A patient logged in at hospital h1 (token, cached User and Hospital), with the backend on mockwebserver. */
public abstract class LoggedInTest {
    @Rule
    public Backend backend = new Backend();
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final CacheUtils cache = new CacheUtils(app);
    protected User user = new User();

    @Before
    public void logIn() {
        user.userId = "u1";
        user.trueName = "张三";
        user.mobile = "13800000000";
        cache.putModel(user);
        cache.putModel(new Hospital("h1", "示例医院"));
        SpUtils.setToken(app, "t1");
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    /** The next screen the activity started, or null. */
    protected static Intent started(Activity activity) {
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A tap on a list row, as ZRecyclerView's gesture listener takes it. */
    protected static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A form-encoded request body, decoded. */
    protected static String form(RecordedRequest request) {
        try {
            return URLDecoder.decode(request.getBody().clone().readUtf8(), "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

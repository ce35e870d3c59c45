package com.obdavia.hospital.patient.ui.hm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.obdavia.hospital.patient.Backend;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.utils.CacheUtils;
import com.melvarex.base.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the health part's tests: a logged-in user, screens started as the app starts them. */
public final class HealthScreens {

    private HealthScreens() {
    }

    public static User login() {
        User user = new User();
        user.userId = "u1";
        user.mobile = "13800000000";
        new CacheUtils(RuntimeEnvironment.getApplication()).putModel(user);
        SpUtils.setToken(RuntimeEnvironment.getApplication(), "token");
        return user;
    }

    public static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the screen that the activity asked for, checking that it is cls. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A finger tap on the row at the position, as ZRecyclerView's gesture detector takes it. */
    public static void tapRow(RecyclerView list, int position) {
        touchRow(list, position, 0);
    }

    /** A press held on the row past the long-press timeout. */
    public static void pressRow(RecyclerView list, int position) {
        touchRow(list, position, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touchRow(RecyclerView list, int position, long holdMs) {
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            row = list.getLayoutManager().findViewByPosition(position);
        }
        assertNotNull("no row " + position, row);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + Math.max(1, row.getHeight() / 2f);
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (holdMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean toastShown(String text) {
        return Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}

package com.obdavia.hospital.patient.ui.familyDoctor2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdavia.hospital.patient.Backend;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.hm.HealthScreens;
import com.melvarex.base.utils.CacheUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The family-care tests' screens: a logged-in user at a cached hospital, screens started as the app
 * starts them and destroyed after the test, so that none stays on EventBus or waits for the backend.
 */
public class Screens extends ExternalResource {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Override
    protected void before() {
        User user = HealthScreens.login();
        user.imUserId = "im1";
        user.gender = "1";
        new CacheUtils(RuntimeEnvironment.getApplication()).putModel(user);
        new CacheUtils(RuntimeEnvironment.getApplication()).putModel(new Hospital("h1", "First Hospital"));
    }

    @Override
    protected void after() {
        System.clearProperty("im.api");
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    public <T extends Activity> T start(Intent intent, Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        started.add(controller);
        return controller.setup().get();
    }

    public <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        return start(intent, cls);
    }

    /** Starts the screen that the activity asked for, checking that it is cls. */
    public <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(intent, cls);
    }

    /** The screen started last. */
    public Activity lastStarted() {
        return started.get(started.size() - 1).get();
    }

    /** Hands the intent that from started to the screen already open under it (singleTop). */
    public void deliver(Activity from, Activity to) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(to.getClass().getName(), intent.getComponent().getClassName());
        for (ActivityController<?> controller : started) {
            if (controller.get() == to) controller.newIntent(intent);
        }
    }

    /** The row at the position once the list shows it. */
    public static View row(RecyclerView list, int position) {
        assertTrue(Backend.await(() -> list.getChildCount() > position));
        return list.getChildAt(position);
    }

    /** Whether a text view in the tree shows the text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The first view of the type in the tree, as a finger finds a row's box. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}

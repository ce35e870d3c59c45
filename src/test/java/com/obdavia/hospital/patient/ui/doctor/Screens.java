package com.obdavia.hospital.patient.ui.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvarex.base.utils.CacheUtils;
import com.melvarex.base.utils.SpUtils;
import com.obdavia.hospital.patient.Backend;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the doctors part's tests share: a logged-in user in hospital h1, the texts on screen, taps on list rows. */
public class Screens {

    public static User login() {
        User user = new User();
        user.userId = "u1";
        user.trueName = "张三";
        user.mobile = "13800000000";
        user.gender = "1";
        user.birthday = "631152000000";
        user.imUserId = "im-u1";
        CacheUtils cache = new CacheUtils(RuntimeEnvironment.getApplication());
        cache.putModel(user);
        cache.putModel(new Hospital("h1", "第一医院"));
        SpUtils.setToken(RuntimeEnvironment.getApplication(), "token-1");
        return user;
    }

    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Waits until the screen shows a text that contains part. */
    public static boolean shows(Activity activity, String part) {
        return Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (String text : texts(activity.getWindow().getDecorView())) {
                if (text.contains(part)) return true;
            }
            return false;
        });
    }

    /** Waits until a toast with this text has been shown. */
    public static boolean toasted(String text) {
        return Backend.await(() -> ShadowToast.showedToast(text));
    }

    /** Taps the list row at position as a finger would, so a ZRecyclerView's item listener runs. */
    public static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + Math.max(1, row.getHeight() / 2f);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Backend.await(() -> true);
    }

    /** The first list on screen. */
    public static RecyclerView list(Activity activity) {
        return find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    /** The list on screen that shows rows through an adapter of this class. */
    public static RecyclerView list(Activity activity, Class<?> adapter) {
        List<RecyclerView> lists = new ArrayList<>();
        all(activity.getWindow().getDecorView(), RecyclerView.class, lists);
        for (RecyclerView list : lists) if (adapter.isInstance(list.getAdapter())) return list;
        return null;
    }

    private static <T extends View> void all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the shown view whose text is exactly text. */
    public static void click(Activity activity, String text) {
        shows(activity, text);
        View view = withText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no view shows " + text + " in " + texts(activity.getWindow().getDecorView()));
        view.performClick();
        Backend.await(() -> true);
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The form fields of the last request to path, decoded, as "a=1&b=2". */
    public static String sent(Backend backend, String path) {
        try {
            return java.net.URLDecoder.decode(backend.request(path).getBody().clone().readUtf8(), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the last request to path carries all the parts (form fields or query). */
    public static boolean sent(Backend backend, String path, String... parts) {
        return Backend.await(() -> {
            String all = sent(backend, path) + "&" + backend.request(path).getRequestUrl().query();
            for (String part : parts) if (!all.contains(part)) return false;
            return true;
        });
    }

    /** Clicks the view with this id in the list row at position (the row itself for id 0). */
    public static void clickRow(RecyclerView list, int position, int id) {
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        Backend.await(() -> true);
    }

    /** The row at position, once the list holds it, laid out on a phone-sized screen. */
    private static View row(RecyclerView list, int position) {
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}

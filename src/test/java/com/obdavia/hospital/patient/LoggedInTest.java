package com.obdavia.hospital.patient;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ccb.ccbnetpay.CcbMorePay;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvarex.base.utils.CacheUtils;
import com.melvarex.base.utils.SpUtils;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: a patient logged in at hospital h1 (token, cached User and Hospital), the
 * backend on mockwebserver, screens started as the app starts them and destroyed after the test,
 * and the steps a user takes on them.
 */
public abstract class LoggedInTest {
    @Rule
    public Backend backend = new Backend();
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final CacheUtils cache = new CacheUtils(app);
    protected final User user = new User();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void logIn() {
        user.userId = "u1";
        user.imUserId = "p1";
        user.trueName = "张三";
        user.mobile = "13800000000";
        user.gender = "1";
        user.birthday = "631152000000";
        cache.putModel(user);
        cache.putModel(new Hospital("h1", "示例医院"));
        SpUtils.setToken(app, "t1");
    }

    /** Destroys the screens still open, last first, so that none stays on EventBus or waits for the backend. */
    @After
    public void destroyScreens() {
        while (!screens.isEmpty()) {
            try {
                screens.remove(screens.size() - 1).pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** Only a test's own call pays the bank stand-in or fixes the location. */
    @After
    public void unpayAndUnlocate() {
        CcbMorePay.getInstance().setPaid(false);
        for (String key : new String[]{"latitude", "longitude", "address"}) System.clearProperty("baidu.location." + key);
    }

    /** A location fix in Beijing, as the Baidu location stand-in reads it from the settings. */
    protected static void locate() {
        System.setProperty("baidu.location.latitude", "39.9");
        System.setProperty("baidu.location.longitude", "116.4");
        System.setProperty("baidu.location.address", "北京市东城区");
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClass(app, screen));
        screens.add(controller);
        return controller.setup().get();
    }

    /** Starts the screen that from asked for, checking that it is screen. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = started(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Hands the intent to the open screen it names, as a singleTop activity gets it in onNewIntent. */
    protected void deliver(Intent intent, Activity to) {
        assertEquals(to.getClass().getName(), intent.getComponent().getClassName());
        for (ActivityController<?> controller : screens) {
            if (controller.get() == to) controller.newIntent(intent);
        }
    }

    /** Leaves the screen: it is paused, stopped and destroyed. */
    protected void close(Activity screen) {
        for (ActivityController<?> controller : screens) {
            if (controller.get() == screen) {
                screens.remove(controller);
                controller.pause().stop().destroy();
                return;
            }
        }
    }

    /** The next screen the activity started, or null. */
    protected static Intent started(Activity activity) {
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, failing if it does not. */
    protected static void waitFor(Callable<Boolean> condition) {
        assertTrue("timed out", Backend.await(condition));
    }

    /** The row at the position once the list holds it, laid out on a phone-sized screen. */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    /** A finger's tap on the list row, as ZRecyclerView's gesture detector takes it. */
    protected static void tapRow(RecyclerView list, int position) {
        touchRow(list, position, 0);
    }

    /** A press held on the list row past the long-press timeout. */
    protected static void pressRow(RecyclerView list, int position) {
        touchRow(list, position, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touchRow(RecyclerView list, int position, long holdMs) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + Math.max(1, row.getHeight() / 2f);
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (holdMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis() + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on screen, once it shows. */
    protected static Dialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Types the text into the input dialog on screen and confirms it. */
    protected static void input(String text) {
        Dialog input = dialog();
        ((EditText) input.findViewById(R.id.et_content)).setText(text);
        input.findViewById(R.id.tv_sure).performClick();
    }

    /** Picks the row at the position of the list dialog on screen. */
    protected static void pick(int position) {
        ((ListView) dialog().findViewById(R.id.lv)).performItemClick(null, position, position);
    }

    /** Answers the image picker that the screen has just started with one small photo. */
    protected void answerImagePicker(Activity screen) throws Exception {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ImagePicker.getInstance().clearSelectedImages();
        ImagePicker.getInstance().addSelectedImageItem(item, true);
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent());
    }

    /** Calls a page's script bridge from a thread of its own, as the WebView does, and fails on what it throws. */
    protected static void callFromPageScript(Object bridge, String method, String argument) throws Exception {
        Method called = bridge.getClass().getMethod(method, String.class);
        called.setAccessible(true);
        Throwable[] failed = new Throwable[1];
        Thread script = new Thread(() -> {
            try {
                called.invoke(bridge, argument);
            } catch (Exception e) {
                failed[0] = e.getCause();
            }
        });
        script.start();
        script.join();
        assertNull(failed[0]);
    }

    /** Answers yes to the dialog on screen. */
    protected static void confirm() {
        dialog().findViewById(R.id.bt_sure).performClick();
    }

    /** Waits until the latest toast shows the text. */
    protected static boolean toasted(String text) {
        return Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first shown view in the tree that matches. */
    private static View first(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view of the type in the tree, as a finger finds a row's box. */
    protected static <T> T find(View root, Class<T> type) {
        return type.cast(first(root, type::isInstance));
    }

    /** The first list on screen. */
    protected static RecyclerView list(Activity activity) {
        return find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    /** The list on screen that shows its rows through an adapter of the class. */
    protected static RecyclerView list(Activity activity, Class<?> adapter) {
        return (RecyclerView) first(activity.getWindow().getDecorView(),
                view -> view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter()));
    }

    private static View withText(View root, String text) {
        return first(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
    }

    /** Whether a shown text view in the tree has the text now. */
    protected static boolean has(View root, String text) {
        return withText(root, text) != null;
    }

    /** Waits until a text view on the screen shows the text. */
    protected static boolean shows(Activity screen, String text) {
        return Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return has(screen.getWindow().getDecorView(), text);
        });
    }

    /** Clicks the shown view whose text is the text. */
    protected static void click(Activity screen, String text) {
        assertTrue("nothing shows " + text, shows(screen, text));
        withText(screen.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A form-encoded request body, decoded. */
    protected static String form(RecordedRequest request) {
        try {
            return URLDecoder.decode(request.getBody().clone().readUtf8(), "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the last request to the path carries all the parts, in its form fields or its query. */
    protected boolean sent(String path, String... parts) {
        return Backend.await(() -> {
            RecordedRequest request = backend.request(path);
            String all = form(request) + "&" + request.getRequestUrl().query();
            for (String part : parts) if (!all.contains(part)) return false;
            return true;
        });
    }
}

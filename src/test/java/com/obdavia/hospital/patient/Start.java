/*
 * Runs the app under Robolectric from a launch intent and replays a file of user steps against it.
 * The stack of Screen records is the shared state: open pushes new activities or reuses running
 * ones, follow removes finished ones and opens whatever was started meanwhile, and current,
 * windows, find and touch all work on the top of it. Each step is followed by an idle of the main
 * looper and a call to follow, so activities and services started by a step are running before
 * report prints the screen and draws it. The shot and toasts counters carry over from one report
 * to the next.
 */
package com.obdavia.hospital.patient;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import imserver.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start harness behind tools/start: runs the app under Robolectric as a phone would, with the IM
 * server stand-in (stubs/imserver) started here and the IM settings pointed at it. It launches
 * the launcher activity (or -Dstart.activity with -Dstart.extras=k=v,...), then performs the steps of
 * -Dstart.steps (one a line, see the README), printing after each the current activity, the texts on
 * screen, those of a dialog or popup on top and new toasts, and writing target/start/NN.png. It plays
 * the system's part: activities started, finished and given results, services created and started.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class Start {
    private static final int WIDTH = 480, HEIGHT = 800;

    /** A running activity, with the intent that started it and, if started for a result, who waits for it. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        /**
         * Null unless the activity was opened with a requestCode of 0 or more. follow hands the
         * finished activity's result back only to this activity.
         */
        final Activity caller;

        Screen(ActivityController<? extends Activity> controller, Intent intent, Activity caller) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final ArrayDeque<Screen> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * shot numbers the PNG files from 00, toasts counts the toasts already printed so each report
     * prints only new ones, and startId grows by one with every service start command.
     */
    private int shot, toasts, startId;

    @Test
    public void run() throws Exception {
        // The ports the server actually bound are read back with getPort and getHttpPort to build
        // the three IM settings.
        ImServer im = ImServer.startOn("127.0.0.1", 0, 0);
        System.setProperty("im.ws", "ws://127.0.0.1:" + im.getPort() + "/");
        System.setProperty("im.api", "http://127.0.0.1:" + im.getHttpPort() + "/chat/");
        System.setProperty("im.files", "http://127.0.0.1:" + im.getHttpPort() + "/files/");
        String name = System.getProperty("start.activity", "");
        // An empty start.extras splits into a single empty entry, which intent() skips because it
        // has no '='.
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : intent(name, System.getProperty("start.extras", "").split(","));
        // the user allows what the app asks for, and the phone has its download provider
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(downloads);
        // A requestCode of -1 means no activity waits for this one's result.
        open(intent, -1);
        // Runs follow before the first report, so activities or services that the first screen
        // started during setup are already running.
        follow();
        report("start");
        String steps = System.getProperty("start.steps", "");
        if (steps.isEmpty()) return;
        try (BufferedReader in = new BufferedReader(new FileReader(steps))) {
            // Lines are trimmed, and blank lines or lines starting with # are skipped. The first
            // word is the verb and the rest is its argument, so "type et_name Li Lei" gives verb
            // "type" and rest "et_name Li Lei".
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] words = line.split("\\s+", 2);
                step(words[0], words.length > 1 ? words[1] : "");
                report(line);
            }
        }
    }

    /**
     * Every extra is put as a string. An entry with no '=' or with '=' first (eq <= 0) is dropped,
     * and "a=b=c" gives key "a" and value "b=c".
     */
    private Intent intent(String name, String[] extras) {
        Intent intent = new Intent().setClassName(app, name);
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            if (eq > 0) intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
        }
        return intent;
    }

    private void step(String verb, String rest) throws Exception {
        // Holding 100 ms past the long-press timeout makes "press" and "drag" register as long
        // presses.
        long hold = ViewConfiguration.getLongPressTimeout() + 100;
        switch (verb) {
            case "tap":
                touch(find(rest), 0, 0);
                break;
            case "press":
                touch(find(rest), hold, 0);
                break;
            case "drag":
                // The last space splits off dy, so the view name may itself contain spaces: "drag
                // Add photo 300" drags the view showing "Add photo" 300 px down.
                int space = rest.lastIndexOf(' ');
                touch(find(rest.substring(0, space)), hold, Integer.parseInt(rest.substring(space + 1)));
                break;
            case "type":
                String[] words = rest.split("\\s+", 2);
                View field = find(words[0]);
                // A named container that is not a text view gets its first shown EditText filled
                // instead. If it has none, first throws.
                if (!(field instanceof TextView)) field = first(field, view -> view instanceof EditText);
                ((TextView) field).setText(words.length > 1 ? words[1] : "");
                break;
            case "start":
                String[] parts = rest.split("\\s+", 2);
                // Here extras are separated by whitespace, not by commas as in start.extras.
                open(intent(parts[0], parts.length > 1 ? parts[1].split("\\s+") : new String[0]), -1);
                break;
            case "back":
                List<View> top = windows();
                // Back goes to the topmost dialog or popup if one shows, otherwise to the
                // activity's decor view.
                View root = top.isEmpty() ? current().getWindow().getDecorView() : top.get(0);
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                // Each turn advances the looper clock by 100 ms and sleeps 50 ms of real time so
                // network threads can progress. The loop ends once the given number of real
                // milliseconds has passed.
                long end = System.currentTimeMillis() + Long.parseLong(rest);
                while (System.currentTimeMillis() < end) {
                    idle(100);
                    Thread.sleep(50);
                    follow();
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + verb);
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /**
     * A finger on the view: it is scrolled into view, then touched at its centre through the root of
     * its window, held for holdMs, moved dy pixels and lifted; a tap waits out the double-tap timeout.
     */
    private void touch(View view, long holdMs, int dy) {
        // With immediate set, a scrolling parent brings the view on screen first. place then lays
        // the root out at screen size, so the location read next matches what the root dispatches.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        View root = view.getRootView();
        place(root);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        send(root, down, MotionEvent.ACTION_DOWN, x, y);
        idle(holdMs);
        // dy is spread over ten moves 16 ms apart. For dy = 300 the finger passes y+30, y+60 and
        // so on up to y+300.
        for (int i = 1; i <= 10 && dy != 0; i++) {
            idle(16);
            send(root, down, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f);
        }
        send(root, down, MotionEvent.ACTION_UP, x, y + dy);
        // A gesture detector that can see double taps confirms a single tap only after this
        // timeout, so waiting past it lets the click happen before the next step.
        idle(ViewConfiguration.getDoubleTapTimeout() + 50);
    }

    private static void send(View root, long down, int action, float x, float y) {
        // downTime stays the time of the press while the event time is now, so a hold shows up as
        // elapsed time between DOWN and later events.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idle(long ms) {
        // Advances Robolectric's clock by ms and runs the messages due within it, without waiting
        // in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Starts the activity as the system would: FLAG_ACTIVITY_CLEAR_TASK first closes the running ones;
     * one already running comes forward with the intent in onNewIntent under FLAG_ACTIVITY_CLEAR_TOP
     * or launch mode singleTask (closing those above it), and on top under singleTop; a standard one
     * under FLAG_ACTIVITY_CLEAR_TOP without FLAG_ACTIVITY_SINGLE_TOP closes too, with those above it,
     * and a new one is created with the intent.
     */
    private void open(Intent intent, int requestCode) throws Exception {
        String name = intent.getComponent().getClassName();
        // The launch mode comes from the activity's manifest entry through the package manager.
        int mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        Screen running = null;
        // The deque iterates from its head, where push adds, so running is the topmost instance of
        // the class that is not finishing.
        for (Screen screen : stack) {
            Activity activity = screen.controller.get();
            if (running == null && !activity.isFinishing() && activity.getClass().getName().equals(name)) running = screen;
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK;
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TOP;
        // renew marks a standard activity under CLEAR_TOP without SINGLE_TOP. It is replaced by a
        // fresh instance rather than reused.
        boolean renew = clearTop && !singleTop && mode == ActivityInfo.LAUNCH_MULTIPLE;
        // A running instance is reused under clear-top, or under single-top only when it is
        // already on top. A singleTop activity lower in the stack gets a second instance.
        if (running != null && !renew && (clearTop || singleTop && running == stack.peek())) {
            boolean resumed = true;
            // Only the first screen popped was resumed, so only that one needs pausing and
            // stopping before it is destroyed. If nothing was popped, running was on top and
            // resumed, so it is paused around onNewIntent. Otherwise it was stopped, so it is
            // restarted after.
            while (stack.peek() != running) {
                close(stack.pop(), resumed);
                resumed = false;
            }
            if (resumed) running.controller.pause().newIntent(intent).resume();
            else running.controller.newIntent(intent).restart().resume();
            return;
        }
        // CLEAR_TASK closes every screen, top first. Only the top one is resumed.
        for (boolean resumed = true; (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && !stack.isEmpty(); resumed = false) {
            close(stack.pop(), resumed);
        }
        Activity caller = stack.isEmpty() ? null : current();
        // The caller is stopped before the new activity is built, as the system hides it.
        if (caller != null) stack.peek().controller.pause().stop();
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        // setup runs the new activity through create, start and resume.
        Screen screen = new Screen(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode >= 0 ? caller : null);
        while (renew && stack.contains(running)) close(stack.pop(), false);
        stack.push(screen);
    }

    /**
     * A resumed screen is paused and stopped before destroy. A stopped one is only destroyed.
     */
    private static void close(Screen screen, boolean resumed) {
        if (resumed) screen.controller.pause().stop();
        screen.controller.destroy();
    }

    /**
     * Plays the system's part: starts the activities and services that were started, stops the
     * services that were stopped, and drops finished activities, handing a result to the activity
     * that asked for it.
     */
    private void follow() {
        // Each pass may start something that starts more, so passes repeat until one changes
        // nothing. A pass opens at most one queued activity. Intents with no component are taken
        // off the queue and ignored.
        boolean changed = true;
        while (changed) {
            changed = false;
            IntentForResult next = shadowOf(app).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                try {
                    open(next.intent, next.requestCode);
                } catch (Exception e) {
                    System.out.println("cannot start " + next.intent.getComponent().getClassName() + ": " + e);
                }
                // Set even when opening failed, so the next queued activity gets its turn.
                changed = true;
            }
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; changed = true) {
                try {
                    String name = started.getComponent().getClassName();
                    // A service is created once per class name. Each later start delivers
                    // onStartCommand again with a higher startId.
                    if (!services.containsKey(name)) {
                        services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), started).create());
                    }
                    services.get(name).withIntent(started).startCommand(0, ++startId);
                } catch (Exception e) {
                    System.out.println("cannot start service " + started.getComponent() + ": " + e);
                }
            }
            for (Intent stopped; (stopped = shadowOf(app).getNextStoppedService()) != null; ) {
                // Stopping a service this class never created finds nothing and is ignored.
                ServiceController<? extends Service> service = services.remove(stopped.getComponent().getClassName());
                if (service != null) service.destroy();
            }
            // The top is noted before finished screens are removed. Only the former top was
            // resumed, and only it can hand a result back.
            Screen top = stack.peek();
            for (Iterator<Screen> it = stack.iterator(); it.hasNext(); ) {
                Screen screen = it.next();
                if (!screen.controller.get().isFinishing()) continue;
                it.remove();
                Activity finished = screen.controller.get();
                // The result goes to the caller only if it is now the current activity. A caller
                // that has finished or is buried gets nothing.
                if (screen == top && screen.caller != null && screen.caller == (stack.isEmpty() ? null : current())) {
                    shadowOf(screen.caller).receiveResult(screen.intent,
                            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
                close(screen, screen == top);
                changed = true;
            }
            // When the top changed and screens remain, the screen now on top was stopped, so it is
            // restarted and resumed.
            if (top != null && top != stack.peek() && !stack.isEmpty()) stack.peek().controller.restart().resume();
        }
    }

    private Activity current() {
        if (stack.isEmpty()) throw new IllegalStateException("no activity is running");
        return stack.peek().controller.get();
    }

    /** The dialogs and popups showing over the current activity, the topmost first. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        ShadowWindowManagerImpl manager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View root : manager.getViews()) {
            Context context = root.getContext();
            // Dialog and popup views often carry a wrapper around the activity, so the chain is
            // unwrapped to the activity before it is compared.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Inserting at index 0 puts windows added later ahead of earlier ones. The activity's
            // own decor view is left out.
            if (root.isShown() && context == current() && root != current().getWindow().getDecorView()) windows.add(0, root);
        }
        return windows;
    }

    /**
     * The shown view named by an id (or else by its exact text), in a window on top first, then on
     * the screen; "NAME:N" takes the N-th such view.
     */
    private View find(String name) {
        String key = name;
        int n = 1;
        // The N suffix is read only when the name looks like an identifier followed by :digits.
        // "btn_ok:2" takes the second match, while a text such as "Time: 3" is searched as it
        // stands.
        if (name.matches("[A-Za-z_]\\w*:\\d+")) {
            key = name.substring(0, name.indexOf(':'));
            n = Integer.parseInt(name.substring(name.indexOf(':') + 1));
        }
        List<View> roots = windows();
        roots.add(current().getWindow().getDecorView());
        // getIdentifier returns 0 for a name that is not an id, so the id search matches nothing
        // and the text search runs instead.
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        // Ids are searched in every root, topmost window first. Texts are searched only if no view
        // has the id.
        for (View root : roots) collect(root, view -> id != 0 && view.getId() == id, found);
        String text = key;
        if (found.isEmpty()) {
            for (View root : roots) {
                collect(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()), found);
            }
        }
        if (found.size() < n) throw new IllegalArgumentException("no view " + name);
        return found.get(n - 1);
    }

    private static void collect(View view, Predicate<View> match, List<View> found) {
        // Only the view's own visibility is checked, but because recursion stops at any hidden
        // view, a hidden parent hides its whole subtree. Matches are collected in pre-order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (match.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), match, found);
        }
    }

    private static View first(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        collect(root, match, found);
        // Throws rather than returning null, so a step that names a missing view stops the run
        // with this message.
        if (found.isEmpty()) throw new IllegalArgumentException("no such view in " + root);
        return found.get(0);
    }

    /** Lays the window's root out on the screen as the window manager would, and says where it stands. */
    private static Rect place(View root) {
        // A root without window params gets default ones, which fill the screen in both
        // directions.
        WindowManager.LayoutParams params = root.getLayoutParams() instanceof WindowManager.LayoutParams
                ? (WindowManager.LayoutParams) root.getLayoutParams() : new WindowManager.LayoutParams();
        root.measure(spec(params.width, WIDTH), spec(params.height, HEIGHT));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Rect frame = new Rect();
        // The frame is the window's place on the 480×800 screen. A centred 300×200 dialog gets
        // left 90 and top 300, since (480−300)/2 = 90 and (800−200)/2 = 300. The root itself is
        // always laid out at 0,0, and the frame is used only to offset drawing.
        Gravity.apply(params.gravity, root.getMeasuredWidth(), root.getMeasuredHeight(),
                new Rect(0, 0, WIDTH, HEIGHT), params.x, params.y, frame);
        return frame;
    }

    private static int spec(int size, int screen) {
        // MATCH_PARENT measures exactly at screen size and WRAP_CONTENT at most screen size. Any
        // other value is an explicit pixel size taken exactly, even one larger than the screen.
        return size == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY)
                : size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private void report(String step) throws Exception {
        System.out.println("== " + step);
        if (stack.isEmpty()) {
            System.out.println("activity: none");
            return;
        }
        View root = current().getWindow().getDecorView();
        System.out.println("activity: " + current().getClass().getName());
        print(root);
        List<View> windows = windows();
        for (View window : windows) {
            System.out.println("window on top:");
            print(window);
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            // The toast's text is read by reflection from its shadow's "text" field.
            Object text = ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text");
            System.out.println("toast: " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        place(root);
        root.draw(canvas);
        // Windows are drawn bottom first, from the end of the topmost-first list, over the
        // activity. A dimming window first darkens everything below it: a dimAmount of 0.5 paints
        // black at alpha 127.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            Rect frame = place(window);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/start");
        dir.mkdirs();
        // Each report writes the next numbered file, so the start report is 00.png and the first
        // step 01.png.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d.png", shot++)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View root) {
        List<View> texts = new ArrayList<>();
        // Every shown text view is listed in tree order. Empty ones print only if they are
        // EditTexts with a hint, shown as the indent followed by " [hint]".
        collect(root, view -> view instanceof TextView, texts);
        for (View view : texts) {
            CharSequence text = ((TextView) view).getText();
            String hint = view instanceof EditText && ((TextView) view).getHint() != null
                    ? " [" + ((TextView) view).getHint() + "]" : "";
            if (text.length() > 0 || !hint.isEmpty()) System.out.println("  " + text + hint);
        }
    }
}

package com.obdavia.hospital.patient;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import imserver.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start harness behind tools/start: runs the app under Robolectric as a phone would, with the IM
 * server stand-in (stubs/imserver) started here and the IM settings pointed at it. It launches
 * the launcher activity (or -Dstart.activity with -Dstart.extras=k=v,...), then performs the steps of
 * -Dstart.steps (one a line: "tap ID", "type ID TEXT", "back", "wait MS", "start CLASS k=v ..."),
 * printing after each the current activity and the texts on screen, and writing target/start/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shot;

    @Test
    public void run() throws Exception {
        ImServer im = ImServer.startOn("127.0.0.1", 0, 0);
        System.setProperty("im.ws", "ws://127.0.0.1:" + im.getPort() + "/");
        System.setProperty("im.api", "http://127.0.0.1:" + im.getHttpPort() + "/chat/");
        System.setProperty("im.files", "http://127.0.0.1:" + im.getHttpPort() + "/files/");
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty() ? RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : intent(name, System.getProperty("start.extras", "").split(","));
        // the user allows what the app asks for, as on a phone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        launch(intent);
        report("start");
        String steps = System.getProperty("start.steps", "");
        if (steps.isEmpty()) return;
        try (BufferedReader in = new BufferedReader(new FileReader(steps))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                step(line.split("\\s+", 3));
                report(line);
            }
        }
    }

    private static Intent intent(String name, String[] extras) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            if (eq > 0) intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
        }
        return intent;
    }

    private void step(String[] words) throws Exception {
        switch (words[0]) {
            case "tap":
                find(words[1]).performClick();
                break;
            case "type":
                ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "start":
                launch(intent(words[1], words.length > 2 ? words[2].split("\\s+") : new String[0]));
                break;
            case "back":
                current().onBackPressed();
                break;
            case "wait":
                long end = System.currentTimeMillis() + Long.parseLong(words[1]);
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(50);
                    follow();
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + words[0]);
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        follow();
    }

    /** Starts what the current activity started, and drops what finished, as the system would. */
    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    if (!stack.isEmpty()) stack.peek().pause().stop();
                    launch(next);
                } catch (Exception e) {
                    System.out.println("cannot start " + next.getComponent().getClassName() + ": " + e);
                }
                changed = true;
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
                changed = true;
            }
        }
    }

    private Activity current() {
        if (stack.isEmpty()) throw new IllegalStateException("no activity is running");
        return stack.peek().get();
    }

    private View find(String idName) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        View view = id == 0 ? null : current().getWindow().getDecorView().findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view with id " + idName);
        return view;
    }

    private void report(String step) throws Exception {
        System.out.println("== " + step);
        if (stack.isEmpty()) {
            System.out.println("activity: none");
            return;
        }
        View root = current().getWindow().getDecorView();
        System.out.println("activity: " + current().getClass().getName());
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String text : texts) System.out.println("  " + text);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d.png", shot++)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            String hint = view instanceof EditText && ((TextView) view).getHint() != null
                    ? " [" + ((TextView) view).getHint() + "]" : "";
            if (text.length() > 0 || !hint.isEmpty()) texts.add(text + hint);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}

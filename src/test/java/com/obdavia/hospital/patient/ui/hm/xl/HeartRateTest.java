/*
 * Tests heart-rate measurement from camera preview frames, the grading of the saved value, and
 * hand input followed by the history list. The camera test fires the preview surface callbacks by
 * hand, takes the camera from the fragment's static field, shrinks its preview and feeds synthetic
 * frames whose brightness dips at a steady pulse until the result screen is started. Saving
 * requires a chosen measuring time, and the saved state follows the value: 60 and up is 0, below
 * is -1, and 95 is expected as 1.
 */
package com.obdavia.hospital.patient.ui.hm.xl;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.TextView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.obdavia.hospital.patient.ui.hm.xl")
public class HeartRateTest extends LoggedInTest {

    /**
     * A small preview keeps each synthetic frame at 32 × 24 × 3 / 2 = 1152 bytes.
     */
    private static final int W = 32, H = 24;

    @Test
    public void cameraFramesGiveAPulseThatIsSaved() throws Exception {
        HeartRateCheckActivity check = start(HeartRateCheckActivity.class);
        SurfaceView preview = check.findViewById(R.id.sf);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The fake holder reports no surface by itself, so every registered callback is told one
        // was created; the camera is read from the fragment only after this.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        Camera camera = openedCamera();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(W, H);
        // The preview size is set to W × H so that the frames built below match the size the
        // camera reports.
        camera.setParameters(parameters);

        // A fingertip over the lens: the red level dips once a beat, 75 beats a minute, 30 frames a second.
        Intent result = null;
        // At 30 frames a second, 30 × 40 = 1200 frames cover 40 seconds; the loop stops as soon as
        // a screen is started.
        for (int frame = 0; frame < 30 * 40 && result == null; frame++) {
            // frame * 1000 / 30 is the frame's time in ms; the red level is low for the first 400
            // ms of every 800 ms, and 60000 / 800 = 75 beats. Frame 11 falls at 366 ms and dips,
            // while frame 12 at 400 ms does not.
            boolean dip = (frame * 1000 / 30) % 800 < 400;
            shadowOf(camera).invokePreviewCallback(frameOfRed(dip ? 215 : 230));
            // Each frame advances the looper by one frame period, so time-based work in the check
            // keeps pace with the frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
            result = shadowOf(check).getNextStartedActivity();
        }
        assertNotNull("no result after 40 s of frames", result);
        int bpm = result.getIntExtra("BUNDLE_RESULT", 0);
        // The measured rate may differ from 75, so only 60 to 90 is accepted.
        assertTrue("bpm " + bpm, bpm >= 60 && bpm <= 90);

        // The intent the check started is used to start the result screen directly.
        HeartRateResultActivity screen = start(HeartRateResultActivity.class, result);
        assertEquals("" + bpm, ((TextView) screen.findViewById(R.id.tv_data)).getText().toString());
        screen.findViewById(R.id.btn_save).performClick();
        // Saving before a measuring time is chosen shows a toast.
        assertTrue(toasted("请选择您是什么时候测量的"));
        // it_be selects the time that is sent as checkTime=2.
        screen.findViewById(R.id.it_be).performClick();
        backend.answer("/chronicDisease/createHeartRate/v1", "null");
        screen.findViewById(R.id.btn_save).performClick();
        String body = form(backend.request("/chronicDisease/createHeartRate/v1"));
        assertTrue(body, body.contains("heartRate=" + bpm) && body.contains("checkTime=2")
                && body.contains("heartRateState=" + (bpm >= 60 ? 0 : -1)) && body.contains("userOrDoctorId=u1"));
        assertTrue(toasted("保存成功"));
        assertEquals(HeartRateHistoryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPulseOfSixtyIsNormal() {
        // 60 is the boundary, expected to be graded with state 0.
        HeartRateResultActivity screen = start(HeartRateResultActivity.class, new Intent().putExtra("BUNDLE_RESULT", 60));
        screen.findViewById(R.id.it_conventional).performClick();
        backend.answer("/chronicDisease/createHeartRate/v1", "null");
        screen.findViewById(R.id.btn_save).performClick();
        String body = form(backend.request("/chronicDisease/createHeartRate/v1"));
        assertTrue(body, body.contains("heartRate=60") && body.contains("heartRateState=0"));
    }

    @Test
    public void handInputIsGradedAndHistoryShown() {
        HeartRateCheckActivity check = start(HeartRateCheckActivity.class);
        android.support.v4.view.ViewPager pager = check.findViewById(R.id.vp);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The field opens an input dialog instead of taking text itself.
        check.findViewById(R.id.zl_heart_rate).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_info)).setText("95");
        dialog.findViewById(R.id.tv_sure).performClick();
        check.findViewById(R.id.it_conventional).performClick();
        backend.answer("/chronicDisease/createHeartRate/v1", "null");
        check.findViewById(R.id.btn_save).performClick();
        String body = form(backend.request("/chronicDisease/createHeartRate/v1"));
        // 95 is expected as state 1, and it_conventional as checkTime=1.
        assertTrue(body, body.contains("heartRate=95") && body.contains("heartRateState=1") && body.contains("checkTime=1"));

        // Both history requests are answered before the check finishes, because the history screen
        // starts right after it.
        backend.answer("/chronicDisease/listLastHeartRate/v1", "[{\"heartRate\":95,\"createTime\":0}]");
        backend.answer("/chronicDisease/listHeartRateForAllDay/v1", "[{\"heartRateId\":\"x1\",\"heartRate\":95,\"createTime\":0}]");
        waitFor(check::isFinishing);
        HeartRateHistoryActivity history = follow(check, HeartRateHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    /**
     * The camera is held in a static field of the fragment, so it is read with a null target.
     */
    private static Camera openedCamera() throws ReflectiveOperationException {
        java.lang.reflect.Field field = HeartRateCheckFragment.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(null);
    }

    /** A preview frame (Y plane, then V,U pairs) whose every pixel has the given red level. */
    private static byte[] frameOfRed(int red) {
        // A Y plane of W × H bytes is followed by W × H / 2 bytes of V,U pairs.
        byte[] frame = new byte[W * H * 3 / 2];
        // Inverts the integer conversion R = 1192 × (Y − 16) / 1024, which holds when V is 128,
        // and adds 1191 to round up; red 230 gives 16 + 236711 / 1192 = 16 + 198 = 214.
        byte y = (byte) (16 + (red * 1024 + 1191) / 1192);
        for (int i = 0; i < W * H; i++) frame[i] = y;
        // Every chroma byte at 128 carries no colour difference, so the red level rests on Y
        // alone.
        for (int i = W * H; i < frame.length; i++) frame[i] = (byte) 128;
        return frame;
    }
}

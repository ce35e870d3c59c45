/*
 * Tests the vital-capacity check both from a fake microphone blow and by hand input on the second
 * pager page. A static audio source feeds the recorder, the screen turns the blow into a value,
 * and the result screen shows and saves it; the hand page saves the value set on two wheels and
 * then opens the history. The source is shared static state, so it is cleared after each test.
 */
package com.obdavia.hospital.patient.ui.hm.fhl;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VitalCapacityTest extends LoggedInTest {

    /** Leaving the screen releases the shared recorder, so the next test's screen gets its own. */
    @After
    public void tearDown() {
        // Screens are destroyed first, so the recorder is let go before its source is removed.
        destroyScreens();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void blowIntoTheMicrophoneGivesAResultThatIsSaved() {
        // A short blow (three reads at 86 dB), then silence.
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean isBlocking) {
                // The first three reads are loud and every later read is silent, which gives the
                // blow an end.
                short level = (short) (reads.incrementAndGet() <= 3 ? 20000 : 0);
                // Samples alternate in sign, so the buffer has full amplitude while averaging to
                // zero.
                for (int i = 0; i < size; i++) buffer[offset + i] = (i % 2 == 0) ? level : (short) -level;
                // Every read reports the whole requested size as filled.
                return size;
            }
        });
        backend.answer("/chronicDisease/listLastLungCapacity/v1", "[]");
        // The check runs on its own once started, so the test only waits for the result screen.
        VCResultActivity screen = follow(start(VitalCapacityActivity.class), VCResultActivity.class);
        int value = screen.getIntent().getIntExtra("BUNDLE_RESULT", 0);
        // The value depends on timing and level, so only a wide range is asserted.
        assertTrue("value " + value, value > 250 && value < 2000);
        assertEquals("" + value, ((TextView) screen.findViewById(R.id.tv_data)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_heart1).getVisibility());
        backend.answer("/chronicDisease/createLungCapacity/v1", "null");
        screen.findViewById(R.id.btn_save).performClick();
        String body = form(backend.request("/chronicDisease/createLungCapacity/v1"));
        // The saved value must equal the one passed to the result screen and shown there.
        assertTrue(body, body.contains("lungValue=" + value) && body.contains("userOrDoctorId=u1"));
    }

    @Test
    public void handInputNeedsAValue() {
        VitalCapacityActivity activity = start(VitalCapacityActivity.class);
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View save = activity.findViewById(R.id.sb_save);
        save.performClick();
        // Saving before any wheel is moved is refused with a toast.
        assertTrue(toasted("请输入肺活量大小"));

        ((WheelPicker) activity.findViewById(R.id.wp1)).setSelectedItemPosition(3);
        ((WheelPicker) activity.findViewById(R.id.wp2)).setSelectedItemPosition(2);
        backend.answer("/chronicDisease/createLungCapacity/v1", "null");
        save.performClick();
        String body = form(backend.request("/chronicDisease/createLungCapacity/v1"));
        // Wheel positions 3 and 2 are expected to give 3200.
        assertTrue(body, body.contains("lungValue=3200"));
        // Saving finishes the screen, and the history screen is started after it.
        waitFor(activity::isFinishing);
        assertNotNull(follow(activity, VCHistoryActivity.class));
    }
}

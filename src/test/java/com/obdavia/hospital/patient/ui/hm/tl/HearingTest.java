/*
 * Tests the hearing check: frequencies are chosen on a seek bar and confirmed as heard after a
 * tone plays, then the range is submitted to a result screen that grades and saves it, and the
 * record list shows saved rows. A second test opens the result screen with the frequencies as
 * extras and no cached user, and checks that saving does not close it.
 */
package com.obdavia.hospital.patient.ui.hm.tl;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.ZebraInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HearingTest extends LoggedInTest {

    @Test
    public void heardRangeIsSavedAndRecordsShown() {
        HearlingCheckActivity check = start(HearlingCheckActivity.class);
        check.findViewById(R.id.tv_submit).performClick();
        // Submitting before any frequency was heard shows a toast.
        assertTrue(toasted("您没有选择频率范围"));

        // Two heard frequencies give the range that is later submitted.
        hear(check, 15000);
        hear(check, 500);
        assertEquals("15000Hz", ((TextView) check.findViewById(R.id.tv_tl_max)).getText().toString());
        assertEquals("500Hz", ((TextView) check.findViewById(R.id.tv_tl_min)).getText().toString());

        check.findViewById(R.id.tv_submit).performClick();
        // The reply is set before the result screen is followed, so the request it makes on
        // starting has an answer.
        backend.answer("/chronicDisease/listLastHearing/v1", "[]");
        HearlResultActivity result = follow(check, HearlResultActivity.class);
        assertEquals("你的听力年龄在24岁以下", ((TextView) result.findViewById(R.id.tv_des)).getText().toString());
        backend.answer("/chronicDisease/createHearing/v1", "null");
        result.findViewById(R.id.tv_save).performClick();
        String body = form(backend.request("/chronicDisease/createHearing/v1"));
        // hearingState=2 is the expected state for the 500 to 15000 Hz range.
        assertTrue(body, body.contains("highFrequency=15000") && body.contains("lowFrequency=500")
                && body.contains("hearingState=2") && body.contains("userOrDoctorId=u1"));

        backend.answer("/chronicDisease/listHearingForAllDay/v1", "[{\"hearingId\":\"h1\",\"highFrequency\":15000,\"lowFrequency\":500}]");
        // The option button on the check screen opens the record list.
        check.findViewById(R.id.tv_option).performClick();
        HearlingRecordActivity records = follow(check, HearlingRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv);
        // Waits on the adapter rather than on the laid-out children, because the rows arrive after
        // an asynchronous load.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theResultOpensWithoutACachedUser() {
        // With no cached user, the result screen must still open and fill its fields from the
        // extras.
        cache.clear();
        HearlResultActivity result = start(HearlResultActivity.class, new Intent().putExtra("min", 500).putExtra("max", 15000));
        assertEquals("15000", ((TextView) result.findViewById(R.id.tv_max)).getText().toString());
        ((ZebraInputLayout) result.findViewById(R.id.zr_name)).setContent("李四");
        result.findViewById(R.id.tv_save).performClick();
        // Saving with no cached user must leave the screen open.
        assertFalse(result.isFinishing());
    }

    /** Moves to the frequency, plays the tone to its end and answers that it was heard. */
    private static void hear(HearlingCheckActivity check, int rate) {
        ((SeekBar) check.findViewById(R.id.sb)).setProgress(rate);
        // The seek bar's progress is taken as the frequency in hertz, so progress 500 shows 500Hz.
        assertEquals(rate + "Hz", ((TextView) check.findViewById(R.id.tv_current_rate)).getText().toString());
        check.findViewById(R.id.tv_play).performClick();
        // 50 ms of looper time is enough for the play click to enable the heard button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(check.findViewById(R.id.tv_hearl).isEnabled());
        check.findViewById(R.id.tv_hearl).performClick();
        // Ten seconds of looper time let the tone and any delayed work end before the next
        // frequency is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}

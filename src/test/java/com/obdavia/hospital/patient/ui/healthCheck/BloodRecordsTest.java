/*
 * Covers blood pressure and blood sugar entry. The overview grades the last pressure reading and
 * leads to the records list and entry form, whose save posts both values for the user and closes
 * the form. The form refuses to save until both values are filled. The sugar screen grades each
 * reading picked from its wheel dialog, and enterSugar reads that grade from the activity's
 * pending record by reflection. A double tap on save must still store one record.
 */
package com.obdavia.hospital.patient.ui.healthCheck;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.ZebraInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BloodRecordsTest extends LoggedInTest {

    @Test
    public void logBloodPressureFromTheOverview() {
        // The last reading, 150 over 95 with valueState 3, should be shown as a second-grade high
        // pressure with 150 as the systolic value.
        backend.answer("/chronicDisease/getLastRecordInfo/v1",
                "{\"bloodPressureInfo\":{\"lastHighPressure\":150,\"lastLowPressure\":95,\"lastTime\":0,\"valueState\":3}}");
        backend.answer("/chronicDisease/countBloodPressureRecord/v1", "{\"highest\":\"1\",\"higher\":\"0\",\"high\":\"0\",\"low\":\"0\",\"normal\":\"0\"}");
        backend.answer("/chronicDisease/listBloodPressureRecord/v1", "[{\"dateTime\":\"0\",\"listBloodPressureRecord\":[{\"recordId\":\"r1\",\"realValue\":\"150/95\"}]}]");
        backend.answer("/chronicDisease/saveBloodPressureRecord/v1", "null");
        HealthCheckActivity overview = start(HealthCheckActivity.class, new Intent().putExtra("title", "健康筛查"));
        TextView state = overview.findViewById(R.id.tv_blood_press_state);
        waitFor(() -> "二级高血压".equals(state.getText().toString()));
        assertEquals("150", ((TextView) overview.findViewById(R.id.tv_ss)).getText().toString());

        overview.findViewById(R.id.ll_boold_pressure).performClick();
        BloodPressRecordActivity records = follow(overview, BloodPressRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The records screen's note text starts with the matching grade label.
        assertTrue(((TextView) records.findViewById(R.id.tv_bz)).getText().toString().startsWith("2级高血压"));

        records.findViewById(R.id.tv_option).performClick();
        BloodPressActivity form = follow(records, BloodPressActivity.class);
        ((ZebraInputLayout) form.findViewById(R.id.zi_ss)).setContent("128");
        ((ZebraInputLayout) form.findViewById(R.id.zi_sz)).setContent("82");
        form.findViewById(R.id.bt_save).performClick();
        RecordedRequest saved = backend.request("/chronicDisease/saveBloodPressureRecord/v1");
        String body = saved.getBody().readUtf8();
        // zi_ss is the systolic field and zi_sz the diastolic one, sent as highPressure=128 and
        // lowPressure=82 along with userId u1.
        assertTrue(body, body.contains("highPressure=128") && body.contains("lowPressure=82") && body.contains("userId=u1"));
        assertTrue(toasted("保存成功"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void bloodPressureNeedsBothValues() {
        BloodPressActivity form = start(BloodPressActivity.class);
        ((ZebraInputLayout) form.findViewById(R.id.zi_sz)).setContent("82");
        // Systolic is checked first: with only diastolic filled, the prompt asks for systolic.
        form.findViewById(R.id.bt_save).performClick();
        assertTrue(toasted("请输入收缩压"));
        ((ZebraInputLayout) form.findViewById(R.id.zi_ss)).setContent("128");
        ((ZebraInputLayout) form.findViewById(R.id.zi_sz)).setContent("");
        form.findViewById(R.id.bt_save).performClick();
        assertTrue(toasted("请输入舒张压"));
    }

    @Test
    public void bloodSugarReadingIsGradedAndSaved() {
        backend.answer("/chronicDisease/listTodayBloodsugarRecord/v1", "{\"nowTime\":\"2024/01/02\",\"listTodayBloodsugarRecord\":[]}");
        backend.answer("/chronicDisease/saveBloodsugarRecord/v1", "null");
        BloodSugarActivity activity = start(BloodSugarActivity.class);
        // Waits for the today list request made on start, so the dialog is used only after the
        // first load.
        backend.request("/chronicDisease/listTodayBloodsugarRecord/v1");

        assertEquals("2", enterSugar(activity, 3, 9, 1));   // 3.9 before breakfast is low
        assertEquals("0", enterSugar(activity, 10, 0, 1));  // 10.0 still counts as normal
        // These three readings put the high boundary between 10.0 and 10.1.
        assertEquals("1", enterSugar(activity, 10, 1, 1));  // 10.1 is high

        activity.findViewById(R.id.bt_save).performClick();
        String body = form(backend.request("/chronicDisease/saveBloodsugarRecord/v1"));
        // The last reading entered, 10.1, is the one saved, with its grade valueState=1 and
        // recordType 20 for period 1.
        assertTrue(body, body.contains("realValue=10.1") && body.contains("valueState=1") && body.contains("recordType=20"));
        TextView total = activity.findViewById(R.id.tv_total);
        // The total counter goes to 1 once the saved record is shown.
        waitFor(() -> "1".equals(total.getText().toString()));
    }

    @Test
    public void aReadingSavedWithTwoQuickTapsIsSavedOnce() {
        backend.answer("/chronicDisease/listTodayBloodsugarRecord/v1", "{\"nowTime\":\"2024/01/02\",\"listTodayBloodsugarRecord\":[]}");
        backend.answer("/chronicDisease/saveBloodsugarRecord/v1", "null");
        BloodSugarActivity activity = start(BloodSugarActivity.class);
        backend.request("/chronicDisease/listTodayBloodsugarRecord/v1");
        enterSugar(activity, 5, 0, 1);
        activity.findViewById(R.id.bt_save).performClick();
        // The second tap lands while the first save may still be running; the test expects only
        // one record to result.
        activity.findViewById(R.id.bt_save).performClick();
        RecyclerView today = activity.findViewById(R.id.rv);
        // The button reverts from its save label to its add label once the save is handled.
        waitFor(() -> "添加".equals(((TextView) activity.findViewById(R.id.bt_save)).getText().toString()));
        long settled = System.currentTimeMillis() + 500;
        // A further half second of wall time lets a duplicate save, if any, arrive before the
        // count is checked.
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(1, today.getAdapter().getItemCount());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_total)).getText().toString());
    }

    /** Picks a reading in the dialog that the circle opens; returns the graded state. */
    private String enterSugar(BloodSugarActivity activity, int whole, int tenth, int period) {
        // Tapping the circle view opens the reading dialog.
        activity.findViewById(R.id.hcv).performClick();
        Dialog dialog = dialog();
        ((WheelPicker) dialog.findViewById(R.id.wp1)).setSelectedItemPosition(whole);
        ((WheelPicker) dialog.findViewById(R.id.wp2)).setSelectedItemPosition(tenth);
        ((WheelPicker) dialog.findViewById(R.id.wp3)).setSelectedItemPosition(period + 1);
        dialog.findViewById(R.id.tv_sure).performClick();
        // After a reading is picked, the button switches to its save label and the record waits in
        // pendingRecord until saved.
        assertEquals("保存", ((TextView) activity.findViewById(R.id.bt_save)).getText().toString());
        return pendingState(activity);
    }

    private static String pendingState(BloodSugarActivity activity) {
        try {
            // pendingRecord is private, so it is read by reflection; its valueState is returned as
            // a string to compare with the expected grade.
            java.lang.reflect.Field field = BloodSugarActivity.class.getDeclaredField("pendingRecord");
            field.setAccessible(true);
            return ((com.obdavia.hospital.patient.bean.StepBean) field.get(activity)).valueState + "";
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown as an AssertionError, so the test fails without
            // declaring a checked exception.
            throw new AssertionError(e);
        }
    }
}

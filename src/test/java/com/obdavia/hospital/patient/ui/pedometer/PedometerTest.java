/*
 * Robolectric tests cover the pedometer: how raw readings from a TYPE_STEP_COUNTER sensor become
 * the day's step count stored through PedoMeterDao and uploaded, and how the day, week and month
 * pages show /analyzeStep data. The @Before step registers a shadow step counter with the
 * SensorManager, so PedoMeterActivity can find a sensor and the test can push readings to its
 * listeners. today builds a record for user u1 dated now, whose total is a raw counter reading.
 * The week and month pages sit in a ViewPager and are reached through the fragment manager after
 * the pager is moved and the main looper has run.
 */
package com.obdavia.hospital.patient.ui.pedometer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.PedoMeterData;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PedometerTest extends LoggedInTest {

    private Sensor stepCounter;

    @Before
    public void addStepCounter() {
        stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // The sensor is added to the application's SensorManager before any activity starts, so
        // the activity sees it when it registers its listener.
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(stepCounter);
    }

    @Test
    public void stepsCountedTodayAreUploadedAndShown() {
        // Earlier today the counter stood at 5000 with 1200 steps counted.
        PedoMeterData earlier = today(5000);
        // Insert followed by update leaves a stored baseline for today: counter total 5000 with
        // 1200 steps already counted.
        PedoMeterDao.insertData(RuntimeEnvironment.getApplication(), earlier);
        earlier.count = 1200;
        PedoMeterDao.updateData(RuntimeEnvironment.getApplication(), earlier);
        backend.answer("/analyzeStep/updateStepData/v1", "null");
        backend.answer("/analyzeStep/listMyStepData/v1", "{\"analyzeDate\":0,\"stepCount\":1500,\"targetStep\":\"8000\",\"stepDistance\":\"1.0857\",\"listStepData\":[]}");

        PedoMeterActivity activity = start(PedoMeterActivity.class);
        // A reading of 5300 is 300 above the stored total of 5000, so the count becomes 1200 + 300
        // = 1500, which is what both the upload and the stored row are checked for.
        shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(stepCounter, new float[]{5300}).setTimestamp(1).build());

        // The upload runs asynchronously, so the test polls until its form carries the new count.
        waitFor(() -> form(backend.request("/analyzeStep/updateStepData/v1")).contains("stepCount=1500"));
        List<PedoMeterData> rows = PedoMeterDao.queryByUserId(activity, "u1");
        // A reading later the same day has to update today's row, not add a second one.
        assertEquals(1, rows.size());
        assertEquals(1500, rows.get(0).count);
        TextView steps = activity.findViewById(R.id.tv_step_value);
        waitFor(() -> "1500".equals(steps.getText().toString()));
        assertEquals("目标8000步", ((TextView) activity.findViewById(R.id.tv_step_goal)).getText().toString());
        // The stepDistance of 1.0857 is shown as 1.08, which means it is cut to two decimals;
        // rounding would give 1.09.
        assertEquals("1.08", ((TextView) activity.findViewById(R.id.tv_distance)).getText().toString());
    }

    @Test
    public void counterResetAfterRebootKeepsTheCount() {
        PedoMeterData earlier = today(5000);
        PedoMeterDao.insertData(RuntimeEnvironment.getApplication(), earlier);
        earlier.count = 1200;
        PedoMeterDao.updateData(RuntimeEnvironment.getApplication(), earlier);
        // 100 is below the stored total of 5000, which counts as a counter reset: it becomes the
        // new baseline and adds nothing. 400 then adds 300, so 1200 + 300 = 1500; if the reset
        // reading were added as steps, the result would be 1600.
        PedoMeterDao.saveData(RuntimeEnvironment.getApplication(), today(100));
        PedoMeterDao.saveData(RuntimeEnvironment.getApplication(), today(400));
        assertEquals(1500, PedoMeterDao.queryByUserId(RuntimeEnvironment.getApplication(), "u1").get(0).count);
    }

    @Test
    public void weekViewAndDailyTarget() {
        backend.answer("/analyzeStep/listMyStepData/v1", "{\"currentWeek\":\"12\",\"avgStep\":\"4321.5\",\"stepCount\":0,"
                + "\"listStepData\":[{\"analyzeWeek\":\"一\",\"stepCount\":3000},{\"analyzeWeek\":\"二\",\"stepCount\":6000}]}");
        PedoMeterActivity activity = start(PedoMeterActivity.class);
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The week page sits at index 1 of the fragment manager's list, after the day page.
        Fragment week = activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(week instanceof WeekPedoMeterFragment);
        TextView average = week.getView().findViewById(R.id.tv_steps);
        // The avgStep of 4321.5 has to show as 4321, with the fraction dropped.
        waitFor(() -> "4321".equals(average.getText().toString()));
        assertEquals("第12周", ((TextView) week.getView().findViewById(R.id.tv_current_time)).getText().toString());
        // One row per entry of listStepData, so two rows here.
        assertEquals(2, ((RecyclerView) week.getView().findViewById(R.id.rv)).getAdapter().getItemCount());

        backend.answer("/analyzeStep/settingTargetStep/v1", "null");
        // tv_setting opens the input that input("10000") fills in; after it succeeds, the goal
        // label on the activity must show the new target.
        activity.findViewById(R.id.tv_setting).performClick();
        input("10000");
        assertTrue(form(backend.request("/analyzeStep/settingTargetStep/v1")).contains("targetStep=10000"));
        assertTrue(toasted("设置成功"));
        assertEquals("目标10000步", ((TextView) activity.findViewById(R.id.tv_step_goal)).getText().toString());
    }

    @Test
    public void monthViewShowsAFiveDigitAverageWhole() {
        // 10234.6 has to show as 10234, which means it is cut rather than rounded (rounding would
        // give 10235), even with five digits.
        backend.answer("/analyzeStep/listMyStepData/v1", "{\"currentMouth\":\"6\",\"avgStep\":\"10234.6\",\"stepCount\":0,"
                + "\"listStepData\":[{\"stepCount\":12000},{\"stepCount\":8469}]}");
        PedoMeterActivity activity = start(PedoMeterActivity.class);
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment month = activity.getSupportFragmentManager().getFragments().get(2);
        assertTrue(month instanceof MonthPedoMeterFragment);
        TextView average = month.getView().findViewById(R.id.tv_steps);
        waitFor(() -> "10234".equals(average.getText().toString()));
    }

    private static PedoMeterData today(int total) {
        DateTime now = DateTime.now();
        PedoMeterData data = new PedoMeterData();
        // The pid is built from the total, so records made with different readings have different
        // ids.
        data.pid = "p" + total;
        data.userId = "u1";
        data.total = total;
        data.year = now.getYear();
        data.month = now.getMonthOfYear();
        data.day = now.getDayOfMonth();
        data.timetamp = now.getMillis();
        return data;
    }
}

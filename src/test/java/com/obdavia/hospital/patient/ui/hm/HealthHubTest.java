package com.obdavia.hospital.patient.ui.hm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.healthCheck.BloodPressRecordActivity;
import com.obdavia.hospital.patient.ui.healthCheck.BloodSuagrRecordActivity;
import com.obdavia.hospital.patient.ui.healthManager.DrugReminderListActivity;
import com.obdavia.hospital.patient.ui.healthManager.HealthManagerActivity;
import com.obdavia.hospital.patient.ui.hm.fhl.VitalCapacityActivity;
import com.obdavia.hospital.patient.ui.hm.tl.HearlingCheckActivity;
import com.obdavia.hospital.patient.ui.hm.xl.HeartRateCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.obdavia.hospital.patient.ui.hm.HealthScreens.login;
import static com.obdavia.hospital.patient.ui.hm.HealthScreens.start;
import static com.obdavia.hospital.patient.ui.hm.HealthScreens.tapRow;
import static com.obdavia.hospital.patient.ui.hm.HealthScreens.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HealthHubTest {

    @Test
    public void monitoringTilesOpenTheirChecks() {
        login();
        Bundle extras = new Bundle();
        extras.putString("title", "健康监测");
        HealthMonitoringActivity hub = start(HealthMonitoringActivity.class, extras);
        Class<?>[] screens = {BloodPressRecordActivity.class, BloodSuagrRecordActivity.class, HeartRateCheckActivity.class,
                VisionActivity.class, VitalCapacityActivity.class, HearlingCheckActivity.class};
        RecyclerView tiles = hub.findViewById(R.id.rv);
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getName(), opened(hub, tiles, i).getComponent().getClassName());
        }
    }

    @Test
    public void managementTilesOpenTheReminderLists() {
        HealthManagerActivity hub = start(HealthManagerActivity.class, null);
        RecyclerView tiles = hub.findViewById(R.id.rv);
        Intent infusion = opened(hub, tiles, 1);
        assertEquals(DrugReminderListActivity.class.getName(), infusion.getComponent().getClassName());
        assertEquals(1, infusion.getIntExtra("type", -1));
        tapRow(tiles, 3);
        assertTrue(toastShown("敬请期待"));
    }

    private static Intent opened(Activity hub, RecyclerView tiles, int position) {
        tapRow(tiles, position);
        return shadowOf(hub).getNextStartedActivity();
    }
}

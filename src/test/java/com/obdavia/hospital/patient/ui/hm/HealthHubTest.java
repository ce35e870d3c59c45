/*
 * Checks that the two health hub grids route each tile to its screen. The monitoring hub is tapped
 * tile by tile, and every started intent is matched against an ordered list of expected screens;
 * the management hub is checked for one tile that passes a type extra and one that only shows a
 * toast.
 */
package com.obdavia.hospital.patient.ui.hm;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.LoggedInTest;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HealthHubTest extends LoggedInTest {

    @Test
    public void monitoringTilesOpenTheirChecks() {
        HealthMonitoringActivity hub = start(HealthMonitoringActivity.class, new Intent().putExtra("title", "健康监测"));
        // Order matters: entry i is the screen that tile i must start.
        Class<?>[] screens = {BloodPressRecordActivity.class, BloodSuagrRecordActivity.class, HeartRateCheckActivity.class,
                VisionActivity.class, VitalCapacityActivity.class, HearlingCheckActivity.class};
        RecyclerView tiles = hub.findViewById(R.id.rv);
        for (int i = 0; i < screens.length; i++) {
            tapRow(tiles, i);
            // Each tap starts a new screen from the hub, so its intent is taken right after that
            // tap, before the next tile is tapped.
            assertEquals(screens[i].getName(), started(hub).getComponent().getClassName());
        }
    }

    @Test
    public void managementTilesOpenTheReminderLists() {
        HealthManagerActivity hub = start(HealthManagerActivity.class);
        RecyclerView tiles = hub.findViewById(R.id.rv);
        tapRow(tiles, 1);
        Intent infusion = started(hub);
        assertEquals(DrugReminderListActivity.class.getName(), infusion.getComponent().getClassName());
        // The default of -1 makes an absent extra fail the check instead of passing as 0.
        assertEquals(1, infusion.getIntExtra("type", -1));
        tapRow(tiles, 3);
        // Tile 3 starts nothing and only shows the not-yet-available toast.
        assertTrue(toasted("敬请期待"));
    }
}

/*
 * Exercises medication and infusion reminders. The medication list loads rows and starts
 * ReminderService, and the add form posts a named drug with its schedule. The service schedules an
 * alarm only for a future reminder and clears it when destroyed, and the alarm's intent, passed
 * through ReminderReceiver, shows a notification titled by reminder type. An empty infusion list
 * shows its empty state and opens the infusion form. startedService drains Robolectric's queue of
 * started services, so each service start is seen once.
 */
package com.obdavia.hospital.patient.ui.healthManager;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.service.DefenderService;
import com.obdavia.hospital.patient.service.ReminderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest extends LoggedInTest {

    @Test
    public void addMedicationReminderAndStartTheReminders() {
        // One hour ahead, 3,600,000 ms, so the reminder counts as still to come.
        long later = System.currentTimeMillis() + 3600_000;
        backend.answer("/user/listMyPharmacyRemind/v1", "[{\"id\":\"d1\",\"takeInfo\":\"一天三次\",\"startTime\":0,\"endTime\":0}]");
        backend.answer("/user/getMyRemind/v1", "[{\"id\":\"a1\",\"remindTime\":" + later + ",\"remindType\":\"用药提醒\"}]");
        DrugReminderListActivity list = start(DrugReminderListActivity.class, new Intent().putExtra("title", "用药提醒").putExtra("type", 0));
        RecyclerView rows = list.findViewById(R.id.rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The list is expected to start ReminderService after loading; polling drains the
        // started-service queue until it appears.
        waitFor(() -> startedService(ReminderService.class));

        list.findViewById(R.id.tv_option).performClick();
        ReminderDrugActivity form = follow(list, ReminderDrugActivity.class);
        RecyclerView drugs = form.findViewById(R.id.rv);
        waitFor(() -> drugs.getChildCount() == 1);
        // The drug name is typed into the first EditText of the first drug row.
        firstEdit((ViewGroup) drugs.getChildAt(0)).setText("阿司匹林");
        backend.answer("/user/pharmacyRemind", "{\"remindId\":\"r9\"}");
        form.findViewById(R.id.tv_option).performClick();
        String body = form(backend.request("/user/pharmacyRemind"));
        assertTrue(body, body.contains("userId=u1") && body.contains("isEveryDay=1")
                && body.contains("阿司匹林")   // the drug name in the drugName JSON
                && body.contains("takeInfo") && body.contains("07:00"));
        waitFor(form::isFinishing);
    }

    @Test
    public void alarmOfAComingReminderIsShown() {
        long later = System.currentTimeMillis() + 3600_000;
        // The first reminder fires 1000 ms after the epoch, long past, so only the second one may
        // be scheduled.
        backend.answer("/user/getMyRemind/v1", "[{\"id\":\"old\",\"remindTime\":1000,\"remindType\":\"输液提醒\"},"
                + "{\"id\":\"a1\",\"remindTime\":" + later + ",\"remindType\":\"用药提醒\"}]");
        // Starting the service loads the reminders and sets the alarms.
        ServiceController<ReminderService> service = Robolectric.buildService(ReminderService.class).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        waitFor(() -> alarms.getScheduledAlarms().size() == 1);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The single alarm must trigger at the future reminder's exact time.
        assertEquals(later, alarm.getTriggerAtMs());
        assertTrue(startedService(DefenderService.class));

        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The saved intent is handed straight to the receiver, as the alarm would deliver it.
        new ReminderReceiver().onReceive(RuntimeEnvironment.getApplication(), fired);
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        // The notification title is the reminder's type.
        assertEquals("用药提醒", shadowOf(shown.get(0)).getContentTitle().toString());

        service.destroy();
        // Destroying the service cancels its alarm.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void infusionListWithoutRemindersShowsItsEmptyState() {
        backend.answer("/user/listInfusionRemind/v1", "[]");
        // Type 1 selects the infusion list, whose empty reply leads to the empty view and tips
        // text.
        DrugReminderListActivity list = start(DrugReminderListActivity.class, new Intent().putExtra("type", 1));
        TextView tips = list.findViewById(R.id.tv_tips);
        waitFor(() -> "您还没有输液提醒记录哦~".equals(tips.getText().toString()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.cl_empty).getVisibility());
        list.findViewById(R.id.tv_add).performClick();
        assertEquals(ReminderInfusionActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each getNextStartedService call removes one intent from the queue. A match returns true, and
     * entries drained before it are not seen by later calls.
     */
    private static boolean startedService(Class<?> cls) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(cls.getName())) return true;
        }
        return false;
    }

    /**
     * Only direct children of the row are searched; a missing EditText fails the test with an
     * AssertionError.
     */
    private static EditText firstEdit(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof EditText) return (EditText) row.getChildAt(i);
        }
        throw new AssertionError("no drug name field");
    }
}

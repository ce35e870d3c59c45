/*
 * Each start first starts DefenderService, then reads the cached User; without one the service
 * stops itself. Otherwise it asks the api for that user's reminders. A successful answer goes to
 * setAlarms, which cancels the alarms set before and sets one per future reminder. Each
 * PendingIntent is kept in alarms so that cancelAlarms and onDestroy can take it back.
 */
package com.obdavia.hospital.patient.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obdavia.hospital.patient.BaseService;
import com.obdavia.hospital.patient.bean.AlertBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.healthManager.ReminderReceiver;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's reminders and sets an alarm for each one still to come; the alarm reaches
 * ReminderReceiver. Stopping the service cancels the alarms.
 */
public class ReminderService extends BaseService {

    /**
     * PendingIntents of the alarms currently set, kept so they can be cancelled. The list is empty
     * again after each cancelAlarms.
     */
    private final List<PendingIntent> alarms = new ArrayList<>();
    private Disposable loading;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, including the path below where there is no user.
        startService(new Intent(this, DefenderService.class));
        User user = mCacheUtils.getModel(User.class);
        if (user == null) {
            stopSelf();
            // START_NOT_STICKY keeps the system from restarting a service that has no user to load
            // for.
            return START_NOT_STICKY;
        }
        api.getMyRemind(user.userId)
                .compose(mRxHelper.<List<AlertBean>>apply())
                .subscribe(new RxObserver<List<AlertBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // Kept so onDestroy can dispose a load that is still running.
                        loading = d;
                    }

                    @Override
                    public void next(List<AlertBean> alertBeans) {
                        setAlarms(alertBeans);
                    }

                    @Override
                    public void error(String msg) {
                        LogUtils.logInfo(msg);
                    }
                });
        return START_STICKY;
    }

    private void setAlarms(List<AlertBean> alertBeans) {
        // Clearing first means a repeated load replaces the alarms instead of adding to them; an
        // empty list leaves no alarm at all.
        cancelAlarms();
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        long now = System.currentTimeMillis();
        for (int i = 0; i < alertBeans.size(); i++) {
            AlertBean alert = alertBeans.get(i);
            // Times up to and including now are skipped, so a reminder set for exactly now gets no
            // alarm.
            if (alert.remindTime <= now) {
                continue;
            }
            Intent intent = new Intent(this, ReminderReceiver.class);
            intent.putExtra(ReminderReceiver.EXTRA_ALERT, alert);
            // The list index is the request code, which gives each alarm its own PendingIntent.
            // With three reminders where the first is past, codes 1 and 2 are used.
            PendingIntent operation = PendingIntent.getBroadcast(this, i, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // RTC_WAKEUP reads remindTime as wall-clock milliseconds and wakes the device when the
            // alarm fires.
            alarmManager.set(AlarmManager.RTC_WAKEUP, alert.remindTime, operation);
            alarms.add(operation);
        }
    }

    private void cancelAlarms() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        for (PendingIntent operation : alarms) {
            alarmManager.cancel(operation);
        }
        alarms.clear();
    }

    @Override
    public void onDestroy() {
        if (loading != null) {
            loading.dispose();
        }
        cancelAlarms();
        super.onDestroy();
    }
}

package com.obdavia.hospital.patient.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the reminders running: ReminderService starts it, and when the system restarts it after
 * killing the app it starts ReminderService again. Log out and an empty reminder list stop it
 * before ReminderService.
 */
public class DefenderService extends Service {

    private boolean started;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A first start with a null intent is the system's restart: the reminders are set again.
        if (!started && intent == null) {
            startService(new Intent(this, ReminderService.class));
        }
        started = true;
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

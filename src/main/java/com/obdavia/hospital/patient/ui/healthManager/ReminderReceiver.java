package com.obdavia.hospital.patient.ui.healthManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReminderReceiver extends BroadcastReceiver {

    /**
     * Broadcasts delivered here have no effect. onReceive takes no action.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

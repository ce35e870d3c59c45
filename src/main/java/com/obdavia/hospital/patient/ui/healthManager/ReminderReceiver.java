/*
 * Turns an alarm broadcast that carries an AlertBean into a system notification; a broadcast
 * without the extra is ignored.
 */
package com.obdavia.hospital.patient.ui.healthManager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.AlertBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReminderReceiver extends BroadcastReceiver {

    /**
     * Intent extra key for the Serializable AlertBean; senders must use this same key.
     */
    public static final String EXTRA_ALERT = "alert";

    /**
     * ReminderService's alarm delivers one AlertBean here; it is shown as a notification.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        AlertBean alert = (AlertBean) intent.getSerializableExtra(EXTRA_ALERT);
        if (alert == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "reminder";
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps the user's settings for it, so creating
            // it again on every alarm is allowed.
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        // An alert with an empty remindType falls back to the channel name as its title.
        String title = TextUtils.isEmpty(alert.remindType) ? context.getString(R.string.reminder_channel) : alert.remindType;
        builder.setSmallIcon(R.mipmap.logo)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(new SimpleDateFormat("HH:mm").format(new Date(alert.remindTime)))
                .setWhen(alert.remindTime);
        // Alerts with equal ids replace each other's notification, and all alerts without an id
        // share id 0.
        manager.notify(alert.id == null ? 0 : alert.id.hashCode(), builder.build());
    }
}

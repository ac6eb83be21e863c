/*
 * On each broadcast, ensures the reminder channel exists on Android 8.0 and later, builds a tap
 * intent for MainActivity and posts the reminder under the fixed id 100.
 */
package com.app.studynotesmaker.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.app.studynotesmaker.R;
import com.app.studynotesmaker.activity.MainActivity;

/**
 * Fired by the daily reminder alarms that MainActivity schedules: posts a reminder whose tap opens
 * the app.
 */
public class NotificationReceiver extends BroadcastReceiver {

    public static final String CHANNEL_ID = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not reset it, so repeating this on every
            // broadcast keeps the user's channel settings.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Daily reminders", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP brings an
        // existing MainActivity forward instead of stacking another.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required on Android 12 and later; the fixed request code with
        // FLAG_UPDATE_CURRENT reuses one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The fixed id makes each new reminder replace one that is still shown.
        manager.notify(100, builder.build());
    }
}

/*
 * Schedules a repeating wake-up broadcast to this same receiver and handles each delivery.
 * setAlarm first cancels any earlier schedule, then registers an inexact repeating RTC_WAKEUP
 * alarm that starts now and repeats every 60000 ms (one minute). Each delivery reaches onReceive,
 * which holds a partial wake lock while it constructs an AutoAttendanceHandler and releases the
 * lock in a finally block. cancelAlarm rebuilds a PendingIntent with the same target class and
 * request code 0, so AlarmManager can match it to the one setAlarm registered.
 */
package com.garnolor.decibelmobilesolution.Attendance.AutoAttendance;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

public class Alarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running while the handler is built, even with the
            // screen off; the finally block below releases it even when construction throws.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
            wl.acquire();
            try {
                new AutoAttendanceHandler(false,null);
            } finally {
                wl.release();
            }
        } catch (Exception e) {
        }
    }

    public void setAlarm(Context context) {
        try {
            // this will close any instances that are running right now.
            cancelAlarm(context);
        } catch (Exception e) {
        }

        try {

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            PendingIntent pendingIntent;
            Intent i = new Intent(context, Alarm.class);
            // From Android 12 (API 31, S) a PendingIntent must declare its mutability, so
            // FLAG_IMMUTABLE is passed there and no flags are passed on older releases.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                pendingIntent = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
                am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 60000, pendingIntent);
            }
            else{
                pendingIntent = PendingIntent.getBroadcast(context, 0, i, 0);
                am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 60000, pendingIntent);
            }

        } catch (IllegalStateException ex) {
        }
    }

    public void cancelAlarm(Context context) {
        try {
            // Uses the same intent target and request code 0 as setAlarm, which is what
            // AlarmManager compares when deciding which alarm to cancel.
            Intent intent = new Intent(context, Alarm.class);
            PendingIntent sender;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                sender = PendingIntent.getBroadcast(context, 0, intent, 0);
            }

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(sender);

        } catch (Exception e) {

        }
    }
}

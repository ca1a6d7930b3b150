/*
 * A started service that, on each start command, builds a silent notification and shows it in the
 * foreground below Android 12. It then schedules AutoAttendanceWorker as unique periodic "Auto"
 * work every 15 minutes and tears itself down at once. The steps run in a fixed order:
 * onStartCommand, then the notification method, then the worker method, then a direct onDestroy
 * call. Binding is not supported.
 */
package com.garnolor.decibelmobilesolution;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.garnolor.decibelmobilesolution.Attendance.AutoAttendance.AutoAttendanceWorker;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;

import java.util.concurrent.TimeUnit;

public class MyAutoAttendanceService extends Service {

    public static final String TAG = "MyAutoAttendanceService";


    @Override
    public IBinder onBind(Intent intent) {
        // Any bind attempt throws, so the service can only be used through startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        showAutoAttendanceHighPriorityNotification(this);
        // Returns the base Service's default restart mode; the work has already been scheduled and
        // the service stopped by this point.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestory");
        // On N and later the flag form removes the notification, and the boolean form after it
        // does the same on every version. Calling stopForeground when startForeground never ran,
        // as on Android 12 and later here, leaves nothing to remove.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
        }
        stopForeground(true);
        // stopSelf makes the system run its own onDestroy later, which repeats these stop calls.
        stopSelf();
    }

    private void showAutoAttendanceHighPriorityNotification(Context context) {

        // Silent and auto-cancelled; PRIORITY_MAX with the reminder category affects placement on
        // versions before notification channels, where the channel's importance takes over from
        // Android 8.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, AppConstants.CHANNEL_ID_AUTO_ATTENDANCE)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle("Auto attendance initialization")
                .setContentText("Checking for auto attendance.")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setColorized(true)
                .setNotificationSilent()
                .setColor(ContextCompat.getColor(context, R.color.teal_green))
                .setOngoing(false)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);

        // The foreground notification is only shown below Android 12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || Build.VERSION.CODENAME.equals("S")) {

        } else {
            // Promotes the service to the foreground with the auto-attendance notification id,
            // which lets it keep running while the worker is scheduled.
            startForeground(AppConstants.NOTIFICATION_ID_AUTO_ATTENDANCE, mBuilder.build());
        }
        // Scheduling happens after the foreground step, and on every Android version.
        startAutoAttendanceWorker(context);
        Log.d(TAG, "startForeground");
    }

    public void startAutoAttendanceWorker(Context context) {
        Log.d(TAG, "startAutoAttendanceWorker");
        Constraints myConstraints = new Constraints.Builder()
                .setRequiresCharging(false)
                .build();
        try {
            WorkManager.getInstance(context).cancelUniqueWork("Auto");
        } catch (Exception e) {

        }
        // Same 15-minute periodic request as the receiver, with the charging constraint set to
        // false.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(AutoAttendanceWorker.class,
                15,
                TimeUnit.MINUTES)
                .setConstraints(myConstraints)
                .build();
        // REPLACE keeps one "Auto" schedule no matter how often the service is started.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("Auto", ExistingPeriodicWorkPolicy.REPLACE, request);

        // Calls teardown directly, so the service drops its foreground state and stops itself as
        // soon as the work is enqueued.
        onDestroy();
    }
}

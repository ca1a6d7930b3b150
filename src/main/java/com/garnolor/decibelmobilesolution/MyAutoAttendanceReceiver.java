/*
 * On any broadcast, schedules AutoAttendanceWorker as unique periodic work named "Auto" every 15
 * minutes, with no charging requirement, replacing any earlier schedule. It then tries to stop
 * MyAutoAttendanceService. MyAutoAttendanceService runs the same scheduling steps under the same
 * work name, so whichever of the two enqueues last defines the schedule.
 */
package com.garnolor.decibelmobilesolution;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.garnolor.decibelmobilesolution.Attendance.AutoAttendance.AutoAttendanceWorker;

import java.util.concurrent.TimeUnit;

public class MyAutoAttendanceReceiver extends BroadcastReceiver {
    private static final String TAG = "MyAutoAttendanceService";

    @Override
    public void onReceive(Context context, Intent intent) {
        startAutoAttendanceWorker(context);
    }

    public void startAutoAttendanceWorker(Context context) {
        Log.d(TAG, "startAutoAttendanceWorker");
        Constraints myConstraints = new Constraints.Builder()
                .setRequiresCharging(false)
                .build();
        try {
            // Cancels only the earlier "Auto" schedule; other work such as "Sync" keeps running.
            // Failures are swallowed so that enqueueing still runs.
            WorkManager.getInstance(context).cancelUniqueWork("Auto");
        } catch (Exception e) {

        }
        // Fifteen minutes is the shortest repeat interval WorkManager accepts for periodic work.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(AutoAttendanceWorker.class,
                15,
                TimeUnit.MINUTES)
                .setConstraints(myConstraints)
                .build();
        // REPLACE drops any existing "Auto" work before enqueueing this request, so repeated
        // broadcasts leave one schedule rather than piling up.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("Auto", ExistingPeriodicWorkPolicy.REPLACE, request);

        // Stopping a service that is not running does nothing, and any exception is ignored so
        // onReceive still returns normally.
        try {
            context.stopService(new Intent(context, MyAutoAttendanceService.class));
        } catch (Exception e) {

        }
    }
}

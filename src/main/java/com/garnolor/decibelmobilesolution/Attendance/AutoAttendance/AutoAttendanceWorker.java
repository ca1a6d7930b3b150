/*
 * A WorkManager task that starts AlarmService through the application context each time it runs.
 * Any exception from starting the service is printed and swallowed, and doWork reports success in
 * every case, so a failed start is never retried by WorkManager.
 */
package com.garnolor.decibelmobilesolution.Attendance.AutoAttendance;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;

public class AutoAttendanceWorker extends Worker {

    public static final String TAG = "AutoAttendanceWorker";

    public AutoAttendanceWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {

        try {
            Log.d("AutoAttendanceWorker", "I am started 1");
            Log.d("MyAutoAttendanceService", "doWork");
            Application.getAppContext().startService(new Intent(Application.getAppContext(), AlarmService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Indicate whether the work finished successfully with the Result
        return ListenableWorker.Result.success();
    }
}

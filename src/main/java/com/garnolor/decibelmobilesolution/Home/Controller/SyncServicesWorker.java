/*
 * Runs HomeServicesSync.syncAllServices as a WorkManager job and reports success whatever happens
 * inside it.
 */
package com.garnolor.decibelmobilesolution.Home.Controller;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class SyncServicesWorker extends Worker {

    public static final String TAG = "SyncServicesWorker";
    public SyncServicesWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        try{
            Log.d(TAG, "SyncServicesWorker is Started");
            // Created directly rather than attached to an activity, so the sync uses the static
            // activity fallback.
            HomeServicesSync homeServicesSync = new HomeServicesSync();
            homeServicesSync.syncAllServices();

        } catch (Exception e) {

        }
        // Success is returned even when an exception is swallowed, so the work is never retried.
        return ListenableWorker.Result.success();
    }
}

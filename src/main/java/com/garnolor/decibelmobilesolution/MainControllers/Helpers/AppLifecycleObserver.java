/*
 * Schedules the background sync job whenever the app as a whole goes to the background. Once
 * registered on the process lifecycle, its ON_STOP callback calls startUpdateWorker. That cancels
 * any unique work named "Sync" and enqueues a ten-hour periodic SyncServicesWorker under the same
 * name. The foreground callback does nothing.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.garnolor.decibelmobilesolution.Home.Controller.SyncServicesWorker;

import java.util.concurrent.TimeUnit;

public class AppLifecycleObserver implements LifecycleObserver {
    public static final String TAG = AppLifecycleObserver.class.getCanonicalName();

    /**
     * Fires each time the app leaves the foreground, so every trip to the background re-creates
     * the schedule.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        startUpdateWorker();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {

    }

    public void startUpdateWorker() {
        // Not requiring charging matches the default; no other constraint is set.
        Constraints constraints = new Constraints.Builder()
                .setRequiresCharging(false)
                .build();
        try {
            // Cancels only the earlier "Sync" schedule; the "Auto" attendance worker keeps running.
            // Failures here are ignored so the new schedule is still enqueued.
            WorkManager.getInstance(Application.getAppContext())  //Cancel work by unique name "Sync"
                    .cancelUniqueWork("Sync");
        } catch (Exception e) {
        }
        PeriodicWorkRequest updateWorkRequest =
                new PeriodicWorkRequest.Builder(SyncServicesWorker.class, 10, TimeUnit.HOURS)
                        .setConstraints(constraints)
                        .build();
        // REPLACE swaps out any existing "Sync" work, so the ten-hour period restarts from each
        // enqueue.
        WorkManager
                .getInstance(Application.getAppContext()).
                enqueueUniquePeriodicWork("Sync", ExistingPeriodicWorkPolicy.REPLACE, updateWorkRequest);
    }

}

/*
 * Runs a queued accept or reject for a to-do notification in the background. It reads id, type,
 * status and remarks from the work input and passes them, with no view or fragment, to
 * NotificationServicesFragment.acceptRejectNotification.
 */
package com.garnolor.decibelmobilesolution.ToDo;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NotificationServicesFragment;

public class TodoWorker extends Worker {

    private static final  String TAG = TodoWorker.class.getName();
    public TodoWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The call uses the static MainActivity.activity. A missing "id" becomes the text "null"
        // through string concatenation.
        NotificationServicesFragment.acceptRejectNotification(MainActivity.activity,null, getInputData().getString("id") + "", getInputData().getString("type"),
                getInputData().getString("status"), getInputData().getString("remarks"),null);
        // Success is reported whatever the call did, so WorkManager never retries this work.
        return ListenableWorker.Result.success();
    }

}

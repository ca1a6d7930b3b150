// Stand-in for the AsyncManager library (com.desmond.asyncmanager): runs a task's doLongOperation on a background thread, then its callback on the main thread.
package com.desmond.asyncmanager;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncManager() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void runBackgroundTask(final PersistedTaskRunnable task) {
        EXECUTOR.execute(() -> {
            try {
                final Object result = task.doLongOperation(null);
                MAIN.post(() -> task.callback(result));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }
}

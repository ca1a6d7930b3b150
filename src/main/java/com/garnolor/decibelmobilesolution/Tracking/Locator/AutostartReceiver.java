package com.garnolor.decibelmobilesolution.Tracking.Locator;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Restarts location tracking after a reboot or an app update when a ride is still in progress.
 * From O on a receiver may start it only as a foreground service, which goes to the foreground and
 * takes its own wake lock in onCreate; below O TrackingService releases the wake lock taken here
 * through completeWakefulIntent.
 */
public class AutostartReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (TrackingController.isTrackingRequired()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(new Intent(context, TrackingService.class));
                } else {
                    startWakefulService(context, new Intent(context, TrackingService.class));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.garnolor.decibelmobilesolution.Tracking.Locator;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Restarts location tracking after a reboot or an app update when a ride is still in progress.
 * TrackingService releases the wake lock taken here through completeWakefulIntent.
 */
public class AutostartReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (TrackingController.isTrackingRequired()) {
                startWakefulService(context, new Intent(context, TrackingService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

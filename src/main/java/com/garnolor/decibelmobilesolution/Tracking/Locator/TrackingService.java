package com.garnolor.decibelmobilesolution.Tracking.Locator;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.garnolor.decibelmobilesolution.R;

/**
 * Long-running location tracking service. It runs in the foreground and holds a partial wake lock
 * while tracking is active.
 */
public class TrackingService extends Service {
    private PowerManager.WakeLock wakeLock;
    private TrackingController trackingController;
    private static final int NOTIFICATION_ID = 1000;

    private static final String TAG = "TrackingService";

    /**
     * Builds the foreground notification used below O. Tapping it opens the system settings
     * screen.
     */
    private static Notification createNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "109")
                .setSmallIcon(R.drawable.notification_icon)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_SERVICE);

        Intent notificationIntent = new Intent(Settings.ACTION_SETTINGS);
        PendingIntent pendingIntent;

        // Uses request code 0 and no flags, so a later call with an equal intent gets the same
        // PendingIntent back.
        pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        return notification;
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "service create");
        // The service goes to the foreground before tracking starts. Any failure is swallowed, so
        // tracking still starts without a notification.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startMyOwnForeground();
            } else
                startForeground(NOTIFICATION_ID, createNotification(this));
        } catch (Exception e) {
        }



        // Without fine location permission, no wake lock or controller is created and the service
        // stays idle. The null checks in onDestroy cover this case.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The partial lock keeps the CPU running with the screen off, so tracking continues.
            // It is released only in onDestroy.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            wakeLock.acquire();

            trackingController = new TrackingController(this);
            trackingController.start();
        }

        // Below O, a second service is started that posts a notification under the same
        // NOTIFICATION_ID.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent intent = new Intent(this, HideNotificationService.class);
            ContextCompat.startForegroundService(this, intent);
        }
    }

    /**
     * From O on, a foreground notification needs a channel. Creating a channel that already exists
     * has no effect, so this can run on every create.
     */
    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "com.garnolor.decibelmobilesolution";
        String channelName = "My Background Service";
        NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        channel.setLightColor(Color.BLUE);
        channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle("Decibel")
                .setPriority(NotificationManager.IMPORTANCE_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts a sticky service, so there is nothing to
        // complete.
        if (intent != null) {
            AutostartReceiver.completeWakefulIntent(intent);
        }
        // Asks the system to recreate the service after it is killed; that restart delivers a null
        // intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "service destroy");
        stopForeground(true);
        // Checking isHeld avoids releasing a lock that was never acquired (permission denied) or
        // is already released. Either case would throw.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (trackingController != null) {
            trackingController.stop();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class HideNotificationService extends Service {

        @Override
        public void onCreate() {

            try {
                stopForeground(true);
            } catch (Exception e) {
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startMyOwnForeground();
            } else
                startForeground(NOTIFICATION_ID, createNotification(this));
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Stops as soon as it is started. START_NOT_STICKY keeps the system from recreating
            // it.
            stopSelfResult(startId);
            return START_NOT_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }


    }


}

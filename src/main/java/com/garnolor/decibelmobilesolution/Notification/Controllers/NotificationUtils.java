package com.garnolor.decibelmobilesolution.Notification.Controllers;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.R;

import org.litepal.LitePalApplication;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Notification channels, pushed-message notifications and the foreground check.
 */
public class NotificationUtils {
    private final Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
    }

    /**
     * The high-importance channel used for call alerts and pushed messages.
     */
    public static void createNotificationChannel() {
        createChannel(AppConstants.CHANNEL_ID_CALL_ALERT, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void createAutoAttendanceChannel() {
        createChannel(AppConstants.CHANNEL_ID_AUTO_ATTENDANCE, NotificationManager.IMPORTANCE_DEFAULT);
    }

    private static void createChannel(String id, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) LitePalApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(id, id, importance));
            }
        }
    }

    /**
     * True unless one of this app's processes is running in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.pkgList != null) {
                    for (String pkg : process.pkgList) {
                        if (pkg.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public void playNotificationSound() {
        try {
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /**
     * Shows the message, opening intent when tapped. timeStamp ("yyyy-MM-dd HH:mm:ss") becomes the
     * shown time, and an image URL that can be loaded is shown as a big picture.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        if (message == null || message.trim().isEmpty()) {
            return;
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, AppConstants.CHANNEL_ID_CALL_ALERT)
                .setSmallIcon(R.drawable.notification_icon)
                .setColor(ContextCompat.getColor(mContext, R.color.teal_green))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(mContext, 0, intent, flags))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        try {
            builder.setWhen(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(timeStamp).getTime());
        } catch (Exception ignored) {
        }
        int id = AppConstants.NOTIFICATION_ID;
        if (imageUrl != null && imageUrl.length() > 4) {
            try (InputStream in = new URL(imageUrl).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    builder.setStyle(new NotificationCompat.BigPictureStyle().setSummaryText(message).bigPicture(bitmap));
                    id = AppConstants.NOTIFICATION_ID_BIG_IMAGE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        NotificationManagerCompat.from(mContext).notify(id, builder.build());
    }
}

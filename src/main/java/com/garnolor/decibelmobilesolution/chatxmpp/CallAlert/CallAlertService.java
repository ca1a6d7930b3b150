/*
 * Runs a started foreground service that rings and shows a high-priority call notification, either
 * for an incoming call or for an outgoing call that it also places. onStartCommand copies the call
 * direction and details from intent extras into fields, starts a timeout timer, then passes those
 * fields to one of two notification builders, which start the ringtone and move the service to the
 * foreground. The reject or cancel action ends the call by stopping the service through
 * CallRejectBroadcastReceiver. onDestroy, also reached when the timer runs out, cancels the timer,
 * closes NewCallActivity, removes the notification and restores the audio settings.
 */
package com.garnolor.decibelmobilesolution.chatxmpp.CallAlert;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

public class CallAlertService extends Service {

    /**
     * Comma-split incoming call data, in this index order: message text, initiator, group name,
     * group unique name, group index, conversation id.
     */
    private String[] incomingCallData;

    private CountDownTimer countDownTimer;

    /**
     * Lets the timeout act at most once; onFinish and onDestroy both clear it, so an onFinish that
     * arrives after onDestroy does nothing.
     */
    private boolean isReceptUpdateRequired = true;

    /**
     * The string fields start as empty strings so notification text and extras stay non-null
     * unless an intent value replaces them.
     */
    private String groupUniqueName = "";

    private String groupMsgText = "";

    private String callInitiatedBy = "";

    private String conversationId = "";

    private String groupIndex = "";

    private String groupName = "";

    private String outgoingConversationId = "";

    private String outgoingRecipientName = "";

    MediaPlayer mp;

    AudioManager audioManager;
    /**
     * A value of -1 means no volume was captured; onDestroy restores the music volume only when
     * this is 0 or more.
     */
    private int previousMusicVolume = -1;

    /**
     * Defaults to incoming, both here and when the intent lacks the INCOMING_CALL extra.
     */
    boolean isIncoming = true;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is used only through startService and stopService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent throws here and is caught, which leaves isIncoming at its current value
        // (true on a new instance).
        try {
            isIncoming = intent.getBooleanExtra(AppConstants.INCOMING_CALL, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Only a value that contains a comma is treated as incoming data. For example,
            // "Hi,42,Team,t1,7,c9" fills all six fields. "Hi,42" fills only the first two, and the
            // other assignments throw and are skipped, so those fields keep their earlier values.
            // split also drops trailing empty pieces, so "Hi,42,,," yields two parts.
            if (intent.getStringExtra(AppConstants.INCOMING_CALL_DATA) != null &&
                    intent.getStringExtra(AppConstants.INCOMING_CALL_DATA).contains(",")) {
                incomingCallData = intent.getStringExtra(AppConstants.INCOMING_CALL_DATA).split(",");
                Logger.d("incoming_call_data " + intent.getStringExtra(AppConstants.INCOMING_CALL_DATA));
                try {groupMsgText = incomingCallData[0];} catch (Exception e) {}
                try {callInitiatedBy = incomingCallData[1];} catch (Exception e) {}
                try {groupName = incomingCallData[2];} catch (Exception e) {}
                try {groupUniqueName = incomingCallData[3];} catch (Exception e) {}
                try {groupIndex = incomingCallData[4];} catch (Exception e) {}
                try {conversationId = incomingCallData[5];} catch (Exception e) {}

            } else {
                // Outgoing path: each field is overwritten only when its extra is present, and the
                // literal text "null" for the group name is ignored so the notification falls back
                // to the recipient name.
                String extraConversationId = intent.getStringExtra(AppConstants.OUTGOING_CONVERSATION_ID);
                String extraGroupName = intent.getStringExtra(AppConstants.OUTGOING_CALL_GROUP_NAME);
                Logger.d("is_in_conversation_id " + extraConversationId);
                Logger.d("is_in_group_id " + extraGroupName);

                if (extraConversationId != null) conversationId = extraConversationId;
                if (extraGroupName != null && !extraGroupName.equals("null")) groupName = extraGroupName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.d("CallAlert_onStartCommand");

        // Runs before either notification; a later start command does not restart an existing
        // timer, so the timeout counts from the first start.
        initTimer();

        if (isIncoming) {
            Logger.d("CallAlert_IncomingHighPriorityNotification");
            showIncomingHighPriorityNotification(this);
        } else {
            // createCall runs on AsyncTask's background executor because it reads the stored
            // profile before it queues the network request.
            outgoingConversationId = intent.getStringExtra(AppConstants.OUTGOING_CONVERSATION_ID);
            outgoingRecipientName = intent.getStringExtra(AppConstants.OUTGOING_CALL_RECIPIENT_NAME);
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    CallController.createCall(outgoingConversationId);
                }
            });
            Logger.d("CallAlert_OutgoingHighPriorityNotification");
            showOutgoingHighPriorityNotification(this);
        }

        // Returns the default Service start result.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    /**
     * All three PendingIntents use request code 0 with FLAG_UPDATE_CURRENT. Accept and reject
     * target different receiver classes, so they stay distinct, and a later incoming call replaces
     * the extras of the earlier intents.
     */
    private void showIncomingHighPriorityNotification(Context context) {
        // Play incoming ring tone
        setupRingTone(context,1);

        // User Actions
        PendingIntent acceptPendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, CallAcceptBroadcastReceiver.class).putExtra("groupUniqueName", groupUniqueName)
                        .putExtra("callInitiatedBy", callInitiatedBy).putExtra("conversationId", conversationId),
                PendingIntent.FLAG_UPDATE_CURRENT);
        // CallRejectBroadcastReceiver reads these three extras, sends the cancel status and stops
        // this service.
        PendingIntent rejectPendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, CallRejectBroadcastReceiver.class).putExtra("groupUniqueName", groupUniqueName)
                        .putExtra("callInitiatedBy", callInitiatedBy).putExtra("conversationId", conversationId),
                PendingIntent.FLAG_UPDATE_CURRENT);

        Logger.d("CallAlert_higher_notification_1");
        // Joins the six fields with commas in the same order that onStartCommand splits them, so
        // NewCallActivity gets the same layout. A value containing a comma would shift the later
        // fields when the string is split again.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, NewCallActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(AppConstants.INCOMING_CALL_DATA, groupMsgText + "," + callInitiatedBy + ","
                                + groupName + "," + groupUniqueName + "," + groupIndex + "," + conversationId)
                        .putExtra(AppConstants.INCOMING_CALL, true),
                PendingIntent.FLAG_UPDATE_CURRENT);
        Logger.d("CallAlert_higher_notification_2");
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, AppConstants.CHANNEL_ID_CALL_ALERT)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle("Incoming call")
                        .setContentText(groupMsgText.trim())
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .setColorized(true)
                        .setColor(ContextCompat.getColor(context, R.color.teal_green))
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .addAction(R.drawable.ic_close, "Reject", rejectPendingIntent)
                        .addAction(R.drawable.icons8_call_64, "Accept", acceptPendingIntent)
                        .setFullScreenIntent(fullScreenPendingIntent, true);

        Logger.d("CallAlert_higher_notification_3");
        // If startForeground throws, the exception is swallowed; the ringtone started above keeps
        // playing and the timer still runs.
        try {
            startForeground(AppConstants.NOTIFICATION_ID_CALL_ALERT, notificationBuilder.build());
        } catch (Exception e) {
        }
    }

    /**
     * Outgoing variant: it has only a Cancel action and a content intent, with no full-screen
     * intent. Its reject intent carries the initiator and conversation but no group unique name.
     */
    private void showOutgoingHighPriorityNotification(Context context) {
        // Play calling ring tone
        setupRingTone(context,2);

        // User Actions
        PendingIntent rejectPendingIntent = PendingIntent.getBroadcast(context,
                0, new Intent(context, CallRejectBroadcastReceiver.class)
                        .putExtra("callInitiatedBy", callInitiatedBy).putExtra("conversationId", conversationId),
                PendingIntent.FLAG_UPDATE_CURRENT);

        Logger.d("CallAlert_higher_notification_1");
        // Tapping the notification opens NewCallActivity with no extras.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, NewCallActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        Logger.d("CallAlert_higher_notification_2");
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, AppConstants.CHANNEL_ID_CALL_ALERT)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle("Calling..")
                        .setContentText(groupName.isEmpty() ? outgoingRecipientName : groupName)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .setColorized(true)
                        .setColor(ContextCompat.getColor(context, R.color.teal_green))
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setVibrate(null)
                        .addAction(R.drawable.ic_close, "Cancel", rejectPendingIntent)
                        .setContentIntent(fullScreenPendingIntent);

        Logger.d("CallAlert_higher_notification_3");
        try {
            startForeground(AppConstants.NOTIFICATION_ID_CALL_ALERT, notificationBuilder.build());
        } catch (Exception e) {
        }
    }

    /**
     * Steps run in this order: the timer is stopped first, so a pending onFinish cannot call
     * stopSelf again; then the call screen is finished, the notification removed and the audio
     * reset.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (countDownTimer != null) {
                isReceptUpdateRequired = false;
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Finishes the call screen through its static reference; when there is none, the
            // exception is swallowed.
            NewCallActivity.activity.finish();
        } catch (Exception e) {}

        // API 24 and later get the flag form; the boolean call below runs on every version as
        // well, and both remove the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        }
        stopForeground(true);

        // When mp or audioManager is null, the whole block is skipped, including the reset of the
        // audio mode and speakerphone.
        try {
            mp.stop();
            mp.release();
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        } catch (Exception e) {}
        try {
            if (previousMusicVolume >= 0) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previousMusicVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }
        } catch (Exception e) {}
    }

    /**
     * Does nothing once a player exists, so a repeated start keeps the first tone. A tuneId of 1
     * plays the incoming ring and 2 the dialing tone. Any other value plays nothing and leaves
     * previousMusicVolume at -1.
     */
    private void setupRingTone(Context context, int tuneId) {

        if (mp != null) {
            return;
        }

        if (tuneId ==1) {
            mp = MediaPlayer.create(context, R.raw.latest_new_ringtone);

            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            previousMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The current music volume is saved before the stream is raised to its maximum.
            int volumeLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Raises the music stream to its maximum without the system volume sound or vibration;
            // onDestroy puts the earlier volume back.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            // The incoming ring plays on the speaker, unless a wired headset is plugged in.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);

            if(audioManager.isWiredHeadsetOn()) {
                audioManager.setSpeakerphoneOn(false);
            }

            // Loops until onDestroy stops and releases the player.
            mp.setLooping(true);
            mp.start();
        } else if (tuneId == 2) {

            mp = MediaPlayer.create(context, R.raw.dialing_ring);

            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            previousMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int volumeLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

            // The outgoing dialing tone always plays with the speakerphone off.
            audioManager.setSpeakerphoneOn(false);

            mp.setLooping(true);
            mp.start();
        }
    }

    /**
     * Creates one timer per service instance that runs for AppConstants.CALL_DELAY_TIME
     * milliseconds. Its one-second ticks are ignored; only onFinish acts.
     */
    private void initTimer() {
        if (countDownTimer != null) {
            return;
        }

        countDownTimer = new CountDownTimer(AppConstants.CALL_DELAY_TIME, 1000) {

            @Override
            public void onTick(long leftTime) {

            }

            @Override
            public void onFinish() {
                if (isReceptUpdateRequired) {
                    isReceptUpdateRequired = false;
                    countDownTimer.cancel();
                    // stopSelf leads to onDestroy, which tears down the ringtone, notification and
                    // audio changes.
                    stopSelf();
                    try {
                        Toast.makeText(getApplicationContext(), "Time out", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {e.printStackTrace();}
                }
            }
        };
        countDownTimer.start();
    }
}

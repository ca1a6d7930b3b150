/*
 * Shows a full-screen call alert over the lock screen for both incoming and outgoing calls.
 * onCreate wakes the screen, starts a CALL_DELAY_TIME countdown and plays a looping ringtone or
 * dial tone at maximum music volume. For outgoing calls it also places the call on a background
 * thread. It then fills the labels from a comma-separated data extra or from outgoing extras.
 * Accept hands off to VideoChatActivity, while reject or timeout reports CALL_CANCEL through
 * recipientStatusUpdate. onStop and onDestroy restore the audio mode, the speaker and the saved
 * volume.
 */
package com.garnolor.decibelmobilesolution.chatxmpp.CallAlert;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.chatxmpp.ChatVoiceVideo.VideoChatActivity;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

public class CallActivity extends CallController {

    /**
     * Points to the latest instance; it is set in onCreate and cleared in onDestroy.
     */
    public static Activity activity;

    FloatingActionButton fbAccept, fbReject;
    TextView tv_groupMsg, tv_groupName;
    AudioManager audioManager;
    MediaPlayer mp;
    /**
     * A value of -1 means no volume was saved. setupRingTone stores the music stream level before
     * raising it, and onDestroy restores the level only when it is zero or more.
     */
    private int previousMusicVolume = -1;
    /**
     * Defaults to true, so an intent without the INCOMING_CALL extra is treated as incoming and
     * shows the accept button.
     */
    private boolean isIncoming = true;
    /**
     * Holds the INCOMING_CALL_DATA extra split on commas. Positions 0 to 5 become the message
     * text, the caller, the group name, the group unique name, the group index and the
     * conversation ID.
     */
    private String[] incomingCallData;
    /**
     * These start empty. Every later assignment is either a split element or a null-checked extra,
     * so these fields never hold null and their isEmpty checks cannot throw.
     */
    private String groupUniqueName = "", groupMsgText = "", callInitiatedBy = "", conversationId = "", groupIndex = "",
            groupName = "";
    private CountDownTimer countDownTimer;
    private boolean isbtnAcceptPressed = false, isbtnRejectPressed = false;
    /**
     * Cleared when accept or reject is pressed, or on destroy, so the timer's onFinish neither
     * sends a second CALL_CANCEL nor finishes the activity again.
     */
    private boolean isReceptUpdateRequired = true;
    private String outgoingRecipientName = "";
    private String outgoingConversationId = "";

    @Override
    protected void refreshUiReal() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 27 the activity methods handle showing over the keyguard and waking the
        // display, and the keyguard is asked to dismiss. Older versions use the equivalent window
        // flags, plus keep-screen-on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            keyguardManager.requestDismissKeyguard(this, null);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }


        setContentView(R.layout.incoming_call_alert);
        activity = this;

        // The timer starts before any extras are read, so it counts from creation for both call
        // directions. Its onFinish reads the caller and conversation fields only when it fires, by
        // which time they are filled.
        initTimer();


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);


        fbAccept = findViewById(R.id.iv_accept);
        fbReject = findViewById(R.id.iv_reject);

        tv_groupMsg = findViewById(R.id.tv_user_email);
        tv_groupName = findViewById(R.id.tv_user_name);

        try {
            isIncoming = getIntent().getBooleanExtra(AppConstants.INCOMING_CALL, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isIncoming) {
            fbAccept.setVisibility(View.VISIBLE);
            // Type 1 selects the incoming ringtone routed to the speaker, and type 2 below selects
            // the dial tone with the speaker off.
            setupRingTone(1);
        } else {
            fbAccept.setVisibility(View.GONE);
            setupRingTone(2);
            outgoingConversationId = getIntent().getStringExtra(AppConstants.OUTGOING_CONVERSATION_ID);
            outgoingRecipientName = getIntent().getStringExtra(AppConstants.OUTGOING_CALL_RECIPIENT_NAME);
            // createCall comes from CallController and runs on AsyncTask's serial background
            // executor, so it does not block the UI thread while the dial tone plays.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // place the outgoing call
                    createCall(outgoingConversationId);
                }
            });
        }
        try {
            // Only a value containing a comma is parsed. For example, "Hi,42,Team,team_x,7,99"
            // gives message "Hi", caller "42", group "Team", unique name "team_x", index "7" and
            // conversation "99". A shorter value such as "Hi,42" throws
            // ArrayIndexOutOfBoundsException for the later positions, and each empty catch keeps
            // that field's default. split also drops trailing empty items.
            if (getIntent().getStringExtra(AppConstants.INCOMING_CALL_DATA) != null
                    && getIntent().getStringExtra(AppConstants.INCOMING_CALL_DATA).contains(",")) {
                incomingCallData = getIntent().getStringExtra(AppConstants.INCOMING_CALL_DATA).split(",");
                Logger.d("incoming_call_data " + getIntent().getStringExtra(AppConstants.INCOMING_CALL_DATA));
                try {
                    groupMsgText = incomingCallData[0];
                } catch (Exception exception) {
                }
                try {
                    callInitiatedBy = incomingCallData[1];
                } catch (Exception exception) {
                }
                try {
                    groupName = incomingCallData[2];
                } catch (Exception exception) {
                }
                try {
                    groupUniqueName = incomingCallData[3];
                } catch (Exception exception) {
                }
                try {
                    groupIndex = incomingCallData[4];
                } catch (Exception exception) {
                }
                try {
                    conversationId = incomingCallData[5];
                } catch (Exception exception) {
                }
            } else {
                // Without comma-separated data, the conversation ID and group name come from the
                // outgoing extras. A null extra or the literal string "null" leaves the default in
                // place.
                String extraConversationId = getIntent().getStringExtra(AppConstants.OUTGOING_CONVERSATION_ID);
                String extraGroupName = getIntent().getStringExtra(AppConstants.OUTGOING_CALL_GROUP_NAME);
                Logger.d("is_in_conversation_id " + extraConversationId);
                Logger.d("is_in_group_id " + extraGroupName);

                if (extraConversationId != null) {
                    conversationId = extraConversationId;
                }
                if (extraGroupName != null && !extraGroupName.equals("null")) {
                    groupName = extraGroupName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d("call_activity: groupName " + groupName + " : outgoingRecipientName " + outgoingRecipientName);
        try {
            // A non-empty group name wins. Otherwise the outgoing recipient name is shown, which
            // is only read for outgoing calls.
            if (!groupName.isEmpty()) {
                tv_groupName.setText(groupName.trim());
            } else {
                tv_groupName.setText(outgoingRecipientName);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        try {
            // An empty message leaves the label with the text from the layout.
            if (!groupMsgText.isEmpty()) {
                tv_groupMsg.setText(groupMsgText.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        fbAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // stop throws if the player was never created or is in a state that cannot
                    // stop. The empty catch lets the accept handling continue.
                    mp.stop();
                } catch (Exception exception) {
                }
                try {
                    // accept clicked
                    if (countDownTimer != null) {
                        Logger.d("if_accept");
                        // Clearing the flag before cancelling means that even a timer callback
                        // already queued will skip the timeout update.
                        isReceptUpdateRequired = false;
                        countDownTimer.cancel();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    // Accept acts only when the data supplied a group unique name. Otherwise the
                    // tone stops and the timer is cancelled, but the alert stays open.
                    if (!groupUniqueName.isEmpty()) {
                        AsyncTask.execute(() -> {
                            recipientStatusUpdate(callInitiatedBy + "", conversationId + "", "" + AppConstants.IN_A_CALL);
                        });
                        Prefs.putString(AppConstants.CHAT_CONNECTED_CALL_ID, conversationId.trim());
                        startActivity(
                                new Intent(getApplicationContext(), VideoChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                                        .putExtra(AppConstants.GROUP_NAME_ROOM, groupUniqueName)
                                        .putExtra(AppConstants.CONVERSATION_ID, conversationId)

                        );
                        // Passing zero resources removes the transition animation. finish then
                        // closes the alert, so onStop and onDestroy restore the audio settings.
                        overridePendingTransition(0, 0);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        fbReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mp.stop();
                } catch (Exception exception) {
                }
                try {
                    // reject clicked
                    if (countDownTimer != null) {
                        Logger.d("if_reject");
                        isReceptUpdateRequired = false;
                        countDownTimer.cancel();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    // Both branches send the same CALL_CANCEL update, so reject reports the
                    // cancellation whether or not a group unique name was received, then closes
                    // the alert.
                    if (!groupUniqueName.isEmpty()) {
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                recipientStatusUpdate(callInitiatedBy + "", conversationId + "", AppConstants.CALL_CANCEL);
                            }
                        });
                    } else {
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                recipientStatusUpdate(callInitiatedBy + "", conversationId + "", AppConstants.CALL_CANCEL);
                            }
                        });
                    }
                    finish();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });


    }


    private void initTimer() {
        // Counts down CALL_DELAY_TIME milliseconds with one-second ticks that do nothing. Only
        // onFinish has an effect.
        countDownTimer = new CountDownTimer(AppConstants.CALL_DELAY_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Logger.d("timer_completed");
                // A false flag means a button or onDestroy already handled the call, so the
                // timeout then does nothing at all.
                if (isReceptUpdateRequired) {
                    Logger.d("isReceptUpdateRequired");
                    // The timer was created on the main thread, so this status update runs there,
                    // unlike the background updates in the button handlers.
                    recipientStatusUpdate(callInitiatedBy + "", conversationId + "", AppConstants.CALL_CANCEL);
                    try {
                        Toast.makeText(CallActivity.this, "Time out", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                }
            }
        }.start();
    }

    /**
     * Any type other than 1 or 2 leaves mp and audioManager unset, and later calls on them fall
     * into the catch blocks or throw.
     */
    private void setupRingTone(int type) {
        if (type == 1) {
            // Incoming
            mp = MediaPlayer.create(this, R.raw.latest_new_ringtone);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Saves the current music level before forcing the maximum, so onDestroy can put it
            // back. For example, level 5 of 15 plays at 15 and is later restored to 5.
            // FLAG_REMOVE_SOUND_AND_VIBRATE suppresses the feedback sound of the volume change.
            previousMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxvolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxvolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            // Communication mode plus the speaker gives ringing through the loudspeaker. A wired
            // headset turns the speaker back off so the ring goes to the headset.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);
            if (audioManager.isWiredHeadsetOn() == true) {
                audioManager.setSpeakerphoneOn(false);
            }
            mp.setLooping(true);
            mp.start();

        } else if (type == 2) {
            // Dialing
            mp = MediaPlayer.create(this, R.raw.dialing_ring);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            previousMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxvolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxvolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(false);
            //dialing sound
            mp.setLooping(true);
            mp.start();

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Runs whenever the alert leaves the screen, including after accept starts VideoChatActivity.
     * It stops playback and returns the audio to normal mode with the speaker on.
     */
    @Override
    protected void onStop() {
        try {
            mp.stop();

        } catch (Exception e) {
        }
        super.onStop();
        // return control volume back to phone
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);


    }

    @Override
    protected void onDestroy() {
        // Stopping, releasing and restoring the mode share one try block. A failure there skips
        // the rest of that block but not the volume restore in the separate try that follows.
        try {
            mp.stop();
            mp.release();
            // return control volume back to phone
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        } catch (Exception e) {
        }
        try {
            if (previousMusicVolume >= 0) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previousMusicVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }
        } catch (Exception e) {
        }
        // Clears the static reference only if it still points here, so a newer CallActivity
        // created before this one is destroyed keeps its registration.
        if (activity == this) {
            activity = null;
        }
        // The timer is not cancelled here. Clearing the flag stops a still-running countdown from
        // sending CALL_CANCEL after the screen has gone.
        isReceptUpdateRequired = false;

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackendConnected() {

    }

}

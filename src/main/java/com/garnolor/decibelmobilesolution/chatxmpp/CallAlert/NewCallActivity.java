/*
 * Full-screen call alert that can appear over the lock screen, showing either an incoming call
 * with Accept and Reject buttons or an outgoing call with only Reject. onCreate reads the intent.
 * A comma-separated INCOMING_CALL_DATA string is split into positional fields; otherwise the
 * outgoing extras supply the conversation id and group name. Accept reports IN_A_CALL, remembers
 * the conversation id in Prefs, opens VideoChatActivity and stops CallAlertService. Reject reports
 * CALL_CANCEL and stops the same service. The static activity field holds the live instance from
 * onCreate until onDestroy.
 */
package com.garnolor.decibelmobilesolution.chatxmpp.CallAlert;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.chatxmpp.ChatVoiceVideo.VideoChatActivity;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

public class NewCallActivity extends CallController {

    /**
     * Points at the instance currently showing; set in onCreate and cleared in onDestroy only if
     * it still refers to that instance.
     */
    public static Activity activity;


    FloatingActionButton fbAccept, fbReject;
    TextView tv_groupMsg, tv_groupName;

    /**
     * Positional fields from INCOMING_CALL_DATA; stays null when that extra is missing or has no
     * comma, and then every indexed read below throws and is ignored.
     */
    private String[] incomingCallData;

    private boolean isIncoming = true;

    /**
     * Empty-string defaults let the isEmpty checks below treat a missing field as absent; an empty
     * groupUniqueName makes Accept do nothing.
     */
    private String groupUniqueName = "", groupMsgText = "", callInitiatedBy = "", conversationId = "", groupIndex = "";
    private String groupName = "";
    private String outgoingRecipientName = "";

    private String outgoingConversationId = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // API 27 and later use the activity's own lock-screen methods and ask the keyguard to
        // dismiss; older versions get the equivalent window flags, plus keeping the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE))
                    .requestDismissKeyguard(this, null);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }


        setContentView(R.layout.incoming_call_alert);
        activity = this;

        // Applied on every version after the layout is set, on top of whichever branch ran above.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        );

        fbAccept = findViewById(R.id.iv_accept);
        fbReject = findViewById(R.id.iv_reject);
        tv_groupMsg = findViewById(R.id.tv_user_email);
        tv_groupName = findViewById(R.id.tv_user_name);

        try {
            // A missing extra defaults to true, so an intent without the flag is treated as
            // incoming.
            isIncoming = getIntent().getBooleanExtra(AppConstants.INCOMING_CALL, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isIncoming) { //INCOMING
            fbAccept.setVisibility(View.VISIBLE);
        } else { // OUTGOING
            // Outgoing calls have nothing to accept, so only Reject stays on screen.
            fbAccept.setVisibility(View.GONE);
            outgoingConversationId = getIntent().getStringExtra(AppConstants.OUTGOING_CONVERSATION_ID);
            outgoingRecipientName = getIntent().getStringExtra(AppConstants.OUTGOING_CALL_RECIPIENT_NAME);
        }

        try {
            // Requires a comma, so a single-field string is ignored and the outgoing extras are
            // used instead.
            if(getIntent().getStringExtra(AppConstants.INCOMING_CALL_DATA)!=null
                    &&getIntent().getStringExtra(AppConstants.INCOMING_CALL_DATA).contains(",")) {
                // String.split drops trailing empty strings, so "a,b,,," yields only two elements
                // and the later fields keep their defaults.
                incomingCallData = getIntent().getStringExtra(AppConstants.INCOMING_CALL_DATA).split(",");

                Logger.d("incoming_call_data " + getIntent().getStringExtra(AppConstants.INCOMING_CALL_DATA));
            }else{
                // No comma-separated call data: fall back to the outgoing call extras
                String extraConversationId = getIntent().getStringExtra(AppConstants.OUTGOING_CONVERSATION_ID);
                String extraGroupName = getIntent().getStringExtra(AppConstants.OUTGOING_CALL_GROUP_NAME);
                Logger.d("is_in_conversation_id " + extraConversationId);
                Logger.d("is_in_group_id " + extraGroupName);
                if(extraConversationId!=null){conversationId = extraConversationId;}
                // A literal "null" text is rejected, so the displayed name falls back to the
                // recipient name.
                if(extraGroupName!=null&&!extraGroupName.equals("null")){groupName = extraGroupName;}
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each index is read in its own try so a short array fills only the leading fields; for
        // example "m,u,g" sets the message, the initiator and the group name, while
        // groupUniqueName, groupIndex and conversationId stay empty.
        try {
            groupMsgText = incomingCallData[0];
        } catch (Exception e) {
        }
        try {
            callInitiatedBy = incomingCallData[1];
        } catch (Exception e) {
        }
        try {
            groupName = incomingCallData[2];
        } catch (Exception e) {
        }
        try {
            groupUniqueName = incomingCallData[3];
        } catch (Exception e) {
        }
        try {
            groupIndex = incomingCallData[4];
        } catch (Exception e) {
        }
        try {
            // Without the array this read throws, and the conversationId taken from the outgoing
            // extra above is kept.
            conversationId = incomingCallData[5];
        } catch (Exception e) {
        }

        Logger.d("call_activity: groupName " + groupName + " : outgoingRecipientName " + outgoingRecipientName);
        try {
            // The group name wins when present; otherwise the outgoing recipient name is shown,
            // which covers outgoing calls without a group.
            if (!groupName.isEmpty()) {
                tv_groupName.setText(groupName.trim());
            } else {
                tv_groupName.setText(outgoingRecipientName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!groupMsgText.isEmpty()) {
                tv_groupMsg.setText(groupMsgText.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        fbAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Without the room name from field 3 there is no room to join, so the tap has
                    // no effect.
                    if (!groupUniqueName.isEmpty()) {
                        // The status update runs on AsyncTask's shared background executor, and
                        // the click handler does not wait for it.
                        AsyncTask.execute(() -> recipientStatusUpdate("" + callInitiatedBy, "" + conversationId, AppConstants.IN_A_CALL + ""));
                        // Stored trimmed, while the extra passed to the video screen keeps the
                        // untrimmed id.
                        Prefs.putString(AppConstants.CHAT_CONNECTED_CALL_ID, conversationId.trim());


                        // NEW_TASK with CLEAR_TASK starts the video screen in a fresh task,
                        // clearing any existing task it would join.
                        startActivity(new Intent(getApplicationContext(), VideoChatActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .putExtra(AppConstants.GROUP_NAME_ROOM, "" + groupUniqueName)
                                .putExtra(AppConstants.CONVERSATION_ID, "" + conversationId)
                        );

                        // Suppresses the transition animation for the switch to the video screen.
                        overridePendingTransition(0, 0);
                        try {
                            // Stops the alert service once the call is accepted; a failure here is
                            // logged and does not undo the navigation.
                            Application.getAppContext().stopService(new Intent(Application.getAppContext(), CallAlertService.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        fbReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both branches send CALL_CANCEL, so the result is the same whether or not a
                    // room name was received.
                    if (!groupUniqueName.isEmpty()) {
                        AsyncTask.execute(new Runnable() {
                            public void run() {
                                recipientStatusUpdate("" + callInitiatedBy, "" + conversationId, AppConstants.CALL_CANCEL + "");
                            }
                        });
                    } else {
                        AsyncTask.execute(new Runnable() {
                            public void run() {
                                recipientStatusUpdate("" + callInitiatedBy, "" + conversationId, AppConstants.CALL_CANCEL + "");
                            }
                        });
                    }

                    try {
                        // Stopping the alert service is the only other effect; this handler does
                        // not finish the activity itself.
                        Application.getAppContext().stopService(new Intent(Application.getAppContext(), CallAlertService.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackendConnected() {
    }

    @Override
    protected void refreshUiReal() {
    }

    @Override
    protected void onDestroy() {
        // Keeps a newer instance's reference intact if it replaced this one before this instance
        // is destroyed.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}

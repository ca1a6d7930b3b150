/*
 * Handles a broadcast that accepts an incoming call. It reads the group unique name, the caller
 * and the conversation ID from the intent extras. When the group name is non-empty, it reports
 * IN_A_CALL through CallController, stores the trimmed conversation ID in preferences and opens
 * VideoChatActivity in a fresh task. After that, in its own try block and whatever the first block
 * did, it stops CallAlertService.
 */
package com.garnolor.decibelmobilesolution.chatxmpp.CallAlert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.chatxmpp.ChatVoiceVideo.VideoChatActivity;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

public class CallAcceptBroadcastReceiver extends BroadcastReceiver {

    private String groupUniqueName = "";
    private String callInitiatedBy = "";
    private String conversationId = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("CallAcceptBroadcastReceiver_");
        groupUniqueName = intent.getStringExtra("groupUniqueName");
        callInitiatedBy = intent.getStringExtra("callInitiatedBy");
        conversationId = intent.getStringExtra("conversationId");
        try {
            // A missing groupUniqueName extra leaves the field null, so isEmpty throws
            // NullPointerException. The outer catch logs it, no call screen is opened, and the
            // service is still stopped below.
            if (!groupUniqueName.isEmpty()) {
                try {
                    // The status update runs on AsyncTask's background executor. If submitting the
                    // task throws, the catch makes the same update directly on the receiver's
                    // thread.
                    AsyncTask.execute(() -> {
                        CallController.recipientStatusUpdate(callInitiatedBy + "", conversationId + "", "" + AppConstants.IN_A_CALL);
                    });
                } catch (Exception e) {
                    CallController.recipientStatusUpdate(callInitiatedBy + "", conversationId + "", "" + AppConstants.IN_A_CALL);
                }
                Prefs.putString(AppConstants.CHAT_CONNECTED_CALL_ID, conversationId.trim());
                // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TASK
                // makes the chat screen the only activity in its task.
                context.startActivity(
                        new Intent(Application.getAppContext(), VideoChatActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                                .putExtra(AppConstants.GROUP_NAME_ROOM, groupUniqueName)
                                .putExtra(AppConstants.CONVERSATION_ID, conversationId)

                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            context.stopService(new Intent(context, CallAlertService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

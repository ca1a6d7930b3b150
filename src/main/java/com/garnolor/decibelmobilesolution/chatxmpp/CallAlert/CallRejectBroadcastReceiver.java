/*
 * Handles the Reject or Cancel action from the call notification. It reads the initiator and
 * conversation extras, sends a CALL_CANCEL status update on a background thread, and stops
 * CallAlertService. Stopping the service runs the service's onDestroy, which silences the ring and
 * removes the notification.
 */
package com.garnolor.decibelmobilesolution.chatxmpp.CallAlert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.orhanobut.logger.Logger;

public class CallRejectBroadcastReceiver extends BroadcastReceiver {

    private String groupUniqueName = "";

    private String callInitiatedBy = "";

    private String conversationId = "";


    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("CallRejectBroadcastReceiver_");

        // The extras are read fresh on each broadcast; the outgoing notification's intent has no
        // groupUniqueName, so that value is null there.
        groupUniqueName = intent.getStringExtra("groupUniqueName");
        callInitiatedBy = intent.getStringExtra("callInitiatedBy");
        conversationId = intent.getStringExtra("conversationId");

        try {
            // Both branches send the same update. A missing groupUniqueName extra takes the else
            // branch, and the service is still stopped below. Null initiator or
            // conversation values are sent as "null".
            if (groupUniqueName != null && !groupUniqueName.isEmpty()) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The Runnable reads the fields when it runs, after onReceive has already
                        // set them.
                        CallController.recipientStatusUpdate(callInitiatedBy + "", conversationId + "", AppConstants.CALL_CANCEL);
                    }
                });
            } else {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        CallController.recipientStatusUpdate(callInitiatedBy + "", conversationId + "", AppConstants.CALL_CANCEL);
                    }
                });
            }
        } catch (Exception e) { e.printStackTrace(); }

        try {
            // Runs right after the update is queued, without waiting for it; stopping a service
            // that is not running has no effect.
            context.stopService(new Intent(context, CallAlertService.class));
        } catch (Exception e) { e.printStackTrace();}

    }
}

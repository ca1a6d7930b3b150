/*
 * Takes each queued intent on a worker thread, opens CallActivity, then passes the same intent to
 * PusherReceiver.completeWakefulIntent.
 */
package com.garnolor.decibelmobilesolution.chatxmpp.CallAlert;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

public class CallBackGround extends IntentService {

    public CallBackGround() {
        super("BackgroundService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent i = new Intent(getBaseContext(), CallActivity.class);
        // NEW_TASK is needed to start an activity from a service context.
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A null intent starts no activity and completes nothing.
        if (intent != null) {
            startActivity(i);
            PusherReceiver.completeWakefulIntent(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}

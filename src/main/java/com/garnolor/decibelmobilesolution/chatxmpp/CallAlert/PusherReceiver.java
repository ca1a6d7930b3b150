/*
 * Hands every broadcast to the CallBackGround service through startWakefulService, so a wake lock
 * keeps the device awake; the incoming intent's extras are not forwarded.
 */
package com.garnolor.decibelmobilesolution.chatxmpp.CallAlert;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class PusherReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, CallBackGround.class);
        startWakefulService(context, serviceIntent);
    }
}

/*
 * A broadcast receiver whose onReceive has an empty body, so broadcasts delivered here have no
 * effect.
 */
package com.garnolor.decibelmobilesolution;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JobSchedulerRestarter extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

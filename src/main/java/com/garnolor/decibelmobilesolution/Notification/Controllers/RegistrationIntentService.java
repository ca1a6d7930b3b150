/*
 * An IntentService whose worker method is empty, so any intent delivered to it is accepted and
 * then dropped.
 */
package com.garnolor.decibelmobilesolution.Notification.Controllers;

import android.app.IntentService;
import android.content.Intent;

public class RegistrationIntentService extends IntentService {


    public RegistrationIntentService(String name) {
        super(name);
    }

    @Override
    public void onHandleIntent(Intent intent) {
    }
}

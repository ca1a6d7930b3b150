/*
 * Receives Firebase Cloud Messaging token refreshes; after calling the base handler it only logs
 * the new token under the tag "testing_token ".
 */
package com.garnolor.decibelmobilesolution.Notification.Controllers;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyInstanceIDListenerService extends FirebaseMessagingService {


    @Override
    public void onNewToken(String token)
    {
        super.onNewToken(token);
        Log.d("testing_token ", "new " + token);
    }
}

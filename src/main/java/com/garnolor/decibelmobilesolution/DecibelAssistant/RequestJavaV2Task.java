package com.garnolor.decibelmobilesolution.DecibelAssistant;

import android.app.Activity;
import android.os.AsyncTask;

import com.garnolor.decibelmobilesolution.DecibelAssistant.Fregments.DecibelAssistantFragment;
import com.google.cloud.dialogflow.v2.DetectIntentResponse;
import com.google.cloud.dialogflow.v2.QueryInput;
import com.google.cloud.dialogflow.v2.SessionName;
import com.google.cloud.dialogflow.v2.SessionsClient;
import com.orhanobut.logger.Logger;

/**
 * Sends one query to Dialogflow off the main thread and hands the reply to the assistant screen's
 * callbackV2. A failed request (or a session that was never set up) hands over null, which the
 * screen shows as a communication issue.
 */
public class RequestJavaV2Task extends AsyncTask<Void, Void, DetectIntentResponse> {

    private Activity activity;
    private SessionName session;
    private SessionsClient sessionsClient;
    private QueryInput queryInput;

    public RequestJavaV2Task(Activity activity, SessionName session, SessionsClient sessionsClient, QueryInput queryInput) {
        this.activity = activity;
        this.session = session;
        this.sessionsClient = sessionsClient;
        this.queryInput = queryInput;
    }

    @Override
    protected DetectIntentResponse doInBackground(Void... voids) {
        try {
            return sessionsClient.detectIntent(session, queryInput);
        } catch (Exception e) {
            Logger.d("dialogflow_request_failed " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(DetectIntentResponse response) {
        // The reply is dropped when the screen that asked is gone.
        if (activity == null || activity.isFinishing() || DecibelAssistantFragment.fragment == null) {
            return;
        }
        try {
            DecibelAssistantFragment.fragment.callbackV2(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

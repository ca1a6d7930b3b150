/*
 * Handles Firebase Cloud Messaging tokens and messages. A new token is stored in Prefs under
 * FCM_TOKEN. A notification payload is passed to handleNotification, which rebroadcasts it inside
 * the app and plays a sound while the app is in the foreground. A data payload is dispatched on
 * its "title": "Silent" carries call signalling JSON in "body", "Auto" starts
 * MyAutoAttendanceService and "Tracking" reconfigures tracking. For calls, the CallStatus decides
 * whether to close call screens, open VideoChatActivity once per ConversationId and post a signed
 * recipient status, or check server time before starting CallAlertService. Prefs key
 * CHAT_CONNECTED_CALL_ID holds the ConversationId of the call already joined.
 */
package com.garnolor.decibelmobilesolution;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RecipientStatusUpdateDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ServerTimeGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.Notification.Controllers.NotificationUtils;
import com.garnolor.decibelmobilesolution.Tracking.Locator.TrackingController;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.ServerTimeApi;
import com.garnolor.decibelmobilesolution.chatxmpp.CallAlert.CallActivity;
import com.garnolor.decibelmobilesolution.chatxmpp.CallAlert.CallAlertService;
import com.garnolor.decibelmobilesolution.chatxmpp.ChatVoiceVideo.VideoChatActivity;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "MyFcmListenerService";
    /**
     * Set by the two showNotificationMessage helpers; handleNotification uses a local instance
     * instead.
     */
    private NotificationUtils notificationUtils;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        try {
            Log.d("fcm_token ", token);
            // Any failure while storing is swallowed so token refresh does not crash the service.
            Prefs.putString(AppConstants.FCM_TOKEN, token);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Log.e(TAG, "From: " + message.getData().toString());
        if (message == null)
            return;
        // The notification branch and the data branch are independent, so a message carrying both
        // payloads runs both.
        if (message.getNotification() != null) {
            Log.e(TAG, "Notification Body: " + message.getNotification().getBody());
            try {
                // Exceptions are printed and ignored so the data payload is still processed.
                handleNotification(message.getNotification().getBody());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (message.getData().size() > 0) {
            try {
                Map<String, String> data = message.getData();
                // Every data value is a plain string, so nested JSON such as "body" must be parsed
                // again below.
                JSONObject dataJson = new JSONObject(data);
                Log.d("fcm_", "block_1");
                // getString throws if "title" is absent, which the outer catch logs and the
                // message is dropped; the comparisons ignore case, so "silent" also matches.
                String title = dataJson.getString("title");
                if (title.equalsIgnoreCase("Silent")) {
                    Log.d("fcm_", "block_2");
                    String msg;
                    String CallInitiateBy;
                    String groupname;
                    String GroupUniqueName;
                    String GroupIndex;
                    String ConversationId;


                    // Collects the six call fields that getServerTime passes on to initCall.
                    HashMap<String, String> mapData = new HashMap<>();

                    // Every data entry is visited, but only the "body" entry triggers any work.
                    for (Map.Entry<String, String> entry : message.getData().entrySet()) {
                        if (entry.getKey().equals("body")) {
                            Log.d("fcm_", "block_3");
                            String body = String.valueOf(entry.getValue());
                            // If any of msg, CallInitiateBy, groupname, GroupUniqueName,
                            // GroupIndex, ConversationId or CallStatus is missing, getString
                            // throws and the outer catch ends handling of the message.
                            JSONObject bodyJson = new JSONObject(body);
                            msg = bodyJson.getString("msg").trim();
                            CallInitiateBy = bodyJson.getString("CallInitiateBy").trim();
                            groupname = bodyJson.getString("groupname").trim();
                            GroupUniqueName = bodyJson.getString("GroupUniqueName").trim();
                            GroupIndex = bodyJson.getString("GroupIndex").trim();
                            ConversationId = bodyJson.getString("ConversationId").trim();

                            // The map is filled before CallStatus is inspected, so it is complete
                            // whichever branch runs.
                            mapData.put("msg", msg);
                            mapData.put("CallInitiateBy", CallInitiateBy);
                            mapData.put("groupname", groupname);
                            mapData.put("GroupUniqueName", GroupUniqueName);
                            mapData.put("GroupIndex", GroupIndex);
                            mapData.put("ConversationId", ConversationId);
                            Log.d("fcm_", "block_4");

                            // Each CallStatus value is trimmed before comparison, so surrounding
                            // whitespace in the payload does not change the branch taken.
                            if (bodyJson.getString("CallStatus").trim().equals(AppConstants.CALL_CANCEL)) {

                                try {
                                    // Each close step has its own try so that an exception from
                                    // one does not skip the remaining steps.
                                    VideoChatActivity.activity.finish();
                                } catch (Exception ignored) {
                                }
                                try {
                                    CallActivity.activity.finish();
                                } catch (Exception ignored) {
                                }
                                try {
                                    // Stops the ringing alert service started for this call by
                                    // initCall.
                                    Application.getAppContext().stopService(new Intent(Application.getAppContext(), CallAlertService.class));
                                } catch (Exception ignored) {
                                }

                            } else if (bodyJson.getString("CallStatus").trim().equals(AppConstants.IN_A_CALL)) {
                                try {
                                    Log.d("fcm_", "block_5");
                                    // Stops duplicate joins: if the stored id already equals this
                                    // ConversationId, continue skips to the next entry. For
                                    // example, a second IN_A_CALL push for id "42" after "42" was
                                    // stored opens nothing.
                                    if (Prefs.getString(AppConstants.CHAT_CONNECTED_CALL_ID, "").trim().equals(bodyJson.getString("ConversationId").trim())) {
                                        continue;
                                    }
                                    Log.d("fcm_", "block_6");
                                    try {
                                        // The incoming-call alert is stopped before the video
                                        // screen opens.
                                        Application.getAppContext().stopService(new Intent(Application.getAppContext(), CallAlertService.class));

                                    } catch (Exception ignored) {
                                    }
                                    // Written before the activity starts, so a repeat push
                                    // arriving meanwhile already hits the check above.
                                    Prefs.putString(AppConstants.CHAT_CONNECTED_CALL_ID, bodyJson.getString("ConversationId").trim());

                                    // A service context needs FLAG_ACTIVITY_NEW_TASK to start an
                                    // activity; CLEAR_TASK finishes whatever the task held before,
                                    // so the call screen stands alone.
                                    startActivity(new Intent(getApplicationContext(), VideoChatActivity.class)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                                            .putExtra(AppConstants.GROUP_NAME_ROOM, bodyJson.getString("GroupUniqueName").trim())
                                            .putExtra(AppConstants.CONVERSATION_ID, bodyJson.getString("ConversationId").trim())
                                    );
                                    // Reports the IN_A_CALL status back to the server; the method
                                    // stores the same ConversationId again.
                                    recipientStatusUpdate(bodyJson.getString("GroupUniqueName").trim(), bodyJson.getString("CallInitiateBy").trim(), bodyJson.getString("ConversationId").trim(), AppConstants.IN_A_CALL + "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (bodyJson.getString("CallStatus").trim().equals(AppConstants.CALLING)) {
                                try {
                                    // Each non-overlapping pair of spaces becomes one, so a
                                    // three-space gap shrinks to two, not one.
                                    getServerTime(bodyJson.getString("DateAndTime").replace("  ", " "), mapData);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                    }
                } else if (title.equalsIgnoreCase("Auto")) {
                    // Starting the service runs its notification and worker scheduling sequence.
                    Application.getAppContext().startService(new Intent(Application.getAppContext(), MyAutoAttendanceService.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (title.equalsIgnoreCase("Tracking")) {
                    Logger.d(TAG + " Tracking");
                    // Delegates tracking setup to TrackingController with no payload data.
                    TrackingController.configureTrackingService();
                }

            } catch (Exception e) {
                // Any exception in the data branch is only logged, and the message is dropped.
                Log.e(TAG, "Phata" + e.toString());
            }
        }

    }

    private void handleNotification(String message) {
        // Acts only in the foreground; with the app in the background, FCM shows notification
        // payloads in the system tray itself.
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {

            // Receivers inside the app registered for the action "pushNotification" get the body
            // under the extra "message".
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();
        }
    }

    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        // Both helpers overwrite the shared field and force NEW_TASK with CLEAR_TASK, so tapping
        // the notification opens the target in a fresh task.
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        // Same as showNotificationMessage, plus an image URL passed through for a large-picture
        // notification.
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl);
    }

    private void getServerTime(String calling_date_and_time, HashMap<String, String> mapData) {
        try {
            ServerTimeApi api = RetroClient.getserverTime();
            String signature;
            // The phrase holds only the first stored profile's index; it is sent as the request
            // value and also signed.
            String[] phrase = new String[]{"" + DataSupport.findFirst(ProfileDT.class).getIndex()};

            signature = AppHelper.getSignature(phrase);

            Call<ServerTimeGDT> call = api.getData(phrase[0], signature);
            Log.d("service_server_time  ", call.request().url() + "");

            // Runs asynchronously, so the call alert can only start after the response arrives;
            // onFailure is empty, so a network error means no alert.
            call.enqueue(new Callback<ServerTimeGDT>() {
                @Override
                public void onResponse(Call<ServerTimeGDT> call, Response<ServerTimeGDT> response) {
                    if (response.isSuccessful()) {
                        // Only headers whose language matches the selected language are checked.
                        // With headers for languages 1 and 2 and language 1 selected, only the
                        // first header's code matters.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == (Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID))) {
                                if (response.body().getHeaderDTs().get(i).getCode() == (AppConstants.SUCCESS_CODE)) {
                                    try {
                                        // Compares the push's timestamp against the first server
                                        // time entry, and rings only when
                                        // AppHelper.isGreaterDateInSecond returns true.
                                        if (AppHelper.isGreaterDateInSecond(calling_date_and_time, response.body().getServerTimeDTS().get(0).getDateandTime())) {
                                            initCall(mapData);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<ServerTimeGDT> call, Throwable t) {
                }

            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Both branches start CallAlertService with INCOMING_CALL true and the six fields joined by
     * commas in the fixed order msg, CallInitiateBy, groupname, GroupUniqueName, GroupIndex,
     * ConversationId. The locked branch also wakes the screen.
     */
    private void initCall(HashMap<String, String> mapData) {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // When the device is locked, the screen is also woken up
        if (keyguardManager.inKeyguardRestrictedInputMode()) {
            Log.d(TAG, "it_is_locked");
            try {
                String appPackage = getApplicationContext().getPackageName();

                // startService is posted to AsyncTask's serial background executor, so this method
                // returns before the alert service starts.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Application.getAppContext().startService(new Intent(Application.getAppContext(), CallAlertService.class)
                                .putExtra(AppConstants.INCOMING_CALL_DATA,
                                        mapData.get("msg") + ","
                                                + mapData.get("CallInitiateBy") + ","
                                                + mapData.get("groupname") + ","
                                                + mapData.get("GroupUniqueName") + ","
                                                + mapData.get("GroupIndex") + ","
                                                + mapData.get("ConversationId"))

                                .putExtra(AppConstants.INCOMING_CALL, true)
                        );

                    }
                });
            } catch (Exception e) {
                Log.w(TAG, "Failed to open application on received call", e);
            }
            PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, and
            // ON_AFTER_RELEASE keeps it lit for a while after release, so the immediate release
            // still leaves the screen on briefly.
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "incoming_call");
            wakeLock.acquire();
            wakeLock.release();
        } else {
            Log.d(TAG, "it_is_not_locked " + mapData.get("msg") + ","
                    + mapData.get("CallInitiateBy") + ","
                    + mapData.get("groupname") + ","
                    + mapData.get("GroupUniqueName") + ","
                    + mapData.get("GroupIndex") + ","
                    + mapData.get("ConversationId"));
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Application.getAppContext().startService(new Intent(Application.getAppContext(), CallAlertService.class)
                            .putExtra(AppConstants.INCOMING_CALL_DATA, mapData.get("msg") + ","
                                    + mapData.get("CallInitiateBy") + ","
                                    + mapData.get("groupname") + ","
                                    + mapData.get("GroupUniqueName") + ","
                                    + mapData.get("GroupIndex") + ","
                                    + mapData.get("ConversationId"))
                            .putExtra(AppConstants.INCOMING_CALL, true)
                    );
                }
            });
        }

    }

    /**
     * Builds a six-value phrase: own profile index, initiator index, selected language, dashboard
     * project index, ConversationId and status. The DTO setters read the same indexes that are
     * signed, so the phrase order and the setter mapping must change together.
     */
    private void recipientStatusUpdate(String
                                               groupUniqueName, String InitiatorEmployeeIndex, String ConversationId,
                                       String CallStatus
    ) {
        // Marks this conversation as joined, which the IN_A_CALL check in onMessageReceived relies
        // on.
        Prefs.putString(AppConstants.CHAT_CONNECTED_CALL_ID, ConversationId.trim());
        String signature;
        String[] phrase = new String[]{
                "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                InitiatorEmployeeIndex,
                Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "",
                AppConstants.DASHBOARD_PROJECT_INDEX + "",
                ConversationId,
                CallStatus + ""
        };

        RecipientStatusUpdateDT recipientStatusDT = new RecipientStatusUpdateDT();

        recipientStatusDT.setEmployeeIndex(phrase[0]);
        recipientStatusDT.setInitiatorEmployeeIndex(phrase[1]);
        recipientStatusDT.setLanguageIndex(phrase[2]);
        recipientStatusDT.setProjectIndex(phrase[3]);
        recipientStatusDT.setConversationId(phrase[4]);
        recipientStatusDT.setCallStatus(phrase[5]);
        // The signature covers all six phrase values, so it is computed only after the phrase is
        // final.
        recipientStatusDT.setSignature(AppHelper.getSignature(phrase));

        Log.d("post_parameter ", new Gson().toJson(recipientStatusDT) + "");

        try {
            Call<HeaderGDT> statusCall = RetroClient.recipientStatusUpdateApi().postData(recipientStatusDT);
            Log.d("service_status_update ", statusCall.request().url() + "");

            statusCall.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // Only a non-success header in the selected language shows a toast with its
                    // message; success and network failure stay silent.
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == (Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID))) {
                                if (response.body().getHeaderDTs().get(i).getCode() != (AppConstants.SUCCESS_CODE)) {
                                    try {
                                        Toast.makeText(getApplicationContext(), "" + response.body().getHeaderDTs().get(i).getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

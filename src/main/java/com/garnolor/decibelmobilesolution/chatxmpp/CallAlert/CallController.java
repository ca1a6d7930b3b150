/*
 * Sends the two call requests to the backend: one asks for the call recipients when an outgoing
 * call starts, and one reports a recipient's call status. Both read the employee index from the
 * first stored ProfileDT and the language from preferences. Both sign their values with
 * AppHelper.getSignature and queue the request asynchronously through RetroClient. Responses are
 * only logged, plus a toast for a failed status update. Both are static and can run off the main
 * thread, as CallAlertService and CallRejectBroadcastReceiver call them.
 */
package com.garnolor.decibelmobilesolution.chatxmpp.CallAlert;

import android.widget.Toast;

import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RecipientStatusUpdateDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.chatxmpp.chatcode.ui.XmppActivity;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallController extends XmppActivity {
    public CallActivity activity;

    /**
     * Shows the MainActivity loader before the request and hides it in both callbacks. Any cast or
     * null failure on MainActivity.activity is caught, so the request still goes out. Expects at
     * least one ProfileDT to be stored.
     */
    public static void createCall(String conversation_id) {

        try {
            ((MainActivity) MainActivity.activity).initLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ProfileDT mProfileDT = DataSupport.findFirst(ProfileDT.class);

        String employeeIndex = mProfileDT.getIndex() + "";
        String languageIndex = Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "";
        String projectIndex = AppConstants.DASHBOARD_PROJECT_INDEX;
        String conversationId = conversation_id;

        // When no token is stored, the literal "token" is sent and signed.
        String fcmToken = Prefs.getString(AppConstants.FCM_TOKEN, "token");

        // Holds the same five values in the order they are passed to postData; this array is what
        // getSignature signs.
        String[] params = new String[]{employeeIndex, languageIndex, projectIndex, conversationId, fcmToken};

        try {
            Call<HeaderGDT> call = RetroClient
                    .callRecipientApi()
                    .postData(employeeIndex, languageIndex, projectIndex, conversationId, fcmToken, AppHelper.getSignature(params));

            Logger.d("service_call_recipient " + call.request().url());

            // Exceptions thrown while building or queuing the request are caught below and only
            // logged; no callback fires in that case.
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        ((MainActivity) MainActivity.activity).hideLoader();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Non-2xx responses do nothing beyond hiding the loader.
                    if (response.isSuccessful()) {
                        for (int a = 0; a < response.body().getHeaderDTs().size(); a++) {
                            // Only headers in the selected language are checked; a code equal to
                            // SUCCESS_CODE logs success, and any other code logs that header's
                            // message.
                            if (response.body().getHeaderDTs().get(a).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(a).getCode() == AppConstants.SUCCESS_CODE) {

                                    Logger.d("service_recipient: success");

                                } else {
                                    Logger.d("service_recipient: " + response.body().getHeaderDTs().get(a).getMessage());
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.d("service_recipient: " + t.getMessage());
                    try {
                        ((MainActivity) MainActivity.activity).hideLoader();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_setupcallgroup");
        }
    }

    /**
     * Reports a call status such as AppConstants.CALL_CANCEL for the given initiator and
     * conversation. Unlike createCall, it sends the values as a JSON body object instead of
     * separate parameters and shows no loader.
     */
    public static void recipientStatusUpdate(String InitiatorEmployeeIndex, String ConversationId, String CallStatus) {

        ProfileDT mProfileDT = DataSupport.findFirst(ProfileDT.class);

        String employeeIndex = mProfileDT.getIndex() + "";
        String initiatorEmployeeIndex = InitiatorEmployeeIndex;
        String languageIndex = Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "";
        String projectIndex = AppConstants.DASHBOARD_PROJECT_INDEX + "";
        String conversationId = ConversationId;
        // Appending "" turns null arguments into the text "null", which is both sent and signed.
        String callStatus = CallStatus + "";

        // The signature covers these six values in this order, and the body carries the same
        // values in separate fields.
        String[] params = new String[]{employeeIndex, initiatorEmployeeIndex, languageIndex, projectIndex, conversationId, callStatus};

        RecipientStatusUpdateDT recipientStatusUpdateDT = new RecipientStatusUpdateDT();
        recipientStatusUpdateDT.setEmployeeIndex(employeeIndex);
        recipientStatusUpdateDT.setInitiatorEmployeeIndex(initiatorEmployeeIndex);
        recipientStatusUpdateDT.setLanguageIndex(languageIndex);
        recipientStatusUpdateDT.setProjectIndex(projectIndex);
        recipientStatusUpdateDT.setConversationId(conversationId);
        recipientStatusUpdateDT.setCallStatus(callStatus);
        recipientStatusUpdateDT.setSignature(AppHelper.getSignature(params));

        Logger.d("post_parameter " + new Gson().toJson(recipientStatusUpdateDT));

        try {
            Call<HeaderGDT> call = RetroClient.recipientStatusUpdateApi().postData(recipientStatusUpdateDT);

            Logger.d("service_recipient_status_update " + call.request().url());

            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        for (int a = 0; a < response.body().getHeaderDTs().size(); a++) {
                            // As in createCall, only headers in the selected language count; a
                            // non-success code logs the message and shows it as a short toast
                            // through the application context.
                            if (response.body().getHeaderDTs().get(a).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(a).getCode() == AppConstants.SUCCESS_CODE) {

                                    Logger.d("service_recipient_update: success");

                                } else {
                                    Logger.d("service_recipient_update: " + response.body().getHeaderDTs().get(a).getMessage());
                                    try {
                                        Toast.makeText(Application.getAppContext(), ""+response.body().getHeaderDTs().get(a).getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) { }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    try {
                        Logger.d("service_recipient_update: " + t.getMessage());
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_recipientstatusupdate");
        }
    }

    @Override
    protected void refreshUiReal() {

    }

    @Override
    public void onBackendConnected() {

    }
}

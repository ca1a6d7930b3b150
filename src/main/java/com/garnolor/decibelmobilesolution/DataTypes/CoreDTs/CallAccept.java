/*
 * Tracks accepted calls in a local LitePal table and reports a cancelled call to the server.
 * saveOrupdate adds a row per accepted conversation. cancelCall runs only when no Jitsi Meet
 * conference is active; it reads the first stored row and passes it to recipientStatusUpdate,
 * which posts a signed request through Retrofit. A success reply for the selected language deletes
 * every row, so rows stay in the table from accept until the server confirms a cancel.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import org.jitsi.meet.sdk.JitsiMeet;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallAccept extends DataSupport {

    /*Attributes*/
    private String conversationID = "";
    /**
     * Stored as text; saveOrupdate writes "1" in both of its branches.
     */
    private String isActive = "";
    private String groupUniqueNe = "";

    /*Methods*/

    public CallAccept(String ConversationID, String groupUniqueNe, String isActive) {
        Log.d("is_called","is_now_accepted");
        this.setConversationID(ConversationID);
        this.setIsActive(isActive);
        this.setGroupUniqueNe(groupUniqueNe);
    }

    public String getConversationID() {
        return this.conversationID;
    }

    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }

    public String getIsActive() {
        return this.isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }


    /**
     * Inserts a row only when no row has this conversationID. An existing row is left unchanged,
     * so a repeat call with another group name keeps the first one. With an empty table it inserts
     * directly.
     */
    public static void saveOrupdate(String conversationID, String groupUniqueNe) {
        if (DataSupport.findAll(CallAccept.class).size() > 0) {
            if (DataSupport.where("conversationID = ? ", conversationID).find(CallAccept.class).size() <= 0) {
                new CallAccept(conversationID, groupUniqueNe, "1").save();
            }
        } else {
            new CallAccept(conversationID, groupUniqueNe, "1").save();
        }
    }

    /**
     * Does nothing while a conference is active or when no accepted call is stored. Otherwise the
     * work runs through AsyncTask.execute, so this method returns before the request is sent.
     */
    public static void cancelCall() {
        if (JitsiMeet.getCurrentConference() == null)
            if (DataSupport.findAll(CallAccept.class).size() > 0) {
                AsyncTask.execute(() -> {
                    try {
                        // Cleared before the request, so it stays cleared even if the request
                        // below fails.
                        Prefs.putString(AppConstants.CHAT_CONNECTED_CALL_ID, "");
                        // Only the first stored row is reported, but a success reply deletes all
                        // rows. An exception here is printed and dropped, and the rows stay.
                        recipientStatusUpdate("" + DataSupport.findAll(CallAccept.class).get(0).getGroupUniqueNe(),
                                "",
                                "" + DataSupport.findAll(CallAccept.class).get(0).getConversationID(),
                                "1", "0", "1", "0", AppConstants.CALL_CANCEL);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
    }

    protected static void recipientStatusUpdate(String groupUniqueName,
                                                String InitiatorEmployeeIndex,
                                                String ConversationId,
                                                String IsinviteAccepted,
                                                String IsRemoveFromGroup,
                                                String IsCallcancel,
                                                String IsCallEnd,
                                                String callStatus) {

        // Order matters: the setters below read this array by position, and the signature is
        // computed from the same array, so moving or adding an entry changes both. A ProfileDT row
        // must be stored for the employee index.
        String[] paramWithData = {
                "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                InitiatorEmployeeIndex,
                "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                "" + AppConstants.DASHBOARD_PROJECT_INDEX,
                ConversationId,
                "" + callStatus
        };

        RecipientStatusUpdateDT recipientStatusUpdateDT = new RecipientStatusUpdateDT();
        recipientStatusUpdateDT.setEmployeeIndex(paramWithData[0]);
        recipientStatusUpdateDT.setInitiatorEmployeeIndex(paramWithData[1]);
        recipientStatusUpdateDT.setLanguageIndex(paramWithData[2]);
        recipientStatusUpdateDT.setProjectIndex(paramWithData[3]);
        recipientStatusUpdateDT.setConversationId(paramWithData[4]);
        recipientStatusUpdateDT.setCallStatus(paramWithData[5]);
        // Signed over all six entries of paramWithData, in the order built above.
        recipientStatusUpdateDT.setSignature(AppHelper.getSignature(paramWithData));

        Logger.d("post_parameter " + new Gson().toJson(recipientStatusUpdateDT));

        try {
            Call<HeaderGDT> responseCall = RetroClient.recipientStatusUpdateApi()
                    .postData(recipientStatusUpdateDT);
            Logger.d("service_recipient_status_update " + responseCall.request().url());
            // enqueue returns at once and the callbacks run later, so the table changes only after
            // this method has returned.
            responseCall.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // Unsuccessful HTTP responses change nothing. Among the header entries, only
                    // the one whose language index equals the selected language decides the
                    // outcome.
                    if (response.isSuccessful())
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Logger.d("service_recipient_update: " + "success");
                                    // Clears every CallAccept row, not only this conversation, so
                                    // a later cancelCall finds nothing to send.
                                    DataSupport.deleteAll(CallAccept.class);
                                } else {
                                    // Any other code keeps the rows, so the next cancelCall sends
                                    // the same conversation again.
                                    Logger.d("service_recipient_update: " + response.body().getHeaderDTs().get(i).getMessage());
                                }
                            }
                        }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // A network failure is only logged; the rows stay for the next cancelCall.
                    try {
                        Logger.d("service_recipient_update: " + t.getMessage());
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // Thrown while building or enqueueing the request; it is logged and the rows are
            // unchanged.
            e.printStackTrace();
            Logger.d("phata_recipientstatusupdate");
        }

    }

    public String getGroupUniqueNe() {
        return this.groupUniqueNe;
    }

    public void setGroupUniqueNe(String groupUniqueNe) {
        this.groupUniqueNe = groupUniqueNe;
    }
}

package com.garnolor.decibelmobilesolution.chatxmpp.CallAlert;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CallAccept;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * Runs for the length of a conference opened by VideoChatActivity. On start it records the call
 * being joined (every accept path stores its conversation id under CHAT_CONNECTED_CALL_ID before
 * the conference opens) as a CallAccept row. When it ends, either because
 * the home screen is shown again (NewHomeFragment stops it) or because the user swipes the app
 * away, the accepted call is reported as ended through CallAccept.cancelCall. That call does
 * nothing while a Jitsi conference is still current or when no accepted call is stored.
 */
public class CallEndService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("call_end_service_started");
        try {
            String conversationId = Prefs.getString(AppConstants.CHAT_CONNECTED_CALL_ID, "").trim();
            if (!conversationId.isEmpty()) {
                // The group name is not known here; the status update does not send it.
                CallAccept.saveOrupdate(conversationId, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Not recreated after the process dies: there is no call left to watch then.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // onDestroy, which follows, reports the end.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        endCall();
    }

    private void endCall() {
        try {
            CallAccept.cancelCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

// Stand-in for the Jitsi Meet SDK (org.jitsi.meet.sdk): the ongoing-call service; with no real call it stops at once (needs a <service> entry in the manifest).
package org.jitsi.meet.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JitsiMeetOngoingConferenceService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

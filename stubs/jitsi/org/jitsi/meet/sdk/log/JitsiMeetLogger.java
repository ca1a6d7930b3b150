// Stand-in for the Jitsi Meet SDK's logger (org.jitsi.meet.sdk.log): writes to the Android log.
package org.jitsi.meet.sdk.log;

import android.util.Log;

public class JitsiMeetLogger {

    public static void i(String message) {
        Log.i("JitsiMeetSDK", message);
    }
}

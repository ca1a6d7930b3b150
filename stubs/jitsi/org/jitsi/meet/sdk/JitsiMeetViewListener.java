// Stand-in for the Jitsi Meet SDK (org.jitsi.meet.sdk): conference events.
package org.jitsi.meet.sdk;

import java.util.Map;

public interface JitsiMeetViewListener {
    void onConferenceJoined(Map<String, Object> extraData);

    void onConferenceTerminated(Map<String, Object> extraData);

    void onConferenceWillJoin(Map<String, Object> extraData);
}

// Stand-in for the Jitsi Meet SDK (org.jitsi.meet.sdk): which conference is open, if any.
package org.jitsi.meet.sdk;

public class JitsiMeet {
    static volatile String currentConference;

    /** The URL of the conference JitsiMeetActivity shows, or null. */
    public static String getCurrentConference() {
        return currentConference;
    }
}

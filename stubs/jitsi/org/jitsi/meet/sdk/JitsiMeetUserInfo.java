// Stand-in for the Jitsi Meet SDK (org.jitsi.meet.sdk): who joins the conference.
package org.jitsi.meet.sdk;

import java.net.URL;

/** Nothing here shows the participant, so the details are accepted and not kept. */
public class JitsiMeetUserInfo {

    public void setDisplayName(String displayName) {
    }

    public void setEmail(String email) {
    }

    public void setAvatar(URL avatar) {
    }
}

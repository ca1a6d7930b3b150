// Stand-in for the Jitsi Meet SDK (org.jitsi.meet.sdk): who joins the conference.
package org.jitsi.meet.sdk;

import java.net.URL;

public class JitsiMeetUserInfo {
    String displayName;
    String email;
    URL avatar;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAvatar(URL avatar) {
        this.avatar = avatar;
    }
}

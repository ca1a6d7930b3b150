// Stand-in for the Jitsi Meet SDK (org.jitsi.meet.sdk): which conference to open and how.
package org.jitsi.meet.sdk;

import java.net.URL;

/** Only the server, room and subject are used (JitsiMeetActivity shows them); the call settings have nothing to act on. */
public class JitsiMeetConferenceOptions {
    final URL serverURL;
    final String room;
    final String subject;

    private JitsiMeetConferenceOptions(Builder b) {
        serverURL = b.serverURL;
        room = b.room;
        subject = b.subject;
    }

    public static class Builder {
        private URL serverURL;
        private String room, subject;

        public Builder setServerURL(URL url) { serverURL = url; return this; }
        public Builder setRoom(String room) { this.room = room; return this; }
        public Builder setSubject(String subject) { this.subject = subject; return this; }
        public Builder setAudioMuted(boolean muted) { return this; }
        public Builder setVideoMuted(boolean muted) { return this; }
        public Builder setAudioOnly(boolean audioOnly) { return this; }
        public Builder setWelcomePageEnabled(boolean enabled) { return this; }
        public Builder setFeatureFlag(String flag, boolean value) { return this; }
        public Builder setUserInfo(JitsiMeetUserInfo userInfo) { return this; }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}

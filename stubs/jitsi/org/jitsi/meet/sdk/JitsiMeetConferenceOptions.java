// Stand-in for the Jitsi Meet SDK (org.jitsi.meet.sdk): which conference to open and how.
package org.jitsi.meet.sdk;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class JitsiMeetConferenceOptions {
    final URL serverURL;
    final String room;
    final String subject;
    final boolean audioMuted, videoMuted, audioOnly, welcomePageEnabled;
    final Map<String, Boolean> featureFlags;
    final JitsiMeetUserInfo userInfo;

    private JitsiMeetConferenceOptions(Builder b) {
        serverURL = b.serverURL;
        room = b.room;
        subject = b.subject;
        audioMuted = b.audioMuted;
        videoMuted = b.videoMuted;
        audioOnly = b.audioOnly;
        welcomePageEnabled = b.welcomePageEnabled;
        featureFlags = b.featureFlags;
        userInfo = b.userInfo;
    }

    public static class Builder {
        private URL serverURL;
        private String room, subject;
        private boolean audioMuted, videoMuted, audioOnly, welcomePageEnabled;
        private final Map<String, Boolean> featureFlags = new HashMap<>();
        private JitsiMeetUserInfo userInfo;

        public Builder setServerURL(URL url) { serverURL = url; return this; }
        public Builder setRoom(String room) { this.room = room; return this; }
        public Builder setSubject(String subject) { this.subject = subject; return this; }
        public Builder setAudioMuted(boolean muted) { audioMuted = muted; return this; }
        public Builder setVideoMuted(boolean muted) { videoMuted = muted; return this; }
        public Builder setAudioOnly(boolean audioOnly) { this.audioOnly = audioOnly; return this; }
        public Builder setWelcomePageEnabled(boolean enabled) { welcomePageEnabled = enabled; return this; }
        public Builder setFeatureFlag(String flag, boolean value) { featureFlags.put(flag, value); return this; }
        public Builder setUserInfo(JitsiMeetUserInfo userInfo) { this.userInfo = userInfo; return this; }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}

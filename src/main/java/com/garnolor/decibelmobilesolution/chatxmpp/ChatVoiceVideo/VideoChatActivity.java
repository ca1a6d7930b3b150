/*
 * Short-lived launcher that turns a room name and conversation id from its intent into Jitsi Meet
 * conference options, starts JitsiMeetActivity with them, starts CallEndService and finishes at
 * once. The options use the first stored profile for display name and email and the first employee
 * image as the avatar. Call integration and meeting passwords are enabled, while chat, invite and
 * live streaming are disabled. Lifecycle, permission, back and new-intent events are forwarded to
 * JitsiMeetActivityDelegate while the instance lives. The static activity field holds the instance
 * until onDestroy.
 */
package com.garnolor.decibelmobilesolution.chatxmpp.ChatVoiceVideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.modules.core.PermissionListener;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.chatxmpp.CallAlert.CallEndService;
import com.orhanobut.logger.Logger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetActivityDelegate;
import org.jitsi.meet.sdk.JitsiMeetActivityInterface;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetOngoingConferenceService;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;
import org.jitsi.meet.sdk.JitsiMeetViewListener;
import org.jitsi.meet.sdk.log.JitsiMeetLogger;
import org.litepal.crud.DataSupport;

public class VideoChatActivity extends FragmentActivity implements JitsiMeetActivityInterface, JitsiMeetViewListener {

    /**
     * Set in onCreate and cleared in onDestroy only when it still refers to this instance.
     */
    public static Activity activity;


    private String roomName = "";
    private String conversationID = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        JitsiMeetActivityDelegate.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Lets the Jitsi delegate handle back first, then closes this screen regardless.
        JitsiMeetActivityDelegate.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        );


        try {
            // A missing extra puts null here in place of the empty default; the same holds for
            // conversationID below.
            roomName = this.getIntent().getStringExtra(AppConstants.GROUP_NAME_ROOM);
        } catch (Exception e) {
        }
        try {
            conversationID = this.getIntent().getStringExtra(AppConstants.CONVERSATION_ID);
        } catch (Exception e) {
        }
        try {
            activity = this;
        } catch (Exception e) {
        }

        Logger.d("is_in_video");
        JitsiMeetConferenceOptions options = null;
        try {
            JitsiMeetUserInfo userInfo = new JitsiMeetUserInfo();
            URL profilepic = null;
            // Display name and email come from the first stored ProfileDT row, with findAll run
            // once for each value.
            userInfo.setDisplayName(DataSupport.findAll(ProfileDT.class).get(0).getName());
            userInfo.setEmail(DataSupport.findAll(ProfileDT.class).get(0).getEmail());
            try {
                // The avatar comes from the first EmployeeDT row; with no rows the URL constructor
                // gets null and fails, and the inner catch leaves the avatar unset.
                profilepic = new URL((DataSupport.findAll(EmployeeDT.class).size() > 0) ? DataSupport.findAll(EmployeeDT.class).get(0).getImageUrl() : null);
                userInfo.setAvatar(profilepic);
            } catch (Exception e) {
            }
            // The conference room is the conversation id; roomName is only shown as the subject.
            // Audio and video both start unmuted.
            options = new JitsiMeetConferenceOptions.Builder()
                    .setServerURL(new URL("https://meet.jit.si"))
                    .setRoom(conversationID)
                    .setAudioMuted(false)
                    .setVideoMuted(false)
                    .setAudioOnly(false)
                    .setSubject(roomName)
                    .setFeatureFlag("call-integration.enabled", true)
                    .setFeatureFlag("chat.enabled", false)
                    .setFeatureFlag("invite.enabled", false)
                    .setFeatureFlag("live-streaming.enabled", false)
                    .setFeatureFlag("meeting-password.enabled", true)
                    .setUserInfo(userInfo)
                    .setWelcomePageEnabled(false)
                    .build();
        } catch (MalformedURLException e) {
            // Only MalformedURLException is caught here, and after it options is still null when
            // launch runs.
            e.printStackTrace();
        }
        // Opens the Jitsi screen as a separate activity; this one only prepares the options.
        JitsiMeetActivity.launch(VideoChatActivity.this, options);

        // CallEndService is started right after the launch and before this activity finishes.
        startService(new Intent(this, CallEndService.class));
        // Finishing immediately keeps this launcher off the back stack, so onDestroy soon runs the
        // delegate's host-destroy hook.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; the identity check keeps a newer instance's reference
        // intact.
        if (activity == this) {
            activity = null;
        }
        try {
            JitsiMeetActivityDelegate.onHostDestroy(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Neither super nor setIntent is called, so getIntent still returns the launching intent.
        JitsiMeetActivityDelegate.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {
        JitsiMeetActivityDelegate.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            JitsiMeetActivityDelegate.onHostResume(this);
        } catch (Exception e) {
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Host pause is signalled from onStop rather than onPause, so the delegate sees it
            // only once the screen is hidden.
            JitsiMeetActivityDelegate.onHostPause(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onConferenceJoined(Map<String, Object> extraData) {
        JitsiMeetLogger.i("Conference joined:2 " + extraData);
        // Joining a conference starts Jitsi's ongoing-conference service.
        startService(new Intent(getApplicationContext(), JitsiMeetOngoingConferenceService.class));
    }

    @Override
    public void onConferenceWillJoin(Map<String, Object> extraData) {
    }

    @Override
    public void onConferenceTerminated(Map<String, Object> extraData) {
        JitsiMeetLogger.i("Conference terminated 1: " + extraData);
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {

    }
}

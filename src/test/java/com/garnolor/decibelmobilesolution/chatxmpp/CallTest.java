package com.garnolor.decibelmobilesolution.chatxmpp;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.garnolor.decibelmobilesolution.AppTestBase;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MyFcmListenerService;
import com.garnolor.decibelmobilesolution.chatxmpp.CallAlert.CallAlertService;
import com.garnolor.decibelmobilesolution.chatxmpp.CallAlert.CallEndService;
import com.garnolor.decibelmobilesolution.chatxmpp.ChatVoiceVideo.VideoChatActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Voice and video calls of conversation C1001-1002 (Ayesha 1001 on this device, Bilal 1002 on
 * another): the server keeps each call and each member's status, and rings the other members with
 * a "Silent" push, which the test hands to MyFcmListenerService as FCM would. The test also plays
 * Android's part: it creates the services and activities the app asks to start.
 */
public class CallTest extends AppTestBase {

    @Before
    public void freshServer() throws Exception {
        server.stop();
        startServer();
        // The device plays the app's ring tones (raw resources) as any sound of a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static String status(String employee) {
        JsonObject call = rows("calls").get(rows("calls").size() - 1);
        JsonObject row = employee.equals(call.get("InitiatorEmployeeIndex").getAsString()) ? call
                : rows("callRecipients", "CallIndex", call.get("CallIndex").getAsString(), "EmployeeIndex", employee).get(0);
        return row.get("Status").getAsString();
    }

    /** Android's side of startService: the service the app asked for, created and started. */
    private static <T extends android.app.Service> ServiceController<T> nextService(Class<T> type) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        for (long end = System.currentTimeMillis() + 5000; i == null && System.currentTimeMillis() < end; ) {
            idle();
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("no service started", i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildService(type, i).create().startCommand(0, 1);
    }

    /** Bilal's device calls the conversation: the same request the app sends from there. */
    private static void bilalCalls() throws Exception {
        new URL(server.baseUrl() + "CallRecipient?EmployeeIndex=1002&LanguageIndex=1&ProjectIndex=2&ConversationID=C1001-1002&FcmId=fcm-bilal&Signature=x")
                .openStream().close();
    }

    /** The push the server keeps for Ayesha, delivered to the app as FCM delivers a data message. */
    private static void deliverPushFor1001() {
        List<JsonObject> pushes = rows("pushes", "EmployeeIndex", "1001");
        JsonObject push = pushes.get(pushes.size() - 1);
        RemoteMessage message = new RemoteMessage.Builder("fcm-1001@fcm.googleapis.com").addData("title", push.get("title").getAsString())
                .addData("body", push.get("body").getAsString()).build();
        Robolectric.buildService(MyFcmListenerService.class).create().get().onMessageReceived(message);
        idle();
    }

    private static Notification.Action action(Notification notification, String title) {
        for (Notification.Action a : notification.actions) if (a.title.toString().equals(title)) return a;
        throw new AssertionError("no action " + title);
    }

    @Test
    public void outgoingCallIsKeptAndRingsTheRecipient() {
        startLoggedIn();
        ServiceController<CallAlertService> ring = Robolectric.buildService(CallAlertService.class, new Intent()
                .putExtra(AppConstants.INCOMING_CALL, false).putExtra(AppConstants.OUTGOING_CONVERSATION_ID, "C1001-1002")
                .putExtra(AppConstants.OUTGOING_CALL_RECIPIENT_NAME, "Bilal Ahmed")).create().startCommand(0, 1);
        Notification notification = shadowOf(ring.get()).getLastForegroundNotification();
        assertEquals("Calling..", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bilal Ahmed", notification.extras.getString(Notification.EXTRA_TEXT));
        idleUntil("the call on the server", () -> !rows("calls", "InitiatorEmployeeIndex", "1001").isEmpty());
        assertEquals("1", status("1002"));
        assertTrue(rows("pushes", "EmployeeIndex", "1002").get(0).get("body").getAsString().contains("\"msg\":\"Ayesha Khan is calling\""));
    }

    /** Cancel on the outgoing call's notification is kept, so the recipient stops ringing. */
    @Test
    public void outgoingCallCancelledFromItsNotificationIsKept() throws Exception {
        startLoggedIn();
        ServiceController<CallAlertService> ring = Robolectric.buildService(CallAlertService.class, new Intent()
                .putExtra(AppConstants.INCOMING_CALL, false).putExtra(AppConstants.OUTGOING_CONVERSATION_ID, "C1001-1002")
                .putExtra(AppConstants.OUTGOING_CALL_RECIPIENT_NAME, "Bilal Ahmed")).create().startCommand(0, 1);
        idleUntil("the call on the server", () -> !rows("calls", "InitiatorEmployeeIndex", "1001").isEmpty());
        action(shadowOf(ring.get()).getLastForegroundNotification(), "Cancel").actionIntent.send();
        idleUntil("the cancel on the server", () -> status("1001").equals("4"));
    }

    @Test
    public void incomingCallRingsThenAcceptOpensTheVideoScreenAndEndingIsKept() throws Exception {
        startLoggedIn();
        bilalCalls();
        deliverPushFor1001();
        ServiceController<CallAlertService> ring = nextService(CallAlertService.class);
        Notification notification = shadowOf(ring.get()).getLastForegroundNotification();
        assertEquals("Incoming call", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bilal Ahmed is calling", notification.extras.getString(Notification.EXTRA_TEXT));

        action(notification, "Accept").actionIntent.send();
        idleUntil("the accept on the server", () -> status("1001").equals("2"));
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoChatActivity.class.getName(), video.getComponent().getClassName());
        ActivityController<VideoChatActivity> videoChat = Robolectric.buildActivity(VideoChatActivity.class, video).setup();
        Intent jitsi = shadowOf(videoChat.get()).getNextStartedActivity();
        ActivityController<JitsiMeetActivity> conference = Robolectric.buildActivity(JitsiMeetActivity.class, jitsi).setup();
        assertTrue(visibleText(conference.get()).contains("garnolor-c1001-1002\nC1001-1002"));

        ServiceController<CallEndService> end = nextService(CallEndService.class);
        conference.pause().stop().destroy();
        end.destroy();
        idleUntil("the end of the call on the server", () -> status("1001").equals("4"));
    }

    @Test
    public void rejectIsKeptAndAStaleRingIsIgnored() throws Exception {
        startLoggedIn();
        bilalCalls();
        deliverPushFor1001();
        ServiceController<CallAlertService> ring = nextService(CallAlertService.class);
        PendingIntent reject = action(shadowOf(ring.get()).getLastForegroundNotification(), "Reject").actionIntent;
        reject.send();
        idleUntil("the reject on the server", () -> status("1001").equals("4"));

        // A ring older than the call window (40 s by the server's clock) starts nothing.
        bilalCalls();
        JsonObject push = rows("pushes", "EmployeeIndex", "1001").get(rows("pushes", "EmployeeIndex", "1001").size() - 1);
        push.addProperty("body", push.get("body").getAsString().replaceAll("\"DateAndTime\":\"[^\"]*\"", "\"DateAndTime\":\"01/01/2020 10:00:00\""));
        deliverPushFor1001();
        for (int i = 0; i < 20; i++) idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}

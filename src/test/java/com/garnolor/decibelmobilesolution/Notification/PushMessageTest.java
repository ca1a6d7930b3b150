package com.garnolor.decibelmobilesolution.Notification;

import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.garnolor.decibelmobilesolution.AppTestBase;
import com.garnolor.decibelmobilesolution.Attendance.AutoAttendance.AlarmService;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MyAutoAttendanceService;
import com.garnolor.decibelmobilesolution.MyFcmListenerService;
import com.garnolor.decibelmobilesolution.Tracking.Locator.TrackingService;
import com.garnolor.decibelmobilesolution.chatxmpp.CallAlert.CallAlertService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * FCM's side of the app: the token it hands over is stored and posted with the dashboard request,
 * and each kind of data message ("Silent", "Auto", "Tracking") and a notification message reach
 * what MyFcmListenerService routes them to ("Auto": the periodic work runs and is scheduled again).
 * Messages are built as FCM delivers them.
 */
public class PushMessageTest extends AppTestBase {

    private static MyFcmListenerService fcm() {
        return Robolectric.buildService(MyFcmListenerService.class).create().get();
    }

    private static void receive(RemoteMessage m) {
        fcm().onMessageReceived(m);
        idle();
    }

    private static RemoteMessage data(String... kv) {
        RemoteMessage.Builder b = new RemoteMessage.Builder("1001@fcm.googleapis.com");
        for (int i = 0; i < kv.length; i += 2) b.addData(kv[i], kv[i + 1]);
        return b.build();
    }

    private static void send(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().close();
    }

    @Test
    public void theTokenIsStoredAndPostedWithTheDashboardRequest() {
        startLoggedIn();
        fcm().onNewToken("fcm-token-of-this-device");
        // The app going to the background refreshes the dashboard, which carries the token.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        idleUntil("the token on the server", () -> "fcm-token-of-this-device".equals(
                server.store.first("devices", "EmployeeIndex", "1001").get("FcmId").getAsString()));
    }

    @Test
    public void eachKindOfMessageReachesWhatItIsRoutedTo() throws Exception {
        startLoggedIn();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStoppedService() != null) ; // what the start stopped
        receive(data("title", "Auto"));
        Intent auto = app.getNextStartedService();
        assertEquals(MyAutoAttendanceService.class.getName(), auto.getComponent().getClassName());
        // Android runs the service: it enqueues the periodic "Auto" work, which runs (it starts the alarm
        // service) and is handed to the job scheduler again for its next period, 15 minutes on.
        initWorkManager();
        Robolectric.buildService(MyAutoAttendanceService.class, auto).create().startCommand(0, 1);
        idleUntil("the auto attendance work's run", () -> app.peekNextStartedService() != null);
        assertEquals(AlarmService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        WorkInfo work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("Auto").get().get(0);
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        idleUntil("the next period's job", () -> jobs.getAllPendingJobs().stream().anyMatch(j -> j.getMinLatencyMillis() > 0
                && j.getMinLatencyMillis() <= TimeUnit.MINUTES.toMillis(15) && work.getId().toString().equals(j.getExtras().getString("EXTRA_WORK_SPEC_ID"))));
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfoById(work.getId()).get().getState());
        // 1001 drives no ride, so tracking is switched off.
        receive(data("title", "Tracking"));
        assertEquals(TrackingService.class.getName(), app.getNextStoppedService().getComponent().getClassName());

        // Bilal calls and then cancels from his device: the server's "Silent" cancel stops the ringing here.
        new URL(server.baseUrl() + "CallRecipient?EmployeeIndex=1002&LanguageIndex=1&ProjectIndex=2&ConversationID=C1001-1002&FcmId=f&Signature=x").openStream().close();
        send("RecipientStatusUpdate", "{\"EmployeeIndex\":\"1002\",\"ConversationId\":\"C1001-1002\",\"CallStatus\":\"4\"}");
        List<JsonObject> pushes = server.store.where("pushes", "EmployeeIndex", "1001");
        JsonObject cancel = pushes.get(pushes.size() - 1);
        assertTrue(cancel.get("body").getAsString().contains("\"CallStatus\":\"4\""));
        receive(data("title", "Silent", "body", cancel.get("body").getAsString()));
        assertEquals(CallAlertService.class.getName(), app.getNextStoppedService().getComponent().getClassName());

        // A notification message while the app is in front is passed on inside the app.
        List<String> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter("pushNotification"));
        receive(new RemoteMessage(bundle("gcm.n.e", "1", "gcm.n.title", "HR", "gcm.n.body", "Your leave was approved")));
        assertEquals(List.of("Your leave was approved"), heard);
    }

    private static android.os.Bundle bundle(String... kv) {
        android.os.Bundle b = new android.os.Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }
}

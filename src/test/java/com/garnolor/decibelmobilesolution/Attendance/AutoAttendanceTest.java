package com.garnolor.decibelmobilesolution.Attendance;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.garnolor.decibelmobilesolution.Attendance.AutoAttendance.AlarmService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 23: auto attendance without rosters: the periodic work, the alarm, an auto punch in at the office and out when leaving. */
public class AutoAttendanceTest extends AttendanceSteps {
    static String notified() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        StringBuilder sb = new StringBuilder();
        for (Notification n : shadowOf(nm).getAllNotifications())
            sb.append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(": ").append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        return sb.toString();
    }

    /** The repeating alarm goes off once. */
    static void alarm() throws Exception {
        ShadowAlarmManager.ScheduledAlarm a = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertNotNull("no alarm set", a);
        a.operation.send();
        idle();
    }

    @Test
    public void autoPunchInAtTheOfficeAndOutWhenLeaving() throws Exception {
        JsonObject me = server.store.first("employees", "EmployeeIndex", "1001");
        server.store.set(me, "IsAutoAttendanceEnable", "2"); // the company turns auto attendance on for Ayesha
        try {
            at(OFFICE);
            // what androidx.startup's WorkManagerInitializer does on a device; under this build it is not run
            try {
                WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
            } catch (IllegalStateException alreadyDone) {
            }
            startLoggedIn();
            startApp(); // the next time the app is opened it knows the employee's setting and schedules the work
            List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("Auto").get();
            assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
            Robolectric.buildService(AlarmService.class).create().startCommand(0, 1); // what the periodic work starts
            alarm();
            at(OFFICE);
            idleUntil("the auto punch in", () -> today() != null && notified().contains("Auto Attendance Marked (Punch In): Head Office Lahore @"));
            assertEquals("Head Office Lahore", s(today(), "PunchInFence"));
            assertEquals("1", s(today(), "Auto"));
            at(ELSEWHERE);
            alarm();
            at(ELSEWHERE);
            idleUntil("the auto punch out", () -> !s(today(), "PunchOut").isEmpty() && notified().contains("Auto Attendance Marked (Punch Out): Left Office @"));
            assertEquals("Out of fence", s(today(), "PunchOutFence"));
        } finally {
            server.store.set(me, "IsAutoAttendanceEnable", "0");
        }
    }
}

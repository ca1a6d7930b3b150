package com.garnolor.decibelmobilesolution.Attendance;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.garnolor.decibelmobilesolution.Attendance.AutoAttendance.AlarmService;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RostersDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Auto attendance without rosters (the periodic work, the alarm, an auto punch in at the office and out when leaving) and with rosters. */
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

    /** Away from the office when the alarm goes off: the app punches out by itself, out of fence. */
    static void autoPunchOutAway() throws Exception {
        at(ELSEWHERE);
        alarm();
        at(ELSEWHERE);
        idleUntil("the auto punch out", () -> !s(today(), "PunchOut").isEmpty() && notified().contains("Auto Attendance Marked (Punch Out): Left Office @"));
        assertEquals("Out of fence", s(today(), "PunchOutFence"));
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
            autoPunchOutAway();
        } finally {
            server.store.set(me, "IsAutoAttendanceEnable", "0");
        }
    }

    /** Auto attendance with rosters ("1"): an Auto punch in in the hour the shift starts, at the office; out once the shift is over, away from it. */
    @Test
    public void rosteredAutoPunchInAtTheShiftStartAndOutAfterItsEnd() throws Exception {
        JsonObject me = server.store.first("employees", "EmployeeIndex", "1001"), shift = server.store.first("shifts", "Employeeindex", "1001");
        LocalTime now = LocalTime.now();
        server.store.set(me, "IsAutoAttendanceEnable", "1");
        try {
            at(OFFICE);
            startLoggedIn();
            shift(shift, now.format(DateTimeFormatter.ofPattern("HH:mm")), "23:59"); // the shift starts now
            Robolectric.buildService(AlarmService.class).create().startCommand(0, 1); // what the periodic work starts
            alarm();
            at(OFFICE);
            idleUntil("the auto punch in", () -> today() != null && notified().contains("Auto Attendance Marked (Punch In): Head Office Lahore @"));
            assertEquals("1", s(today(), "Auto"));
            shift(shift, now.getHour() < 12 ? "23:00" : "00:00", "23:59"); // later in the shift: seen at the office
            alarm();
            at(OFFICE);
            shift(shift, now.getHour() < 12 ? "23:00" : "00:00", "00:00"); // the shift is over: away
            autoPunchOutAway();
        } finally {
            server.store.set(me, "IsAutoAttendanceEnable", "0");
            server.store.set(shift, "TimeIn", "09:00");
            server.store.set(shift, "TimeOUT", "18:00");
        }
    }

    /** The company sets the employee's shift; the app, opened and left again, refreshes the dashboard and holds today's roster. */
    static void shift(JsonObject shift, String in, String out) {
        server.store.set(shift, "TimeIn", in);
        server.store.set(shift, "TimeOUT", out);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        runSplash(app.get());
        idle();
        app.pause().stop(); // leaving the app refreshes the dashboard
        idleUntil("today's roster " + in + "-" + out, () -> {
            RostersDT roster = DataSupport.where("dt like ?", AppHelper.getDeviceCurrentDateForRosters() + "%").findFirst(RostersDT.class);
            return roster != null && roster.getTimeIn().equals(in) && roster.getTimeOUT().equals(out);
        });
    }
}

package com.garnolor.decibelmobilesolution.Attendance;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.AppTestBase;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenuDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Fragments.TrackingLogFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Punch in/out with a reason, the attendance log with legends, corrections, the default fence, team attendance. */
public class AttendanceTest extends AttendanceSteps {
    @Test
    public void punchInOutOfFenceWithReasonThenOutAtOffice() {
        MainActivity a = punchScreen(ELSEWHERE);
        assertTrue(visibleText(a).contains("Current Location: -"));
        click(a, R.id.punch_in);
        choose("Working from home");
        waitFor(a, "Your reason has been submitted");
        assertEquals("Out of fence", s(today(), "PunchInFence"));
        assertEquals("Working from home", s(today(), "InReason"));

        menu(a, "Punch In / Out");
        at(OFFICE);
        waitFor(a, "Current Location: Head Office Lahore");
        idleUntil("the punch-in shown", () -> ((TextView) a.findViewById(R.id.punch_in_fence)).getText().toString().equals("Out of fence"));
        assertFalse(a.findViewById(R.id.punch_in).isEnabled());
        click(a, R.id.punch_out);
        waitFor(a, "Punch out marked at");
        idleUntil("the punch-out fence", () -> ((TextView) a.findViewById(R.id.punch_Out_fence)).getText().toString().equals("Head Office Lahore"));
        assertEquals("Head Office Lahore", s(today(), "PunchOutFence"));
    }

    @Test
    public void punchRules() {
        MainActivity a = open("Punch In / Out");
        idleUntil("the punch buttons", () -> a.findViewById(R.id.punch_in) != null);
        click(a, R.id.punch_in);
        waitFor(a, "No Location Found");
        at(OFFICE);
        waitFor(a, "Current Location: Head Office Lahore");
        click(a, R.id.punch_in);
        idleUntil("the punch", () -> today() != null);
        assertEquals("Head Office Lahore", s(today(), "PunchInFence"));
        TextView punchIn = a.findViewById(R.id.punch_in);
        idleUntil("the punch time on the button", () -> punchIn.getText().toString().contains(":"));
        assertTrue(punchIn.getText().toString(), punchIn.getText().toString().matches("Punch In \n\\d\\d:\\d\\d [AP]M\n.+"));
        a.findViewById(R.id.punch_in).performClick();
        waitFor(a, "You have already punched in today");
    }


    @Test
    public void monthLogWithLegendFilter() {
        MainActivity a = punchScreen(OFFICE);
        punchInAtOffice(a);
        menu(a, "Attendance Log");
        idleUntil("today's row", () -> rows(a, R.id.listview).contains("Head Office Lahore"));
        String status = rows(a, R.id.listview).contains("Late") ? "Late" : "On Time";
        click(a, R.id.right_text);
        idleUntil("the legends", () -> rows(a, R.id.listview_legends).contains("Punched in after shift start"));
        assertTrue(rows(a, R.id.listview_legends).contains("No punch on a working day"));
        AdapterView<?> legends = a.findViewById(R.id.listview_legends);
        legends.performItemClick(null, status.equals("Late") ? 1 : 0, 0);
        idle();
        AdapterView<?> list = a.findViewById(R.id.listview);
        idleUntil("the filtered log", () -> list.getAdapter().getCount() == 1);
        assertTrue(rows(a, R.id.listview).contains("Head Office Lahore"));
    }

    @Test
    public void correctionFromTheLog() {
        MainActivity a = punchScreen(OFFICE);
        punchInAtOffice(a);
        menu(a, "Attendance Log");
        idleUntil("today's row", () -> rows(a, R.id.listview).contains("Head Office Lahore"));
        AdapterView<?> list = a.findViewById(R.id.listview);
        View today = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        today.findViewById(R.id.date_container).performClick();
        idleUntil("the correction screen", () -> a.findViewById(R.id.post_btn) != null);
        click(a, R.id.post_btn);
        waitForMessage(a, "Please fill in all mandatory fields.");
        click(a, R.id.reason_btn);
        choose("Forgot to punch");
        pickTime(a, R.id.time_in_container, "2");
        pickTime(a, R.id.time_out_container, "3");
        type(a, R.id.reason_box, "Card reader was down");
        click(a, R.id.post_btn);
        waitForMessage(a, "Your correction request has been sent for approval");
        JsonObject correction = server.store.first("corrections", "EmployeeIndex", "1001");
        assertEquals("Card reader was down", s(correction, "Remarks"));
        assertEquals("1", s(correction, "ReasonType"));
        assertEquals(LocalDate.now().toString(), s(correction, "AtDate"));
    }


    @Test
    public void defaultFenceShownOnThePunchScreen() {
        MainActivity a = open("Default Location");
        waitFor(a, "Karachi Branch(2)");
        tap(a, "Karachi Branch(2)");
        waitFor(a, "Karachi Branch is now your default location");
        assertEquals("2", s(server.store.first("defaultFences", "EmployeeIndex", "1001"), "LocationIndex"));
        menu(a, "Default Location");
        waitFor(a, "Karachi Branch(2)");
        a.mNavController.popFragment();
        idle();
        menu(a, "Punch In / Out");
        idleUntil("the punch buttons", () -> a.findViewById(R.id.punch_in) != null);
        at(OFFICE); // Head Office, listed before the default fence, holds the user
        waitFor(a, "Current Location: Head Office Lahore");
        assertTrue(visibleText(a), visibleText(a).contains("Default Location: Karachi Branch"));
    }

    @Test
    public void teamAttendancePicksATeamMember() throws Exception {
        MainActivity a = open("Team Attendance");
        idleUntil("the team report", () -> a.findViewById(R.id.textView_teamlist) != null);
        click(a, R.id.textView_bdf);
        waitFor(a, "Mandatory");
        click(a, R.id.textView_teamlist);
        waitFor(a, "Sara Malik");
        assertTrue(visibleText(a).contains("Ayesha Khan (Self)"));
        tap(a, "Bilal Ahmed");
        idleUntil("the chosen member", () -> a.findViewById(R.id.textView_teamlist) != null
                && ((TextView) a.findViewById(R.id.textView_teamlist)).getText().toString().contains("Bilal Ahmed"));
        click(a, R.id.textView_fromDate);
        TrackingTest.today(a, "1");
        String pdf = reportPdf(a, R.id.textView_bdf);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Attendance report " + LocalDate.now() + " to " + LocalDate.now())
                && pdf.contains("1002 Bilal Ahmed") && pdf.contains("1003 Sara Malik"));

        // the member's log and map of a day (the screen sends no to-date for it)
        click(a, R.id.textView_fromDate);
        idleUntil("the date picker", () -> a.getSupportFragmentManager().findFragmentByTag("1") != null);
        pickDate(a, "1", LocalDate.of(2026, 12, 1));
        click(a, R.id.tv_log);
        idleUntil("the day's log", () -> a.mNavController.getCurrentFrag() instanceof TrackingLogFragment
                && ((AdapterView<?>) a.findViewById(R.id.listview)).getCount() == 2);
        String log = rows(a, R.id.listview);
        assertTrue(log, log.contains("09:05 AM") && log.contains("05:40 PM") && log.contains("Karachi Branch"));
        a.mNavController.popFragment();
        idle();
        click(a, R.id.tv_map);
        idleUntil("the day's map", () -> a.mNavController.getCurrentFrag() instanceof com.garnolor.decibelmobilesolution.MapFragment);
    }

    @Test
    public void mapOfTodaysPlaceNeedsAFix() {
        MainActivity a = open("Punch In / Out");
        idleUntil("the punch buttons", () -> a.findViewById(R.id.punch_in) != null);
        click(a, R.id.filter_menu);
        idleUntil("the wait message", () -> find(a.getWindow().getDecorView(), "We are getting your location, please wait") != null);
        at(OFFICE);
        waitFor(a, "Current Location: Head Office Lahore");
        click(a, R.id.filter_menu);
        idleUntil("the map", () -> a.mNavController.getCurrentFrag() instanceof com.garnolor.decibelmobilesolution.MapFragment);
    }

    /** A punch in on the hour (09:00:00 AM, the shift's start) is a punch: today's log row shows its status, not "Not Marked". */
    @Test
    public void punchOnTheHourShowsItsStatusInTheLog() {
        JsonObject punch = new JsonObject();
        punch.addProperty("EmployeeIndex", "1001");
        punch.addProperty("AtDate", LocalDate.now().toString());
        punch.addProperty("PunchIn", LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")) + " 09:00:00 AM");
        punch.addProperty("PunchInFence", "Head Office Lahore");
        server.store.add("attendance", punch);
        try {
            MainActivity a = open("Attendance Log");
            idleUntil("today's row", () -> rows(a, R.id.listview).contains("Head Office Lahore"));
            String log = rows(a, R.id.listview);
            assertTrue(log, log.contains("On Time") && !log.contains("Not Marked"));
        } finally {
            server.store.remove("attendance", punch);
        }
    }

    /** A to-date before the from-date: the server's message, and the log comes back for another range. */
    @Test
    public void logComesBackAfterAWrongDateRange() {
        MainActivity a = open("Attendance Log");
        idleUntil("the month's log", () -> ((AdapterView<?>) a.findViewById(R.id.listview)).getCount() > 0);
        click(a, R.id.from_date_container);
        pickDate(a, "1", LocalDate.now());
        click(a, R.id.to_date_container);
        pickDate(a, "2", LocalDate.now().minusDays(2));
        waitForMessage(a, "From date must be before to date");
        idleUntil("the log shown again", () -> a.findViewById(R.id.listview).getVisibility() == View.VISIBLE);
    }

    /** West of Greenwich (a negative longitude) a fix is a fix: the map of today's place opens. */
    @Test
    public void mapOfTodaysPlaceInTheWest() {
        MainActivity a = punchScreen(new double[]{40.7128, -74.0060});
        click(a, R.id.filter_menu);
        idleUntil("the map", () -> a.mNavController.getCurrentFrag() instanceof com.garnolor.decibelmobilesolution.MapFragment);
    }
}

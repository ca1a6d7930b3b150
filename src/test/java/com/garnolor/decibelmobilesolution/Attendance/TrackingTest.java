package com.garnolor.decibelmobilesolution.Attendance;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeTrackingFenceDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.litepal.crud.DataSupport;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sales-force punch in/out at a tracking fence, then the employee's tracking log. */
public class TrackingTest extends AttendanceSteps {
    static MainActivity tracking(String menu) {
        MainActivity a = tile("Sales Force Tracking");
        menu(a, menu);
        return a;
    }

    static String text(MainActivity a, int id) {
        return a.findViewById(id) == null ? "" : ((TextView) a.findViewById(id)).getText().toString();
    }

    /** No punches on the server, at the office: the punch screen with its buttons. */
    static MainActivity punchScreenAtTheOffice() {
        for (JsonObject row : server.store.all("tracking")) server.store.remove("tracking", row);
        at(OFFICE);
        MainActivity a = tracking("Tracking Punch In / Out");
        idleUntil("the punch buttons", () -> a.findViewById(R.id.punch_in) != null && a.findViewById(R.id.punch_out) != null);
        return a;
    }

    /** Confirms the date picker opened under this tag on today's date. */
    static void today(MainActivity a, String tag) {
        idleUntil("the date picker", () -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        pickDate(a, tag, LocalDate.now());
    }

    @Test
    public void punchInAndOutThenMyTrackingLog() throws Exception {
        MainActivity a = punchScreenAtTheOffice();
        click(a, R.id.punch_in);
        idleUntil("the punch kept", () -> server.store.first("tracking", "EmployeeIndex", "1001", "Type", "1") != null);
        assertEquals("Head Office Lahore", s(server.store.first("tracking", "EmployeeIndex", "1001", "Type", "1"), "FenceName"));
        idleUntil("the punch-in shown", () -> text(a, R.id.punch_in_fence).equals("Head Office Lahore") && text(a, R.id.punch_in).startsWith("IN"));
        assertTrue(text(a, R.id.current_location).contains("Current Location: Head Office Lahore"));
        click(a, R.id.punch_out);
        waitFor(a, "Tracking punch out marked at Head Office Lahore");
        idleUntil("the punch-out shown", () -> text(a, R.id.punch_Out_fence).equals("Head Office Lahore") && text(a, R.id.punch_out).startsWith("OUT"));
        assertEquals(2, server.store.where("tracking", "EmployeeIndex", "1001").size());

        a.mNavController.popFragment();
        idle();
        menu(a, "My Tracking Log");
        idleUntil("the report form", () -> a.findViewById(R.id.tv_log) != null);
        click(a, R.id.tv_log);
        waitFor(a, "Mandatory");
        click(a, R.id.textView_fromDate);
        today(a, "1");
        click(a, R.id.textView_toDate);
        today(a, "2");
        String pdf = reportPdf(a, R.id.textView_bdf);
        assertTrue(pdf, pdf.contains("Tracking report " + LocalDate.now()) && pdf.contains("1001 Ayesha Khan")
                && pdf.contains("Punch In Head Office Lahore") && pdf.contains("Punch Out Head Office Lahore"));
        click(a, R.id.tv_log);
        idleUntil("the log", () -> ((android.widget.AdapterView<?>) a.findViewById(R.id.listview)).getCount() == 2);
        assertTrue(rows(a, R.id.listview).contains("Head Office Lahore"));
    }

    /** Each log row is one record: a punch-in's time and fence on the punch-in side, a punch-out's on the punch-out side. */
    @Test
    public void myTrackingLogShowsAPunchOutOnItsOwnSide() {
        for (JsonObject row : server.store.all("tracking")) server.store.remove("tracking", row);
        String day = LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        for (String[] p : new String[][]{{"1", "09:05:00 AM", "Head Office Lahore"}, {"2", "05:40:00 PM", "Out of fence"}})
            server.store.add("tracking", JsonParser.parseString("{EmployeeIndex: '1001', LogNo: '" + p[0] + "', Type: '" + p[0] + "', DeviceDateTime: '" + day + " " + p[1]
                    + "', TrackingDate: '" + LocalDate.now() + "', SystemDateTime: '', Latitude: '31.5205', Longitude: '74.3588', FenceNo: '', FenceName: '" + p[2]
                    + "', FenceStatus: '1', DeviceDetail: ''}").getAsJsonObject());
        MainActivity a = tracking("My Tracking Log");
        idleUntil("the report form", () -> a.findViewById(R.id.tv_log) != null);
        click(a, R.id.textView_fromDate);
        today(a, "1");
        click(a, R.id.textView_toDate);
        today(a, "2");
        click(a, R.id.tv_log);
        AdapterView<?> log = a.findViewById(R.id.listview);
        idleUntil("the log", () -> log.getCount() == 2);
        View in = log.getAdapter().getView(0, null, log), out = log.getAdapter().getView(1, null, log);
        assertEquals("Head Office Lahore||", shown(in, R.id.punch_in_fence) + "|" + shown(in, R.id.punch_out_time) + "|" + shown(in, R.id.punch_out_fence));
        assertEquals("|05:40 PM|Out of fence", shown(out, R.id.punch_in_time) + "|" + shown(out, R.id.punch_out_time) + "|" + shown(out, R.id.punch_out_fence));
    }

    static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void punchOutNeedsAPunchIn() {
        MainActivity a = punchScreenAtTheOffice();
        click(a, R.id.punch_out);
        waitFor(a, "Please punch in for tracking first");
        assertEquals(0, server.store.all("tracking").size());
    }

    /** A punch answered after the user went back from the punch screen is kept, and the app carries on. */
    @Test
    public void punchAnsweredAfterLeavingTheScreen() {
        MainActivity a = punchScreenAtTheOffice();
        idleUntil("the fences", () -> DataSupport.findAll(EmployeeTrackingFenceDT.class).size() > 0);
        a.findViewById(R.id.punch_in).performClick();
        a.mNavController.popFragment();
        idleUntil("the punch kept", () -> server.store.first("tracking", "EmployeeIndex", "1001", "Type", "1") != null);
        idleUntil("the punch answered", () -> RetroClient.certificate(false).dispatcher().runningCallsCount() == 0);
        idle();
        assertEquals(1, server.store.where("tracking", "EmployeeIndex", "1001").size());
    }

    /** Punched in at the office, then out elsewhere: the punch out is not kept at the office's fence. */
    @Test
    public void punchOutAfterLeavingTheFence() {
        MainActivity a = punchScreenAtTheOffice();
        click(a, R.id.punch_in);
        idleUntil("the punch-in shown", () -> text(a, R.id.current_location).contains("Current Location: Head Office Lahore"));
        at(ELSEWHERE);
        click(a, R.id.punch_out);
        idleUntil("the punch out kept", () -> server.store.first("tracking", "EmployeeIndex", "1001", "Type", "2") != null);
        assertEquals("0", s(server.store.first("tracking", "EmployeeIndex", "1001", "Type", "2"), "FenceStatus"));
    }

    /** West of Greenwich (a negative longitude) a fix is a fix: the tracking screen's map of today's place opens. */
    @Test
    public void mapOfTodaysPlaceInTheWest() {
        double[] west = {40.7128, -74.0060};
        at(west);
        MainActivity a = tracking("Tracking Punch In / Out");
        idleUntil("the punch buttons", () -> a.findViewById(R.id.punch_in) != null);
        at(west);
        click(a, R.id.right_text);
        idleUntil("the map", () -> a.mNavController.getCurrentFrag() instanceof com.garnolor.decibelmobilesolution.MapFragment);
    }
}

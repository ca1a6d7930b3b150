package com.garnolor.decibelmobilesolution.Attendance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import org.junit.Test;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 31-34: create a visit, my visits (posting a draft), punch in and out at today's visit, the visit report. */
public class VisitTest extends AttendanceSteps {
    static View firstRow(MainActivity a) {
        AdapterView<?> list = a.findViewById(R.id.listview);
        return list.getAdapter().getView(0, null, (ViewGroup) list);
    }

    @Test
    public void postADraftVisit() {
        MainActivity a = tile("Visits");
        menu(a, "My Visits");
        idleUntil("my visits", () -> rows(a, R.id.listview).contains("Karachi client review (1)"));
        assertTrue(rows(a, R.id.listview).contains("Draft"));
        assertTrue(rows(a, R.id.listview).contains("Post"));
        firstRow(a).findViewById(R.id.post_btn).performClick();
        waitFor(a, "Visit Karachi client review posted");
        assertEquals("2", s(server.store.first("visits", "VisitIndex", "1"), "VisitStatus"));
        menu(a, "My Visits");
        idleUntil("the posted visit", () -> rows(a, R.id.listview).contains("Posted"));
        assertTrue(rows(a, R.id.listview).contains("View"));
    }

    /** Ticks the box of the row of the open picker dialog that shows this text, then closes the picker. */
    static void tick(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AdapterView<?> list = d.findViewById(R.id.listview);
        idleUntil("a row " + text, () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, (ViewGroup) list);
            StringBuilder sb = new StringBuilder();
            texts(row, sb);
            if (sb.toString().contains(text)) row.findViewById(R.id.list_view_item_checkbox).performClick();
        }
        idle();
        d.findViewById(R.id.done_btn).performClick();
        idle();
    }

    @Test
    public void createAVisitThenSeeItInMyVisits() {
        MainActivity a = tile("Visits");
        menu(a, "Create Visit");
        idleUntil("the visit form", () -> a.findViewById(R.id.save_btn) != null);
        click(a, R.id.save_btn);
        waitFor(a, "Visit name is mandatory");
        type(a, R.id.visitname, "Lahore office audit");
        click(a, R.id.save_btn);
        waitFor(a, "Visit location is mandatory");
        click(a, R.id.select_location);
        tick("Head Office Lahore");
        click(a, R.id.save_btn);
        waitFor(a, "Delegation is mandatory");
        click(a, R.id.delegation);
        tick("Sara Malik");
        click(a, R.id.save_btn);
        waitFor(a, "Visit Lahore office audit saved as draft");
        hrserver.HrServer s = server;
        com.google.gson.JsonObject v = s.store.first("visits", "VisitName", "Lahore office audit");
        assertEquals("1003", s(s.store.first("visitEmployees", "VisitIndex", s(v, "VisitIndex")), "EmployeeIndex"));
        assertEquals("1", s(s.store.first("visitStops", "VisitIndex", s(v, "VisitIndex")), "AtlocationIndex"));
        menu(a, "My Visits");
        idleUntil("the new visit", () -> rows(a, R.id.listview).contains("Lahore office audit (" + s(v, "VisitIndex") + ")"));
    }

    /** Visit Punch In / Out with the device at the office, once today's approved visit and its stop are found. */
    static MainActivity visitPunchScreen(double[] place) {
        for (com.google.gson.JsonObject row : server.store.all("visitTracking")) server.store.remove("visitTracking", row);
        at(place);
        MainActivity a = tile("Visits");
        menu(a, "Visit Punch In / Out");
        idleUntil("today's visit", () -> TrackingTest.text(a, R.id.default_location).equals("Visit Name: Lahore site inspection"));
        return a;
    }

    /** Punches in, then out, at today's visit stop. */
    static MainActivity punchInAndOut() {
        MainActivity a = visitPunchScreen(OFFICE);
        idleUntil("the stop", () -> TrackingTest.text(a, R.id.current_location).equals("You are in Head Office Lahore"));
        click(a, R.id.punch_out); // refused: no punch out before a punch in
        click(a, R.id.punch_in);
        waitFor(a, "Visit punch in marked at Head Office Lahore");
        assertEquals(1, server.store.all("visitTracking").size());
        idleUntil("the punch-in shown", () -> TrackingTest.text(a, R.id.punch_in_fence).equals("Head Office Lahore"));
        click(a, R.id.punch_out);
        waitFor(a, "Visit punch out marked at Head Office Lahore");
        return a;
    }

    @Test
    public void punchInAndOutAtTodaysVisitThenItsTrackingLog() {
        MainActivity a = punchInAndOut();
        com.google.gson.JsonObject out = server.store.first("visitTracking", "PunchInType", "2");
        assertEquals("2", s(out, "VisitIndex"));
        assertEquals("1 2", s(out, "FenceNo") + " " + server.store.all("visitTracking").size());
        a.mNavController.popFragment();
        idle();
        menu(a, "Visit Punch In / Out");
        idleUntil("the day's punches from the log", () -> TrackingTest.text(a, R.id.punch_Out_fence).equals("Head Office Lahore")
                && TrackingTest.text(a, R.id.punch_out).startsWith("Punch Out\n") && TrackingTest.text(a, R.id.punch_in).startsWith("Punch In\n"));
    }

    @Test
    public void outsideTheStopThePunchAsksForTheFence() {
        MainActivity a = visitPunchScreen(KARACHI);
        idleUntil("out of the stop", () -> TrackingTest.text(a, R.id.current_location).equals("You are out of work location"));
        click(a, R.id.punch_in);
        choose("Head Office Lahore");
        waitFor(a, "Visit punch in marked at Head Office Lahore");
        com.google.gson.JsonObject in = server.store.first("visitTracking", "PunchInType", "1");
        assertEquals("31.5204 ", s(in, "Latitude") + " " + s(in, "ISInFence")); // the chosen stop's place, not in its fence
    }

    @Test
    public void visitReportShowsTheDaysPunches() throws Exception {
        MainActivity a = punchInAndOut();
        a.mNavController.popFragment();
        idle();
        menu(a, "Visit Report");
        idleUntil("the day's row", () -> rows(a, R.id.listview).contains("Head Office Lahore, Lahore site inspection"));
        String in = s(server.store.first("visitTracking", "PunchInType", "1"), "Time"), out = s(server.store.first("visitTracking", "PunchInType", "2"), "Time");
        assertTrue(rows(a, R.id.listview).endsWith(in.substring(11, 16) + " " + in.substring(20) + "\nHead Office Lahore\n" + out.substring(11, 16) + " " + out.substring(20) + "\nHead Office Lahore\n"));
        click(a, R.id.btn_viewPdf); // the day's timesheet PDF, built from the punches
        String pdf = downloaded("AT_EmpTimeSheet.pdf");
        assertTrue(pdf, pdf.startsWith("%PDF-1.4") && pdf.contains("(" + in + " punch in at Head Office Lahore, Lahore site inspection)")
                && pdf.contains("(" + out + " punch out at Head Office Lahore, Lahore site inspection)"));
    }
}

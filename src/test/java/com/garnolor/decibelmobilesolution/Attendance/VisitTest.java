package com.garnolor.decibelmobilesolution.Attendance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import androidx.fragment.app.DialogFragment;

import com.applandeo.materialcalendarview.CalendarView;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.GregorianCalendar;
import java.util.List;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Create a visit, my visits (posting a draft), punch in and out at today's visit, the visit report. */
public class VisitTest extends AttendanceSteps {
    static View firstRow(MainActivity a) {
        AdapterView<?> list = a.findViewById(R.id.listview);
        return list.getAdapter().getView(0, null, list);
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

    /** Ticks the box of the row of the open picker dialog that shows this text, then closes the picker; returns the rows' texts. */
    static String tick(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AdapterView<?> list = d.findViewById(R.id.listview);
        idleUntil("a row " + text, () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder sb = new StringBuilder();
            texts(row, sb);
            if (sb.toString().contains(text)) row.findViewById(R.id.list_view_item_checkbox).performClick();
            all.append(sb);
        }
        idle();
        d.findViewById(R.id.done_btn).performClick();
        idle();
        return all.toString();
    }

    /** Taps the stop's "Add Time", picks the day in the calendar and accepts the time the clock offers. */
    static void addTime(MainActivity a, LocalDate day) {
        tap(a, "Add Time");
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        CalendarView calendar = calendar(d.getWindow().getDecorView());
        calendar.setSelectedDates(List.of(GregorianCalendar.from(day.atStartOfDay(ZoneId.systemDefault()))));
        d.findViewById(com.applandeo.materialcalendarview.R.id.positiveButton).performClick();
        idleUntil("the time picker", () -> a.getSupportFragmentManager().findFragmentByTag("3") != null);
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("3")).getDialog()
                .findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
    }

    static CalendarView calendar(View v) {
        if (v instanceof CalendarView) return (CalendarView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            CalendarView c = calendar(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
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
        addTime(a, LocalDate.of(2027, 1, 20));
        click(a, R.id.save_btn);
        waitFor(a, "Delegation is mandatory");
        click(a, R.id.delegation);
        String team = tick("Sara Malik");
        assertTrue(team, team.contains("Accountant, Finance\nSara Malik") && team.contains("Software Engineer, Engineering\nBilal Ahmed"));
        click(a, R.id.save_btn);
        waitFor(a, "Visit Lahore office audit saved as draft");
        hrserver.HrServer s = server;
        com.google.gson.JsonObject v = s.store.first("visits", "VisitName", "Lahore office audit");
        assertEquals("1003", s(s.store.first("visitEmployees", "VisitIndex", s(v, "VisitIndex")), "EmployeeIndex"));
        com.google.gson.JsonObject stop = s.store.first("visitStops", "VisitIndex", s(v, "VisitIndex"));
        assertEquals("1", s(stop, "AtlocationIndex"));
        String time = s(stop, "Time"); // the picked day at the time the clock offered, in the server's own form
        assertTrue(time, time.matches("01/20/2027 \\d\\d:\\d\\d:00 [AP]M"));
        menu(a, "My Visits");
        idleUntil("the new visit", () -> rows(a, R.id.listview).contains("Lahore office audit (" + s(v, "VisitIndex") + ")"));
        assertTrue(rows(a, R.id.listview), rows(a, R.id.listview).contains("Jan 20, 2027 " + time.substring(11, 16) + " " + time.substring(20)));
    }

    /** Bilal posts his draft visit from his phone; Ayesha, his line manager, opens it from her to-do (type 90): its stop, time and delegation. */
    @Test
    public void aPostedVisitOpensFromTheLineManagersToDo() throws Exception {
        new java.net.URL(server.baseUrl() + "Visit_changeStatus?EmployeeIndex=1002&VisitIndex=3&VisitStatus=2&Signature=x").openStream().close();
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_todo);
        idleUntil("the visit to-do", () -> find(a.getWindow().getDecorView(), "Visit  (1)") != null);
        tap(a, "Visit  (1)");
        idleUntil("Bilal's visit", () -> find(a.getWindow().getDecorView(), "Bilal Ahmed") != null);
        tap(a, "Bilal Ahmed");
        waitFor(a, "Karachi vendor meeting");
        assertTrue(visibleText(a).contains("Karachi Branch\n03/15/2027 11:00:00 AM"));
        pick(a, R.id.delegation, "Bilal Ahmed (1002)");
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
        // the refusal shows nothing: wait for its answer, else the punch in may reach the server first and the punch out be marked
        idleUntil("the punch out answered", () -> com.garnolor.decibelmobilesolution.WebServices.RetroClient.certificate(false).dispatcher().runningCallsCount() == 0);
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
        // a second stop of today's visit, listed after the one the user stands in
        com.google.gson.JsonObject karachi = server.store.add("visitStops", com.google.gson.JsonParser.parseString(
                "{\"VisitIndex\": \"2\", \"AtlocationIndex\": \"2\", \"FenceNo\": \"2\", \"Time\": \"today 11:00:00 AM\"}").getAsJsonObject());
        MainActivity a;
        try {
            a = punchInAndOut();
        } finally {
            server.store.remove("visitStops", karachi);
        }
        com.google.gson.JsonObject out = server.store.first("visitTracking", "PunchInType", "2");
        assertEquals("2", s(out, "VisitIndex"));
        assertEquals("1 1 2", s(out, "FenceNo") + " " + s(out, "VisitlocationIndex") + " " + server.store.all("visitTracking").size());
        a.mNavController.popFragment();
        idle();
        menu(a, "Visit Punch In / Out");
        idleUntil("the day's punches from the log", () -> TrackingTest.text(a, R.id.punch_Out_fence).equals("Head Office Lahore")
                && TrackingTest.text(a, R.id.punch_out).startsWith("Punch Out\n") && TrackingTest.text(a, R.id.punch_in).startsWith("Punch In\n"));
    }

    /** Back on the punch screen after punching in, the punch in stays done, so it is not sent twice. */
    @Test
    public void aPunchInStaysDoneOnTheReopenedScreen() {
        MainActivity a = visitPunchScreen(OFFICE);
        idleUntil("the stop", () -> TrackingTest.text(a, R.id.current_location).equals("You are in Head Office Lahore"));
        click(a, R.id.punch_in);
        waitFor(a, "Visit punch in marked at Head Office Lahore");
        a.mNavController.popFragment();
        idle();
        menu(a, "Visit Punch In / Out");
        idleUntil("today's visit", () -> TrackingTest.text(a, R.id.default_location).equals("Visit Name: Lahore site inspection"));
        idleUntil("the punch in done", () -> !a.findViewById(R.id.punch_in).isEnabled());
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

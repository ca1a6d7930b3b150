package com.garnolor.decibelmobilesolution.Leave;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Leave module: balance, applying (type, sub-category, day count, post), modifying or
 * cancelling, and the leave list, from the Leave tile as Ayesha Khan (1001), against the server.
 */
public class LeaveTest extends ModuleTestBase {
    static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH);

    /** Fills the leave form: type (and sub-category), dates, day count from the server. */
    static void fill(MainActivity a, String type, String sub, LocalDate from, LocalDate to) {
        if (type != null) pick(a, R.id.leave_type_btn, type);
        if (sub != null) pick(a, R.id.sub_leave_type_btn, sub);
        click(a, R.id.from_date_btn);
        pickDate(a, "1", from);
        click(a, R.id.to_date_btn);
        pickDate(a, "2", to);
        click(a, R.id.getdays_btn);
    }

    @Test
    public void balanceShowsOpeningAllowanceAndApprovedDaysPerType() {
        MainActivity a = open("Leave", "Leave Balance");
        waitFor(a, "Annual Leave");
        tap(a, "Annual Leave");
        // Seeded: opening 4, 20 a year, one approved leave of 2 days.
        waitFor(a, "Yearly Allowed\n20\nAvailed\n2\nEncashed\n0\nBalance\n22");
        assertTrue(visibleText(a).contains("Sick Leave\nCasual Leave"));
    }

    @Test
    public void applyingForSickLeaveWithSubCategoryPostsItAndListsItAsPending() {
        MainActivity a = open("Leave", "Apply Leave");
        LocalDate from = LocalDate.now().plusDays(20), to = from.plusDays(1);
        waitFor(a, "Leave type");
        fill(a, "Sick Leave", "Home rest", from, to);
        idleUntil("2 days", () -> "2".equals(((android.widget.TextView) a.findViewById(R.id.Totaldays)).getText().toString()));
        type(a, R.id.reason_box, "Flu");
        click(a, R.id.post_btn);
        waitFor(a, "Pending Leaves"); // back on the Leave menu

        JsonObject leave = rows("leaves", "EmployeeIndex", "1001", "Reason", "Flu").get(0);
        assertEquals("2|2|1|2", s(leave, "LeaveType") + "|" + s(leave, "LeaveSubCategory") + "|" + s(leave, "Status") + "|" + s(leave, "TotalDays"));
        tap(a, "Pending Leaves");
        waitFor(a, "Approved");
        tap(a, "Pending");
        waitFor(a, from.format(DISPLAY) + " to " + to.format(DISPLAY) + "\n2 Day(s)\nSick Leave");
    }

    @Test
    public void changingTheLeaveTypeDropsTheSubCategoryOfTheFormerType() {
        MainActivity a = open("Leave", "Apply Leave");
        LocalDate from = LocalDate.now().plusDays(30);
        waitFor(a, "Leave type");
        pick(a, R.id.leave_type_btn, "Sick Leave");
        pick(a, R.id.sub_leave_type_btn, "Home rest");
        fill(a, "Annual Leave", null, from, from);
        idleUntil("1 day", () -> "1".equals(((android.widget.TextView) a.findViewById(R.id.Totaldays)).getText().toString()));
        type(a, R.id.reason_box, "Errand");
        click(a, R.id.post_btn);
        waitFor(a, "Pending Leaves");

        JsonObject leave = rows("leaves", "EmployeeIndex", "1001", "Reason", "Errand").get(0);
        assertEquals("1|", s(leave, "LeaveType") + "|" + s(leave, "LeaveSubCategory"));
    }

    @Test
    public void pendingLeavesListTheLeavesWithTheirStatusAndActions() {
        MainActivity a = open("Leave", "Pending Leaves");
        waitFor(a, "Mar 02, 2026 to Mar 03, 2026\n2 Day(s)\nAnnual Leave\nModify leave");
        assertTrue(visibleText(a).contains("Approved"));
    }

    @Test
    public void anApprovedLeaveIsModifiedThenTheRequestCancelled() {
        JsonObject seeded = rows("leaves", "LeaveIndex", "1").get(0);
        MainActivity a = open("Leave", "Pending Leaves");
        waitFor(a, "Modify leave");
        tap(a, "Modify leave");
        waitFor(a, "Annual Leave");
        LocalDate from = LocalDate.now().plusDays(40), to = from.plusDays(2);
        fill(a, null, null, from, to);
        idleUntil("3 days", () -> "3".equals(((android.widget.TextView) a.findViewById(R.id.Totaldays)).getText().toString()));
        click(a, R.id.post_btn);
        waitFor(a, from.format(DISPLAY) + " to " + to.format(DISPLAY) + "\n3 Day(s)\nAnnual Leave\nCancel");
        assertEquals("1 3", s(seeded, "Status") + " " + s(seeded, "TotalDays"));
        tap(a, "Cancel");
        waitFor(a, "Cancelled");
        assertEquals("10", s(seeded, "Status"));
    }

    @Test
    public void modifyingTheOnlyApprovedLeaveFromItsTabListsItUnderPendingOnReturn() {
        server.store.set(rows("leaves", "LeaveIndex", "1").get(0), "Status", "1");
        JsonObject approved = new JsonObject();
        String[] fields = {"LeaveIndex", "2", "EmployeeIndex", "1001", "LeaveType", "1", "FromDate", "04/06/2026", "ToDate", "04/07/2026",
                "TotalDays", "2", "Reason", "Trip", "Status", "2"};
        for (int i = 0; i < fields.length; i += 2) approved.addProperty(fields[i], fields[i + 1]);
        server.store.add("leaves", approved);
        MainActivity a = open("Leave", "Pending Leaves");
        waitFor(a, "Approved");
        tap(a, "Approved");
        waitFor(a, "Modify leave");
        tap(a, "Modify leave");
        waitFor(a, "Annual Leave");
        LocalDate from = LocalDate.now().plusDays(50), to = from.plusDays(1);
        fill(a, null, null, from, to);
        idleUntil("2 days", () -> "2".equals(((android.widget.TextView) a.findViewById(R.id.Totaldays)).getText().toString()));
        click(a, R.id.post_btn);
        waitFor(a, from.format(DISPLAY) + " to " + to.format(DISPLAY) + "\n2 Day(s)\nAnnual Leave\nCancel");
        assertEquals("1", s(approved, "Status"));
    }

    @Test
    public void theFormsAndTheServersRulesShowTheirMessages() {
        MainActivity a = open("Leave", "Apply Leave");
        waitFor(a, "Leave type");
        click(a, R.id.post_btn);
        waitFor(a, a.getLabel().mandatory_field);

        // Sick leave of 3 days or more needs a certificate.
        LocalDate from = LocalDate.now().plusDays(60);
        fill(a, "Sick Leave", null, from, from.plusDays(2));
        idleUntil("3 days", () -> "3".equals(((android.widget.TextView) a.findViewById(R.id.Totaldays)).getText().toString()));
        click(a, R.id.post_btn);
        waitFor(a, "This leave type require attachment");

        // Casual leave: 10 a year, 12 days asked.
        fill(a, "Casual Leave", null, from, from.plusDays(11));
        idleUntil("12 days", () -> "12".equals(((android.widget.TextView) a.findViewById(R.id.Totaldays)).getText().toString()));
        click(a, R.id.post_btn);
        waitFor(a, "Insufficient leave balance: 10 day(s) left");
        assertTrue(rows("leaves", "LeaveType", "3").isEmpty());
    }
}

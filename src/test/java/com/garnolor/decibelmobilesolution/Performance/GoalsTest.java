package com.garnolor.decibelmobilesolution.Performance;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.PersonalInfo.Steps;
import com.garnolor.decibelmobilesolution.R;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.SeekBar;

import com.google.gson.JsonObject;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.shadows.ShadowDialog;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My goals, the line manager's evaluation, the evaluation summary and the team list. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // screens keep static state (tab, line-manager view): the employee's own summary runs before the line manager's screens
public class GoalsTest extends Steps {

    static String status(String goal) {
        return s(server.store.first("goals", "GoalIndex", goal), "GoalStatus");
    }

    /** Performance tile, then a group of its list (My Performance or a team member) and one of its menus. */
    static MainActivity performance(String group, String menu) {
        MainActivity a = open("Performance", null);
        waitFor(a, group);
        tap(a, group);
        waitFor(a, menu);
        tap(a, menu);
        idleUntil("the goals screen", () -> a.findViewById(R.id.draft) != null);
        waitFor(a, "Annual Appraisal"); // the periods are in
        click(a, R.id.draft); // the tab shown first
        return a;
    }

    @Test
    public void postsDraftGoal() {
        MainActivity a = performance("My Performance", "My Goals");
        waitFor(a, "Title: Close books on time");
        row(a, "Title: Close books on time").findViewById(R.id.btn_post).performClick();
        idleUntil("the goal posted", () -> status("1").equals("21"));
        click(a, R.id.pending);
        waitFor(a, "Title: Close books on time");
    }

    @Test
    public void deletesDraftGoal() {
        MainActivity a = performance("My Performance", "My Goals");
        waitFor(a, "Title: Close books on time");
        row(a, "Title: Close books on time").findViewById(R.id.ll_container_delete).performClick();
        yes();
        idleUntil("the goal deleted", () -> server.store.first("goals", "GoalIndex", "1") == null);
        idleUntil("the list without it", () -> !visibleText(a).contains("Close books on time"));
    }

    /** A goal type already holding its most goals (Ayesha's three): her existing goal of it is still edited and saved. */
    @Test
    public void editsGoalOfAFullGoalType() {
        server.store.set(server.store.first("goalTypes", "GoalTypeIndex", "1"), "MaxGoals", "3");
        MainActivity a = performance("My Performance", "My Goals");
        waitFor(a, "Title: Close books on time");
        row(a, "Title: Close books on time").findViewById(R.id.ll_edit_container).performClick();
        idleUntil("the goal in the form", () -> a.findViewById(R.id.et_title) != null
                && ((android.widget.TextView) a.findViewById(R.id.et_title)).getText().toString().equals("Close books on time"));
        type(a, R.id.et_title, "Close books in four days");
        click(a, R.id.save_btn);
        idleUntil("the goal saved", () -> s(server.store.first("goals", "GoalIndex", "1"), "GoalTitle").equals("Close books in four days"));
    }

    /** Without a My Team menu the Performance list still offers the employee's own goals. */
    @Test
    public void opensOwnGoalsWithoutTeamMenu() {
        server.store.remove("menus", server.store.first("menus", "MIIndex", "440"));
        MainActivity a = performance("My Performance", "My Goals");
        waitFor(a, "Title: Close books on time");
    }

    @Test
    public void lineManagerLocksApprovedGoalOfTeamMember() {
        MainActivity a = performance("Bilal Ahmed", "My Goals");
        waitFor(a, "Bilal Ahmed");
        click(a, R.id.aproved);
        waitFor(a, "Title: Ship the payroll module");
        row(a, "Title: Ship the payroll module").findViewById(R.id.switch_container).performClick();
        yes();
        idleUntil("the goal locked", () -> s(server.store.first("goals", "GoalIndex", "3"), "IsReadOnly").equals("1"));
        assertEquals("1001", s(server.store.all("goalHistory").get(0), "Updateby"));
        row(a, "Title: Ship the payroll module").findViewById(R.id.ll_container_view).performClick(); // the goal's action history lists the lock
        waitFor(a, "Ayesha Khan");
    }

    /** The summary tab of an evaluation screen, once the server's summary is shown. */
    static void summary(MainActivity a) {
        click(a, R.id.rejected);
        idleUntil("the summary", () -> a.findViewById(R.id.ed_overall_comment_employee).isShown());
    }

    @Test
    public void employeeSavesOwnEvaluationSummary() {
        MainActivity a = performance("My Performance", "My Evaluation");
        summary(a);
        type(a, R.id.ed_overall_comment_employee, "A good year for the finance team");
        click(a, R.id.save_btn);
        idleUntil("the summary saved", () -> s(server.store.first("evaluations", "EmployeeIndex", "1001"), "CommentsEmp").equals("A good year for the finance team"));
        waitFor(a, "My Performance"); // the save took the screen back to the list
        if (find(a.getWindow().getDecorView(), "My Evaluation") == null) tap(a, "My Performance");
        tap(a, "My Evaluation");
        waitFor(a, "Annual Appraisal");
        summary(a);
        idleUntil("the saved comment", () -> ((android.widget.TextView) a.findViewById(R.id.ed_overall_comment_employee)).getText().toString().equals("A good year for the finance team"));
    }

    @Test
    public void lineManagerSummaryNeedsFinalRating() {
        MainActivity a = performance("Bilal Ahmed", "My Evaluation");
        waitFor(a, "Title: Ship the payroll module"); // the goals to evaluate are in
        summary(a);
        type(a, R.id.ed_overall_comment_line, "Delivered the payroll release");
        click(a, R.id.save_btn);
        waitFor(a, "Please select the final rating");
    }

    /** The line manager opens a team member's goal evaluation (the first goal status comes chosen); saving before a rating is refused by the form. */
    @Test
    public void verifiesLineManagerGoalEvaluationNeedsStatusAndRating() {
        MainActivity a = performance("Bilal Ahmed", "My Evaluation");
        waitFor(a, "Title: Ship the payroll module");
        row(a, "Title: Ship the payroll module").findViewById(R.id.ll_edit_container).performClick();
        waitFor(a, "Line comments");
        click(a, R.id.save_btn);
        waitFor(a, "Please Select Employee's Rating");
        assertEquals("22", status("3"));
    }

    /**
     * The employee's evaluation of her approved goal: status (first of the served statuses, then chosen), rating and
     * comment saved on the server; the row's Post hands it in (25), and the Pending tab lists it.
     */
    @Test
    public void employeeRatesThenHandsInApprovedGoal() {
        MainActivity a = performance("My Performance", "My Evaluation");
        waitFor(a, "Title: Run the staff survey");
        row(a, "Title: Run the staff survey").findViewById(R.id.ll_edit_container).performClick();
        waitFor(a, "Achieved"); // the first status, chosen for a goal not yet rated
        click(a, R.id.ll_goalStatus_emp);
        choose("Partly achieved");
        click(a, R.id.ll_ratingEmployee);
        choose("Meets expectations");
        type(a, R.id.et_employeeComments, "Two offices still to survey");
        click(a, R.id.save_btn);
        idleUntil("the evaluation on the server", () -> s(server.store.first("goals", "GoalIndex", "6"), "EmpRating").equals("2"));
        JsonObject goal = server.store.first("goals", "GoalIndex", "6");
        assertEquals("2|Two offices still to survey|22", s(goal, "EmpProgressStatus") + "|" + s(goal, "CommentsEmp") + "|" + s(goal, "GoalStatus"));
        waitFor(a, "Employee Rating\nMeets expectations"); // the list's row shows the rating given (the form's own field is headed "Rating (Employee)")
        row(a, "Title: Run the staff survey").findViewById(R.id.btn_post).performClick();
        idleUntil("the goal handed in", () -> status("6").equals("25"));
        click(a, R.id.pending);
        waitFor(a, "Title: Run the staff survey");
        row(a, "Title: Run the staff survey").findViewById(R.id.ll_container_view).performClick(); // its Action History lists the hand-in
        waitFor(a, "Evaluation pending");
    }

    /** Sara's goal, handed in, waits on Ayesha as a Goal Evaluation to-do: she opens it there, rates it, and the goal is evaluated. */
    @Test
    public void lineManagerEvaluatesHandedInGoalFromTheToDo() {
        MainActivity a = performance("Sara Malik", "My Evaluation");
        click(a, R.id.pending);
        waitFor(a, "Title: Reconcile vendor accounts");
        click(a, R.id.bb_menu_todo);
        waitFor(a, "Goal Evaluation  (1)");
        tap(a, "Goal Evaluation  (1)");
        waitFor(a, "Sara Malik");
        row(a, "Sara Malik").findViewById(R.id.cardViewContainer).performClick();
        waitFor(a, "Line comments");
        click(a, R.id.ll_goalStatus_line);
        choose("Achieved");
        click(a, R.id.ll_ratingLine);
        choose("Exceeds expectations");
        type(a, R.id.et_lineComments, "Every quarter closed on time");
        click(a, R.id.save_btn);
        idleUntil("the goal evaluated", () -> status("7").equals("26"));
        JsonObject goal = server.store.first("goals", "GoalIndex", "7");
        assertEquals("1|3|5|Every quarter closed on time", s(goal, "LMProgressStatus") + "|" + s(goal, "LMRating") + "|" + s(goal, "GoalScore") + "|" + s(goal, "CommentsLM"));
        idleUntil("the to-do done", () -> server.store.first("todoDone", "TypeId", "92", "ItemId", "7") != null);
    }

    /** The first choice of the list dialog the form opened. */
    static void first(MainActivity a, int field) {
        click(a, field);
        choose(dialog().getItems().get(0).toString());
    }

    /** The platform date picker the form opened, set to the date and accepted. */
    static void date(MainActivity a, int field, int year, int month, int day) {
        click(a, field);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void addsGoalThroughTheForm() {
        MainActivity a = performance("My Performance", "My Goals");
        click(a, R.id.fb_addnew1);
        idleUntil("the goal form", () -> a.findViewById(R.id.et_title) != null);
        first(a, R.id.period);
        first(a, R.id.ll_appraisalType);
        first(a, R.id.lltype);
        SeekBar bar = a.findViewById(R.id.SeekBarId2); // the type's weightage criteria 10|20|30: a bar of 3 sections
        bar.setProgress(bar.getMax() * 2 / 5); // dragged to 40% of the bar and let go: it snaps to the first section mark
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(Math.round(bar.getMax() / 3f), bar.getProgress());
        first(a, R.id.llsubtype);
        date(a, R.id.rlfromDate, 2026, 1, 1);
        date(a, R.id.rlto_date, 2026, 10, 30);
        type(a, R.id.et_title, "Automate bank reconciliation");
        type(a, R.id.et_desc, "Daily matching without manual work");
        type(a, R.id.et_weightage, "20");
        click(a, R.id.save_btn);
        idleUntil("the goal stored", () -> server.store.first("goals", "GoalTitle", "Automate bank reconciliation") != null);
        JsonObject goal = server.store.first("goals", "GoalTitle", "Automate bank reconciliation");
        assertEquals("20|2026-02-01|2026-11-30|20", s(goal, "GoalTarget").replace(".0", "") + "|" + s(goal, "GoalStartDate") + "|" + s(goal, "GoalEndDate") + "|" + s(goal, "GoalStatus"));
        a.onBackPressed(); // a later visit reads the goals again
        idle();
        if (find(a.getWindow().getDecorView(), "My Goals") == null) tap(a, "My Performance");
        tap(a, "My Goals");
        waitFor(a, "Draft(2)");
        ((android.widget.ListView) a.findViewById(R.id.listview)).setSelection(1); // the list shows one goal at a time
        waitFor(a, "Title: Automate bank reconciliation");
    }
}

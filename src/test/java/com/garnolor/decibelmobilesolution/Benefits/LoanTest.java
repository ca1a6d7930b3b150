package com.garnolor.decibelmobilesolution.Benefits;

import com.garnolor.decibelmobilesolution.Benefits.Fragments.CompanyLoanFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.PfLoanFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanWithDrawalDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CompanyLoanTypesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PfLoanTypeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;

import android.view.View;
import android.widget.AbsListView;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A company loan (types, policy, schedule, draft, post, cancel) and a PF loan. */
public class LoanTest extends JobSteps {
    static final String FIRST_MONTH = LocalDate.now().withDayOfMonth(1).plusMonths(1).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));

    private static MainActivity companyLoanForm(String type, String amount) {
        CompanyLoanFragment.loanStatus = "1"; // the tab a fresh start shows (the field outlives one test)
        MainActivity a = openMenu("Benefits", "Company Loan");
        click(a, R.id.fb_addnew);
        loaded(CompanyLoanTypesDT.class);
        click(a, R.id.loan_type_btn);
        choose(type);
        waitFor(a, "Your limit for this loan is PKR");
        click(a, R.id.deduction_startfrom_btn);
        choose(FIRST_MONTH);
        click(a, R.id.no_installment_btn);
        choose("12 Months");
        type(a, R.id.et_amount, amount);
        return a;
    }

    @Test
    public void companyLoanIsScheduledSavedPostedAndCancelled() {
        MainActivity a = companyLoanForm("Personal Loan", "60000");
        assertTrue(visibleText(a).contains("Your limit for this loan is PKR 100000"));
        click(a, R.id.schedule_btn);
        idleUntil("the schedule", () -> listed(a, R.id.listview_schedule).contains("Installment No 12"));
        String schedule = listed(a, R.id.listview_schedule);
        // 12 rows of 5000 (no markup on a personal loan); the totals row is not listed
        assertTrue(schedule, schedule.contains("Installment: 5000 ") && schedule.contains("Balance: 55000 ") && !schedule.contains("Total"));
        click(a, R.id.save_btn);
        waitForMessage(a, "Your loan request is saved as draft");
        JsonObject loan = server.store.first("loans", "EmployeeIndex", "1001", "LoanCat", "1");
        assertEquals("1", loan.get("LRStatus").getAsString());
        waitFor(a, "Loan Amount: 60000");
        assertTrue(visibleText(a).contains("Status: Draft"));

        tap(a, "Post");
        waitFor(a, "Your loan request is submitted");
        click(a, R.id.pending);
        waitFor(a, "Loan Amount: 60000");
        assertEquals("2", loan.get("LRStatus").getAsString());
        tap(a, "Cancel");
        waitFor(a, "Your loan request is cancelled");
        assertEquals("3", loan.get("LRStatus").getAsString());
    }

    /** An amount typed with a thousands separator is the amount the draft keeps. */
    @Test
    public void companyLoanAmountWithThousandsSeparatorIsSaved() {
        MainActivity a = companyLoanForm("Personal Loan", "60,000");
        click(a, R.id.save_btn);
        waitForMessage(a, "Your loan request is saved as draft");
        assertEquals("60000", server.store.first("loans", "EmployeeIndex", "1001", "LoanCat", "1").get("Amount").getAsString());
    }

    @Test
    public void companyLoanRulesLimitAndPurpose() {
        MainActivity a = companyLoanForm("Car Loan", "600000");
        click(a, R.id.submit_btn);
        // the Car Loan needs a purpose
        waitFor(a, a.getLabel().mandatory_field);
        click(a, R.id.purpose_container);
        choose("Family Need");
        click(a, R.id.submit_btn);
        waitFor(a, "Amount should not greater than limit.");
        assertTrue(server.store.where("loans", "EmployeeIndex", "1001", "LoanCat", "1").isEmpty());
    }

    /** A further loan of Sara's (1003) waiting for her line manager, as posting it leaves it: copies of loan 2's row and to-do row. */
    private static void sarasLoan(String no, String type, String name, String amount) {
        JsonObject loan = server.store.first("loans", "LoanNo", "2").deepCopy(), todo = server.store.first("todo", "Table", "loans", "ItemId", "2").deepCopy();
        loan.addProperty("LoanNo", no);
        loan.addProperty("LoanType", type);
        loan.addProperty("Amount", amount);
        todo.addProperty("TodoIndex", "" + server.store.nextIndex("todo", "TodoIndex"));
        todo.addProperty("ItemId", no);
        todo.addProperty("Title", "Loan~" + name + "~" + amount + "~12");
        server.store.add("loans", loan);
        server.store.add("todo", todo);
    }

    /** The line manager presses the button (approved_tv, reject_tv or cancel_tv = send back) on the loan's to-do card and gives the remark. */
    private static void decide(MainActivity a, String heading, int button, String remark) {
        idleUntil(heading, () -> find(a.getWindow().getDecorView(), heading) != null);
        View card = find(a.getWindow().getDecorView(), heading);
        while (card.findViewById(button) == null) card = (View) card.getParent();
        card.findViewById(button).performClick();
        idleUntil("the remarks dialog", () -> dialog() != null);
        dialog().getInputEditText().setText(remark);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * The line manager opens the loan's status log from the to-do, then approves the loan there: the log gets the approval,
     * and Sara's activity history the loan in words with the remark. Two further loans of Sara's are rejected and sent back
     * there (a draft again), and she is told each as it was decided.
     */
    @Test
    public void lineManagerSeesTheLoanStatusFromTheToDoList() {
        sarasLoan("3", "2", "Personal Loan", "30000");
        sarasLoan("4", "1", "Car Loan", "200000");
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_todo);
        tap(a, "Company Loan  (3)");
        waitFor(a, "Sara Malik - Personal Loan");
        assertTrue(visibleText(a).contains("Amount: 50000"));
        View row = find(a.getWindow().getDecorView(), "Sara Malik - Personal Loan");
        while (row.findViewById(R.id.tv_view_status) == null) row = (View) row.getParent();
        row.findViewById(R.id.tv_view_status).performClick();
        idleUntil("the status log", () -> listed(a, R.id.listview).contains("Pending"));
        String log = listed(a, R.id.listview);
        assertTrue(log, log.contains("Draft") && log.contains("Sent to Ayesha Khan") && log.contains("11/02/2026"));

        back(a);
        if (find(a.getWindow().getDecorView(), "Sara Malik - Personal Loan") == null) tap(a, "Company Loan  (3)");
        decide(a, "Sara Malik - Personal Loan", R.id.approved_tv, "Approved for the wedding");
        idleUntil("the approval in the status log", () -> server.store.first("loanLog", "LoanNo", "2", "Description", "Approved") != null);
        assertEquals("4", server.store.first("loans", "LoanNo", "2").get("LRStatus").getAsString());
        JsonObject approved = server.store.first("loanLog", "LoanNo", "2", "Description", "Approved");
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy")) + " Approved for the wedding",
                approved.get("ApprovalDate").getAsString() + " " + approved.get("Remarks").getAsString());
        // loan 3 (the Personal Loan left) is rejected, loan 4 sent back: a draft again
        decide(a, "Sara Malik - Personal Loan", R.id.reject_tv, "Not this year");
        idleUntil("the rejection", () -> server.store.first("loanLog", "LoanNo", "3", "Description", "Declined") != null);
        decide(a, "Sara Malik - Car Loan", R.id.cancel_tv, "Add the purpose");
        idleUntil("the send back", () -> server.store.first("loanLog", "LoanNo", "4", "Description", "Draft") != null);
        assertEquals("5", server.store.first("loans", "LoanNo", "3").get("LRStatus").getAsString());
        assertEquals("1", server.store.first("loans", "LoanNo", "4").get("LRStatus").getAsString());

        // Sara, on this device after it is deactivated, reads the decisions in her activity history
        click(a, R.id.bb_menu_nearby);
        idleUntil("Deactivate, scrolled to", () -> {
            for (AbsListView l : lists(a.getWindow().getDecorView(), new ArrayList<>())) l.setSelection(l.getCount() - 1);
            idle();
            return find(a.getWindow().getDecorView(), "Deactivate") != null;
        });
        clickable((View) find(a.getWindow().getDecorView(), "Deactivate").getParent()).performClick();
        idle();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil("the device removed", () -> server.store.first("devices", "DeviceID", "9c1f0a4b7d2e6f30") == null);
        MainActivity sara = startLoggedIn("sara.malik@garnolor.example", "Sara@123", "2604");
        click(sara, R.id.bb_menu_friends);
        waitFor(sara, "Loan 2 Personal Loan of 50000 in 12 installments: Approved for the wedding\nCompany Loan request approved");
        String told = visibleText(sara);
        assertTrue(told, told.contains("Loan 3 Personal Loan of 30000 in 12 installments: Not this year\nCompany Loan request rejected"));
        assertTrue(told, told.contains("Loan 4 Car Loan of 200000 in 12 installments: Add the purpose\nCompany Loan request sent back"));
    }

    /** The new PF loan form with the permanent withdrawal chosen as the applicable one. */
    private static MainActivity pfLoanOnPermanentWithdrawal() {
        PfLoanFragment.loanStatus = "1"; // the tab a fresh start shows (the field outlives one test)
        MainActivity a = openMenu("Benefits", "Loans");
        click(a, R.id.fb_addnew);
        loaded(BenefitsLoanWithDrawalDT.class);
        click(a, R.id.applicable_withdrawl_type_btn);
        choose("Permanent Withdrawal");
        return a;
    }

    @Test
    public void pfLoanOnTheApplicableWithdrawalIsSubmitted() {
        MainActivity a = pfLoanOnPermanentWithdrawal();
        loaded(PfLoanTypeDT.class);
        click(a, R.id.withdrawal_type_btn);
        choose("Hajj");
        waitFor(a, "Your limit for this Withdrawal is PKR 152000");
        type(a, R.id.et_amount, "100000");
        click(a, R.id.submit_btn);
        waitFor(a, "Your loan request is submitted");
        click(a, R.id.pending);
        waitFor(a, "Claim Amount: 100000");
        assertTrue(visibleText(a).contains("Permanent Withdrawal - Hajj"));
        assertEquals("1", server.store.first("loans", "LoanType", "11").get("ApplicableWithdrawal").getAsString());
    }

    /** An image attached before the withdrawal type is chosen goes with the submitted PF loan. */
    @Test
    public void pfLoanImageAttachedBeforeTheTypeIsSent() throws Exception {
        MainActivity a = pfLoanOnPermanentWithdrawal();
        attach(a, R.id.attach_image, "deed.jpg");
        loaded(PfLoanTypeDT.class);
        click(a, R.id.withdrawal_type_btn);
        choose("Hajj");
        waitFor(a, "Your limit for this Withdrawal is PKR 152000");
        type(a, R.id.et_amount, "100000");
        click(a, R.id.submit_btn);
        waitFor(a, "Your loan request is submitted");
        idleUntil("the attachment", () -> !rows("attachments", "ParameterType", "170").isEmpty());
        assertEquals("deed.jpg", rows("attachments", "ParameterType", "170").get(0).get("DocumentName").getAsString());
    }
}

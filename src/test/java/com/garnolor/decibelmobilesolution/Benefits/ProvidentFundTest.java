package com.garnolor.decibelmobilesolution.Benefits;

import android.widget.CheckBox;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanWithDrawalDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The provident fund balance, and a withdrawal claim against it. */
public class ProvidentFundTest extends JobSteps {
    @Test
    public void balanceShowsContributionsProfitAndApprovedWithdrawals() {
        MainActivity a = openMenu("Benefits", "Provident Fund");
        waitFor(a, "Provident Fund Available");
        String screen = visibleText(a);
        // 150000 + 150000 contributions, 12000 + 12000 profit, less the approved temporary withdrawal of 20000
        assertTrue(screen, screen.contains("Total Contribution\n300,000") && screen.contains("Total Profit\n24,000")
                && screen.contains("Temporary Withdrawal\n20,000") && screen.contains("Provident Fund Available\n304,000") && screen.contains("10%"));
    }

    /** With a second year's contributions the total profit is both years' profits. */
    @Test
    public void totalProfitAddsEveryContributionRow() {
        server.store.add("pf", JsonParser.parseString("{\"EmployeeIndex\": \"1001\", \"Rate\": \"10\", \"PFEmpContribution\": \"30000\","
                + " \"PFClientContriution\": \"30000\", \"PFEmpProfit\": \"1500\", \"PFClientProfit\": \"2500\"}").getAsJsonObject());
        MainActivity a = openMenu("Benefits", "Provident Fund");
        waitFor(a, "Total Profit");
        String screen = visibleText(a);
        assertTrue(screen, screen.contains("Total Contribution\n360,000") && screen.contains("Total Profit\n28,000"));
    }

    /** The PF withdrawal form with a temporary withdrawal for house repair chosen. */
    private static MainActivity houseRepairWithdrawal() {
        MainActivity a = openMenu("Benefits", "PF Withdrawal");
        loaded(BenefitsLoanWithDrawalDT.class);
        click(a, R.id.category_container);
        choose("Temporary Withdrawal");
        click(a, R.id.type_container);
        choose("House Repair");
        waitFor(a, "Limit 80%");
        return a;
    }

    @Test
    public void withdrawalClaimIsKeptAndListedAmongPendingPfLoans() {
        MainActivity a = houseRepairWithdrawal();
        // House Repair's markup type 2 is simple markup (its rate shows as "Markup 5%")
        assertEquals("simple", ((CheckBox) a.findViewById(R.id.simple_markup)).isChecked() ? "simple"
                : ((CheckBox) a.findViewById(R.id.compound_markup)).isChecked() ? "compound" : "none");
        type(a, R.id.input_amount, "15000");
        type(a, R.id.reason_box, "Kitchen");
        click(a, R.id.post_btn);
        waitFor(a, "Your withdrawal request is submitted");
        assertEquals("15000", server.store.first("loans", "Remarks", "Kitchen").get("Amount").getAsString());
        assertEquals("2", server.store.first("loans", "Remarks", "Kitchen").get("MarkupType").getAsString());

        back(a);
        tap(a, "Loans");
        click(a, R.id.pending);
        waitFor(a, "Claim Amount: 15000");
        assertTrue(visibleText(a).contains("Temporary Withdrawal - House Repair"));
    }

    /** A claim posted without remarks sends none, not the remarks label. */
    @Test
    public void withdrawalClaimWithoutRemarksSendsNone() {
        MainActivity a = houseRepairWithdrawal();
        type(a, R.id.input_amount, "14000");
        click(a, R.id.post_btn);
        waitFor(a, "Your withdrawal request is submitted");
        assertEquals("", server.store.first("loans", "Amount", "14000").get("Remarks").getAsString());
    }

    @Test
    public void withdrawalNeedsAmountAndTypesAndStaysWithinTheLimit() {
        MainActivity a = openMenu("Benefits", "PF Withdrawal");
        click(a, R.id.post_btn);
        waitFor(a, a.getLabel().mandatory_field);
        loaded(BenefitsLoanWithDrawalDT.class);
        click(a, R.id.category_container);
        choose("Permanent Withdrawal");
        waitFor(a, "Limit 50%");
        click(a, R.id.type_container);
        choose("Hajj");
        type(a, R.id.input_amount, "200000");
        click(a, R.id.post_btn);
        // 50% of the 304,000 available
        waitFor(a, "Amount exceeds your limit of 152000");
        assertTrue(server.store.where("loans", "LoanType", "11").isEmpty());
    }
}

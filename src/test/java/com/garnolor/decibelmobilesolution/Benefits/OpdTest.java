package com.garnolor.decibelmobilesolution.Benefits;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDCategoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDClaimantDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDTypeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** An OPD claim, then the OPD balance showing it as unapproved. */
public class OpdTest extends JobSteps {
    private static MainActivity fillClaim(MainActivity a, String amount) {
        loaded(OPDTypeDT.class);
        click(a, R.id.select_opd_type_btn);
        choose("Medical");
        loaded(OPDCategoryDT.class);
        click(a, R.id.select_opd_category_btn);
        choose("Consultation");
        loaded(OPDClaimantDT.class);
        click(a, R.id.select_claimant_type_btn);
        choose("Spouse");
        click(a, R.id.select_opd_date_btn);
        pickToday(a.mNavController.getCurrentFrag(), "1");
        click(a, R.id.select_claim_date_btn);
        pickToday(a.mNavController.getCurrentFrag(), "2");
        type(a, R.id.input_amount, amount);
        type(a, R.id.reason_box, "Clinic visit");
        click(a, R.id.post_container);
        return a;
    }

    @Test
    public void claimIsKeptAndShownAsUnapprovedInTheBalance() {
        MainActivity a = fillClaim(openMenu("Benefits", "OPD Claim"), "4500");
        waitFor(a, "Your OPD claim is posted");
        assertEquals("2", server.store.first("opdClaims", "Remarks", "Clinic visit").get("ClaimType").getAsString());

        back(a);
        tap(a, "OPD Balance");
        loaded(OPDTypeDT.class);
        click(a, R.id.select_opd_type_btn);
        choose("Medical");
        loaded(OPDCategoryDT.class);
        click(a, R.id.select_opd_category_btn);
        choose("Consultation");
        click(a, R.id.select_opd_date_btn);
        pickToday(a.mNavController.getCurrentFrag(), "1");
        waitFor(a, "Unapproved Claim");
        String screen = visibleText(a);
        assertEquals(screen, true, screen.contains("Current Balance\n25500") && screen.contains("Entitlement\n30000") && screen.contains("Unapproved Claim\n4500"));
    }

    @Test
    public void claimNeedsItsChoicesAndMustFitTheBalance() {
        MainActivity a = openMenu("Benefits", "OPD Claim");
        click(a, R.id.post_container);
        waitFor(a, a.getLabel().mandatory_field);
        fillClaim(a, "45000");
        waitFor(a, "Amount exceeds your limit of 30000");
        assertEquals(0, server.store.all("opdClaims").size());
    }
}

package com.garnolor.decibelmobilesolution.Pay;

import com.garnolor.decibelmobilesolution.Leave.ModuleTestBase;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Payroll module: a month's pay statement and its PDF, the tax summary PDF of a year,
 * and tax adjustments (types, draft with its attachment, edit, post, cancel), as Ayesha Khan
 * (1001), against the server; downloads go through the app's download code to the server.
 */
public class PayTest extends ModuleTestBase {

    @Test
    public void aMonthsPayStatementShowsItsSummaryAndDownloadsItsPdf() throws Exception {
        MainActivity a = open("Payroll", "Pay Statement");
        waitFor(a, "October 2026");
        tap(a, "November 2026");
        waitFor(a, "Total Addition\n12,000\nTotal Deduction\n38,000");
        assertTrue(visibleText(a).contains("224,000 PKR\n250,000 PKR"));
        click(a, R.id.right_text); // "Detail": the pay slip
        String pdf = downloaded("November_2026.pdf");
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.trim().endsWith("%%EOF"));
        assertTrue(pdf, pdf.contains("(Pay slip November 2026)") && pdf.contains("(NetSalary: 224000)"));
    }

    @Test
    public void theTaxSummaryOfAYearDownloadsAsPdf() throws Exception {
        MainActivity a = open("Payroll", "Tax Working");
        waitFor(a, "Tax Year 2026-2027");
        tap(a, "Tax Year 2026-2027");
        String pdf = downloaded("Tax_Working.pdf");
        assertTrue(pdf, pdf.contains("(Tax summary Tax Year 2026-2027)") && pdf.contains("(November gross 250000, tax 29000)")
                && pdf.contains("(Tax deducted: 60000)"));
    }

    @Test
    public void aTaxCreditIsDraftedWithItsReceiptEditedPostedAndCancelled() throws Exception {
        MainActivity a = open("Payroll", "Taxation");
        tap(a, "Draft");
        click(a, R.id.fb_addnew);
        pick(a, R.id.tax_tv, "Tax Credit");
        pick(a, R.id.reason, "Charitable donations");
        type(a, R.id.input_amount, "5,000");
        type(a, R.id.reason_box, "Donation to the city hospital");
        attach(a, R.id.attach_image, "receipt.jpg");
        click(a, R.id.btn_saveTax_tv);
        waitFor(a, "History No: 1\nTax Credit - Charitable donations\nClaim Amount: 5000\nStatus: Draft");
        JsonObject entry = rows("taxEntries", "HNo", "1").get(0);
        assertEquals("2 21 Donation to the city hospital", s(entry, "TaxType") + " " + s(entry, "TypeIndex") + " " + s(entry, "Remarks"));
        assertEquals("receipt.jpg", s(rows("attachments", "ParameterType", "36").get(0), "DocumentName"));

        tap(a, "Edit"); // the draft opens with its receipt, downloaded from the server: the uploaded picture's bytes
        waitFor(a, "Charitable donations");
        String receipt = downloaded("tax_2121");
        assertTrue(receipt.startsWith("\u00ff\u00d8") && receipt.equals(s(rows("attachments", "ParameterType", "36").get(0), "Content"))); // a JPEG
        type(a, R.id.input_amount, "6000");
        click(a, R.id.btn_saveTax_tv);
        waitFor(a, "Claim Amount: 6000\nStatus: Draft");

        tap(a, "Post");
        idleUntil("posted", () -> s(entry, "StatusID").equals("1"));
        tap(a, "Pending");
        waitFor(a, "Claim Amount: 6000\nStatus: Pending");
        tap(a, "Cancel");
        idleUntil("cancelled", () -> s(entry, "StatusID").equals("6"));
        tap(a, "Rejected");
        waitFor(a, "Claim Amount: 6000\nStatus: Cancelled");
    }

    /**
     * A draft entered on an earlier day (Nov 28) for the December payroll: its edit form shows the
     * chosen Dec 01, 2026 (the form reads it from the row's EnteredDate) and saving the edit keeps it.
     */
    @Test
    public void anEditedTaxDraftKeepsItsPayrollMonth() throws Exception {
        JsonObject entry = server.store.add("taxEntries", JsonParser.parseString("{\"HNo\": \"1\", \"EmployeeIndex\": \"1001\", \"TaxType\": \"2\","
                + " \"TypeIndex\": \"21\", \"EnteredDate\": \"11/28/2026\", \"PayrollMonth\": \"12/01/2026\", \"Amount\": \"3000\","
                + " \"Remarks\": \"Donation\", \"Status\": \"Draft\", \"StatusID\": \"10\"}").getAsJsonObject());
        MainActivity a = open("Payroll", "Taxation");
        tap(a, "Draft");
        tap(a, "Edit");
        waitFor(a, "Dec 01, 2026");
        type(a, R.id.input_amount, "3500");
        click(a, R.id.btn_saveTax_tv);
        waitFor(a, "Claim Amount: 3500\nStatus: Draft");
        assertEquals("12/01/2026", s(entry, "PayrollMonth"));
    }

    @Test
    public void aTaxEntryNeedsItsFieldsAndAnAmountAboveZero() throws Exception {
        MainActivity a = open("Payroll", "Taxation");
        click(a, R.id.fb_addnew);
        click(a, R.id.btn_saveTax_tv);
        waitFor(a, a.getLabel().mandatory_field);

        pick(a, R.id.tax_tv, "Tax Deduction");
        pick(a, R.id.reason, "Zakat");
        type(a, R.id.input_amount, "0");
        attach(a, R.id.attach_image, "zakat.jpg");
        click(a, R.id.btn_saveTax_tv);
        waitFor(a, "Enter an amount greater than zero");
        assertTrue(rows("taxEntries").isEmpty());
    }

    @Test
    public void aTaxAmountKeepsItsDecimalPart() throws Exception {
        MainActivity a = newTaxCredit();
        type(a, R.id.input_amount, "1,250.50");
        attach(a, R.id.attach_image, "receipt.jpg");
        click(a, R.id.btn_saveTax_tv);
        idleUntil("the entry on the server", () -> !rows("taxEntries").isEmpty());
        assertEquals("1250.5", s(rows("taxEntries").get(0), "Amount"));
    }

    @Test
    public void changingTheTaxTypeAsksForItsSubTypeAgain() throws Exception {
        MainActivity a = newTaxCredit();
        pick(a, R.id.tax_tv, "Tax Deduction");
        type(a, R.id.input_amount, "2000");
        attach(a, R.id.attach_image, "zakat.jpg");
        click(a, R.id.btn_saveTax_tv);
        waitFor(a, a.getLabel().mandatory_field);
        assertTrue(rows("taxEntries").isEmpty());
    }

    /** A new tax entry's form with Tax Credit - Charitable donations chosen. */
    private static MainActivity newTaxCredit() {
        MainActivity a = open("Payroll", "Taxation");
        click(a, R.id.fb_addnew);
        pick(a, R.id.tax_tv, "Tax Credit");
        pick(a, R.id.reason, "Charitable donations");
        return a;
    }
}

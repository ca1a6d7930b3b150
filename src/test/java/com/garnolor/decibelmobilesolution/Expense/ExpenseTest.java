package com.garnolor.decibelmobilesolution.Expense;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ToDoProfileImageDT;
import com.garnolor.decibelmobilesolution.Leave.ModuleTestBase;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.LocalDate;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Expense module: the claim form (draft with a receipt, then edited), the drafts list
 * (submit together, delete), posted batches (a team batch trimmed and approved from the to-do
 * list), a claim's history and a type's balance, as Ayesha Khan (1001), against the server.
 */
public class ExpenseTest extends ModuleTestBase {

    /** The list row that shows the text. */
    static View row(Activity a, String text) {
        waitFor(a, text);
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        return v;
    }

    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Opens a batch (unless the screen opened it already) to show its claims. */
    static void expand(Activity a, String batch, String claim) {
        waitFor(a, batch);
        if (!revealed(a, claim)) tap(a, batch);
    }

    /** Group, type (and sub-type), today's date and the amount of a claim. */
    static void claim(MainActivity a, String group, String type, String sub, String amount) {
        pick(a, R.id.group, group);
        pick(a, R.id.reason, type);
        if (sub != null) pick(a, R.id.select_expense_sub_type_btn, sub);
        click(a, R.id.from_container);
        pickDate(a, "2", LocalDate.now());
        type(a, R.id.input_amount, amount);
    }

    @Test
    public void aClaimIsSavedAsDraftWithItsReceiptThenEdited() throws Exception {
        MainActivity a = open("Expense", "Expense Claims");
        claim(a, "Vehicle", "Fuel", "Petrol", "2500");
        type(a, R.id.input_recipt, "R-88");
        type(a, R.id.reason_box, "Fuel for the Karachi audit");
        attach(a, R.id.select_image_container, "fuel.jpg", "toll.jpg");
        click(a, R.id.save_draft_container);
        waitFor(a, "Draft Claims");
        JsonObject draft = rows("claims", "Remarks", "Fuel for the Karachi audit").get(0);
        assertEquals("6 101 1 2500 R-88 Draft", s(draft, "ClaimIndex") + " " + s(draft, "ExpenseType") + " " + s(draft, "ExpCatIndex")
                + " " + s(draft, "Amount") + " " + s(draft, "Receipt") + " " + s(draft, "Status"));
        idleUntil("the receipts' upload", () -> rows("attachments", "ParameterType", "3", "ParameterIndex", "6").size() == 2);
        JsonObject fuel = rows("attachments", "ParameterIndex", "6", "DocumentName", "fuel.jpg").get(0), toll = rows("attachments", "ParameterIndex", "6", "DocumentName", "toll.jpg").get(0);
        assertTrue(!s(fuel, "DocumentID").equals(s(toll, "DocumentID")) && !s(fuel, "Content").equals(s(toll, "Content"))); // each file its own id and bytes

        tap(a, "Draft Claims");
        pick(a, R.id.select_type_container, "General Expense");
        row(a, "Claim Index: 6").findViewById(R.id.container).performClick();
        idle();
        waitFor(a, "Petrol");
        idleUntil("the receipts", () -> DataSupport.count(com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimAttachmentDT.class) == 2);
        AdapterView<?> strip = a.findViewById(R.id.horizontal_list);
        idleUntil("the pictures shown", () -> strip.getChildCount() == 2);
        strip.getChildAt(0).findViewById(R.id.icon_cancel).performClick(); // the cross on the first picture
        idleUntil("the picture removed on the server", () -> rows("attachments", "ParameterType", "3", "ParameterIndex", "6").size() == 1);
        assertEquals(toll, rows("attachments", "ParameterType", "3", "ParameterIndex", "6").get(0));
        assertEquals(1, strip.getAdapter().getCount());
        strip.getChildAt(0).findViewById(R.id.icon_cancel).performClick(); // then the cross on the other
        idleUntil("both pictures removed on the server", () -> rows("attachments", "ParameterType", "3", "ParameterIndex", "6").isEmpty());
        type(a, R.id.input_amount, "2700");
        click(a, R.id.save_draft_container);
        waitFor(a, "Amount: 2700");
        assertEquals("2700", s(draft, "Amount"));
        row(a, "Claim Index: 6").findViewById(R.id.container).performClick();
        waitFor(a, "Petrol");
        AdapterView<?> reopened = a.findViewById(R.id.horizontal_list);
        click(a, R.id.save_draft_container); // saved again: its answer comes after the pictures' would
        waitFor(a, "Amount: 2700");
        assertNull(reopened.getAdapter()); // no pictures shown
    }

    @Test
    public void draftsAreSubmittedTogetherAsABatchOrDeleted() {
        MainActivity a = open("Expense", "Draft Claims");
        pick(a, R.id.select_type_container, "General Expense");
        waitFor(a, "Mobile Bill");
        ((TextView) row(a, "Claim Index: 4").findViewById(R.id.checkBox)).performClick();
        click(a, R.id.right_text); // Submit
        waitFor(a, "Posted Claims");
        JsonObject posted = rows("claims", "ClaimIndex", "4").get(0);
        assertEquals("Pending 3 EXP-" + LocalDate.now().getYear() + "-3", s(posted, "Status") + " " + s(posted, "BatchIndex") + " " + s(posted, "BatchReferenceNo"));

        tap(a, "Draft Claims");
        pick(a, R.id.select_type_container, "General Expense");
        waitFor(a, "Claim Index: 5");
        assertTrue(find(a.getWindow().getDecorView(), "Claim Index: 4") == null);
        tap(a, "Delete");
        idleUntil("the deletion", () -> rows("claims", "ClaimIndex", "5").isEmpty());
        idleUntil("the list without it", () -> find(a.getWindow().getDecorView(), "Claim Index: 5") == null);
    }

    @Test
    public void aTeamMembersBatchIsTrimmedAndApprovedFromTheToDoList() {
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_todo);
        idleUntil("the requesters' pictures", () -> DataSupport.count(ToDoProfileImageDT.class) >= 2);
        tap(a, "Medical Expense  (1)");
        waitFor(a, "Bilal Ahmed");
        View todo = find(a.getWindow().getDecorView(), "Bilal Ahmed");
        while (todo.findViewById(R.id.cardViewContainer) == null) todo = (View) todo.getParent();
        todo.findViewById(R.id.cardViewContainer).performClick();
        idle();
        expand(a, "Reference No: EXP-2026-2", "Remarks: Medicines");
        row(a, "Remarks: Medicines").findViewById(R.id.reject).performClick();
        idle();
        com.afollestad.materialdialogs.MaterialDialog d = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        d.getInputEditText().setText("Bought without a prescription");
        d.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        idleUntil("the claim out of the batch", () -> s(rows("claims", "ClaimIndex", "3").get(0), "Status").equals("Deleted"));
        assertEquals("Bought without a prescription", s(rows("claimHistory", "ClaimIndex", "3").get(0), "Remarks"));

        click(a, R.id.filter_menu);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.approved_menu_item_exp));
        idleUntil("the approval", () -> s(rows("claims", "ClaimIndex", "2").get(0), "Status").equals("1"));
        assertNull(server.store.first("todo", "TypeId", "50", "ItemId", "2"));

        // then one's own posted claims from the menu: no approver's menu or buttons on them
        click(a, R.id.bb_menu_recents);
        tap(a, "Expense");
        waitFor(a, "Posted Claims");
        tap(a, "Posted Claims");
        pick(a, R.id.select_type_container, "General Expense");
        expand(a, "Reference No: EXP-2026-1", "Claim Index: 1");
        assertFalse(row(a, "Claim Index: 1").findViewById(R.id.reject).isShown());
        assertFalse(a.findViewById(R.id.filter_menu).isShown());
    }

    @Test
    public void aPostedClaimShowsItsBatchAndItsHistory() {
        MainActivity a = open("Expense", "Posted Claims");
        pick(a, R.id.select_type_container, "General Expense");
        expand(a, "Reference No: EXP-2026-1", "Claim Index: 1");
        waitFor(a, "Fuel\nAmount: 4000\nClaim Index: 1\n01/15/2026\nStatus: Approved");
        tap(a, "History");
        waitFor(a, "Sara Malik");
        assertTrue(visibleText(a), visibleText(a).contains("Approved") && visibleText(a).contains("Paid with January salary"));
    }

    @Test
    public void theBalanceOfATypeOnADateCountsApprovedAndOpenClaims() {
        MainActivity a = open("Expense", "Expense Balance");
        pick(a, R.id.select_expense_type, "Fuel");
        click(a, R.id.select_date);
        pickDate(a, "2", LocalDate.of(2026, 12, 10));
        // Fuel: 30000 a year; 4000 approved, a 1500 draft.
        waitFor(a, "Balance\n24500\nClaim\n4000\nMax Limit\n30000\nUnapproved\n1500\nUnit\nPKR");

        // then from a medical draft's form (its link to the type's balance): OPD, 50000 a year
        server.store.add("claims", JsonParser.parseString("{\"ClaimIndex\": \"6\", \"EmployeeIndex\": \"1001\", \"ExpenseType\": \"801\","
                + " \"ClaimDate\": \"11/20/2026\", \"Amount\": \"2000\", \"Status\": \"Draft\", \"BatchIndex\": \"\"}").getAsJsonObject());
        a.onBackPressed();
        idle();
        tap(a, "Draft Claims");
        pick(a, R.id.select_type_container, "Medical");
        row(a, "Claim Index: 6").findViewById(R.id.container).performClick();
        idle();
        click(a, R.id.view_balance_text);
        waitFor(a, "Balance\n48000\nClaim\n0\nMax Limit\n50000\nUnapproved\n2000\nUnit\nPKR");
    }

    @Test
    public void theFormsAndTheServersRulesShowTheirMessages() throws Exception {
        MainActivity a = open("Expense", "Expense Claims");
        click(a, R.id.save_draft_container);
        waitFor(a, a.getLabel().mandatory_field);

        claim(a, "Communication", "Mobile Bill", null, "6000");
        click(a, R.id.save_draft_container);
        waitFor(a, "Attachment is mandatory with this expense type");
        attach(a, R.id.select_image_container, "bill.jpg");
        click(a, R.id.save_draft_container);
        waitFor(a, "The claim amount exceeds your remaining balance of "); // 5000 a year

        claim(a, "Vehicle", "Fuel", null, "900");
        type(a, R.id.ed_issVehicle1, "41000");
        type(a, R.id.ed_issVehicle2, "42000");
        click(a, R.id.save_draft_container);
        waitFor(a, "Current Mileage should be greater than Previous Mileage");
        assertEquals(5, rows("claims").size());
    }

    /** A draft's receipt is listed once after the form comes back from the type's balance (its pictures fetched again). */
    @Test
    public void aDraftsReceiptIsShownOnceAfterTheBalanceIsViewed() {
        JsonObject draft = JsonParser.parseString("{\"ClaimIndex\": \"60\", \"EmployeeIndex\": \"1001\", \"ExpenseType\": \"101\", \"ExpCatIndex\": \"2\","
                + " \"ClaimDate\": \"12/03/2026\", \"Amount\": \"800\", \"Remarks\": \"Generator oil\", \"Status\": \"Draft\", \"BatchIndex\": \"\"}").getAsJsonObject();
        JsonObject receipt = JsonParser.parseString("{\"DocumentID\": \"" + server.store.nextIndex("attachments", "DocumentID")
                + "\", \"ParameterType\": \"3\", \"ParameterIndex\": \"60\", \"DocumentName\": \"oil.jpg\", \"DocPath\": \"Images/oil.jpg\"}").getAsJsonObject();
        server.store.add("claims", draft);
        server.store.add("attachments", receipt);
        try {
            MainActivity a = open("Expense", "Draft Claims");
            pick(a, R.id.select_type_container, "General Expense");
            row(a, "Claim Index: 60").findViewById(R.id.container).performClick();
            idle();
            waitFor(a, "Generator oil");
            idleUntil("the receipt shown", () -> ((AdapterView<?>) a.findViewById(R.id.horizontal_list)).getChildCount() == 1);
            click(a, R.id.view_balance_text);
            waitFor(a, "Max Limit");
            a.onBackPressed();
            idleUntil("the receipt fetched again", () -> ((AdapterView<?>) a.findViewById(R.id.horizontal_list)).getAdapter() != null);
            for (int i = 0; i < 10; i++) idle();
            assertEquals(1, ((AdapterView<?>) a.findViewById(R.id.horizontal_list)).getAdapter().getCount());
        } finally { // the class's other cases count the claims and the drafts
            server.store.remove("claims", draft);
            server.store.remove("attachments", receipt);
        }
    }
}

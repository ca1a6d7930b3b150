package com.garnolor.decibelmobilesolution.Travel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.AppTestBase;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelClaimHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelCurrencyAttachmentDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelStatusDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.nio.file.Paths;

import hrserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Travel as Ayesha Khan (1001, HR) reaches it: the Travel tile of the home dashboard. */
public class TravelTest extends AppTestBase {
    static final String[] TABLES = {"travels", "travelRoutes", "travelHistory", "travelExpenses", "travelClaimHistory"};
    static hrserver.HrServer started;
    static java.util.List<JsonObject> todo;

    /** The trips and to-dos as seeded, and the list's first tab (Draft), the class default a new process starts with. */
    @Before
    public void seededTrips() throws Exception {
        Store seed = Store.load(Paths.get(hrserver.HrServer.DEFAULT_DATA));
        for (String t : TABLES) {
            for (JsonObject row : server.store.all(t)) server.store.remove(t, row);
            for (JsonObject row : seed.all(t)) server.store.add(t, row);
        }
        if (started != server) todo = (started = server).store.all("todo"); // with the to-dos of the seeded pending trip and claim
        for (JsonObject row : server.store.all("todo")) server.store.remove("todo", row);
        for (JsonObject row : server.store.all("todoDone")) server.store.remove("todoDone", row);
        for (JsonObject row : todo) server.store.add("todo", row);
        TravelFragment.travelStatus = "11";
    }

    static boolean faulted;

    /** A test that took the server down or made one of its calls err leaves a fresh one for the next test. */
    @After
    public void freshServerAfterAFault() throws Exception {
        if (!faulted) return;
        faulted = false;
        server.stop();
        startServer();
    }

    /** The server is out of reach from now on. */
    static void serverDown() {
        faulted = true;
        server.stop();
    }

    /** The server errs (HTTP 500) on this call from now on. */
    static void serverErrsOn(String path) {
        faulted = true;
        server.on(path, r -> {
            throw new IllegalStateException("the " + path + " service is down");
        });
    }

    /** The draft is posted from the Draft tab and shows under Pending; HR sees every trip, by status. */
    @Test
    public void postDraftThenListByStatusAndHrView() {
        MainActivity a = openTravel();
        assertTrue(visibleText(a).contains("Karachi - Lahore"));
        tap(a, "Post");
        dialogInput("Please book an early flight");
        idleUntil("the Draft tab reloaded without it",
                () -> a.findViewById(R.id.rl_container).isShown() && !visibleText(a).contains("Karachi - Lahore"));
        assertEquals("1", row("travels", "5001").get("Status").getAsString());
        tap(a, "Pending");
        waitFor(a, "Karachi - Lahore");
        assertTrue(visibleText(a).contains("Pending"));
        tap(a, "Approve");
        waitFor(a, "Lahore - Islamabad");
        tap(a, "Rejected");
        waitFor(a, "Islamabad - Peshawar");

        click(a, R.id.filter_menu);
        tap(a, "Travel Requests");
        waitFor(a, "Travel No. 5002");
        // The filter's dialog lists the statuses stored when they came, an answer of its own.
        idleUntil("the travel statuses", () -> DataSupport.findAll(TravelStatusDT.class).stream().anyMatch(t -> "Pending".equals(t.getDescription())));
        tap(a, "--All--");
        choose("Pending");
        waitFor(a, "Bilal Ahmed");
        assertTrue(visibleText(a).contains("Lahore - Karachi"));
        assertTrue(visibleText(a).contains("Karachi - Lahore"));
        assertFalse(visibleText(a).contains("Lahore - Islamabad"));
    }

    /** The line manager opens Bilal's pending trip from the to-do tab and takes an action of its menu with a remark. */
    private static MainActivity teamTripAction(int menuItem, String remark) {
        MainActivity a = teamTripMenu(menuItem);
        dialogInput(remark);
        return a;
    }

    /** The line manager opens Bilal's pending trip from the to-do tab and chooses an action of its menu (its remark dialog open). */
    private static MainActivity teamTripMenu(int menuItem) {
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_todo);
        tap(a, "Travel  (1)");
        tap(a, "Bilal Ahmed");
        waitFor(a, "Training");
        click(a, R.id.filter_menu);
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(menuItem));
        idle();
        return a;
    }

    /** The line manager approves a team member's pending trip from the to-do tab. */
    @Test
    public void managerApprovesPendingTripFromToDo() {
        teamTripAction(R.id.approved_menu_item, "Approved, book the morning flight");
        idleUntil("the approval on the server", () -> "7".equals(row("travels", "5003").get("Status").getAsString()));
        assertEquals("Approved, book the morning flight", server.store.first("todoDone", "ItemId", "5003").get("ActionRemarks").getAsString());
    }

    /** The body of Bilal's latest notification with this subject (what his activity history shows). */
    static String toldBilal(String subject) {
        java.util.List<JsonObject> told = rows("notificationHistory", "EmployeeIndex", "1002", "NotificationSubject", subject);
        assertFalse("no notification " + subject, told.isEmpty());
        return told.get(told.size() - 1).get("NotificationBody").getAsString();
    }

    /** The line manager rejects a team member's pending trip from the to-do; Bilal is told so, and the trip's history has it. */
    @Test
    public void managerRejectsPendingTripFromToDo() {
        teamTripAction(R.id.reject_menu_item, "No travel budget left this quarter");
        idleUntil("the rejection (10) on the server", () -> "10".equals(row("travels", "5003").get("Status").getAsString()));
        assertEquals("Trip 5003 Lahore - Karachi: No travel budget left this quarter", toldBilal("Travel request rejected"));
        java.util.List<JsonObject> history = rows("travelHistory", "TravelIndex", "5003");
        JsonObject last = history.get(history.size() - 1);
        assertEquals("Rejected|No travel budget left this quarter|Ayesha Khan", last.get("TravelStatusDesc").getAsString() + "|"
                + last.get("Remarks").getAsString() + "|" + last.get("UpdateBy").getAsString());
    }

    /** The line manager unposts a team member's pending trip from the to-do; it is a draft again (HR view, Draft) with the remark in its history. */
    @Test
    public void managerUnpostsPendingTripFromToDo() {
        MainActivity a = teamTripAction(R.id.unpost_menu_item, "Please add the hotel details");
        idleUntil("the unpost (a draft again) on the server", () -> "11".equals(row("travels", "5003").get("Status").getAsString()));
        assertEquals("Please add the hotel details", server.store.first("todoDone", "ItemId", "5003").get("ActionRemarks").getAsString());
        assertEquals("Trip 5003 Lahore - Karachi: Please add the hotel details", toldBilal("Travel request unposted"));
        a.onBackPressed();
        idle();
        click(a, R.id.bb_menu_recents);
        tap(a, "Travel");
        waitFor(a, "Travel No. 5001");
        click(a, R.id.filter_menu);
        tap(a, "Travel Requests");
        waitFor(a, "Travel No. 5002");
        tap(a, "--All--");
        choose("Draft");
        waitFor(a, "Bilal Ahmed");
        assertTrue(visibleText(a).contains("Lahore - Karachi"));
        assertFalse(visibleText(a).contains("Lahore - Islamabad"));
        View trip = find(a.getWindow().getDecorView(), "Travel No. 5003");
        while (!(trip.getParent() instanceof AdapterView)) trip = (View) trip.getParent();
        assertTrue(find(trip, "Draft") != null); // its status word
        trip.findViewById(R.id.btn_travelhistory).performClick();
        idle();
        waitFor(a, "Please add the hotel details");
    }

    /** A new one-way trip on the dynamic form (city picker, text, date, transport drop-downs) is saved as a draft. */
    @Test
    public void newTripIsSavedAsDraft() {
        MainActivity a = openTravel();
        click(a, R.id.tv_addnew);
        tap(a, "Stay City"); // the city and country picker lists the server's cities as the user types
        idleUntil("Karachi listed for Kar", () -> {
            type(a, R.id.search_bar, "Kar");
            return find(a.getWindow().getDecorView(), "Karachi, Pakistan") != null;
        });
        assertFalse(visibleText(a).contains("Lahore, Pakistan"));
        tap(a, "Karachi, Pakistan");
        waitFor(a, "Karachi, Pakistan");
        input(a, "Purpose of Travel", "Sales conference");
        input(a, "From", "Multan");
        input(a, "To", "Quetta");
        tap(a, "Travel Date");
        pickDate(2027, 1, 14);
        tap(a, "Travel By");
        tap(a, "Transport Type");
        sheet("Train");
        tap(a, "Travel Class");
        sheet("AC Sleeper");
        click(a, R.id.btn_done_childform);
        waitFor(a, "Train, AC Sleeper");
        click(a, R.id.right_text);
        waitFor(a, "Multan - Quetta");
        assertTrue(visibleText(a).contains("Feb 14, 2027 to Feb 14, 2027"));
        JsonObject route = server.store.first("travelRoutes", "CityIndex1", "Multan");
        assertEquals("Sales conference", route.get("Purpose").getAsString());
        assertEquals("02/14/2027", route.get("TravelDate").getAsString());
        assertEquals("2", route.get("TransportType").getAsString());
        assertEquals("3", route.get("TransportLevel").getAsString());
        assertEquals("2", route.get("StayCity").getAsString()); // Karachi's CityIndex
        assertEquals("11", row("travels", route.get("TravelIndex").getAsString()).get("Status").getAsString());
    }

    /** A draft opens on the form with its stored values; the change is saved on the same trip. */
    @Test
    public void editedDraftKeepsItsNumber() throws Exception {
        MainActivity a = openTravel();
        tap(a, "Edit");
        idleUntil("the stored purpose", () -> withText(a.getWindow().getDecorView(), "Client meeting") != null);
        withText(a.getWindow().getDecorView(), "Client meeting").setText("Client meeting and site visit");
        idle();
        assertTrue(visibleText(a).contains("Air, Economy"));
        click(a, R.id.right_text);
        waitFor(a, "Travel No. 5001");
        assertEquals("Client meeting and site visit", row("travelRoutes", "5001").get("Purpose").getAsString());
        assertEquals("1", row("travelRoutes", "5001").get("TransportType").getAsString());
        assertEquals(seed("travels"), server.store.all("travels").size());
    }

    /** The form's checks: a cleared purpose stops the post in the app; a trip without a date is refused by the server. */
    @Test
    public void tripFormChecks() throws Exception {
        MainActivity a = openTravel();
        click(a, R.id.tv_addnew);
        input(a, "Purpose of Travel", "Workshop");
        input(a, "From", "Lahore");
        input(a, "To", "Sialkot");
        input(a, "Purpose of Travel", "");
        click(a, R.id.right_text);
        waitFor(a, "Travel purpose is mandatory.");
        input(a, "Purpose of Travel", "Workshop");
        click(a, R.id.right_text);
        waitFor(a, "Travel date is required");
        assertEquals(seed("travels"), server.store.all("travels").size());
        assertTrue(visibleText(a).contains("Add New Trip"));
    }

    /** On an approved trip's route the claim is corrected on its form, saved, and posted for approval. */
    @Test
    public void routeClaimIsCorrectedAndPosted() {
        MainActivity a = openTravel();
        tap(a, "Approve");
        waitFor(a, "Lahore - Islamabad - Lahore");
        tap(a, "Expense");
        waitFor(a, "Claim Sent Back");
        assertTrue(visibleText(a).contains("9000"));
        tap(a, "Edit");
        idleUntil("the stored claim", () -> withText(a.getWindow().getDecorView(), "6000") != null);
        assertTrue(visibleText(a).contains("Hotel"));
        withText(a.getWindow().getDecorView(), "6000").setText("6500");
        idle();
        click(a, R.id.right_text);
        waitFor(a, "8500");
        JsonObject hotel = server.store.first("travelExpenses", "TravelIndex", "5002");
        assertEquals("6500", hotel.get("ClaimAmount").getAsString());
        assertEquals("2", hotel.get("ExpenseType").getAsString());
        assertEquals("1", hotel.get("CurrencyIndex").getAsString());
        tap(a, "Post");
        dialogInput("Hotel bill for both nights attached");
        waitFor(a, "Claim Posted");
        assertEquals("37", row("travelRoutes", "5002").get("ClaimSubStatus").getAsString());
    }

    /** The line manager approves a team member's posted claim from the to-do tab; the route shows it on the next read. */
    @Test
    public void managerApprovesPostedClaimFromToDo() {
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_todo);
        tap(a, "Travel Claim  (1)");
        waitFor(a, "Lahore - Multan");
        tap(a, "Expense");
        waitFor(a, "Airfare");
        click(a, R.id.filter_menu);
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(R.id.approved_menu_item));
        idle();
        dialogInput("Approved for payment");
        idleUntil("the decision on the server", () -> server.store.first("todoDone", "TypeId", "31") != null);
        a.onBackPressed();
        idle();
        click(a, R.id.bb_menu_recents);
        tap(a, "Travel");
        waitFor(a, "Travel No. 5001");
        JsonObject route = row("travelRoutes", "5006");
        assertEquals("39", route.get("ClaimSubStatus").getAsString());
        assertEquals("Approved for payment", server.store.where("travelClaimHistory", "TravelClaimIndex", "802").get(1).get("Remarks").getAsString());
    }

    /** A route with no expense cannot be posted: the server's message shows and the route stays unclaimed. */
    @Test
    public void claimWithoutExpensesIsRefused() {
        MainActivity a = openTravel();
        tap(a, "Approve");
        tap(a, "Expense");
        waitFor(a, "Islamabad - Lahore");
        View route = find(a.getWindow().getDecorView(), "Islamabad - Lahore");
        clickable(((View) route.getParent()).findViewById(R.id.btn_post)).performClick();
        idle();
        dialogInput("");
        waitFor(a, "Add an expense before posting the claim");
        assertEquals("", server.store.first("travelRoutes", "TravelIndex", "5002", "RouteNo", "2").get("ClaimSubStatus").getAsString());
    }

    /** An approved trip's history with the ticket file (downloaded), then its route's claim history. */
    @Test
    public void tripAndClaimHistoryWithFiles() throws Exception {
        MainActivity a = openTravel();
        tap(a, "Approve");
        tap(a, "History");
        waitFor(a, "Train ticket booked");
        assertTrue(visibleText(a).contains("Travel Desk"));
        tap(a, "View Attachment");
        waitFor(a, "Train ticket LHE-ISB.pdf");
        tap(a, "Train ticket LHE-ISB.pdf");
        String pdf = downloaded("Train_ticket_LHE-ISB.pdf");
        assertTrue(pdf, pdf.startsWith("%PDF-1.4") && pdf.contains("(Train ticket LHE-ISB.pdf)") && pdf.contains("(Train ticket booked)"));
        a.onBackPressed();
        idle();
        a.onBackPressed();
        idle();
        tap(a, "Expense");
        tap(a, "Claim History");
        waitFor(a, "Hotel bill for one night only");
        assertTrue(visibleText(a).contains("Claim Sent Back"));
    }

    /** The claim history read on the route stays stored when the route's claim form then loads its currency attachment. */
    @Test
    public void claimHistoryIsKeptWhenTheClaimFormLoadsItsCurrencyAttachment() {
        MainActivity a = openTravel();
        tap(a, "Approve");
        tap(a, "Expense");
        tap(a, "Claim History");
        waitFor(a, "Hotel bill for one night only");
        a.onBackPressed();
        idle();
        tap(a, "Edit");
        idleUntil("the currency attachment", () -> DataSupport.count(TravelCurrencyAttachmentDT.class) > 0);
        assertEquals(1, DataSupport.count(TravelClaimHistoryDT.class));
    }

    /** An action on a team member's trip taken while the server is out of reach leaves the screen usable: the loader goes. */
    @Test
    public void tripActionOfflineClosesTheLoader() {
        MainActivity a = teamTripMenu(R.id.approved_menu_item);
        MaterialDialog remark = dialog();
        serverDown();
        dialogInput("Approved, book the morning flight");
        MaterialDialog loader = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotSame(remark, loader);
        idleUntil("the loader closed", () -> !loader.isShowing());
        assertTrue(visibleText(a).contains("Training"));
    }

    /** A draft posted while the server errs stays a draft: the error shows and the loader goes. */
    @Test
    public void postingADraftTheServerRefusesClosesTheLoader() {
        MainActivity a = openTravel();
        serverErrsOn("PostTravel");
        tap(a, "Post");
        dialogInput("Please book an early flight");
        waitForMessage(a, a.getLabel().something_went_wrong);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("11", row("travels", "5001").get("Status").getAsString());
    }

    /** A route's claim posted while the server errs: the error shows and the loader goes. */
    @Test
    public void postingAClaimTheServerRefusesClosesTheLoader() {
        MainActivity a = openTravel();
        tap(a, "Approve");
        tap(a, "Expense");
        waitFor(a, "Claim Sent Back");
        serverErrsOn("PostTravelClaim");
        tap(a, "Post");
        dialogInput("Hotel bill for both nights attached");
        waitForMessage(a, a.getLabel().something_went_wrong);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The trip form opened again while the server errs on it: the error shows and the spinner stops. */
    @Test
    public void tripFormTheServerRefusesStopsTheSpinner() {
        MainActivity a = openTravel();
        click(a, R.id.tv_addnew);
        idleUntil("the form", () -> withHint(a.getWindow().getDecorView(), "Purpose of Travel") != null);
        a.onBackPressed();
        idle();
        waitFor(a, "Travel No. 5001");
        serverErrsOn("GetDynamicForm");
        click(a, R.id.tv_addnew);
        waitForMessage(a, a.getLabel().something_went_wrong);
        assertEquals(View.GONE, a.spinKitView.getVisibility());
    }

    // ---- what a user does

    static EditText withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText && text.equals(((EditText) v).getText().toString())) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = withText(((ViewGroup) v).getChildAt(i), text);
                if (e != null) return e;
            }
        return null;
    }

    /** Types into the form's text field with this hint. */
    static void input(Activity a, String hint, String text) {
        idleUntil(hint, () -> withHint(a.getWindow().getDecorView(), hint) != null);
        withHint(a.getWindow().getDecorView(), hint).setText(text);
        idle();
    }

    static EditText withHint(View v, String hint) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText && hint.equals("" + ((EditText) v).getHint())) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = withHint(((ViewGroup) v).getChildAt(i), hint);
                if (e != null) return e;
            }
        return null;
    }

    /** Sets the open date picker (month from 0) and accepts it. */
    static void pickDate(int year, int month, int day) {
        idleUntil("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.getDatePicker().updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Chooses an entry of the open action sheet. */
    static void sheet(String item) {
        idleUntil("the choices", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = d.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i).toString().equals(item)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                return;
            }
        fail("No choice " + item);
    }

    /** The Travel tile, then its first tab (Draft) as loaded; the seeded draft 5001 is on it. */
    static MainActivity openTravel() {
        MainActivity a = startLoggedIn();
        tap(a, "Travel");
        waitFor(a, "Travel No. 5001");
        return a;
    }

    static int seed(String table) throws Exception {
        return Store.load(Paths.get(hrserver.HrServer.DEFAULT_DATA)).all(table).size();
    }

    static JsonObject row(String table, String travel) {
        return server.store.first(table, "TravelIndex", travel);
    }

    /** Touches the visible text: the nearest clickable view around it, else its list row. */
    static void tap(Activity a, String text) {
        idleUntil(text, () -> find(a.getWindow().getDecorView(), text) != null);
        for (View c = find(a.getWindow().getDecorView(), text); c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.hasOnClickListeners()) {
                c.performClick();
                idle();
                return;
            }
            if (c.getParent() instanceof AdapterView) {
                View button = c.getParent() instanceof ExpandableListView ? null : clickable(c);
                if (button != null) {
                    button.performClick();
                    idle();
                    return;
                }
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                idle();
                return;
            }
        }
        fail("Nothing to tap on " + text);
    }

    protected static MaterialDialog dialog() {
        idleUntil("a dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Types into the open dialog's input and presses its positive button. */
    static void dialogInput(String text) {
        MaterialDialog d = dialog();
        d.getInputEditText().setText(text);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }
}

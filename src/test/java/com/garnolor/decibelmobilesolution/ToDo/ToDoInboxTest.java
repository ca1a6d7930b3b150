package com.garnolor.decibelmobilesolution.ToDo;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;

import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The to-do inbox by type, bulk approval, and the list's own checks. */
public class ToDoInboxTest extends ToDoSteps {

    /** Each test acts on the seeded to-do list: a fresh server for every test. */
    @Before
    public void freshServer() throws Exception {
        server.stop();
        startServer();
    }

    @Test
    public void approvesAllLeaveRequestsFromTheLeaveToDoScreen() {
        MainActivity a = startLoggedIn();
        tile(a, "02", R.id.main_container);
        waitFor(a, "Bilal Ahmed");
        assertTrue(visibleText(a).contains("Sara Malik"));
        click(a, R.id.btn_menu);
        menu(R.id.approved_menu_item);
        confirm("Enjoy your leave");
        idleUntil("both approvals on the server", () -> server.store.where("todoDone", "TypeId", "1").size() == 2);
        for (JsonObject done : server.store.where("todoDone", "TypeId", "1"))
            assertEquals("1 Enjoy your leave", done.get("Status").getAsString() + " " + done.get("ActionRemarks").getAsString());
        assertEquals("Leave request approved", server.store.first("notificationHistory", "EmployeeIndex", "1002")
                .get("NotificationSubject").getAsString());

        a.onBackPressed();
        idle();
        click(a, R.id.bb_menu_todo);
        waitFor(a, "Survey  (1)");
        assertFalse(visibleText(a).contains("Leave  ("));
    }

    @Test
    public void approvingSelectedRowsNeedsASelection() {
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_todo);
        waitFor(a, "Survey  (1)");
        click(a, R.id.btn_menu);
        menu(R.id.approved_selected_menu_item);
        seeMessage(a, "No item is selected.");
        assertTrue(server.store.where("todoDone", "TypeId", "30").isEmpty());
    }

    /** A ticked row drawn again (its group closed and opened) still shows its tick, and Approve Selected acts on it. */
    @Test
    public void aTickedRowStaysTickedWhenItsGroupIsOpenedAgain() {
        MainActivity a = startLoggedIn();
        tile(a, "02", R.id.main_container);
        openGroup(a, "Leave  (2)", 2, "Sara Malik");
        row(a, "Sara Malik").findViewById(R.id.checkBox).performClick();
        tap(a, "Leave  (2)");
        idleUntil("the group closed", () -> find(a.getWindow().getDecorView(), "Sara Malik") == null);
        openGroup(a, "Leave  (2)", 2, "Sara Malik");
        assertTrue(((CheckBox) row(a, "Sara Malik").findViewById(R.id.checkBox)).isChecked());
        click(a, R.id.btn_menu);
        menu(R.id.approved_selected_menu_item);
        confirm("Get well soon");
        idleUntil("Sara's leave approved on the server", () -> server.store.first("todoDone", "ItemId", "22") != null);
        assertTrue(server.store.where("todoDone", "ItemId", "21").isEmpty());
    }

    /** A leave request stored after the other types (a third one, from Bilal) joins the one Leave group. */
    @Test
    public void aLaterRequestOfAListedTypeJoinsItsGroup() {
        JsonObject leave = server.store.first("todo", "ItemId", "21").deepCopy();
        leave.addProperty("TodoIndex", "6");
        leave.addProperty("ItemId", "23");
        server.store.add("todo", leave);
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_todo);
        waitFor(a, "Leave  (3)");
        assertEquals(1, visibleText(a).split("Leave  \\(3\\)", -1).length - 1);
    }
}

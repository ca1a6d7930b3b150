package com.garnolor.decibelmobilesolution.ToDo;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 13, job 71: the to-do inbox by type, bulk approval, and the list's own checks. */
public class ToDoInboxTest extends ToDoSteps {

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
}

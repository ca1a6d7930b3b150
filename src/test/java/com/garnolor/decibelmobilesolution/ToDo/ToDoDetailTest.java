package com.garnolor.decibelmobilesolution.ToDo;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A leave request's to-do detail from the To Do tab, then rejecting it from its row. */
public class ToDoDetailTest extends ToDoSteps {

    @Test
    public void showsALeaveRequestsDetailThenRejectsItWithRemarks() {
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_todo);
        openGroup(a, "Leave  (2)", 2, "Sara Malik");
        assertTrue(visibleText(a).contains("Feb 23, 2026")); // asked 2026-02-23 08:05:00
        openRow(a, "Sara Malik");
        waitFor(a, "Fever");
        assertTrue(visibleText(a).contains("Sick Leave"));
        assertTrue(visibleText(a).contains("2026-02-23"));

        a.onBackPressed();
        idle();
        openGroup(a, "Leave  (2)", 2, "Sara Malik");
        row(a, "Sara Malik").findViewById(R.id.reject_tv).performClick();
        idle();
        confirm("Dates clash with the audit");
        idleUntil("the rejection on the server", () -> server.store.first("todoDone", "ItemId", "22") != null);
        JsonObject done = server.store.first("todoDone", "ItemId", "22");
        assertEquals("0", done.get("Status").getAsString());
        assertEquals("Dates clash with the audit", done.get("ActionRemarks").getAsString());
        assertEquals("Leave request rejected", server.store.first("notificationHistory", "EmployeeIndex", "1003")
                .get("NotificationSubject").getAsString());
        assertNull(server.store.first("todo", "ItemId", "22"));
        assertFalse(visibleText(a).contains("Sara Malik"));
    }
}

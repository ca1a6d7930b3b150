package com.garnolor.decibelmobilesolution.ToDo;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import org.junit.Before;
import org.junit.Test;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Bilal's (1002) verified profile change (Cell No, seeded SSIndex 1) waits on his line manager
 * Ayesha as a Data Approval to-do; she opens it, then approves or rejects it from its row.
 */
public class DataChangeApprovalTest extends ToDoSteps {

    /** Each test starts on the seeded company. */
    @Before
    public void seededServer() throws Exception {
        server.stop();
        startServer();
    }

    static String cellNo() {
        return s(server.store.first("profileFields", "EmployeeIndex", "1002", "Label", "lbt_CellNo"), "Value");
    }

    /** The To Do tab, the Data Approval group, Bilal's row and its detail, back to the list; then the row's button and the dialog. */
    static MainActivity decide(int button, String remarks) {
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_todo);
        openGroup(a, "Data Approval  (1)", 2, "Bilal Ahmed");
        openRow(a, "Bilal Ahmed");
        waitFor(a, "03334445566");
        assertTrue(visibleText(a).contains("Was: 03211112233"));
        a.onBackPressed();
        idle();
        openGroup(a, "Data Approval  (1)", 2, "Bilal Ahmed");
        row(a, "Bilal Ahmed").findViewById(button).performClick();
        idle();
        confirm(remarks);
        idleUntil("the decision on the server", () -> server.store.first("todoDone", "TypeId", "5", "ItemId", "1") != null);
        return a;
    }

    @Test
    public void managerApprovesTheChangeFromTheToDo() {
        MainActivity a = decide(R.id.approved_tv, "Checked");
        seeMessage(a, "Data Approval request approved");
        assertEquals("4", s(server.store.first("profileChanges", "SSIndex", "1"), "SSFlag"));
        assertEquals("03334445566", cellNo());
        assertEquals("Data Approval request approved", s(server.store.first("notificationHistory", "EmployeeIndex", "1002"), "NotificationSubject"));
        assertNull(server.store.first("todo", "TypeId", "5"));
        click(a, R.id.bb_menu_recents);
        click(a, R.id.bb_menu_todo);
        waitFor(a, "Survey  (1)");
        assertFalse(visibleText(a), visibleText(a).contains("Data Approval"));
    }

    /** Rejecting takes the row's other branch (sent from a background task); the old number is back. */
    @Test
    public void managerRejectsTheChangeAndTheOldValueIsBack() {
        decide(R.id.reject_tv, "Number not verified");
        assertEquals("5", s(server.store.first("profileChanges", "SSIndex", "1"), "SSFlag"));
        assertEquals("03211112233", cellNo());
        assertEquals("Data Approval request rejected", s(server.store.first("notificationHistory", "EmployeeIndex", "1002"), "NotificationSubject"));
    }
}

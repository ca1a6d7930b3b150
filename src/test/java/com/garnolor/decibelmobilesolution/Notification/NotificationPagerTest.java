package com.garnolor.decibelmobilesolution.Notification;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garnolor.decibelmobilesolution.HelpDesk.Steps;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Notification.Fragments.NotificationPagerFragment;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The notification pages (one page of requests per type, from the server's GetNotifications)
 * and their approve action. Nothing in the app opens NotificationPagerFragment, so it is pushed onto the
 * navigation stack as the app pushes its screens.
 */
public class NotificationPagerTest extends Steps {

    static ViewPager open(MainActivity a) {
        a.mNavController.pushFragment(NotificationPagerFragment.newInstance(0, "Notification"));
        idle();
        return a.findViewById(R.id.view_pager);
    }

    @Test
    public void showsTheRequestsByTypeAndApprovesOne() {
        MainActivity a = startLoggedIn();
        ViewPager pager = open(a);
        waitFor(a, "2026-03-09 to 2026-03-11 (3 days)");
        assertEquals("Leave (2)", pager.getAdapter().getPageTitle(0));
        assertEquals("Expense (1)", pager.getAdapter().getPageTitle(1));
        assertTrue(visibleText(a).contains("Bilal Ahmed\n2026-03-09 to 2026-03-11 (3 days)"));
        assertTrue(visibleText(a).contains("Sara Malik\n2026-02-23 to 2026-02-23 (1 day)"));

        ((View) find(pager, "2026-03-09 to 2026-03-11 (3 days)").getParent()).findViewById(R.id.approved).performClick();
        idleUntil("the leave approved on the server", () -> server.store.first("todoDone", "ItemId", "21") != null);
        assertEquals("1", server.store.first("todoDone", "ItemId", "21").get("Status").getAsString());
        JsonObject told = server.store.first("notificationHistory", "EmployeeIndex", "1002");
        assertEquals("Leave request approved", told.get("NotificationSubject").getAsString());
        idleUntil("the pages closed", () -> !(a.mNavController.getCurrentFrag() instanceof NotificationPagerFragment));

        ViewPager again = open(a);
        waitFor(a, "2026-02-23 to 2026-02-23 (1 day)");
        assertEquals("Leave (1)", again.getAdapter().getPageTitle(0));
        assertFalse(visibleText(a).contains("2026-03-09 to 2026-03-11 (3 days)"));
    }

    @Test
    public void withNoPendingRequestsSaysThereIsNoData() {
        MainActivity a = startLoggedIn();
        List<JsonObject> pending = server.store.where("todo", "EmployeeIndex", "1001");
        for (JsonObject t : pending) server.store.remove("todo", t); // all decided elsewhere
        try {
            ViewPager pager = open(a);
            waitFor(a, new LabelsController().no_data_available);
            assertEquals(View.GONE, pager.getVisibility());
            assertNull(pager.getAdapter());
        } finally {
            for (JsonObject t : pending) server.store.add("todo", t); // the class's other test needs them
        }
    }
}

package com.garnolor.decibelmobilesolution.NotificationHistory;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.HelpDesk.Steps;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity history (tab 4): list, filter, viewed on leaving, swipe to delete. */
public class ActivityHistoryTest extends Steps {

    /** Swipes the row left, through the list's own swipe handler (RecyclerItemTouchHelper). */
    static void swipeLeft(RecyclerView list, View row) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                ((ItemTouchHelper.Callback) f.get(list.getItemDecorationAt(i))).onSwiped(list.getChildViewHolder(row), ItemTouchHelper.LEFT);
                idle();
                return;
            }
        }
    }

    @Test
    public void listsMarksViewedFiltersAndSwipesAwayAnActivity() throws Exception {
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_friends);
        waitFor(a, "Sara Malik marked attendance from Karachi Branch");
        assertTrue(visibleText(a).contains("Bilal Ahmed posted a fuel claim of PKR 2,500"));
        assertTrue(visibleText(a).contains("Feb 18, 2026 at 09:02 AM")); // received 2026-02-18 09:02:00
        click(a, R.id.bb_menu_recents);
        idleUntil("both marked viewed", () -> server.store.where("notificationHistory", "NotificationStatus", "2").size() == 2);

        click(a, R.id.bb_menu_friends);
        waitFor(a, "Sara Malik marked attendance from Karachi Branch");
        click(a, R.id.iv_filter);
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.detail_menu_item));
        idle();
        assertFalse(visibleText(a).contains("Sara Malik marked attendance"));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        View row = find(a.getWindow().getDecorView(), "Bilal Ahmed posted a fuel claim of PKR 2,500");
        while (row.getParent() != list) row = (View) row.getParent();
        swipeLeft(list, row);
        idleUntil("the activity deleted on the server", () -> server.store.first("notificationHistory", "NotificationIndex", "2") == null);
        click(a, R.id.iv_filter); // filtered again before the tab reloads
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.all_menu_item));
        waitFor(a, "Sara Malik marked attendance from Karachi Branch");
        assertFalse(visibleText(a).contains("posted a fuel claim"));

        click(a, R.id.bb_menu_recents);
        click(a, R.id.bb_menu_friends);
        waitFor(a, "Sara Malik marked attendance from Karachi Branch");
        assertFalse(visibleText(a).contains("posted a fuel claim"));
        assertEquals(1, server.store.where("notificationHistory", "EmployeeIndex", "1001").size());
    }
}

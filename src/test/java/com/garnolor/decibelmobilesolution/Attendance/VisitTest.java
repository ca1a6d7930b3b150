package com.garnolor.decibelmobilesolution.Attendance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import org.junit.Test;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 32: my visits, posting a draft, the posted visit shown afterwards. */
public class VisitTest extends AttendanceSteps {
    static View firstRow(MainActivity a) {
        AdapterView<?> list = a.findViewById(R.id.listview);
        return list.getAdapter().getView(0, null, (ViewGroup) list);
    }

    @Test
    public void postADraftVisit() {
        MainActivity a = tile("Visits");
        menu(a, "My Visits");
        idleUntil("my visits", () -> rows(a, R.id.listview).contains("Karachi client review (1)"));
        assertTrue(rows(a, R.id.listview).contains("Draft"));
        assertTrue(rows(a, R.id.listview).contains("Post"));
        firstRow(a).findViewById(R.id.post_btn).performClick();
        waitFor(a, "Visit Karachi client review posted");
        assertEquals("2", s(server.store.first("visits", "VisitIndex", "1"), "VisitStatus"));
        menu(a, "My Visits");
        idleUntil("the posted visit", () -> rows(a, R.id.listview).contains("Posted"));
        assertTrue(rows(a, R.id.listview).contains("View"));
    }

    /** Ticks the box of the row of the open picker dialog that shows this text, then closes the picker. */
    static void tick(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AdapterView<?> list = d.findViewById(R.id.listview);
        idleUntil("a row " + text, () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, (ViewGroup) list);
            StringBuilder sb = new StringBuilder();
            texts(row, sb);
            if (sb.toString().contains(text)) row.findViewById(R.id.list_view_item_checkbox).performClick();
        }
        idle();
        d.findViewById(R.id.done_btn).performClick();
        idle();
    }

    @Test
    public void createAVisitThenSeeItInMyVisits() {
        MainActivity a = tile("Visits");
        menu(a, "Create Visit");
        idleUntil("the visit form", () -> a.findViewById(R.id.save_btn) != null);
        click(a, R.id.save_btn);
        waitFor(a, "Visit name is mandatory");
        type(a, R.id.visitname, "Lahore office audit");
        click(a, R.id.save_btn);
        waitFor(a, "Visit location is mandatory");
        click(a, R.id.select_location);
        tick("Head Office Lahore");
        click(a, R.id.save_btn);
        waitFor(a, "Delegation is mandatory");
        click(a, R.id.delegation);
        tick("Sara Malik");
        click(a, R.id.save_btn);
        waitFor(a, "Visit Lahore office audit saved as draft");
        hrserver.HrServer s = server;
        com.google.gson.JsonObject v = s.store.first("visits", "VisitName", "Lahore office audit");
        assertEquals("1003", s(s.store.first("visitEmployees", "VisitIndex", s(v, "VisitIndex")), "EmployeeIndex"));
        assertEquals("1", s(s.store.first("visitStops", "VisitIndex", s(v, "VisitIndex")), "AtlocationIndex"));
        menu(a, "My Visits");
        idleUntil("the new visit", () -> rows(a, R.id.listview).contains("Lahore office audit (" + s(v, "VisitIndex") + ")"));
    }
}

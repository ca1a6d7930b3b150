package com.garnolor.decibelmobilesolution.Attendance;

import android.view.View;
import android.widget.AdapterView;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Fence admin (client, location, create at the device's place, list, delete) and its checks, for attendance and tracking fences. */
public class GeoFenceTest extends AttendanceSteps {
    @Test
    public void createListAndDeleteAFence() {
        MainActivity a = open("Create Fence");
        create(a, "Karachi Gate 2", "75");
        JsonObject fence = server.store.first("fences", "FenceName", "Karachi Gate 2");
        assertEquals("2", s(fence, "LocationIndex"));
        assertEquals("75", s(fence, "Radius"));
        assertEquals("67.0012", s(fence, "P1Long"));

        list(a, "Create Fence", "Karachi Gate 2");
        AdapterView<?> list = a.findViewById(R.id.listview);
        View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        row.findViewById(R.id.delete_btn).performClick();
        waitForMessage(a, "Fence deleted");
        idleUntil("the list without it", () -> !rows(a, R.id.listview).contains("Karachi Gate 2"));
        assertNull(server.store.first("fences", "FenceName", "Karachi Gate 2"));
    }

    /** The tracking fences' list (Sales Force Tracking): each delete removes the fence of its row, not an attendance fence. */
    @Test
    public void trackingFenceListDeletesTheFenceOfTheRow() {
        MainActivity a = TrackingTest.tracking("Create Tracking Fence");
        create(a, "Warehouse Dock", "60");
        list(a, "Create Tracking Fence", "Warehouse Dock");
        delete(a, "Warehouse Dock");
        idleUntil("the list without it", () -> !rows(a, R.id.listview).contains("Warehouse Dock"));
        assertNull(server.store.first("trackingFences", "FenceName", "Warehouse Dock"));
        delete(a, "Karachi Branch");
        idleUntil("the list without it", () -> !rows(a, R.id.listview).contains("Karachi Branch"));
        assertEquals(1, server.store.all("trackingFences").size());
        assertNotNull("the attendance fence stays", server.store.first("fences", "LocationName", "Karachi Branch"));
    }

    /** Fills the fence form of the open menu (client, location Karachi Branch, the device's place there, name, radius) and posts it. */
    static void create(MainActivity a, String name, String radius) {
        idleUntil("the fence form", () -> a.findViewById(R.id.select_client) != null);
        click(a, R.id.select_client);
        pick(a, "Garnolor Trading");
        idleUntil("the chosen client", () -> text(a, R.id.textView_client).contains("Garnolor Trading"));
        click(a, R.id.select_location);
        pick(a, "Karachi Branch");
        idleUntil("the chosen location", () -> text(a, R.id.textView_location).contains("Karachi Branch"));
        at(KARACHI);
        click(a, R.id.getLocation_btn);
        at(KARACHI);
        idleUntil("the position", () -> text(a, R.id.textView_lat).equals("24.8608"));
        type(a, R.id.editText_FenceName, name);
        type(a, R.id.editText_Radius, radius);
        click(a, R.id.post_btn);
        waitFor(a, "Fence " + name + " created at Karachi Branch");
    }

    /** The menu's form again, its client, then its fence list showing the fence. */
    static void list(MainActivity a, String menu, String fence) {
        menu(a, menu);
        idleUntil("the fence form", () -> a.findViewById(R.id.select_client) != null);
        click(a, R.id.select_client);
        pick(a, "Garnolor Trading");
        idleUntil("the chosen client", () -> text(a, R.id.textView_client).contains("Garnolor Trading"));
        click(a, R.id.textView_fencelist);
        idleUntil("the fence list", () -> rows(a, R.id.listview).contains(fence));
    }

    /** Presses the delete button of the tracking fence list's row of this fence. */
    static void delete(MainActivity a, String fence) {
        AdapterView<?> list = a.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((android.widget.TextView) row.findViewById(R.id.fenceName)).getText().toString().equals(fence)) row.findViewById(R.id.delete_btn).performClick();
        }
        idle();
    }

    static String text(MainActivity a, int id) {
        return a.findViewById(id) == null ? "" : ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void fenceFormChecks() {
        MainActivity a = open("Create Fence");
        idleUntil("the fence form", () -> a.findViewById(R.id.select_client) != null);
        click(a, R.id.select_location);
        waitFor(a, "Select Client");
        click(a, R.id.post_btn);
        waitFor(a, "Mandatory");
    }

    /** A location whose name holds a comma, as addresses often do: picked, it is the location, and the chosen client stays. */
    @Test
    public void locationWithACommaInItsName() {
        JsonObject clifton = new JsonObject();
        clifton.addProperty("ClientIndex", "1");
        clifton.addProperty("LocationIndex", "3");
        clifton.addProperty("LocationName", "Block 5, Clifton");
        server.store.add("locations", clifton);
        try {
            MainActivity a = open("Create Fence");
            idleUntil("the fence form", () -> a.findViewById(R.id.select_client) != null);
            click(a, R.id.select_client);
            pick(a, "Garnolor Trading");
            idleUntil("the chosen client", () -> text(a, R.id.textView_client).contains("Garnolor Trading"));
            click(a, R.id.select_location);
            pick(a, "Block 5, Clifton");
            idleUntil("the chosen location", () -> text(a, R.id.textView_location).contains("Block 5, Clifton"));
            assertTrue(text(a, R.id.textView_client), text(a, R.id.textView_client).endsWith("\nGarnolor Trading"));
        } finally {
            server.store.remove("locations", clifton);
        }
    }
}

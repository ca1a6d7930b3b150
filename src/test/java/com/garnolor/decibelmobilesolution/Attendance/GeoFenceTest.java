package com.garnolor.decibelmobilesolution.Attendance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 24: fence admin (client, location, create at the device's place, list, delete) and its checks. */
public class GeoFenceTest extends AttendanceSteps {
    @Test
    public void createListAndDeleteAFence() {
        MainActivity a = open("Create Fence");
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
        type(a, R.id.editText_FenceName, "Karachi Gate 2");
        type(a, R.id.editText_Radius, "75");
        click(a, R.id.post_btn);
        waitFor(a, "Fence Karachi Gate 2 created at Karachi Branch");
        JsonObject f = server.store.first("fences", "FenceName", "Karachi Gate 2");
        assertEquals("2", s(f, "LocationIndex"));
        assertEquals("75", s(f, "Radius"));
        assertEquals("67.0012", s(f, "P1Long"));

        menu(a, "Create Fence");
        idleUntil("the fence form", () -> a.findViewById(R.id.select_client) != null);
        click(a, R.id.select_client);
        pick(a, "Garnolor Trading");
        idleUntil("the chosen client", () -> text(a, R.id.textView_client).contains("Garnolor Trading"));
        click(a, R.id.textView_fencelist);
        idleUntil("the fence list", () -> rows(a, R.id.listview).contains("Karachi Gate 2"));
        AdapterView<?> list = a.findViewById(R.id.listview);
        View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, (ViewGroup) list);
        row.findViewById(R.id.delete_btn).performClick();
        waitFor(a, "Fence deleted");
        idleUntil("the list without it", () -> !rows(a, R.id.listview).contains("Karachi Gate 2"));
        assertNull(server.store.first("fences", "FenceName", "Karachi Gate 2"));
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
}

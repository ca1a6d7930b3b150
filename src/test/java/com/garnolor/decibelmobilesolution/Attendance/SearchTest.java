package com.garnolor.decibelmobilesolution.Attendance;

import android.app.Activity;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertFalse;

/** Employee search with its client and option filters, then the found employee's attendance log. */
public class SearchTest extends AttendanceSteps {
    @Test
    public void searchByNameOpensTheEmployeesLog() {
        MainActivity a = tile("Search");
        idleUntil("the search form", () -> a.findViewById(R.id.input_search) != null);
        click(a, R.id.post_btn);
        waitFor(a, "Mandatory");
        pick(a, R.id.select_client, "Garnolor Trading");
        pick(a, R.id.select_option, "Designation");
        type(a, R.id.input_search, "account");
        click(a, R.id.post_btn);
        idleUntil("the found employee", () -> rows(a, R.id.listview).contains("Sara Malik"));
        assertFalse(rows(a, R.id.listview).contains("Bilal Ahmed"));
        pick(a, "Sara Malik");
        idleUntil("Sara's log", () -> visibleText(a).contains("Sara Malik") && (rows(a, R.id.listview).contains("Absent") || rows(a, R.id.listview).contains("Off")));
    }

    /** The app paused and resumed reloads the clients; the found employees still open their log. */
    @Test
    public void foundEmployeeOpensAfterTheAppIsPausedAndResumed() {
        MainActivity a = tile("Search");
        idleUntil("the search form", () -> a.findViewById(R.id.input_search) != null);
        pick(a, R.id.select_client, "Garnolor Trading");
        pick(a, R.id.select_option, "Designation");
        type(a, R.id.input_search, "account");
        click(a, R.id.post_btn);
        idleUntil("the found employee", () -> rows(a, R.id.listview).contains("Sara Malik"));
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performPause"); // another window over the app, then back
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performResume", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        idleUntil("the clients reloaded", () -> RetroClient.certificate(false).dispatcher().runningCallsCount() == 0);
        idle();
        pick(a, "Sara Malik");
        idleUntil("Sara's log", () -> visibleText(a).contains("Sara Malik") && (rows(a, R.id.listview).contains("Absent") || rows(a, R.id.listview).contains("Off")));
    }
}

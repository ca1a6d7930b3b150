package com.garnolor.decibelmobilesolution.Attendance;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import org.junit.Test;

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
}

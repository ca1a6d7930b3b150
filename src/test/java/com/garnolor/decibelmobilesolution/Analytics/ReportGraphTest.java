package com.garnolor.decibelmobilesolution.Analytics;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphDetailDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.PersonalInfo.Steps;
import com.garnolor.decibelmobilesolution.R;

import org.junit.Test;
import org.litepal.crud.DataSupport;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.garnolor.decibelmobilesolution.Analytics.AnalyticsTest.pdf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The report graph from an HR analytics graph's filter, and the report filter's employee search. */
public class ReportGraphTest extends Steps {

    /**
     * HR Analytics (the seeded home tile), Demographics (one client: its summary), the Headcount graph, its filter Grade M3, View Graph: the
     * report graph (kept by the app; no screen in the tree reads it) counts grade M3 only, and the menu's graph opens.
     */
    @Test
    public void filteredReportGraph() {
        MainActivity a = open("HR Analytics", null);
        waitFor(a, "Demographics");
        row(a, "Demographics").findViewById(R.id.main_container).performClick();
        waitFor(a, "Headcount");
        tap(a, "Headcount");
        waitFor(a, "Headcount by designation");
        click(a, R.id.filter_menu);
        waitFor(a, "Grade");
        tap(a, "Grade");
        waitFor(a, "M3");
        tap(a, "M3");
        click(a, R.id.right_text); // Done
        waitFor(a, "View Graph");
        click(a, R.id.right_text);
        idleUntil("the report graph", () -> DataSupport.count(GraphDetailDT.class) > 0 && visibleText(a).contains("Selected Filters: M3"));
        GraphDetailDT column = DataSupport.findFirst(GraphDetailDT.class);
        assertEquals(1, DataSupport.count(GraphDetailDT.class));
        assertEquals("HR Manager: 1", column.getColumns() + ": " + column.getValue());
        assertTrue(visibleText(a).contains("Headcount by designation"));
    }

    /** Headcount Report, its client, the Employee filter: a name search (none found, then Sara), her row picked; the PDF covers her alone. */
    @Test
    public void employeeSearchNarrowsTheReport() throws Exception {
        MainActivity a = AnalyticsTest.headcountReportFilters();
        tap(a, "Employee");
        waitFor(a, "Employee Code");
        search(a, "Zed");
        waitFor(a, "No employee found");
        search(a, "Sara");
        waitFor(a, "Sara Malik");
        tap(a, "Sara Malik");
        waitFor(a, "View Report");
        tap(a, "View Report");
        idleUntil("the report PDF", () -> pdf(a) != null);
        String text = new String(Files.readAllBytes(pdf(a).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text, text.contains("(Accountant: 1)") && !text.contains("HR Manager"));
    }

    static void search(MainActivity a, String text) {
        tap(a, "Name");
        dialog().getInputEditText().setText(text);
        yes();
    }
}

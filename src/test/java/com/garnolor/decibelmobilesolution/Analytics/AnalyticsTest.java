package com.garnolor.decibelmobilesolution.Analytics;

import com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.GraphDetailFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.PersonalInfo.Steps;
import com.garnolor.decibelmobilesolution.R;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.LocalDate;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Analytics home and graphs, report filters and graph, client report and exceptions, face check. */
public class AnalyticsTest extends Steps {

    /** Analytics add-on: module cards counted from the company's rows, then a card's graph (the chart stand-in shows its series); the goals' graph names every status. */
    @Test
    public void homeCardsThenGraphDetail() {
        MainActivity a = open("Analytics", null);
        waitFor(a, "Headcount");
        View card = row(a, "Headcount");
        assertEquals("4", ((TextView) card.findViewById(R.id.number)).getText().toString()); // the seeded company: three staff and a driver
        card.findViewById(R.id.container).performClick();
        waitFor(a, "Headcount by designation");
        String shown = visibleText(a);
        assertTrue(shown, shown.contains("HR Manager - 1: 1.0") && shown.contains("Accountant - 1: 1.0"));
        a.onBackPressed();
        idle();
        reveal(a, "Goals");
        row(a, "Goals").findViewById(R.id.container).performClick();
        waitFor(a, "Goals by status");
        shown = visibleText(a);
        assertTrue(shown, shown.contains("Evaluation pending - 1: 1.0") && shown.contains("Evaluated - 2: 2.0"));
    }

    /** The Headcount graph's HR Manager column (the chart stand-in draws no point to tap: the call its tap makes) lists its own people, not a Manager's. */
    @Test
    public void columnEmployeesAreThatColumnsOnly() {
        JsonObject omar = server.store.add("employees", json("EmployeeIndex", "1005", "EmployeeName", "Omar Farooq", "Designation", "Manager", "LineManager", "1001"));
        try {
            MainActivity a = open("Analytics", null);
            waitFor(a, "Headcount");
            row(a, "Headcount").findViewById(R.id.container).performClick();
            waitFor(a, "Manager - 1: 1.0");
            GraphDetailFragment g = GraphDetailFragment.fragment;
            g.getGraphEmployeeCardList(a, g.getView(), g.moduleIndex, "2", g.client_index, "", "", "HR Manager - 1", g.buIndex);
            idleUntil("the column's employees", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            StringBuilder shown = new StringBuilder();
            for (TextView t : textViews(ShadowDialog.getLatestDialog().getWindow().getDecorView())) shown.append(t.getText()).append('\n');
            assertTrue(shown.toString(), shown.toString().contains("Ayesha Khan") && !shown.toString().contains("Omar Farooq"));
        } finally {
            server.store.remove("employees", omar);
        }
    }

    /** HR Analytics (the seeded home tile): each menu opens its graph, counted from the server's rows (Demographics: ReportGraphTest). */
    @Test
    public void hrAnalyticsMenusOpenTheirGraphs() {
        MainActivity a = open("HR Analytics", null);
        String[][] menus = {{"Workforce", "My team by grade", "E3: 1.0"}, {"Compensation", "Employees by grade", "M3 - 1: 1.0"},
                {"Attendance and Leaves", "Leaves by type", "Annual Leave - 1: 1.0"}, {"Performance", "Goals by status", "Evaluated - 2: 2.0"},
                {"Recruiting", "Hires by department", "Finance - 1: 1.0"}};
        for (String[] m : menus) {
            waitFor(a, m[0]);
            row(a, m[0]).findViewById(R.id.main_container).performClick();
            waitFor(a, m[1]);
            assertTrue(visibleText(a), visibleText(a).contains(m[2]));
            a.onBackPressed();
            idle();
        }
    }

    static JsonObject json(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static File pdf(MainActivity a) {
        File[] files = a.getExternalFilesDir(null).listFiles((d, n) -> n.endsWith(".pdf"));
        return files == null || files.length == 0 ? null : files[0];
    }

    /** Employee Data, Workforce Report, Headcount Report, its client: the report's filters. */
    static MainActivity headcountReportFilters() {
        MainActivity a = open("Employee Data", "Workforce Report");
        waitFor(a, "Headcount Report");
        tap(a, "Headcount Report");
        waitFor(a, "Garnolor Trading");
        tap(a, "Garnolor Trading");
        waitFor(a, "Designation");
        return a;
    }

    /** Employee Data, Workforce Report, a report, its client, its filters, then View Report: the PDF comes down. */
    @Test
    public void reportFiltersThenPdf() throws Exception {
        MainActivity a = headcountReportFilters();
        tap(a, "View Report");
        idleUntil("the report PDF", () -> pdf(a) != null);
        String text = new String(Files.readAllBytes(pdf(a).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text, text.startsWith("%PDF") && text.contains("(Headcount report)") && text.contains("(Software Engineer: 1)"));
    }

    /** Attendance, its reports, then the daily exceptions: today's out-of-fence punch (made earlier at the punch screen) is listed. */
    @Test
    public void attendanceExceptionsReport() {
        server.store.add("attendance", json("EmployeeIndex", "1001", "AtDate", LocalDate.now().toString(), "PunchIn", "09:40",
                "PunchInFence", "Out of fence", "InLatitude", "24.8608", "InLongitude", "67.0012", "PunchOut", ""));
        MainActivity a = open("Attendance", "Attendance Reports");
        waitFor(a, "Daily Exceptions");
        tap(a, "Daily Exceptions");
        waitFor(a, "Ayesha Khan (1)");
    }
}

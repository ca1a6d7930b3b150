// Stand-in HR server's analytics, report and face-check endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static hrserver.HrServer.*;
import static hrserver.Onboarding.*;
import static hrserver.Store.s;

/**
 * Analytics figures are counted from the live tables: every "analyticsGraphs" row (GraphIndex,
 * ModuleIndex = the graph's module, GraphName, GraphTypeIndex, Card = dashboard card heading,
 * CardModule/CardModuleName = the dashboard module, AppMenuIndex, Source = "employees", "team"
 * or a table of employees' rows ("goals", "leaves", "employeeDetails": the viewer's and their
 * team's), GroupBy = the field counted by (goal statuses and leave types by name), SummaryModule =
 * the summary module of its menu) is
 * one graph. Filters narrow the counted rows by a field ("analyticsFilters": FilterIndex,
 * FilterName, Field; Type "search" = an employee picked by search; Slot = its place in the report
 * parameters). Reports ("reports": Reportindex, Reportname, MiIndex, Source, GroupBy) use the same
 * counting; their filters are the same rows.
 * Face checks compare the sent data with "faces" (EmployeeIndex, Data).
 */
final class Analytics {
    static final String[] GOAL_STATUS = {"20", "Draft", "21", "Pending", "22", "Approved", "23", "Rejected", "25", "Evaluation pending", "26", "Evaluated"};
    private final HrServer srv;
    private final Store st;

    private Analytics(HrServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(HrServer s) {
        Analytics a = new Analytics(s);
        s.on("GetAnalyticsSummaryGraphNew", a::dashboard);
        s.on("GetAnalyticsSummaryGraph", a::graphs);
        s.on("GetAnalyticsGraphEmployeeList", a::employeeCards);
        s.on("GetAnalyticsSummary", a::summary);
        s.on("GetReportFilter", a::reportFilters);
        s.on("GetReportGraph", a::reportGraph);
        s.on("ReportService.ashx", a::reportPdf);
        s.on("FaceAuthentication", a::face);
        s.on("auth/api/v1.0/image", a::directFace);
    }

    /** The rows a graph counts: all employees, the viewer's team, or the rows of another table (goals, leaves, ...) of both. */
    List<JsonObject> rows(String source, String viewer) {
        if (source.equals("team")) return st.where("employees", "LineManager", viewer);
        if (source.equals("employees")) return st.all("employees");
        List<JsonObject> goals = new ArrayList<>();
        for (JsonObject g : st.all(source)) {
            JsonObject e = srv.emp(s(g, "EmployeeIndex"));
            if (e != null && (s(e, "EmployeeIndex").equals(viewer) || s(e, "LineManager").equals(viewer))) goals.add(g);
        }
        return goals;
    }

    String label(String field, String value) {
        if (field.equals("LeaveType")) return or(st.first("leaveTypes", "LeaveType", value), "LeaveTypeDescription", value);
        if (!field.equals("GoalStatus")) return value;
        for (int i = 0; i < GOAL_STATUS.length; i += 2) if (GOAL_STATUS[i].equals(value)) return GOAL_STATUS[i + 1];
        return value;
    }

    /** Rows kept by the filters: FilterIndex and FilterValue are comma lists of the same length. */
    List<JsonObject> filtered(List<JsonObject> rows, String filters, String values) {
        String[] f = filters.split(","), v = values.split(",");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            boolean keep = true;
            for (int i = 0; i < f.length && i < v.length; i++) {
                JsonObject filter = st.first("analyticsFilters", "FilterIndex", f[i].trim());
                if (filter != null && !v[i].trim().isEmpty() && !label(s(filter, "Field"), s(r, s(filter, "Field"))).equalsIgnoreCase(v[i].trim()))
                    keep = false;
            }
            if (keep) out.add(r);
        }
        return out;
    }

    Map<String, List<JsonObject>> group(List<JsonObject> rows, String field) {
        Map<String, List<JsonObject>> m = new LinkedHashMap<>();
        for (JsonObject r : rows) m.computeIfAbsent(label(field, s(r, field)), k -> new ArrayList<>()).add(r);
        return m;
    }

    Map<String, List<JsonObject>> counted(JsonObject graph, Req r, String viewer) {
        List<JsonObject> rows = filtered(rows(s(graph, "Source"), viewer), r.q("FilterIndex"), r.q("FilterValue"));
        return group(rows, s(graph, "GroupBy"));
    }

    static int total(Map<String, List<JsonObject>> m) {
        int n = 0;
        for (List<JsonObject> l : m.values()) n += l.size();
        return n;
    }

    /** The analytics home: one module per CardModule, one card per graph, its figure the counted total. */
    Object dashboard(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        if (e == null) return srv.expired();
        Map<String, JsonObject> modules = new LinkedHashMap<>();
        for (JsonObject g : st.all("analyticsGraphs")) {
            JsonObject m = modules.computeIfAbsent(s(g, "CardModule"), k -> obj("ModuleIndex", Integer.parseInt(k),
                    "ModuleName", s(g, "CardModuleName"), "ModuleDetails", new JsonArray()));
            m.getAsJsonArray("ModuleDetails").add(obj("AppMenuIndex", s(g, "AppMenuIndex"), "Heading", s(g, "Card"),
                    "IsEmployeeCardEnable", s(g, "Source").equals("goals") ? "0" : "1", "Unit", s(g, "Unit"),
                    "Value1", "" + total(counted(g, r, s(e, "EmployeeIndex"))), "graphindex", s(g, "GraphIndex"), "nextModuleIndex", s(g, "ModuleIndex")));
        }
        return srv.ok("", arr(new ArrayList<>(modules.values())));
    }

    JsonObject graph(JsonObject g, Map<String, List<JsonObject>> counts) {
        JsonArray data = new JsonArray(), summary = new JsonArray(), filters = new JsonArray();
        counts.forEach((k, v) -> data.add(obj("Graphtype", s(g, "GraphTypeIndex"), "Columndesc", k, "Value", v.size(), "Legend", s(g, "Unit"),
                "Xaxis", s(g, "GroupBy"), "Yaxis", s(g, "Unit"), "Title", s(g, "GraphName"), "Unit", s(g, "Unit"), "Appmenuindex", s(g, "AppMenuIndex"))));
        summary.add(obj("Heading", s(g, "Card"), "Value1", "" + total(counts), "Unit", s(g, "Unit")));
        for (JsonObject f : st.all("analyticsFilters")) filters.add(obj("FilterIndex", s(f, "FilterIndex"), "FilterName", s(f, "FilterName"), "GraphIndex", s(g, "GraphIndex")));
        return obj("GraphIndex", s(g, "GraphIndex"), "GraphName", s(g, "GraphName"), "GraphTypeIndex", s(g, "GraphTypeIndex"),
                "AppMenuItem", s(g, "AppMenuIndex"), "GraphNatureIndex", "1", "NatureDescription", "Count", "TypeDescription", s(g, "GraphName"),
                "ContainsXValues", "True", "ContainsYValues", "True", "ContainsZValues", "False", "IsGraphXAxisLegends", "True",
                "IsGraphYAxisLegends", "True", "ISGraphZAxisLegends", "False", "IsDefaultGraph", "True", "IsSummaryGraph", "False",
                "ShowFilter", "True", "IsEmployeeCardEnable", s(g, "Source").equals("goals") ? "0" : "1",
                "GraphData", data.toString(), "SummaryGraphData", summary.toString(), "GraphFilters", filters);
    }

    /** The graphs of one module (a graph's own, its menu's summary module or its menu), counted with the request's filters. */
    Object graphs(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        if (e == null) return srv.expired();
        JsonArray a = new JsonArray();
        String m = r.q("ModuleIndex");
        for (JsonObject g : st.all("analyticsGraphs"))
            if (m.equals(s(g, "ModuleIndex")) || m.equals(s(g, "SummaryModule")) || m.equals(s(g, "AppMenuIndex"))) a.add(graph(g, counted(g, r, s(e, "EmployeeIndex"))));
        if (a.size() == 0) return srv.fail(FAIL, null, "No graphs for module " + r.q("ModuleIndex"));
        return srv.ok("", a);
    }

    /** Who stands behind each column of a graph. */
    Object employeeCards(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex")), g = st.first("analyticsGraphs", "GraphIndex", r.q("GraphIndex"));
        if (e == null) return srv.expired();
        if (g == null) return srv.fail(FAIL, null, "No graph " + r.q("GraphIndex"));
        JsonArray columns = new JsonArray();
        counted(g, r, s(e, "EmployeeIndex")).forEach((k, v) -> {
            JsonArray people = new JsonArray();
            for (JsonObject x : v) {
                JsonObject p = srv.emp(s(x, "EmployeeIndex"));
                people.add(obj("EmployeeIndex", Integer.parseInt(s(p, "EmployeeIndex")), "EmployeeName", s(p, "EmployeeName")));
            }
            columns.add(obj("ColumnName", k, "Employees", people));
        });
        JsonArray a = new JsonArray();
        a.add(obj("GraphIndex", Integer.parseInt(s(g, "GraphIndex")), "GraphType", s(g, "GraphTypeIndex"), "GraphName", s(g, "GraphName"), "GraphColumninfo", columns));
        return srv.ok("", a);
    }

    /** The summary pager: one heading per graph, its total and its largest column. */
    Object summary(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        if (e == null) return srv.expired();
        JsonArray a = new JsonArray();
        for (JsonObject g : st.all("analyticsGraphs")) {
            Map<String, List<JsonObject>> c = counted(g, r, s(e, "EmployeeIndex"));
            String top = "";
            for (Map.Entry<String, List<JsonObject>> x : c.entrySet()) if (top.isEmpty() || x.getValue().size() > c.get(top).size()) top = x.getKey();
            a.add(obj("Heading", s(g, "Card"), "Value1", "" + total(c), "Value2", top, "Value3", top.isEmpty() ? "0" : "" + c.get(top).size(), "Value4", "", "Value5", ""));
        }
        return srv.ok("", a);
    }

    /** A report's filters with their choices, counted from the rows the report covers. */
    Object reportFilters(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex")), rep = st.first("reports", "MiIndex", r.q("MiIndex"));
        if (e == null) return srv.expired();
        if (rep == null) return srv.fail(FAIL, null, "No report for menu " + r.q("MiIndex"));
        JsonArray body = new JsonArray();
        List<JsonObject> rows = rows(s(rep, "Source"), s(e, "EmployeeIndex"));
        for (JsonObject f : st.all("analyticsFilters")) {
            JsonArray detail = new JsonArray();
            boolean search = s(f, "Type").equals("search"); // its choices: the ways to search employees
            if (search) for (JsonObject o : st.all("searchOptions")) detail.add(obj("DetailIndex", s(o, "SearchOption"), "Detailvalue", s(o, "Description"), "DetailValue2", ""));
            else for (String v : group(rows, s(f, "Field")).keySet()) detail.add(obj("DetailIndex", v, "Detailvalue", v, "DetailValue2", ""));
            body.add(obj("FilterIndex", s(f, "FilterIndex"), "filterName", s(f, "FilterName"), "filterlabel", s(f, "FilterName"),
                    "filtertype", search ? "search" : "1", "filterParent", "0", "Detail", detail));
        }
        JsonArray a = new JsonArray();
        a.add(obj("Reportindex", s(rep, "Reportindex"), "Reportname", s(rep, "Reportname"), "NumberOfFilter", "" + body.size(), "filterBody", body));
        return srv.ok("", a);
    }

    /** Data: the report parameters joined by "|"; the report is the first one a stored report has as index. */
    JsonObject reportOf(String data) {
        for (String p : data.split("\\|")) {
            JsonObject rep = p.isEmpty() ? null : st.first("reports", "Reportindex", p);
            if (rep != null) return rep;
        }
        return null;
    }

    /** The report's rows kept by the filters the app sends in their parameter slots (filter column Slot). */
    List<JsonObject> reportRows(JsonObject rep, JsonObject e, String[] p) {
        List<JsonObject> rows = rows(s(rep, "Source"), s(e, "EmployeeIndex")), out = new ArrayList<>();
        for (JsonObject x : rows) {
            boolean keep = true;
            for (JsonObject f : st.all("analyticsFilters")) {
                int slot = s(f, "Slot").isEmpty() ? -1 : Integer.parseInt(s(f, "Slot"));
                if (slot >= 0 && slot < p.length - 1 && !p[slot].isEmpty() && !p[slot].equalsIgnoreCase(s(x, s(f, "Field")))) keep = false;
            }
            if (keep) out.add(x);
        }
        return out;
    }

    Object reportGraph(Req r) {
        String[] p = r.q("Data").split("\\|");
        JsonObject e = srv.emp(p[0]), rep = reportOf(r.q("Data"));
        if (e == null) return srv.expired();
        if (rep == null) return srv.fail(FAIL, null, "Unknown report");
        JsonArray detail = new JsonArray();
        group(reportRows(rep, e, p), s(rep, "GroupBy")).forEach((k, v) ->
                detail.add(obj("Title", s(rep, "Reportname"), "Columns", k, "Value", "" + v.size(), "Legend", s(rep, "GroupBy"), "xaxis", s(rep, "GroupBy"), "yaxis", "Count")));
        JsonArray a = new JsonArray();
        a.add(obj("GraphType", "2", "Graphname", s(rep, "Reportname"), "graphDetailDataBody", detail));
        return srv.ok("", a);
    }

    /** The report as a one-page PDF listing the counted rows. */
    Object reportPdf(Req r) {
        String[] p = r.q("Data").split("\\|");
        JsonObject e = srv.emp(p[0]), rep = reportOf(r.q("Data"));
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL (" + (rep == null ? "Unknown report" : s(rep, "Reportname")) + ") Tj");
        if (e != null && rep != null)
            group(reportRows(rep, e, p), s(rep, "GroupBy")).forEach((k, v) -> text.append(" T* (").append(k).append(": ").append(v.size()).append(") Tj"));
        return LeaveExpensePay.page(text.append(" ET").toString());
    }

    JsonObject faceOf(String data) {
        return data.isEmpty() ? null : st.first("faces", "Data", data);
    }

    Object face(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        JsonObject f = faceOf(r.b("data"));
        if (f == null) return srv.fail(FAIL, null, "Face not recognised");
        JsonArray a = new JsonArray();
        a.add(obj("EmployeeIndex", s(f, "EmployeeIndex"), "ServerIndex", s(st.all("project").get(0), "ServerIndex")));
        return srv.ok("Face verified", a);
    }

    /** The face service's own answer: employee_id and message, or error and message. */
    Object directFace(Req r) {
        JsonObject f = faceOf(r.b("data"));
        return f == null ? obj("error", "not_found", "message", "Face not recognised")
                : obj("employee_id", s(f, "EmployeeIndex"), "message", "Face verified");
    }
}

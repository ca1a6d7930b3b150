// Stand-in HR server's visit endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static hrserver.HrServer.*;
import static hrserver.Onboarding.obj;
import static hrserver.Store.s;

/**
 * Visits ("visits": VisitIndex, VisitName, CreatedBy, VisitStatus 1 draft / 2 posted / 3 approved / 5 rejected), their stops at
 * fences ("visitStops": VisitIndex, AtlocationIndex, FenceNo, Time MM/dd/yyyy hh:mm:ss a) and the employees they are
 * delegated to ("visitEmployees"). My visits are those one created or was delegated. A posted visit waits for the
 * creator's line manager as a to-do (type 90, see ToDo), whose decision (3 approve, 5 reject) is the visit's status. Punches at a stop
 * ("visitTracking": EmployeeIndex, VisitIndex, PunchInType 1 in / 2 out, Time, the stop's fence, TrackingDate yyyy-MM-dd).
 */
final class Visits {
    static final Map<String, String> STATUS = Map.of("1", "Draft", "2", "Posted"), NAMES = Map.of("1", "Draft", "2", "Posted", "3", "Approved", "5", "Rejected");
    /** A stop time as the visit form writes it: "Dec 28 2026 10:0" (month, day, year, hour:minute unpadded). */
    static final DateTimeFormatter FORM = DateTimeFormatter.ofPattern("MMM d yyyy H:m", Locale.ENGLISH);
    private final HrServer srv;
    private final Store st;

    private Visits(HrServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(HrServer s) {
        Visits v = new Visits(s);
        s.on("Visit_GetMyVisits", r -> v.visits(r, null));
        s.on("Visit_GetVisitDetailByVisitIndex", r -> v.visits(r, r.q("VisitIndex")));
        s.on("Visit_changeStatus", v::status);
        s.on("Visit_GetFormDropDown", v::dropDown);
        s.on("Visit_CreateUpdateVisits", v::save);
        s.on("Visit_EmployeeTracking", v::punch);
        s.on("Visit_TrackingLog", v::log);
    }

    boolean mine(JsonObject visit, String idx) {
        return s(visit, "CreatedBy").equals(idx) || st.first("visitEmployees", "VisitIndex", s(visit, "VisitIndex"), "EmployeeIndex", idx) != null;
    }

    /** The caller's visits (or the one asked for): stops with their fences, and the delegated employees. */
    Object visits(Req r, String only) {
        String idx = r.q("EmployeeIndex");
        if (srv.emp(idx) == null) return srv.expired();
        JsonArray stops = new JsonArray(), people = new JsonArray();
        for (JsonObject v : st.all("visits")) {
            String vi = s(v, "VisitIndex");
            if (only != null ? !vi.equals(only) : !mine(v, idx)) continue;
            for (JsonObject p : st.where("visitStops", "VisitIndex", vi)) {
                JsonObject f = st.first("fences", "LocationIndex", s(p, "AtlocationIndex"), "FenceNo", s(p, "FenceNo"));
                stops.add(obj("AtlocationIndex", s(p, "AtlocationIndex"), "FenceNo", s(p, "FenceNo"), "FenceName", Onboarding.or(f, "FenceName", s(f, "LocationName")),
                        "P1latitude", s(f, "P1Lat"), "P1longitude", s(f, "P1Long"), "Radius", s(f, "Radius"), "VisitIndex", vi,
                        "VisitName", s(v, "VisitName"), "VisitStatus", NAMES.get(s(v, "VisitStatus")), "Time", s(p, "Time").replace("today", LocalDate.now().format(Attendance.DAY))));
            }
            for (JsonObject p : st.where("visitEmployees", "VisitIndex", vi)) {
                JsonObject e = srv.emp(s(p, "EmployeeIndex"));
                people.add(obj("EmployeeIndex", s(e, "EmployeeIndex"), "EmployeeName", s(e, "EmployeeName"), "PositionName", s(e, "Designation"), "VisitIndex", vi));
            }
        }
        return srv.ok("", obj("VisitAtLocationFence", stops, "VisitEmployeeList", people, "VisitGoogleFence", new JsonArray()));
    }

    /** A new draft (TripIndex 0) or the creator's draft updated: name, fence stops and delegated employees. */
    Object save(Req r) {
        String idx = r.b("EmployeeIndex"), vi = r.b("TripIndex");
        if (srv.emp(idx) == null) return srv.expired();
        JsonObject body = r.body.getAsJsonObject();
        JsonArray stops = body.has("AttendanceFences") ? body.getAsJsonArray("AttendanceFences") : new JsonArray(),
                people = body.has("Employeelists") ? body.getAsJsonArray("Employeelists") : new JsonArray();
        if (r.b("TripName").isEmpty()) return srv.fail(FAIL, null, "Visit name is mandatory");
        if (stops.size() == 0) return srv.fail(FAIL, null, "Visit location is mandatory");
        if (people.size() == 0) return srv.fail(FAIL, null, "Delegation is mandatory");
        List<String> times = new ArrayList<>();
        for (int i = 0; i < stops.size(); i++) {
            times.add(stopTime(s(stops.get(i).getAsJsonObject(), "Time")));
            if (times.get(i) == null) return srv.fail(FAIL, null, "Invalid visit time " + s(stops.get(i).getAsJsonObject(), "Time"));
        }
        JsonObject v = vi.isEmpty() || "0".equals(vi) ? null : st.first("visits", "VisitIndex", vi);
        if (v != null && (!s(v, "CreatedBy").equals(idx) || !"1".equals(s(v, "VisitStatus")))) return srv.fail(FAIL, null, "Only your draft visits can be changed");
        if (v == null) v = st.add("visits", obj("VisitIndex", "" + st.nextIndex("visits", "VisitIndex"), "CreatedBy", idx, "VisitStatus", "1"));
        vi = s(v, "VisitIndex");
        st.set(v, "VisitName", r.b("TripName"));
        for (String t : new String[]{"visitStops", "visitEmployees"}) for (JsonObject o : st.where(t, "VisitIndex", vi)) st.remove(t, o);
        for (int i = 0; i < stops.size(); i++) {
            JsonObject p = stops.get(i).getAsJsonObject();
            st.add("visitStops", obj("VisitIndex", vi, "AtlocationIndex", s(p, "AtlocationIndex"), "FenceNo", s(p, "FenceNo"), "Time", times.get(i)));
        }
        for (int i = 0; i < people.size(); i++)
            st.add("visitEmployees", obj("VisitIndex", vi, "EmployeeIndex", s(people.get(i).getAsJsonObject(), "Employeeindex")));
        return srv.ok("Visit " + r.b("TripName") + " saved as draft", null);
    }

    /** A stop time in the server's own form (MM/dd/yyyy hh:mm:ss a): the form's (FORM) converted, one already so (or none) kept; null when it is neither. */
    static String stopTime(String time) {
        if (time.isEmpty() || Attendance.date(time) != null) return time;
        try {
            return LocalDateTime.parse(time, FORM).format(Attendance.DEVICE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Posting (2) is for the creator's drafts only; the posted visit goes to the creator's line manager as a to-do. */
    Object status(Req r) {
        JsonObject v = st.first("visits", "VisitIndex", r.q("VisitIndex"));
        if (v == null || !s(v, "CreatedBy").equals(r.q("EmployeeIndex"))) return srv.fail(FAIL, null, "No such visit of yours");
        if (!STATUS.containsKey(r.q("VisitStatus"))) return srv.fail(FAIL, null, "Unknown visit status " + r.q("VisitStatus"));
        if (!"1".equals(s(v, "VisitStatus"))) return srv.fail(FAIL, null, "Only a draft visit can be posted");
        st.set(v, "VisitStatus", r.q("VisitStatus"));
        JsonObject by = srv.emp(s(v, "CreatedBy"));
        if (srv.emp(s(by, "LineManager")) != null) {
            List<String> places = new ArrayList<>();
            for (JsonObject p : st.where("visitStops", "VisitIndex", s(v, "VisitIndex"))) {
                JsonObject f = st.first("fences", "LocationIndex", s(p, "AtlocationIndex"), "FenceNo", s(p, "FenceNo"));
                places.add(Onboarding.or(f, "FenceName", s(f, "LocationName")));
            }
            st.add("todo", obj("TodoIndex", "" + st.nextIndex("todo", "TodoIndex"), "EmployeeIndex", s(by, "LineManager"), "Type", "Visit",
                    "TypeId", "90", "ItemId", s(v, "VisitIndex"), "RequestorIndex", s(by, "EmployeeIndex"), "Title", s(v, "VisitName"),
                    "Description", String.join(", ", places), "Date", HelpDesk.now(), "Remarks", "",
                    "Table", "visits", "KeyField", "VisitIndex", "StatusField", "VisitStatus"));
        }
        return srv.ok("Visit " + s(v, "VisitName") + " posted", null);
    }

    /** Fences to visit and the caller's team to delegate to. */
    Object dropDown(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        JsonArray fences = new JsonArray(), team = new JsonArray();
        for (JsonObject f : st.where("fences", "EmployeeIndex", ""))
            fences.add(obj("ClientIndex", "1", "FenceName", Onboarding.or(f, "FenceName", s(f, "LocationName")), "FenceNumber", s(f, "FenceNo"),
                    "Latitude", s(f, "P1Lat"), "LocationIndex", s(f, "LocationIndex"), "LocationName", s(f, "LocationName"), "Longitude", s(f, "P1Long"),
                    "Radius", s(f, "Radius")));
        for (JsonObject e : st.where("employees", "LineManager", r.q("EmployeeIndex")))
            team.add(obj("EmployeeIndex", s(e, "EmployeeIndex"), "EmpId", s(e, "EmployeeIndex"), "EmployeeName", s(e, "EmployeeName"), "Designation", s(e, "Designation"),
                    "Department", s(st.first("employeeDetails", "EmployeeIndex", s(e, "EmployeeIndex")), "DepartmentName"),
                    "Email", s(e, "Email"), "CellNo", s(e, "CellNo"), "Grade", s(e, "Grade"), "LMIndex", s(e, "LineManager")));
        return srv.ok("", obj("AtLocationFence", fences, "EmployeeList", team));
    }

    /** Punches of the employee at an approved visit delegated to them; out only after an in at that stop. */
    Object punch(Req r) {
        String idx = r.b("EmployeeIndex");
        if (srv.emp(idx) == null) return srv.expired();
        JsonArray list = r.body.getAsJsonObject().has("Trackings") ? r.body.getAsJsonObject().getAsJsonArray("Trackings") : new JsonArray();
        if (list.size() == 0) return srv.fail(FAIL, null, "No punch to mark");
        String msg = "";
        for (int i = 0; i < list.size(); i++) {
            JsonObject p = list.get(i).getAsJsonObject();
            JsonObject v = st.first("visits", "VisitIndex", s(p, "VisitIndex"));
            if (v == null || !"3".equals(s(v, "VisitStatus")) || st.first("visitEmployees", "VisitIndex", s(v, "VisitIndex"), "EmployeeIndex", idx) == null)
                return srv.fail(FAIL, null, "No approved visit of yours to punch at");
            boolean in = "1".equals(s(p, "PunchInType"));
            JsonObject last = null;
            for (JsonObject t : st.where("visitTracking", "EmployeeIndex", idx, "VisitIndex", s(p, "VisitIndex"), "FenceNo", s(p, "FenceNo"))) last = t;
            if (!in && (last == null || !"1".equals(s(last, "PunchInType")))) return srv.fail(FAIL, null, "Please punch in at " + s(p, "LocationName") + " first");
            LocalDate day = Attendance.date(s(p, "PunchInTime"));
            JsonObject t = obj("EmployeeIndex", idx, "TrackingDate", (day == null ? LocalDate.now() : day).toString(), "Time", s(p, "PunchInTime"));
            for (String f : new String[]{"VisitIndex", "PunchInType", "LocationName", "Latitude", "Longitude", "ISInFence", "VisitlocationIndex", "GoogleFenceIndex", "FenceNo", "DeviceDetail"})
                t.addProperty(f, s(p, f));
            st.add("visitTracking", t);
            msg = (in ? "Visit punch in" : "Visit punch out") + " marked at " + s(p, "LocationName");
        }
        return srv.ok(msg, null);
    }

    /** Per day and stop between two dates: the first punch in and the last punch out, with the stop's fence and visit. */
    Object log(Req r) {
        String idx = r.q("EmployeeIndex");
        LocalDate from = Attendance.date(r.q("StartDate")), to = Attendance.date(r.q("EndDate"));
        if (srv.emp(idx) == null) return srv.expired();
        if (from == null || to == null || to.isBefore(from)) return srv.fail(FAIL, null, "Please select a valid date range");
        Map<String, JsonObject[]> days = new LinkedHashMap<>();
        for (JsonObject t : st.where("visitTracking", "EmployeeIndex", idx)) {
            LocalDate d = LocalDate.parse(s(t, "TrackingDate"));
            if (d.isBefore(from) || d.isAfter(to)) continue;
            JsonObject[] io = days.computeIfAbsent(s(t, "TrackingDate") + "|" + s(t, "VisitIndex") + "|" + s(t, "FenceNo"), k -> new JsonObject[2]);
            if ("1".equals(s(t, "PunchInType"))) { if (io[0] == null) io[0] = t; } else io[1] = t;
        }
        JsonArray dates = new JsonArray();
        for (JsonObject[] io : days.values()) {
            JsonObject any = io[0] != null ? io[0] : io[1];
            dates.add(obj("TrackingDate", LocalDate.parse(s(any, "TrackingDate")).format(Attendance.DAY) + " 12:00:00 AM", "PunchIN", punchRow(io[0]), "PunchOut", punchRow(io[1])));
        }
        JsonArray body = new JsonArray();
        body.add(obj("Date", dates));
        return srv.ok("", body);
    }

    /** One punch with its stop's fence and visit ("" fields when there was none). */
    JsonObject punchRow(JsonObject t) {
        JsonObject o = Onboarding.pick(t == null ? new JsonObject() : t, "GoogleFenceIndex", "ISInFence", "Latitude", "LocationName", "Longitude", "Time", "VisitlocationIndex", "VisitIndex", "FenceNo");
        JsonObject v = st.first("visits", "VisitIndex", s(t, "VisitIndex")), f = st.first("fences", "LocationIndex", s(t, "VisitlocationIndex"), "FenceNo", s(t, "FenceNo"));
        o.add("VisitlocationIndexDetail", obj("FenceName", Onboarding.or(f, "FenceName", s(f, "LocationName")), "GoogleFenceIndex", "0", "Latitude", s(f, "P1Lat"),
                "Longitude", s(f, "P1Long"), "Radius", s(f, "Radius"), "Time", s(t, "Time"), "VisitIndex", s(t, "VisitIndex"), "VisitName", s(v, "VisitName"),
                "VisitlocationIndex", s(t, "VisitlocationIndex")));
        return o;
    }
}

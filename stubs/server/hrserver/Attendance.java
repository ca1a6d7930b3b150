// Stand-in HR server's attendance, fence, map and employee-search endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import static hrserver.HrServer.*;
import static hrserver.Onboarding.arr;
import static hrserver.Onboarding.obj;
import static hrserver.Onboarding.pick;
import static hrserver.Onboarding.rows;
import static hrserver.Store.s;

/**
 * Punches ("attendance": EmployeeIndex, AtDate yyyy-MM-dd, PunchIn/PunchOut as device time, fences,
 * positions, reasons), punch reasons ("punchReasons": Kind fence|late), month and range logs with
 * legends, correction requests ("corrections"), fences per employee with a chosen default
 * ("defaultFences"), fence admin on client locations ("locations"), team lists, rosters built from
 * "shifts", marked positions, employee search.
 */
final class Attendance {
    static final DateTimeFormatter DEVICE = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH),
            DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.ENGLISH),
            SQL = DateTimeFormatter.ofPattern("MMM d yyyy h:mm:ss:SSSa", Locale.ENGLISH);
    private final HrServer srv;
    private final Store st;

    private Attendance(HrServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(HrServer s) {
        Attendance a = new Attendance(s);
        s.on("AttendancePunchInDetail", a::punchDetail);
        s.on("MarkAttendance", a::mark);
        s.on("MarkAttendanceAuto", a::markAuto);
        s.on("LCFenceOutReason", a::reason);
        s.on("AttendenceFences", a::fences);
        s.on("UpdateDefaultFence", a::defaultFence);
        s.on("AttendenceLog", r -> a.log(r, first(r.q("Year"), r.q("Month")), null));
        s.on("AttendenceLogByDate", r -> a.log(r, date(r.q("FromDate")), date(r.q("ToDate"))));
        s.on("GetLegends", r -> s.ok("", arr(a.st.all("legends"))));
        s.on("GetAttendanceDetail", a::detail);
        s.on("AttendanceCorrection", a::correct);
        s.on("GetEmployeeTeam", a::team);
        s.on("GetEmpRoster", a::rosters);
        s.on("AtFenceCreationGetLocation", r -> s.ok("", rows(a.st.all("locations"), "LocationIndex", "LocationName")));
        s.on("AtFenceCreationGetFences", a::fenceList);
        s.on("PostFenceAtLocation", r -> a.addFence(r, "fences"));
        s.on("PostTrackingFence", r -> a.addFence(r, "trackingFences"));
        s.on("AtFenceDeleteFences", a::deleteFence);
        s.on("AtFenceGetEmployeePinLocation", a::pins);
        s.on("GetClientList", r -> s.emp(r.q("EmployeeIndex")) == null ? s.expired() : s.ok("", rows(a.st.all("project"), "ClientIndex", "ClientName")));
        s.on("GetSearchOptions", r -> s.ok("", arr(a.st.all("searchOptions"))));
        s.on("Getemployeelist", a::search);
    }

    /** A date the app sends (M/d/yyyy, zero padded or not); null when it is none. */
    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim().split(" ")[0], DateTimeFormatter.ofPattern("M/d/yyyy"));
        } catch (Exception e) {
            return null;
        }
    }

    static LocalDate first(String year, String month) {
        try {
            return LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), 1);
        } catch (Exception e) {
            return null;
        }
    }

    static String now() {
        return LocalDateTime.now().format(DEVICE);
    }

    JsonObject punch(String emp, LocalDate day) {
        return day == null ? null : st.first("attendance", "EmployeeIndex", emp, "AtDate", day.toString());
    }

    Object punchDetail(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        LocalDate day = date(r.q("AtDate"));
        if (day == null) return srv.fail(FAIL, null, "Invalid date " + r.q("AtDate"));
        JsonArray body = new JsonArray();
        JsonObject p = punch(r.q("EmployeeIndex"), day);
        // a day without punches is a row with empty punches (the auto-attendance run reads the employee's setting from it)
        body.add(pick(p == null ? new JsonObject() : p, "PunchIn", "PunchOut", "PunchInFence", "PunchOutFence", "InLatitude", "InLongitude",
                "OutLatitude", "OutLongitude"));
        for (int i = 0; i < body.size(); i++)
            body.get(i).getAsJsonObject().addProperty("IsAutoAttendanceEnable", s(srv.emp(r.q("EmployeeIndex")), "IsAutoAttendanceEnable"));
        return srv.ok("", body);
    }

    String fenceName(String location, String fence, String inFence) {
        JsonObject f = st.first("fences", "LocationIndex", location, "FenceNo", fence);
        return "1".equals(inFence) && f != null ? s(f, "LocationName") : "Out of fence";
    }

    /** Punch in (InOut 1) or out (2) for today; asks for a reason when out of fence or late against today's shift. */
    Object mark(Req r) {
        String idx = r.q("EmployeeIndex"), io = r.q("InOut");
        if (srv.emp(idx) == null) return srv.expired();
        JsonObject p = punch(idx, LocalDate.now());
        String pre = "1".equals(io) ? "In" : "Out", kind = "1".equals(r.q("IsInFence")) ? "" : "fence";
        if ("1".equals(io)) {
            if (p != null) return srv.fail(FAIL, null, "You have already punched in today");
            p = st.add("attendance", obj("EmployeeIndex", idx, "AtDate", LocalDate.now().toString()));
            JsonObject shift = st.first("shifts", "Employeeindex", idx);
            if (kind.isEmpty() && shift != null && LocalTime.now().isAfter(LocalTime.parse(s(shift, "TimeIn")))) kind = "late";
        } else if (p == null) {
            return srv.fail(FAIL, null, "Please punch in first");
        } else if (!s(p, "PunchOut").isEmpty()) {
            return srv.fail(FAIL, null, "You have already punched out today");
        }
        st.set(p, "Punch" + pre, now());
        st.set(p, "Punch" + pre + "Fence", fenceName(r.q("AtLocationIndex"), r.q("FenceNo"), r.q("IsInFence")));
        st.set(p, pre + "Latitude", r.q("Latitude"));
        st.set(p, pre + "Longitude", r.q("Longitude"));
        JsonArray reasons = new JsonArray(), body = new JsonArray();
        for (JsonObject o : st.where("punchReasons", "Kind", kind)) reasons.add(pick(o, "Description", "ReasonType"));
        body.add(obj("aBody", reasons));
        return srv.ok("Punch " + pre.toLowerCase() + " marked at " + s(p, "Punch" + pre).substring(11), body);
    }

    /** Background punch: same store, marked as automatic, no reason asked. */
    Object markAuto(Req r) {
        Object a = mark(r);
        JsonObject p = punch(r.q("EmployeeIndex"), LocalDate.now());
        if (p != null) st.set(p, "Auto", "1");
        return a;
    }

    Object reason(Req r) {
        JsonObject p = punch(r.q("EmployeeIndex"), date(r.q("Atdate"))),
                why = st.first("punchReasons", "ReasonType", r.q("OutReason"));
        if (p == null || why == null) return srv.fail(FAIL, null, "No punch on " + r.q("Atdate") + " for this reason");
        st.set(p, ("2".equals(r.q("LoginType")) ? "Out" : "In") + "Reason", s(why, "Description"));
        return srv.ok("Your reason has been submitted", null);
    }

    /** The employee's fences; the chosen default (else the seeded one) has IsDefaultLocation 1. */
    Object fences(Req r) {
        String idx = r.q("EmployeeIndex");
        if (srv.emp(idx) == null) return srv.expired();
        JsonObject d = st.first("defaultFences", "EmployeeIndex", idx);
        JsonArray a = new JsonArray();
        for (JsonObject f : Onboarding.mine(st, "fences", idx)) {
            JsonObject o = pick(f, "FenceNo", "LocationIndex", "LocationName", "P1Lat", "P1Long", "P2Lat", "P2Long", "Radius", "IsDefaultLocation");
            if (d != null) o.addProperty("IsDefaultLocation", s(d, "LocationIndex").equals(s(f, "LocationIndex"))
                    && s(d, "FenceNo").equals(s(f, "FenceNo")) ? "1" : "0");
            a.add(o);
        }
        return srv.ok("", a);
    }

    Object defaultFence(Req r) {
        String idx = r.q("EmployeeIndex");
        if (srv.emp(idx) == null) return srv.expired();
        JsonObject f = st.first("fences", "LocationIndex", r.q("atlocationIndex"), "FenceNo", r.q("FenceNo"));
        if (f == null) return srv.fail(FAIL, null, "No such fence");
        JsonObject d = st.first("defaultFences", "EmployeeIndex", idx);
        if (d == null) d = st.add("defaultFences", obj("EmployeeIndex", idx));
        st.set(d, "LocationIndex", s(f, "LocationIndex"));
        st.set(d, "FenceNo", s(f, "FenceNo"));
        return srv.ok(s(f, "LocationName") + " is now your default location", null);
    }

    /** One row per day from..to (the whole month when to is null), up to today. */
    Object log(Req r, LocalDate from, LocalDate to) {
        String idx = r.q("EmployeeIndex");
        if (srv.emp(idx) == null) return srv.expired();
        if (from == null) return srv.fail(FAIL, null, "Please select a valid date");
        if (to == null) to = YearMonth.from(from).atEndOfMonth();
        if (to.isBefore(from)) return srv.fail(FAIL, null, "From date must be before to date");
        if (to.isAfter(LocalDate.now())) to = LocalDate.now();
        JsonObject shift = st.first("shifts", "Employeeindex", idx);
        JsonArray a = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            JsonObject p = punch(idx, d);
            String status = p != null ? (shift != null && LocalDateTime.parse(s(p, "PunchIn"), DEVICE).toLocalTime()
                    .isAfter(LocalTime.parse(s(shift, "TimeIn"))) ? "Late" : "On Time")
                    : d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY ? "Off" : "Absent";
            JsonObject legend = st.first("legends", "LegendName", status);
            String day = d.format(DAY) + " 12:00:00 AM";
            a.add(obj("Date", day, "EmpIn", p == null ? day : s(p, "PunchIn"), "EmpOut", p == null || s(p, "PunchOut").isEmpty() ? day : s(p, "PunchOut"),
                    "TimeIn", shift == null ? "" : s(shift, "TimeIn"), "TimeOut", shift == null ? "" : s(shift, "TimeOUT"), "rostercode", status,
                    "Remarks", p == null ? "" : (s(p, "InReason") + " " + s(p, "OutReason")).trim(),
                    "PunchInDesc", p == null ? "" : s(p, "PunchInFence"), "PunchOutDesc", p == null ? "" : s(p, "PunchOutFence"),
                    "ColorCode", s(legend, "LegendColor")));
        }
        return srv.ok("", a);
    }

    Object detail(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        JsonObject p = punch(r.q("EmployeeIndex"), date(r.q("AtDate")));
        JsonArray times = new JsonArray(), body = new JsonArray();
        if (p != null && !s(p, "PunchIn").isEmpty())
            times.add(obj("TimeIN", sql(s(p, "PunchIn")), "TimeOut", sql(s(p, "PunchOut").isEmpty() ? s(p, "PunchIn") : s(p, "PunchOut"))));
        body.add(obj("aBody", times, "rbody", rows(st.all("correctionReasons"), "ReasonIndex", "ReasonName")));
        return srv.ok("", body);
    }

    static String sql(String device) {
        return LocalDateTime.parse(device, DEVICE).format(SQL);
    }

    /** A correction request for a past day; one pending request per day. */
    Object correct(Req r) {
        String idx = r.q("EmployeeIndex");
        LocalDate d = date(r.q("AtDate"));
        if (srv.emp(idx) == null) return srv.expired();
        if (d == null || d.isAfter(LocalDate.now())) return srv.fail(FAIL, null, "Attendance can not be corrected for a future date");
        if (st.first("correctionReasons", "ReasonIndex", r.q("ReasonType")) == null) return srv.fail(FAIL, null, "Please select a reason");
        if (st.first("corrections", "EmployeeIndex", idx, "AtDate", d.toString(), "Status", "Pending") != null)
            return srv.fail(FAIL, null, "A correction for " + d.format(DAY) + " is already pending");
        st.add("corrections", obj("EmployeeIndex", idx, "AtDate", d.toString(), "CorrectIn", r.q("CorrectIn"), "CorrectOut", r.q("CorrectOut"),
                "FlagCorrectIn", r.q("FlagCorrectIn"), "FlagCorrectOut", r.q("FlagCorrectOut"), "ReasonType", r.q("ReasonType"),
                "Remarks", r.q("Remarks"), "Status", "Pending"));
        return srv.ok("Your correction request has been sent for approval", null);
    }

    /** The employees whose line manager is this one. */
    Object team(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        return srv.ok("", rows(st.where("employees", "LineManager", r.q("EmployeeIndex")), "EmployeeIndex", "EmployeeName"));
    }

    Object rosters(Req r) {
        return srv.ok("", week(st, r.q("EmployeeIndex")));
    }

    /** This week's roster (yesterday to six days on) from the employee's shift; GetDashboard gives it too. */
    static JsonArray week(Store st, String idx) {
        JsonObject sh = st.first("shifts", "Employeeindex", idx);
        JsonArray a = new JsonArray();
        for (int i = -1; sh != null && i < 7; i++)
            a.add(obj("Date", LocalDate.now().plusDays(i).format(DateTimeFormatter.ofPattern("M/d/yyyy")) + " 12:00:00 AM",
                    "Employeeindex", s(sh, "Employeeindex"), "Rosterindex", s(sh, "Rosterindex"), "TimeIn", s(sh, "TimeIn"), "TimeOUT", s(sh, "TimeOUT")));
        return a;
    }

    Object fenceList(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject f : st.where("fences", "EmployeeIndex", ""))
            a.add(obj("ClientIndex", r.q("ClientIndex"), "LocationIndex", s(f, "LocationIndex"), "LocationName", s(f, "LocationName"),
                    "FenceNumber", s(f, "FenceNo"), "FenceName", Onboarding.or(f, "FenceName", s(f, "LocationName")),
                    "Latitude", s(f, "P1Lat"), "Longitude", s(f, "P1Long"), "Radius", s(f, "Radius")));
        return srv.ok("", a);
    }

    /** A new fence (attendance or tracking table) at a client location. */
    Object addFence(Req r, String table) {
        JsonObject loc = st.first("locations", "LocationIndex", r.q("AtLocationIndex"));
        if (loc == null) return srv.fail(FAIL, null, "Please select a location");
        if (r.q("FenceName").isEmpty()) return srv.fail(FAIL, null, "Please enter a fence name");
        try {
            Double.parseDouble(r.q("Latitude"));
            Double.parseDouble(r.q("Longitude"));
            Double.parseDouble(r.q("Radius"));
        } catch (NumberFormatException e) {
            return srv.fail(FAIL, null, "Please enter a valid position and radius");
        }
        // fence numbers are one series over attendance and tracking fences: a number names one fence
        st.add(table, obj("FenceNo", "" + Math.max(st.nextIndex("fences", "FenceNo"), st.nextIndex("trackingFences", "FenceNo")), "LocationIndex", s(loc, "LocationIndex"), "LocationName", s(loc, "LocationName"),
                "FenceName", r.q("FenceName"), "P1Lat", r.q("Latitude"), "P1Long", r.q("Longitude"), "P2Lat", "", "P2Long", "",
                "Radius", r.q("Radius"), "IsDefaultLocation", "0"));
        return srv.ok("Fence " + r.q("FenceName") + " created at " + s(loc, "LocationName"), null);
    }

    /** Both fence lists send this: the attendance or tracking fence with that location and number. */
    Object deleteFence(Req r) {
        for (String table : new String[]{"fences", "trackingFences"}) {
            JsonObject f = st.first(table, "LocationIndex", r.q("LocationIndex"), "FenceNo", r.q("FenceNO"));
            if (f == null) continue;
            st.remove(table, f);
            return srv.ok("Fence deleted", null);
        }
        return srv.fail(FAIL, null, "No such fence");
    }

    /** Punch positions of one employee (empindex, else the caller) between two dates, and the fences. */
    Object pins(Req r) {
        String idx = r.q("empindex").isEmpty() || "0".equals(r.q("empindex")) ? r.q("employeeindex") : r.q("empindex");
        LocalDate from = date(r.q("fromdate")), to = date(r.q("todate"));
        if (srv.emp(idx) == null) return srv.expired();
        if (from == null || to == null || to.isBefore(from)) return srv.fail(FAIL, null, "Please select a valid date range");
        JsonArray marks = new JsonArray(), fences = new JsonArray(), body = new JsonArray();
        int no = 1;
        for (JsonObject p : st.where("attendance", "EmployeeIndex", idx)) {
            LocalDate d = LocalDate.parse(s(p, "AtDate"));
            if (d.isBefore(from) || d.isAfter(to)) continue;
            for (String io : new String[]{"In", "Out"})
                if (!s(p, "Punch" + io).isEmpty())
                    marks.add(obj("Attendencetype", io.toUpperCase(Locale.ROOT), "LoginTime", s(p, "Punch" + io), "atDate", d.format(DAY),
                            "atlocationIndex", "", "employeeindex", idx, "fenceNO", "", "isinfence", s(p, "Punch" + io + "Fence").equals("Out of fence") ? "0" : "1",
                            "latitude", s(p, io + "Latitude"), "logno", "" + no++, "longitude", s(p, io + "Longitude"), "employeename", s(srv.emp(idx), "EmployeeName")));
        }
        for (JsonObject f : Onboarding.mine(st, "fences", idx))
            fences.add(obj("fenceno", s(f, "FenceNo"), "atlocationindex", s(f, "LocationIndex"), "atlocationName", s(f, "LocationName"),
                    "p1latitude", s(f, "P1Lat"), "p1longitude", s(f, "P1Long"), "Radius", s(f, "Radius")));
        body.add(obj("EmployeesLocation", marks, "fenceLocation", fences));
        return srv.ok("", body);
    }

    /** Employees whose name (option 1), index (2) or designation (3) contains the text. */
    Object search(Req r) {
        String text = r.q("SearchStr").toLowerCase(Locale.ROOT), opt = r.q("SearchOption");
        if (text.isEmpty()) return srv.fail(FAIL, null, "Please enter something to search");
        String field = "2".equals(opt) ? "EmployeeIndex" : "3".equals(opt) ? "Designation" : "EmployeeName";
        JsonArray a = new JsonArray();
        for (JsonObject e : st.all("employees"))
            if (s(e, field).toLowerCase(Locale.ROOT).contains(text)) a.add(pick(e, "EmployeeIndex", "EmployeeName"));
        return a.size() == 0 ? srv.fail(FAIL, null, "No employee found") : srv.ok("", a);
    }
}

// Stand-in HR server's sales-force tracking endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import static hrserver.HrServer.*;
import static hrserver.Onboarding.obj;
import static hrserver.Onboarding.pick;
import static hrserver.Onboarding.rows;
import static hrserver.Store.s;

/**
 * Tracking punches and positions ("tracking": EmployeeIndex, LogNo, Type 1 in / 2 out / 3 position,
 * DeviceDateTime as device time, TrackingDate yyyy-MM-dd, place, fence) at the "trackingFences".
 */
final class Tracking {
    static final DateTimeFormatter DEVICE24 = DateTimeFormatter.ofPattern("M/d/yyyy H:mm:ss", Locale.ENGLISH);
    static final String[] TYPES = {"", "Punch In", "Punch Out", "Location Update"};
    private final HrServer srv;
    private final Store st;

    private Tracking(HrServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(HrServer s) {
        Tracking t = new Tracking(s);
        s.on("GetEmployeeTrackingFence", r -> s.emp(r.q("EmployeeIndex")) == null ? s.expired()
                : s.ok("", rows(t.st.all("trackingFences"), "LocationIndex", "LocationName", "P1Lat", "FenceNo", "P1Long", "P2Lat", "P2Long", "Radius")));
        s.on("GetClientTrackingFences", t::clientFences);
        s.on("MarkTracking", t::mark);
        s.on("TrackingInAndOutDetail", t::inOut);
        s.on("GetTrackingData", t::log);
        s.on("RealTimeTracking_GetLog", t::realTime);
        s.on("AtFenceEmployeeBulkAttendence", t::bulk);
    }

    Object clientFences(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject f : st.all("trackingFences"))
            a.add(obj("ClientIndex", r.q("ClientIndex"), "FenceName", Onboarding.or(f, "FenceName", s(f, "LocationName")), "FenceNumber", s(f, "FenceNo"),
                    "Latitude", s(f, "P1Lat"), "LocationIndex", s(f, "LocationIndex"), "LocationName", s(f, "LocationName"), "Longitude", s(f, "P1Long")));
        return srv.ok("", a);
    }

    /** The device time the app sends (24-hour), else now. */
    static LocalDateTime time(String text) {
        try {
            return LocalDateTime.parse(text.trim(), DEVICE24);
        } catch (Exception e) {
            return LocalDateTime.now();
        }
    }

    JsonObject last(String idx, String type) {
        JsonObject out = null;
        for (JsonObject t : st.where("tracking", "EmployeeIndex", idx)) if (type.contains(s(t, "Type"))) out = t;
        return out;
    }

    JsonObject add(String idx, String type, LocalDateTime when, String lat, String lng, String fence, String detail, String place) {
        JsonObject f = fence.isEmpty() ? null : st.first("trackingFences", "FenceNo", fence);
        return st.add("tracking", obj("EmployeeIndex", idx, "LogNo", "" + st.nextIndex("tracking", "LogNo"), "Type", type,
                "DeviceDateTime", when.format(Attendance.DEVICE), "TrackingDate", when.toLocalDate().toString(),
                "SystemDateTime", LocalDateTime.now().format(Attendance.DEVICE), "Latitude", lat, "Longitude", lng,
                "FenceNo", f == null ? "" : s(f, "FenceNo"), "FenceName", f == null ? (place.isEmpty() ? "Out of fence" : place) : s(f, "LocationName"),
                "FenceStatus", f == null ? "0" : "1", "DeviceDetail", detail));
    }

    /** In (1) only when not already in; out (2) only after an in. */
    Object mark(Req r) {
        String idx = r.q("EmployeeIndex"), io = r.q("InOut");
        if (srv.emp(idx) == null) return srv.expired();
        JsonObject lastInOut = last(idx, "12");
        boolean in = lastInOut != null && "1".equals(s(lastInOut, "Type"));
        if ("1".equals(io) && in) return srv.fail(FAIL, null, "You are already punched in for tracking");
        if ("2".equals(io) && !in) return srv.fail(FAIL, null, "Please punch in for tracking first");
        String fence = "1".equals(r.q("IsInFence")) ? r.q("FenceNo") : near(r.q("Latitude"), r.q("Longitude"));
        JsonObject t = add(idx, io, time(r.q("DeviceTime")), r.q("Latitude"), r.q("Longitude"), fence, r.q("DeviceDetail"), r.q("LocationName"));
        return srv.ok(("1".equals(io) ? "Tracking punch in" : "Tracking punch out") + " marked at " + s(t, "FenceName"), null);
    }

    /** The tracking fence whose radius holds the position ("" when none). */
    String near(String lat, String lng) {
        try {
            double la = Double.parseDouble(lat), lo = Double.parseDouble(lng);
            for (JsonObject f : st.all("trackingFences"))
                if (metres(la, lo, Double.parseDouble(s(f, "P1Lat")), Double.parseDouble(s(f, "P1Long"))) <= Double.parseDouble(s(f, "Radius")))
                    return s(f, "FenceNo");
        } catch (NumberFormatException ignored) {
        }
        return "";
    }

    /** Great-circle distance in metres between two positions in degrees. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double la = Math.toRadians(lat1), fa = Math.toRadians(lat2), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin((fa - la) / 2), 2) + Math.cos(la) * Math.cos(fa) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The first in and last out of the day (empty times when none). */
    Object inOut(Req r) {
        LocalDate d = Attendance.date(r.q("AtDate"));
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        JsonObject in = null, out = null;
        for (JsonObject t : st.where("tracking", "EmployeeIndex", r.q("EmployeeIndex"))) {
            if (d == null || !s(t, "TrackingDate").equals(d.toString())) continue;
            if ("1".equals(s(t, "Type")) && in == null) in = t;
            if ("2".equals(s(t, "Type"))) out = t;
        }
        JsonArray a = new JsonArray();
        a.add(obj("IN_FenceName", s(in, "FenceName"), "IN_Latitude", s(in, "Latitude"), "IN_Longitude", s(in, "Longitude"), "IN_Time", s(in, "DeviceDateTime"),
                "OUT_FenceName", s(out, "FenceName"), "OUT_Latitude", s(out, "Latitude"), "OUT_Longitude", s(out, "Longitude"), "OUT_Time", s(out, "DeviceDateTime")));
        return srv.ok("", a);
    }

    List<JsonObject> between(String idx, LocalDate from, LocalDate to, String types) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject t : st.where("tracking", "EmployeeIndex", idx)) {
            LocalDate d = LocalDate.parse(s(t, "TrackingDate"));
            if (!d.isBefore(from) && !d.isAfter(to) && types.contains(s(t, "Type"))) out.add(t);
        }
        return out;
    }

    /** The punches and positions of the employee (or the chosen subordinate) between two dates. */
    Object log(Req r) {
        String idx = r.q("SubOrdinateIndex").isEmpty() || "0".equals(r.q("SubOrdinateIndex")) ? r.q("EmployeeIndex") : r.q("SubOrdinateIndex");
        // an empty Todate (the team attendance report has no to-date) means the from day
        LocalDate from = Attendance.date(r.q("Fromdate")), to = r.q("Todate").isEmpty() ? from : Attendance.date(r.q("Todate"));
        if (srv.emp(idx) == null) return srv.expired();
        if (from == null || to == null || to.isBefore(from)) return srv.fail(FAIL, null, "Please select a valid date range");
        JsonArray a = new JsonArray();
        for (JsonObject t : between(idx, from, to, "123")) {
            JsonObject o = pick(t, "DeviceDateTime", "DeviceDetail", "EmployeeIndex", "FenceName", "FenceNo", "FenceStatus", "Latitude", "LogNo",
                    "Longitude", "SystemDateTime", "Type");
            o.addProperty("Employeename", s(srv.emp(idx), "EmployeeName"));
            o.addProperty("Time", s(t, "DeviceDateTime"));
            o.addProperty("Type", TYPES[Integer.parseInt(s(t, "Type"))]);
            o.addProperty("TrackingDate", LocalDate.parse(s(t, "TrackingDate")).format(Attendance.DAY));
            a.add(o);
        }
        return srv.ok("", a);
    }

    /**
     * The device's queued positions in one post: "employee|atLocation|markStates|inFence|fenceNo|latitudes|longitudes|
     * accuracies|syncStates|gpsStates|altitudes|googleTimes|deviceTimes|...|signature", the lists comma-separated in
     * the same order; each position is kept as a tracking position (Type 3), the real-time log's rows.
     */
    Object bulk(Req r) {
        String[] p = r.b("Parameters").split("\\|", -1);
        if (p.length < 13 || srv.emp(p[0]) == null) return srv.expired();
        String[] lat = p[5].split(","), lng = p[6].split(","), when = p[12].split(",");
        if (p[5].isEmpty() || lat.length != lng.length) return srv.fail(FAIL, null, "No valid positions");
        for (int i = 0; i < lat.length; i++) {
            LocalDateTime at;
            try {
                at = LocalDateTime.parse(when[i].trim(), Attendance.DEVICE);
            } catch (Exception e) {
                at = time(i < when.length ? when[i] : "");
            }
            add(p[0], "3", at, lat[i].trim(), lng[i].trim(), near(lat[i].trim(), lng[i].trim()), "", "");
        }
        return srv.ok(lat.length + " positions received", null);
    }

    Object realTime(Req r) {
        LocalDate from = Attendance.date(r.q("StartDate")), to = Attendance.date(r.q("EndDate"));
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        if (from == null || to == null || to.isBefore(from)) return srv.fail(FAIL, null, "Please select a valid date range");
        JsonArray a = new JsonArray();
        int n = 1;
        for (JsonObject t : between(r.q("EmployeeIndex"), from, to, "3"))
            a.add(obj("SNo", "" + n++, "Datetime", s(t, "DeviceDateTime"), "Time", s(t, "DeviceDateTime").substring(11), "Latitude", s(t, "Latitude"),
                    "Longitude", s(t, "Longitude"), "LocationName", s(t, "FenceName")));
        return srv.ok("", a);
    }
}

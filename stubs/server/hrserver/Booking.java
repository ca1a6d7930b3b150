// Stand-in HR server's ride booking endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

import static hrserver.Onboarding.obj;
import static hrserver.Store.s;

/**
 * Booked rides ("rides": RideIndex, initiator, on-behalf employee, type, purpose, remarks) and their
 * routes ("rideRoutes": RouteIndex, car type, DriverIndex = an employee of EmployeeType 43, Passengers as a
 * comma list of employee indexes, pick-up and drop-off points, charges, RouteStatus "" not started, 1 started,
 * 2 at pick-up, 3 at drop-off, 4 ended). An employee sees the rides he started, is booked on or drives.
 * The route line between two points comes from a directions path (the app's setting decibel.directions.url).
 */
final class Booking {
    private final HrServer srv;
    private final Store st;

    private Booking(HrServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(HrServer s) {
        Booking b = new Booking(s);
        s.on("GetBookingRideRoute", b::rides);
        s.on("UpdateDriverStatus", b::driverStatus);
        s.on("maps/api/directions/json", b::directions);
    }

    /** A person's card (an employee: passenger, initiator or driver). */
    JsonObject person(String index) {
        JsonObject e = srv.emp(index);
        JsonObject lm = e == null ? null : srv.emp(s(e, "LineManager"));
        JsonObject o = obj("EmployeeIndex", index, "EmployeeName", s(e, "EmployeeName"), "EmpId", index, "EmployeeId", index,
                "Designation", s(e, "Designation"), "Grade", s(e, "Grade"), "Email", s(e, "Email"), "Cellno", s(e, "CellNo"),
                "LMName", s(lm, "EmployeeName"), "NewNIC", s(e, "NIC"), "EmploymentType", "Permanent", "ServiceStatus", "Active",
                "DepartmentName", "", "BusinessUnit", "", "Unit", "", "DOJ", "", "ServiceConfirmationDate", "");
        return o;
    }

    JsonObject point(JsonObject route, String prefix) {
        return obj("Point", s(route, prefix), "Address", s(route, prefix), "CityName", s(route, prefix + "City"),
                "Latitude", s(route, prefix + "Lat"), "Longitude", s(route, prefix + "Lng"), "Date", s(route, prefix + "Date"));
    }

    boolean sees(String emp, JsonObject ride) {
        if (s(ride, "InitiatorIndex").equals(emp) || s(ride, "OnBehalfIndex").equals(emp)) return true;
        for (JsonObject r : st.where("rideRoutes", "RideIndex", s(ride, "RideIndex")))
            if (s(r, "DriverIndex").equals(emp) || Arrays.asList(s(r, "Passengers").split(",")).contains(emp)) return true;
        return false;
    }

    Object rides(HrServer.Req r) {
        String emp = r.q("EmployeeIndex");
        JsonArray a = new JsonArray();
        for (JsonObject ride : st.all("rides")) {
            if (!sees(emp, ride)) continue;
            String no = s(ride, "RideIndex");
            JsonArray routes = new JsonArray();
            long total = 0, hold = 0;
            for (JsonObject rt : st.where("rideRoutes", "RideIndex", no)) {
                JsonArray passengers = new JsonArray();
                for (String p : s(rt, "Passengers").split(","))
                    passengers.add(obj("PassengerIndex", Integer.parseInt(p.trim()), "RideIndex", no, "PassengerDetails", person(p.trim())));
                JsonObject driver = person(s(rt, "DriverIndex"));
                JsonObject cost = obj("Discount", "0", "HoldHours", s(rt, "HoldHours"), "NetCharges", s(rt, "TotalCharges"), "TotalCharges", s(rt, "TotalCharges"));
                total += Benefits.num(s(rt, "TotalCharges"));
                hold += Benefits.num(s(rt, "HoldHours"));
                routes.add(obj("RideIndex", no, "RouteIndex", s(rt, "RouteIndex"), "RouteRemarks", s(rt, "RouteRemarks"), "RouteStatus", s(rt, "RouteStatus"),
                        "CarTypeIndex", Integer.parseInt(s(rt, "CarTypeIndex")), "CarTypeIndexDesc", s(rt, "CarTypeIndexDesc"), "PassengerDetail", passengers,
                        "DriverDetail", obj("DriverIndex", Integer.parseInt(s(rt, "DriverIndex")), "DriverVehicleNo", s(rt, "DriverVehicleNo"), "DriverDetailbody", driver),
                        "RidePickUp", point(rt, "PickUp"), "RidedropOff", point(rt, "DropOff"), "RouteCostInfo", cost));
            }
            a.add(obj("RideIndex", no, "RideRemarks", s(ride, "RideRemarks"), "RideTravelPurposeIndex", Integer.parseInt(s(ride, "RideTravelPurposeIndex")),
                    "RideTravelPurposeIndexDesc", s(ride, "RideTravelPurposeIndexDesc"), "RideTypeIndex", Integer.parseInt(s(ride, "RideTypeIndex")),
                    "RideTypeIndexDesc", s(ride, "RideTypeIndexDesc"), "RideinitiatorIndex", Integer.parseInt(s(ride, "InitiatorIndex")),
                    "RideinitiatorDetail", person(s(ride, "InitiatorIndex")),
                    "OnBehalf", obj("EmployeeIndex", Integer.parseInt(s(ride, "OnBehalfIndex")), "EmployeeDetail", person(s(ride, "OnBehalfIndex"))),
                    "RideCostInfo", obj("Discount", "0", "HoldHours", "" + hold, "NetCharges", "" + total, "TotalCharges", "" + total),
                    "Routes", routes));
        }
        return srv.ok("", a);
    }

    /** The driver of a route moves it on one step: 1 started, 2 at pick-up, 3 at drop-off, 4 ended. */
    Object driverStatus(HrServer.Req r) {
        JsonObject rt = st.first("rideRoutes", "RideIndex", r.q("RideIndex"), "RouteIndex", r.q("RouteIndex"));
        if (rt == null || !s(rt, "DriverIndex").equals(r.q("EmployeeIndex")))
            return srv.fail(HrServer.FAIL, null, "You are not the driver of this route");
        long now = Benefits.num(s(rt, "RouteStatus").isEmpty() ? "0" : s(rt, "RouteStatus")), next = Benefits.num(r.q("Status"));
        if (next != now + 1) return srv.fail(HrServer.FAIL, null, "This route cannot move to that status");
        st.set(rt, "RouteStatus", "" + next);
        return srv.ok(new String[]{"", "Ride started", "Reached at pick-up", "Reached at drop-off", "Ride ended"}[(int) next], null);
    }

    /**
     * The route between the request's origin and destination ("lat,lng") in the JSON of a directions service:
     * one route of one leg (distance, duration at 40 km/h) whose one step is the straight line in ten parts,
     * as an encoded polyline.
     */
    Object directions(HrServer.Req r) {
        double[] from = latLng(r.q("origin")), to = latLng(r.q("destination"));
        if (from == null || to == null) return srv.fail(HrServer.FAIL, null, "origin and destination must be given as lat,lng");
        StringBuilder line = new StringBuilder();
        long lat = 0, lng = 0;
        for (int i = 0; i <= 10; i++) {
            long a = Math.round((from[0] + (to[0] - from[0]) * i / 10) * 1e5), b = Math.round((from[1] + (to[1] - from[1]) * i / 10) * 1e5);
            encode(line, a - lat);
            encode(line, b - lng);
            lat = a;
            lng = b;
        }
        double m = Tracking.metres(from[0], from[1], to[0], to[1]);
        JsonArray steps = new JsonArray(), legs = new JsonArray(), routes = new JsonArray();
        steps.add(obj("polyline", obj("points", line.toString())));
        legs.add(obj("distance", obj("text", String.format(java.util.Locale.ENGLISH, "%.1f km", m / 1000), "value", Math.round(m)),
                "duration", obj("text", Math.max(1, Math.round(m / 1000 / 40 * 60)) + " mins", "value", Math.round(m / 1000 / 40 * 3600)), "steps", steps));
        routes.add(obj("legs", legs));
        return obj("status", "OK", "routes", routes);
    }

    static double[] latLng(String text) {
        try {
            String[] p = text.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** One signed value of the encoded polyline form (5-bit chunks, each plus 63). */
    static void encode(StringBuilder sb, long v) {
        v = v < 0 ? ~(v << 1) : v << 1;
        for (; v >= 0x20; v >>= 5) sb.append((char) ((0x20 | (v & 0x1f)) + 63));
        sb.append((char) (v + 63));
    }
}

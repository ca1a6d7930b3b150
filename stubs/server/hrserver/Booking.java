// Stand-in HR server's ride booking endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

import static hrserver.Onboarding.obj;
import static hrserver.Store.s;

/**
 * Booked rides ("rides": RideIndex, initiator, on-behalf employee, type, purpose, remarks) and their
 * routes ("rideRoutes": RouteIndex, car type, DriverIndex of "drivers", Passengers as a comma list of
 * employee indexes, pick-up and drop-off points, charges, RouteStatus "" not started, 1 started, 2 at
 * pick-up, 3 at drop-off, 4 ended). An employee sees the rides he started, is booked on or drives.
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
    }

    /** A person's card: an employee, or a driver of the "drivers" table. */
    JsonObject person(String index) {
        JsonObject e = srv.emp(index);
        if (e == null) e = st.first("drivers", "DriverIndex", index);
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
}

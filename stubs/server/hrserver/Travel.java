// Stand-in HR server's travel endpoints: trips, their dynamic forms, routes, expense claims and histories (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static hrserver.HrServer.*;
import static hrserver.LeaveExpensePay.amount;
import static hrserver.LeaveExpensePay.date;
import static hrserver.LeaveExpensePay.display;
import static hrserver.Onboarding.arr;
import static hrserver.Onboarding.obj;
import static hrserver.Onboarding.or;
import static hrserver.Onboarding.rows;
import static hrserver.Store.s;

/**
 * Trips ("travels": TravelIndex, EmployeeIndex, Status code, RouteType = form tab, TravelType, LastUpdateDate)
 * with their routes ("travelRoutes": TravelIndex, RouteNo and one field per posted form key, e.g. Purpose,
 * CityIndex1, CityIndex2, TravelDate, TransportType; TravelAdvance, TravelClaimIndex, ClaimSubStatus).
 * Forms: "travelTabs" and "travelFields" per MenuIndex (127 trip, 128 expense claim; a field's Tabs lists
 * the tabs it is on, Options the table of its child values, e.g. "currencies": Index, Name). Drop-downs: "travelStatuses" (132),
 * "travelLevels" and "travelAccommodations" (127), "travelExpenseTypes" (128). Status codes: 11 draft,
 * 1 pending (with the line manager's to-do), 7 approved, 10 rejected, 9 unposted (a draft again), 20 cancelled. Claims: "travelExpenses" per route, sub-status
 * codes of "claimStatuses", "travelClaimHistory"; "travelHistory" rows with documents; "travelCurrencyImages".
 */
final class Travel {
    static final String TRIP_FORM = "127", CLAIM_FORM = "128";
    /** The approver's decisions on a pending trip, as the answer and the requestor's notification name them. */
    static final Map<String, String> DECISIONS = Map.of("7", "approved", "10", "rejected", "9", "unposted");
    /** Every TravelDetailDT field; the app reads each, so each is sent ("" when the trip has none). */
    static final String[] DETAIL = {"AccommodationDateFrom", "AccommodationDateTo", "AccommodationIndex", "AccommodationName", "CarRental",
            "CityIndex1", "CityIndex2", "CityName1", "CityName2", "CountryIndex1", "CountryIndex2", "CountryName1", "CountryName2",
            "CurrencyIndex", "CurrencyName", "EndDate", "PersonalStay", "PersonalStayFrom", "PersonalStayTo", "Purpose", "StayDuration",
            "TimePreference", "TimePreferenceDesc", "TransportLevel", "TransportLevelDesc", "TransportType", "TransportTypeDesc",
            "TravelAdvance", "TravelDate", "VisaStatus", "CellNumber", "rCityIndex1", "rCityIndex2", "rCityName1", "rCityName2",
            "rCountryIndex1", "rCountryIndex2", "rCountryName1", "rCountryName2", "rTimePreference", "rTimePreferenceDesc",
            "rTransportLevel", "rTransportLevelDesc", "rTransportType", "rTransportTypeDesc", "rTravelDate"};
    private final HrServer srv;
    private final Store st;

    private Travel(HrServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(HrServer s) {
        Travel t = new Travel(s);
        s.on("GetTravel", t::list);
        s.on("GetTravelRules", r -> t.known(r) ? s.ok("", arr(t.st.all("travelRules"))) : t.unknown());
        s.on("GetDynamicFormDDL", t::dropDowns);
        s.on("GetDynamicForm", t::form);
        s.on("GetFormPost", t::post);
        s.on("GetTravelData", t::detail);
        s.on("PostTravel", t::postTrip);
        s.on("SetTravelStatus", r -> t.decide(r, r.q("TravelIndex"), r.q("ExpenseStatus"), r.q("Remarks"), r.q("UpdateBy")));
        s.on("GetRoutes", t::routes);
        s.on("GetTravelExpData", t::expenses);
        s.on("PostTravelClaim", t::postClaim);
        s.on("SetTravelClaimStatus", t::claimStatus);
        s.on("GetCurrencyImage", t::currencyImage);
        s.on("GetTravelhistory", t::history);
        s.on("GetTravelClaimhistory", t::claimHistory);
        for (JsonObject trip : t.st.where("travels", "Status", "1")) t.askApproval(trip, "");
        for (JsonObject route : t.st.where("travelRoutes", "ClaimSubStatus", "37")) t.askClaimApproval(route);
    }

    /** HR (the menu right 131 of the travel HR view) sees and decides on every trip. */
    boolean isHr(String idx) {
        return st.first("rights", "MIIndex", "131", "EmployeeIndex", idx) != null;
    }

    boolean known(Req r) {
        return srv.emp(r.q("EmployeeIndex")) != null;
    }

    JsonObject unknown() {
        return srv.fail(SESSION_EXPIRED, null, "Unknown employee");
    }

    String statusName(String code) {
        return s(st.first("travelStatuses", "TravelStatus", code), "Description");
    }

    List<JsonObject> routesOf(String travel) {
        return st.where("travelRoutes", "TravelIndex", travel);
    }

    /** "From - To - ..." over the routes in order. */
    String path(List<JsonObject> routes) {
        List<String> stops = new ArrayList<>();
        for (JsonObject r : routes) {
            if (stops.isEmpty()) stops.add(s(r, "CityIndex1"));
            stops.add(s(r, "CityIndex2"));
        }
        return String.join(" - ", stops);
    }

    /** First travel date, and the return date or last route's date when there is one. */
    String period(List<JsonObject> routes) {
        if (routes.isEmpty()) return "";
        JsonObject last = routes.get(routes.size() - 1);
        String from = s(routes.get(0), "TravelDate"), to = or(last, "EndDate", s(last, "TravelDate"));
        return display(from) + " to " + display(to);
    }

    /** GetTravel: TravelAction 0 = the employee's own trips in one status; 1 = all trips (HR), status 0 = any. */
    Object list(Req r) {
        if (!known(r)) return unknown();
        settleClaims();
        boolean hr = "1".equals(r.q("TravelAction"));
        String status = r.q("TravelStatus");
        JsonArray a = new JsonArray();
        boolean allTrips = isHr(r.q("EmployeeIndex"));
        for (JsonObject t : st.all("travels")) {
            String owner = s(t, "EmployeeIndex");
            if (hr ? !allTrips && !s(srv.emp(owner), "LineManager").equals(r.q("EmployeeIndex")) : !owner.equals(r.q("EmployeeIndex"))) continue;
            if (!(hr && status.equals("0")) && !draftOr(s(t, "Status")).equals(status)) continue;
            List<JsonObject> routes = routesOf(s(t, "TravelIndex"));
            JsonObject first = routes.isEmpty() ? new JsonObject() : routes.get(0);
            JsonObject tab = st.first("travelTabs", "MenuIndex", TRIP_FORM, "TabIndex", s(t, "RouteType"));
            double advance = 0, claimed = 0;
            for (JsonObject route : routes) {
                advance += num(s(route, "TravelAdvance"));
                claimed += claimed(route);
            }
            JsonObject claim = st.first("claimStatuses", "Code", s(first, "ClaimSubStatus"));
            a.add(obj("EmployeeIndex", s(t, "EmployeeIndex"), "LastUpdateDate", s(t, "LastUpdateDate"),
                    "LocationName", s(first, "CityIndex2"), "Period", period(routes), "PurposeName", s(first, "Purpose"),
                    "RouteType", s(t, "RouteType"), "RouteTypeDes", s(tab, "TabText"), "Status", statusName(s(t, "Status")),
                    "TravelIndex", s(t, "TravelIndex"), "TravelRoute", path(routes), "TravelType", or(t, "TravelType", "1"),
                    "TravelTypeDes", s(st.first("travelRules", "travelgroupType", or(t, "TravelType", "1")), "travelgroupDescription"),
                    "TravelCityRoute", path(routes).replace(" - ", "|"), "Employee", s(srv.emp(s(t, "EmployeeIndex")), "EmployeeName"),
                    "TravelDeskCost", amount(advance), "TravelClaimCost", amount(claimed), "TotalTravelCost", amount(advance + claimed),
                    "TravelClaimStatus", s(claim, "Description")));
        }
        return srv.ok("", a);
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    double claimed(JsonObject route) {
        double sum = 0;
        for (JsonObject e : st.where("travelExpenses", "TravelIndex", s(route, "TravelIndex"), "RouteNo", s(route, "RouteNo")))
            sum += num(s(e, "ClaimAmount")) * (num(s(e, "ExchangeRate")) == 0 ? 1 : num(s(e, "ExchangeRate")));
        return sum;
    }

    /** GetDynamicFormDDL: 132 statuses, 127 transport levels (table 0) and accommodations (table 1), 128 expense types. */
    Object dropDowns(Req r) {
        if (!known(r)) return unknown();
        String menu = r.q("MenuIndex");
        JsonArray a = new JsonArray();
        if (menu.equals(TRIP_FORM)) {
            a.add(table("0", st.all("travelLevels")));
            a.add(table("1", st.all("travelAccommodations")));
        } else if (menu.equals(CLAIM_FORM)) {
            a.add(table("0", st.all("travelExpenseTypes")));
        } else {
            a.add(table("0", st.all("travelStatuses")));
        }
        return srv.ok("", a);
    }

    static JsonObject table(String no, List<JsonObject> rows) {
        JsonArray data = new JsonArray();
        data.add(obj("DataRow", arr(rows).toString()));
        return obj("TableNo", no, "tableData", data);
    }

    /** GetDynamicForm: one form of the menu's tabs, each tab's fields in one group (form 1). */
    Object form(Req r) {
        if (!known(r)) return unknown();
        String menu = r.q("MenuIndex");
        JsonArray tabs = new JsonArray();
        for (JsonObject tab : st.where("travelTabs", "MenuIndex", menu)) {
            String ti = s(tab, "TabIndex");
            JsonArray props = new JsonArray();
            for (JsonObject f : st.where("travelFields", "MenuIndex", menu)) {
                if (!("," + s(f, "Tabs") + ",").contains("," + ti + ",")) continue;
                JsonArray options = new JsonArray();
                for (JsonObject o : st.all(s(f, "Options")))
                    options.add(obj("ChildFieldsIndex", s(o, "Index"), "ChildFieldsValues", s(o, "Name"), "FieldsIndex", s(o, "Index"),
                            "FormIndex", "1", "ChildFieldsValues2", "", "ChildFieldsValues3", "", "ChildForms_Fields", new JsonArray()));
                props.add(obj("FieldContolID", s(f, "FieldContolID"), "FieldIndex", s(f, "FieldIndex"), "FieldStorePrecedure", "",
                        "FieldText", s(f, "FieldText"), "FieldType", s(f, "FieldType"), "FieldTypeDescription", s(f, "FieldText"),
                        "FieldValue", s(f, "FieldValue"), "FieldValueIndex", "", "FormIndex", "1", "IsActive", "1",
                        "IsMandatory", or(f, "IsMandatory", "1"), "ParentFieldIndex", or(f, "ParentFieldIndex", s(f, "FieldIndex")),
                        "TabIndex", ti, "IsRequiredInPost", or(f, "IsRequiredInPost", "True"), "FormPropertiesChildFields", options));
            }
            JsonArray groups = new JsonArray();
            groups.add(obj("Properties", props));
            tabs.add(obj("ShowTab", "1", "TabIndex", ti, "TabText", s(tab, "TabText"), "TabFormFields", groups));
        }
        JsonArray body = new JsonArray();
        body.add(obj("TabProperties", tabs));
        return srv.ok("", body);
    }

    /** GetFormPost: a trip (menu 127: new as a draft, or an edited draft) or a route's expense claim (menu 128). */
    Object post(Req r) {
        JsonArray parts = r.body != null && r.body.isJsonObject() && r.body.getAsJsonObject().get("body") instanceof JsonArray
                ? r.body.getAsJsonObject().getAsJsonArray("body") : new JsonArray();
        if (parts.size() == 0) return srv.fail(FAIL, null, "Nothing to post");
        JsonObject head = parts.get(0).getAsJsonObject();
        String idx = s(head, "EmployeeIndex");
        if (srv.emp(idx) == null) return unknown();
        if (s(head, "MenuIndex").equals(CLAIM_FORM)) return postExpenses(idx, parts);
        String travel = s(head, "travelIndex");
        JsonObject t = travel.isEmpty() || travel.equals("0") ? null : st.first("travels", "TravelIndex", travel);
        if (t != null && (!s(t, "EmployeeIndex").equals(idx) || !draftOr(s(t, "Status")).equals("11")))
            return srv.fail(FAIL, null, "Only your own draft trips can be changed");
        List<JsonObject> routes = new ArrayList<>();
        for (JsonElement p : parts) {
            JsonObject route = obj("RouteNo", "" + (routes.size() + 1), "TravelAdvance", "0", "TravelClaimIndex", "0", "ClaimSubStatus", "");
            for (JsonElement kv : p.getAsJsonObject().getAsJsonArray("formKeyValuePairs"))
                if (!s(kv.getAsJsonObject(), "Key").isEmpty()) route.addProperty(s(kv.getAsJsonObject(), "Key"), s(kv.getAsJsonObject(), "Value"));
            if (date(s(route, "TravelDate")) == null) return srv.fail(FAIL, null, "Travel date is required");
            if (s(route, "CityIndex1").isEmpty() || s(route, "CityIndex2").isEmpty())
                return srv.fail(FAIL, null, "Origin and destination are required");
            routes.add(route);
        }
        if (t == null) {
            travel = "" + st.nextIndex("travels", "TravelIndex");
            t = st.add("travels", obj("TravelIndex", travel, "EmployeeIndex", idx, "Status", "11", "TravelType", "1"));
            addHistory(travel, idx, "Draft", "Trip created", "");
        } else {
            for (JsonObject old : routesOf(travel)) st.remove("travelRoutes", old);
        }
        st.set(t, "RouteType", s(head, "TabIndex"));
        st.set(t, "LastUpdateDate", LeaveExpensePay.today());
        for (JsonObject route : routes) {
            route.addProperty("TravelIndex", travel);
            route.addProperty("RouteType", s(head, "TabIndex"));
            st.add("travelRoutes", route);
        }
        return srv.ok("Trip " + travel + " saved as draft", null);
    }

    /** The expenses of one route replace the ones it had; the route gets a claim index. */
    Object postExpenses(String idx, JsonArray parts) {
        JsonObject head = parts.get(0).getAsJsonObject();
        JsonObject route = st.first("travelRoutes", "TravelIndex", s(head, "travelIndex"), "RouteNo", s(head, "routeNo"));
        JsonObject t = route == null ? null : st.first("travels", "TravelIndex", s(route, "TravelIndex"));
        if (t == null || !s(t, "EmployeeIndex").equals(idx) || !s(t, "Status").equals("7"))
            return srv.fail(FAIL, null, "Claims can be made on your approved trips only");
        if (!s(route, "ClaimSubStatus").isEmpty() && !s(route, "ClaimSubStatus").equals("44"))
            return srv.fail(FAIL, null, "This claim is already posted");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement p : parts) {
            JsonObject e = obj("TravelIndex", s(route, "TravelIndex"), "RouteNo", s(route, "RouteNo"), "ExpenseNo", "" + (rows.size() + 1));
            for (JsonElement kv : p.getAsJsonObject().getAsJsonArray("formKeyValuePairs"))
                if (!s(kv.getAsJsonObject(), "Key").isEmpty()) e.addProperty(s(kv.getAsJsonObject(), "Key"), s(kv.getAsJsonObject(), "Value"));
            if (st.first("travelExpenseTypes", "ExpenseType", s(e, "ExpenseType")) == null)
                return srv.fail(FAIL, null, "Select an expense type");
            if (num(s(e, "ClaimAmount")) <= 0) return srv.fail(FAIL, null, "Enter the claim amount");
            rows.add(e);
        }
        for (JsonObject old : st.where("travelExpenses", "TravelIndex", s(route, "TravelIndex"), "RouteNo", s(route, "RouteNo")))
            st.remove("travelExpenses", old);
        rows.forEach(e -> st.add("travelExpenses", e));
        if (num(s(route, "TravelClaimIndex")) == 0) st.set(route, "TravelClaimIndex", "" + st.nextIndex("travelRoutes", "TravelClaimIndex"));
        return srv.ok("Expenses saved", null);
    }

    /** GetTravelData: each route's fields as value|control|parent control|key|posted, from the trip form. */
    Object detail(Req r) {
        if (!known(r)) return unknown();
        JsonObject t = st.first("travels", "TravelIndex", r.q("TravelIndex"));
        if (t == null) return srv.fail(FAIL, null, "No such trip");
        JsonArray a = new JsonArray();
        for (JsonObject route : routesOf(s(t, "TravelIndex"))) {
            JsonObject d = new JsonObject();
            for (String f : DETAIL) d.addProperty(f, "");
            for (JsonObject f : st.where("travelFields", "MenuIndex", TRIP_FORM)) {
                String key = s(f, "FieldValue"), value = s(route, key);
                if (!d.has(key) || value.isEmpty()) continue;
                JsonObject parent = st.first("travelFields", "MenuIndex", TRIP_FORM, "FieldIndex", or(f, "ParentFieldIndex", s(f, "FieldIndex")));
                String parentId = parent == null || parent == f ? "" : s(parent, "FieldContolID");
                d.addProperty(key, value + "|" + s(f, "FieldContolID") + "|" + parentId + "|" + key + "|" + or(f, "IsRequiredInPost", "True"));
            }
            d.addProperty("CityName1", s(route, "CityIndex1"));
            d.addProperty("CityName2", s(route, "CityIndex2"));
            d.addProperty("TransportTypeDesc", s(st.first("travelLevels", "TransportType", s(route, "TransportType")), "TransportTypeDesc"));
            d.addProperty("TransportLevelDesc", s(st.first("travelLevels", "TransportLevel", s(route, "TransportLevel")), "TransportLevelDesc"));
            d.addProperty("RouteNo", s(route, "RouteNo"));
            d.addProperty("RouteType", s(t, "RouteType"));
            d.addProperty("TravelIndex", s(t, "TravelIndex"));
            d.addProperty("TravelType", or(t, "TravelType", "1"));
            a.add(d);
        }
        return srv.ok("", a);
    }

    /** PostTravel: 11 posts the employee's draft for approval, 20 cancels a trip not yet cancelled. */
    Object postTrip(Req r) {
        if (!known(r)) return unknown();
        JsonObject t = st.first("travels", "TravelIndex", r.q("TravelIndex"), "EmployeeIndex", r.q("EmployeeIndex"));
        if (t == null) return srv.fail(FAIL, null, "No such trip");
        String code = r.q("ExpenseStatus");
        if (code.equals("11")) {
            if (!draftOr(s(t, "Status")).equals("11")) return srv.fail(FAIL, null, "Only a draft can be posted");
            if (routesOf(s(t, "TravelIndex")).isEmpty()) return srv.fail(FAIL, null, "The trip has no route");
            JsonObject answer = setStatus(t, "1", r.q("EmployeeIndex"), r.q("Remarks"), "Trip posted for approval");
            askApproval(t, r.q("Remarks"));
            return answer;
        }
        if (code.equals("20")) {
            if (s(t, "Status").equals("20")) return srv.fail(FAIL, null, "The trip is already cancelled");
            return setStatus(t, "20", r.q("EmployeeIndex"), r.q("Remarks"), "Trip cancelled");
        }
        return srv.fail(FAIL, null, "Unknown action " + code);
    }

    /** A line manager's (or HR's) decision on a pending trip: 7 approve, 10 reject, 9 unpost (back to draft). */
    Object decide(Req r, String travel, String code, String remarks, String by) {
        JsonObject t = st.first("travels", "TravelIndex", travel), boss = srv.emp(by);
        if (t == null || boss == null) return srv.fail(FAIL, null, "No such trip");
        if (!s(srv.emp(s(t, "EmployeeIndex")), "LineManager").equals(by) && !isHr(by))
            return srv.fail(FAIL, null, "You cannot decide on this trip");
        if (!s(t, "Status").equals("1")) return srv.fail(FAIL, null, "The trip is not pending");
        if (!DECISIONS.containsKey(code)) return srv.fail(FAIL, null, "Unknown decision " + code);
        return setStatus(t, code.equals("9") ? "11" : code, by, remarks, "Trip " + DECISIONS.get(code));
    }

    /** A decision taken on the trip's to-do (ToDo, AcceptRejectNotification type 29) as decide takes it: null when taken, else the refusal. */
    static JsonObject refused(HrServer s, JsonObject todo, JsonObject by, String code, String remarks) {
        JsonObject answer = (JsonObject) new Travel(s).decide(null, s(todo, "ItemId"), code, remarks, s(by, "EmployeeIndex"));
        return answer.getAsJsonArray("header").get(0).getAsJsonObject().get("code").getAsInt() == OK ? null : answer;
    }

    /** An unposted trip (9, sent back by the approver) is the employee's draft again. */
    static String draftOr(String status) {
        return status.equals("9") ? "11" : status;
    }

    /**
     * The line manager's to-do for a pending trip (see ToDo): type 29 opens the trip with the approve
     * status (Title) and the route type (Description); the decision is taken as decide takes it (status and history).
     */
    void askApproval(JsonObject t, String remarks) {
        JsonObject e = srv.emp(s(t, "EmployeeIndex"));
        String boss = s(e, "LineManager"), travel = s(t, "TravelIndex");
        if (srv.emp(boss) == null || st.first("todo", "TypeId", "29", "ItemId", travel) != null) return;
        List<JsonObject> routes = routesOf(travel);
        JsonArray details = new JsonArray();
        details.add(obj("Label", "lbt_TravelRoute", "Value", path(routes)));
        details.add(obj("Label", "lbt_Period", "Value", period(routes)));
        st.add("todo", obj("TodoIndex", "" + st.nextIndex("todo", "TodoIndex"), "EmployeeIndex", boss, "Type", "Travel", "TypeId", "29",
                "ItemId", travel, "RequestorIndex", s(e, "EmployeeIndex"), "Title", "7", "Description", s(t, "RouteType"),
                "Date", LocalDate.now() + " 09:00:00", "Remarks", remarks, "Details", details, "Summary", "Trip " + travel + " " + path(routes)));
    }

    JsonObject setStatus(JsonObject t, String status, String by, String remarks, String message) {
        st.set(t, "Status", status);
        st.set(t, "LastUpdateDate", LeaveExpensePay.today());
        addHistory(s(t, "TravelIndex"), by, statusName(status), remarks, "");
        return srv.ok(message, null);
    }

    void addHistory(String travel, String by, String status, String remarks, String docs) {
        st.add("travelHistory", obj("TravelIndex", travel, "SNo", "" + (st.where("travelHistory", "TravelIndex", travel).size() + 1),
                "TravelStatusDesc", status, "UpdateBy", s(srv.emp(by), "EmployeeName"), "UpdateDate", LocalDate.now().format(LeaveExpensePay.DISPLAY),
                "Remarks", remarks, "DocumentIDs", "", "DocumentsInfo", docs));
    }

    /** GetRoutes: the routes of one of the employee's trips with advance, claimed amount and balance. */
    Object routes(Req r) {
        if (!known(r)) return unknown();
        settleClaims();
        JsonObject t = st.first("travels", "TravelIndex", r.q("TravelIndex"), "EmployeeIndex", r.q("EmployeeIndex"));
        if (t == null) return srv.fail(FAIL, null, "No such trip");
        JsonArray a = new JsonArray();
        for (JsonObject route : routesOf(s(t, "TravelIndex"))) {
            double advance = num(s(route, "TravelAdvance")), claimed = claimed(route);
            a.add(obj("Balance", amount(advance - claimed), "Claimed", amount(claimed), "Currency", or(route, "Currency", "PKR"),
                    "Period", period(List.of(route)), "Route", s(route, "CityIndex1") + " - " + s(route, "CityIndex2"),
                    "RouteIndex", s(route, "RouteNo"), "StayDuration", or(route, "StayDuration", "1"), "TravelAdvance", amount(advance),
                    "TravelClass", s(st.first("travelLevels", "TransportLevel", s(route, "TransportLevel")), "TransportLevelDesc"),
                    "TravelIndex", s(t, "TravelIndex"), "TravelType", or(t, "TravelType", "1"), "ClaimSubStatus", s(route, "ClaimSubStatus"),
                    "ClaimSubStatusDesc", or(st.first("claimStatuses", "Code", s(route, "ClaimSubStatus")), "Description", "Not claimed"),
                    "TravelClaimIndex", s(route, "TravelClaimIndex"), "TrvType", or(t, "TravelType", "1")));
        }
        return srv.ok("", a);
    }

    /** GetTravelExpData: a route's expenses, each field as value|control|parent|key|posted (dates MM/dd/yyyy). */
    Object expenses(Req r) {
        if (!known(r)) return unknown();
        JsonObject route = st.first("travelRoutes", "TravelIndex", r.q("TravelIndex"), "RouteNo", r.q("RouteNo"));
        if (route == null) return srv.fail(FAIL, null, "No such route");
        JsonArray a = new JsonArray();
        for (JsonObject e : st.where("travelExpenses", "TravelIndex", s(route, "TravelIndex"), "RouteNo", s(route, "RouteNo"))) {
            JsonObject type = st.first("travelExpenseTypes", "ExpenseType", s(e, "ExpenseType"));
            JsonObject o = obj("ExpenseNo", s(e, "ExpenseNo"), "ExpenseTypeDesc", s(type, "ExpenseDesc"), "RouteNo", s(route, "RouteNo"),
                    "TravelClaimIndex", s(route, "TravelClaimIndex"), "TravelIndex", s(route, "TravelIndex"),
                    "CurrencyName", s(st.first("currencies", "Index", s(e, "CurrencyIndex")), "Name"), "ImageURL", s(e, "ImageURL"),
                    "ClaimQty", "", "ClaimRate", "", "ReceiptNo", "", "CurrencyIndex", "", "ExchangeRate", "");
            for (JsonObject f : st.where("travelFields", "MenuIndex", CLAIM_FORM)) {
                String key = s(f, "FieldValue");
                if (!s(e, key).isEmpty())
                    o.addProperty(key, s(e, key) + "|" + s(f, "FieldContolID") + "|" + or(f, "ParentFieldIndex", s(f, "FieldIndex"))
                            + "|" + key + "|" + or(f, "IsRequiredInPost", "True"));
            }
            for (String f : new String[]{"ExpenseType", "ExpenseDate", "ClaimAmount", "Remarks"}) if (!o.has(f)) o.addProperty(f, "");
            a.add(o);
        }
        return srv.ok("", a);
    }

    /** PostTravelClaim: posts a route's saved expenses for approval. */
    Object postClaim(Req r) {
        if (!known(r)) return unknown();
        JsonObject route = st.first("travelRoutes", "TravelIndex", r.q("TravelIndex"), "RouteNo", r.q("RouteNo"));
        JsonObject t = route == null ? null : st.first("travels", "TravelIndex", s(route, "TravelIndex"), "EmployeeIndex", r.q("EmployeeIndex"));
        if (t == null) return srv.fail(FAIL, null, "No such route");
        if (st.where("travelExpenses", "TravelIndex", s(route, "TravelIndex"), "RouteNo", s(route, "RouteNo")).isEmpty())
            return srv.fail(FAIL, null, "Add an expense before posting the claim");
        if (!s(route, "ClaimSubStatus").isEmpty() && !s(route, "ClaimSubStatus").equals("44"))
            return srv.fail(FAIL, null, "This claim is already posted");
        JsonObject answer = claim(route, "37", r.q("EmployeeIndex"), r.q("Remarks"), "Claim posted for approval");
        askClaimApproval(route);
        return answer;
    }

    /**
     * The line manager's to-do for a posted claim (see ToDo): type 31 opens the route's claim
     * (Description travel~route~advance~claimed~balance~route~route type); the to-do's decision
     * (3 approve, else send back) lands in the route's ClaimDecision and is settled on the next read.
     */
    void askClaimApproval(JsonObject route) {
        String travel = s(route, "TravelIndex");
        JsonObject t = st.first("travels", "TravelIndex", travel), e = srv.emp(s(t, "EmployeeIndex"));
        String boss = s(e, "LineManager");
        if (srv.emp(boss) == null || st.first("todo", "TypeId", "31", "ItemId", travel) != null) return;
        st.set(route, "PendingClaimOf", travel);
        double advance = num(s(route, "TravelAdvance")), claimed = claimed(route);
        String text = s(route, "CityIndex1") + " - " + s(route, "CityIndex2");
        JsonArray details = new JsonArray();
        details.add(obj("Label", "lbt_TravelRoute", "Value", text));
        details.add(obj("Label", "lbt_Amount", "Value", amount(claimed)));
        st.add("todo", obj("TodoIndex", "" + st.nextIndex("todo", "TodoIndex"), "EmployeeIndex", boss, "Type", "Travel Claim", "TypeId", "31",
                "ItemId", travel, "RequestorIndex", s(e, "EmployeeIndex"), "Title", "1",
                "Description", String.join("~", travel, s(route, "RouteNo"), amount(advance), amount(claimed), amount(advance - claimed), text, s(t, "RouteType")),
                "Date", LocalDate.now() + " 09:00:00", "Remarks", "", "Details", details,
                "Table", "travelRoutes", "KeyField", "PendingClaimOf", "StatusField", "ClaimDecision"));
    }

    /** Claim decisions taken on the to-do become the route's sub-status and a claim history row. */
    void settleClaims() {
        for (JsonObject route : st.all("travelRoutes")) {
            String decision = s(route, "ClaimDecision");
            if (decision.isEmpty()) continue;
            List<JsonObject> done = st.where("todoDone", "TypeId", "31", "ItemId", s(route, "TravelIndex"));
            JsonObject last = done.isEmpty() ? new JsonObject() : done.get(done.size() - 1);
            String remarks = s(last, "ActionRemarks");
            claim(route, decision.equals("3") ? "39" : "44", s(last, "EmployeeIndex"), remarks.substring(remarks.lastIndexOf('|') + 1), "");
            route.remove("ClaimDecision");
            route.remove("PendingClaimOf");
        }
    }

    /** SetTravelClaimStatus (the approver, UpdateBy): 3 approves, 5 sends the claim back. */
    Object claimStatus(Req r) {
        JsonObject route = st.first("travelRoutes", "TravelIndex", r.q("TravelIndex"), "RouteNo", r.q("RouteNo"));
        JsonObject t = route == null ? null : st.first("travels", "TravelIndex", s(route, "TravelIndex"));
        if (t == null || srv.emp(r.q("UpdateBy")) == null) return srv.fail(FAIL, null, "No such route");
        if (!s(srv.emp(s(t, "EmployeeIndex")), "LineManager").equals(r.q("UpdateBy"))) return srv.fail(FAIL, null, "You cannot decide on this claim");
        if (!s(route, "ClaimSubStatus").equals("37")) return srv.fail(FAIL, null, "The claim is not pending");
        if (r.q("ExpenseStatus").equals("3")) return claim(route, "39", r.q("UpdateBy"), r.q("Remarks"), "Claim approved");
        if (r.q("ExpenseStatus").equals("5")) return claim(route, "44", r.q("UpdateBy"), r.q("Remarks"), "Claim sent back");
        return srv.fail(FAIL, null, "Unknown decision " + r.q("ExpenseStatus"));
    }

    JsonObject claim(JsonObject route, String code, String by, String remarks, String message) {
        st.set(route, "ClaimSubStatus", code);
        String claim = s(route, "TravelClaimIndex");
        st.add("travelClaimHistory", obj("TravelClaimIndex", claim, "SNo", "" + (st.where("travelClaimHistory", "TravelClaimIndex", claim).size() + 1),
                "Remarks", remarks, "ExpenseStatus", s(st.first("claimStatuses", "Code", code), "Description"),
                "UpdateDate", LocalDate.now().format(LeaveExpensePay.DISPLAY), "UpdateBy", s(srv.emp(by), "EmployeeName")));
        return srv.ok(message, null);
    }

    /** GetCurrencyImage: the exchange-rate proof of a claim (an image under Images/). */
    Object currencyImage(Req r) {
        if (!known(r)) return unknown();
        JsonObject i = st.first("travelCurrencyImages", "TravelIndex", r.q("TravelIndex"));
        if (i == null) return srv.fail(FAIL, null, "No currency attachment");
        return srv.ok("", obj("EmployeeIndex", r.q("EmployeeIndex"), "TravelIndex", s(i, "TravelIndex"),
                "TravelClaimIndex", r.q("TravelClaimIndex"), "ImageURL", srv.hostUrl(r) + "/" + s(i, "ImagePath")));
    }

    Object history(Req r) {
        if (!known(r)) return unknown();
        return srv.ok("", rows(st.where("travelHistory", "TravelIndex", r.q("TravelIndex")),
                "Remarks", "SNo", "TravelIndex", "TravelStatusDesc", "UpdateBy", "UpdateDate", "DocumentIDs", "DocumentsInfo"));
    }

    Object claimHistory(Req r) {
        if (!known(r)) return unknown();
        settleClaims();
        return srv.ok("", rows(st.where("travelClaimHistory", "TravelClaimIndex", r.q("TravelClaimIndex")), "SNo", "Remarks", "ExpenseStatus", "UpdateDate", "UpdateBy"));
    }
}

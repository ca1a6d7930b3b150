// Stand-in HR server's self-service profile endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static hrserver.HrServer.*;
import static hrserver.Onboarding.*;
import static hrserver.Store.s;

/**
 * Profile sections, drop-downs, cities, self-service change requests and the employee scan report.
 * Table "profileFields": EmployeeIndex, MenuIndex, ItemValue (record of a multi-record section, "" for
 * single-record ones), Label, Value, Type (Txt, Cal, ddl), Call (drop-down list), IsEditable. Rows with EmployeeIndex "" and
 * ItemValue "0" are a multi-record section's blank record (its labels): sent to everyone, the add form is built from it.
 * "profileDropDowns": Call, index, Value (Parent for lists narrowed by another choice).
 * A change (PostSService) is applied at once and kept in "profileChanges" with the old values:
 * SSIndex, EmployeeIndex, MenuIndex, ItemValue, Old, SSFlag (1 entered, 2 sent for approval,
 * 3 verified, 4 approved, 5 cancelled or rejected: both put the old values back), EnteredOn, UpdatedOn.
 * A sent change waits on the employee's line manager as a to-do (ToDo's "todo", type 4 verification), a
 * verified one as type 5 (approval); the manager decides through SScommonAprovalReject (ToDo.dataChange).
 */
final class Profile {
    /** The values PostSService carries after "menu|employee|", in the app's order, per section. */
    static final Map<String, String[]> FIELDS = Map.of(
            "14", new String[]{"UserIndex", "EmployeeName", "CNIC", "ICNIC", "ECNIC", "DateofBirth", "NTN", "MedicalRef", "EOBI",
                    "ESSI", "FatherName", "MotherName", "GenderID", "MaritalIndex", "DOM", "IdentificationMark", "BloodGroup", "ReligionIndex"},
            "15", new String[]{"UserIndex", "PresentAddress", "PresentAddress2", "PresentCityIndex", "PresentZipPostal", "PermanentAddress",
                    "PermanentAddress2", "PermanentCityIndex", "PermanentZipPostal", "PersonalEmail", "OfficialEmail", "PhoneNo1", "PhoneNo2",
                    "CellNo", "EmergencyPerson", "EmergencyContactNo", "EmergencyCellNo", "EmergencyRelation", "EmergencyAddress"},
            "16", new String[]{"#", "DependentType", "DependentName", "DateOfBirth", "CNIC", "UserIndex"});
    static final String[] STATUS = {"", "Entered", "Sent for approval", "Verified", "Approved", "Cancelled"};
    private final HrServer srv;
    private final Store st;

    private Profile(HrServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(HrServer s) {
        Profile p = new Profile(s);
        s.on("GetSSPersonalInfo", p::personalInfo);
        s.on("GetSSContactInfo", p::contactInfo);
        s.on("GetGeneralDDLInfo", p::dropDowns);
        s.on("GetCities", p::cities);
        s.on("PostSService", p::post);
        s.on("SScommonPendingView", p::pending);
        s.on("SScommonAprovalReject", p::changeFlag);
        s.on("SScommonDeleteInfo", p::delete);
        s.on("employeeDetail", p::scanReport);
        for (JsonObject c : p.st.all("profileChanges")) if (s(c, "SSFlag").matches("[23]")) p.askManager(c);
    }

    JsonObject field(JsonObject f) {
        return obj("Label", s(f, "Label"), "Value", s(f, "Value"), "IsEditable", or(f, "IsEditable", "False"),
                "Call", s(f, "Call"), "Type", or(f, "Type", "Txt"), "ItemValue", s(f, "ItemValue"));
    }

    Object personalInfo(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        JsonArray info = new JsonArray();
        for (JsonObject f : st.where("profileFields", "EmployeeIndex", r.q("EmployeeIndex"), "MenuIndex", r.q("MenuIndex"), "ItemValue", ""))
            info.add(field(f));
        return srv.ok("", obj("info", info));
    }

    /** Multi-record sections: one "info" list per record, then the blank record "0" (the add form). */
    Object contactInfo(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        Map<String, JsonArray> records = new LinkedHashMap<>();
        List<JsonObject> fields = st.where("profileFields", "EmployeeIndex", r.q("EmployeeIndex"), "MenuIndex", r.q("MenuIndex"));
        fields.addAll(st.where("profileFields", "EmployeeIndex", "", "MenuIndex", r.q("MenuIndex"), "ItemValue", "0"));
        for (JsonObject f : fields)
            if (!s(f, "ItemValue").isEmpty()) records.computeIfAbsent(s(f, "ItemValue"), k -> new JsonArray()).add(field(f));
        JsonArray index = new JsonArray();
        records.values().forEach(a -> index.add(obj("info", a)));
        return srv.ok("", obj("index", index));
    }

    /** All lists, or with Parameter1 only the entries under that parent choice. */
    Object dropDowns(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        Map<String, JsonArray> lists = new LinkedHashMap<>();
        for (JsonObject d : st.all("profileDropDowns")) {
            if (!r.q("Parameter1").isEmpty() && !r.q("Parameter1").equals(s(d, "Parent"))) continue;
            lists.computeIfAbsent(s(d, "Call"), k -> new JsonArray()).add(pick(d, "index", "Value"));
        }
        JsonArray body = new JsonArray();
        lists.forEach((call, items) -> body.add(obj("Call", call, "info", items)));
        return srv.ok("", obj("BodyList", body));
    }

    Object cities(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        return srv.ok("", rows(st.where("cities", "CountryIndex", r.q("CountryIndex")), "CityIndex", "CityName"));
    }

    /** A sent drop-down index becomes its text (cities by CityIndex); other values are kept as sent. */
    String shown(JsonObject f, String value) {
        JsonObject d = "City".equals(s(f, "Call")) ? st.first("cities", "CityIndex", value)
                : st.first("profileDropDowns", "Call", s(f, "Call"), "index", value);
        return d == null ? value : d.has("CityName") ? s(d, "CityName") : s(d, "Value");
    }

    /** Parameters: "menu|employee|values...|signature"; empty values leave a field unchanged. */
    Object post(Req r) {
        String[] p = (r.b("Parameters") + " ").split("\\|");
        String menu = p[0].trim(), idx = p.length > 1 ? p[1].trim() : "";
        if (srv.emp(idx) == null) return srv.expired();
        String[] names = FIELDS.get(menu);
        if (names == null) return srv.fail(FAIL, null, "This section cannot be changed from the app");
        String item = names[0].equals("#") ? p[2].trim() : "";
        boolean added = false;
        if (names[0].equals("#") && st.where("profileFields", "EmployeeIndex", idx, "MenuIndex", menu, "ItemValue", item).isEmpty()) {
            item = "" + Math.max(nextItem(idx, menu), 1);
            added = true;
        }
        JsonObject old = new JsonObject();
        for (int i = 0; i < names.length && i + 2 < p.length - 1; i++) {
            String v = p[i + 2].trim(), label = "lbt_" + names[i];
            if (v.isEmpty() || v.equals("null") || names[i].equals("#") || names[i].equals("UserIndex")) continue;
            JsonObject f = st.first("profileFields", "EmployeeIndex", idx, "MenuIndex", menu, "ItemValue", item, "Label", label);
            JsonObject like = st.first("profileFields", "EmployeeIndex", "", "MenuIndex", menu, "ItemValue", "0", "Label", label);
            if (f == null && added && like != null) { // a new record holds the blank record's fields
                f = st.add("profileFields", obj("EmployeeIndex", idx, "MenuIndex", menu, "ItemValue", item, "Label", label,
                        "Type", or(like, "Type", "Txt"), "Call", s(like, "Call"), "IsEditable", "True"));
            }
            if (f == null || "False".equals(s(f, "IsEditable"))) continue;
            String value = shown(f, v);
            if (value.equals(s(f, "Value"))) continue;
            old.addProperty(label, s(f, "Value"));
            st.set(f, "Value", value);
        }
        if (old.size() == 0) return srv.fail(FAIL, null, added ? "Enter the new entry's details" : "Nothing has changed");
        String today = LocalDate.now().toString();
        st.add("profileChanges", obj("SSIndex", "" + st.nextIndex("profileChanges", "SSIndex"), "EmployeeIndex", idx, "MenuIndex", menu,
                "ItemValue", item, "Old", old, "Added", added ? "1" : "0", "SSFlag", "1", "EnteredOn", today, "UpdatedOn", today));
        return srv.ok("Your change has been saved; send it for approval from Employee Changes", null);
    }

    int nextItem(String idx, String menu) {
        int max = 0;
        for (JsonObject f : st.where("profileFields", "EmployeeIndex", idx, "MenuIndex", menu))
            if (s(f, "ItemValue").matches("\\d+")) max = Math.max(max, Integer.parseInt(s(f, "ItemValue")));
        return max + 1;
    }

    /** The employee's requests that are still entered or in the asked state. */
    Object pending(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        if (e == null) return srv.expired();
        JsonArray a = new JsonArray();
        for (JsonObject c : st.where("profileChanges", "EmployeeIndex", s(e, "EmployeeIndex"))) {
            String flag = s(c, "SSFlag");
            if (!flag.equals("1") && !flag.equals(r.q("FlagStatus"))) continue;
            a.add(obj("EmployeeIndex", s(e, "EmployeeIndex"), "EmployeeName", s(e, "EmployeeName") + " - " + section(c),
                    "EnteredBy", s(e, "EmployeeName"), "EnteredOn", s(c, "EnteredOn"), "ssindex", s(c, "SSIndex"),
                    "Status", STATUS[Integer.parseInt(flag)], "Updated", s(c, "UpdatedOn")));
        }
        return srv.ok("", a);
    }

    String section(JsonObject c) {
        JsonObject menu = st.first("sideMenuItems", "MenuIndex", s(c, "MenuIndex")), moduleMenu = st.first("menus", "MIIndex", s(c, "MenuIndex"));
        return menu != null ? s(menu, "MenuName") : moduleMenu != null ? s(moduleMenu, "MenuName") : "Profile";
    }

    /** The line manager's to-do for a sent (2) or verified (3) change: the changed fields' new values, the old ones in Description. */
    void askManager(JsonObject c) {
        JsonObject e = srv.emp(s(c, "EmployeeIndex")), old = c.getAsJsonObject("Old");
        String lm = s(e, "LineManager"), type = s(c, "SSFlag").equals("2") ? "4" : "5";
        if (srv.emp(lm) == null || st.first("todo", "TypeId", type, "ItemId", s(c, "SSIndex")) != null) return;
        JsonArray details = new JsonArray();
        StringBuilder was = new StringBuilder();
        for (JsonObject f : st.where("profileFields", "EmployeeIndex", s(e, "EmployeeIndex"), "MenuIndex", s(c, "MenuIndex"), "ItemValue", s(c, "ItemValue")))
            if ("1".equals(s(c, "Added")) || old.has(s(f, "Label"))) {
                details.add(obj("Label", s(f, "Label"), "Value", s(f, "Value")));
                if (old.has(s(f, "Label"))) was.append(was.length() == 0 ? "Was: " : " / ").append(s(old, s(f, "Label")));
            }
        st.add("todo", obj("TodoIndex", "" + st.nextIndex("todo", "TodoIndex"), "EmployeeIndex", lm, "Type", type.equals("4") ? "Data Verification" : "Data Approval",
                "TypeId", type, "ItemId", s(c, "SSIndex"), "RequestorIndex", s(e, "EmployeeIndex"), "Title", section(c), "Description",
                was.length() == 0 ? "New entry" : was.toString(), "Date", s(c, "UpdatedOn") + " 09:00:00", "Remarks", "", "Details", details,
                "Table", "profileChanges", "KeyField", "SSIndex", "StatusField", "SSFlag"));
    }

    /** Puts the values the change replaced back (an added record goes). */
    void restore(JsonObject c) {
        JsonObject old = c.getAsJsonObject("Old");
        for (JsonObject f : st.where("profileFields", "EmployeeIndex", s(c, "EmployeeIndex"), "MenuIndex", s(c, "MenuIndex"), "ItemValue", s(c, "ItemValue"))) {
            if ("1".equals(s(c, "Added"))) st.remove("profileFields", f);
            else if (old.has(s(f, "Label"))) st.set(f, "Value", s(old, s(f, "Label")));
        }
    }

    /** The employee sends (1 to 2) or cancels (1 to 5) a change; a line manager's to-do decision goes to ToDo.dataChange first. */
    Object changeFlag(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        Object decided = ToDo.dataChange(srv, r);
        if (decided != null) {
            JsonObject c = st.first("profileChanges", "SSIndex", r.q("SSindex"));
            if (c != null && r.q("SSFlagNew").equals("5")) restore(c);
            if (c != null && r.q("SSFlagNew").equals("3")) askManager(c);
            if (c != null) st.set(c, "UpdatedOn", LocalDate.now().toString());
            return decided;
        }
        JsonObject c = st.first("profileChanges", "SSIndex", r.q("SSindex"), "EmployeeIndex", r.q("EmployeeIndex"));
        String to = r.q("SSFlagNew");
        if (c == null) return srv.fail(FAIL, null, "No such change request");
        if (!s(c, "SSFlag").equals(r.q("SSFlagCurrent")))
            return srv.fail(FAIL, null, "This request is already " + STATUS[Integer.parseInt(s(c, "SSFlag"))].toLowerCase());
        if (!to.matches("[2-5]")) return srv.fail(FAIL, null, "Unknown status " + to);
        if (to.equals("5")) restore(c);
        st.set(c, "SSFlag", to);
        st.set(c, "UpdatedOn", LocalDate.now().toString());
        if (to.equals("2")) askManager(c);
        return srv.ok(to.equals("5") ? "Your request has been cancelled" : "Your request has been " + STATUS[Integer.parseInt(to)].toLowerCase(), null);
    }

    Object delete(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        List<JsonObject> rows = st.where("profileFields", "EmployeeIndex", r.q("EmployeeIndex"), "MenuIndex", r.q("MenuIndex"), "ItemValue", r.q("DIndex"));
        if (r.q("DIndex").isEmpty() || rows.isEmpty()) return srv.fail(FAIL, null, "No such entry");
        rows.forEach(f -> st.remove("profileFields", f));
        return srv.ok("The entry has been deleted", null);
    }

    /** The card shown after scanning an employee's code; details from "employeeDetails". */
    Object scanReport(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        if (e == null) return srv.fail(FAIL, null, "No employee with code " + r.q("EmployeeIndex"));
        JsonObject d = st.first("employeeDetails", "EmployeeIndex", s(e, "EmployeeIndex")), lm = srv.emp(s(e, "LineManager"));
        JsonObject detail = obj("EmployeeIndex", s(e, "EmployeeIndex"), "EmployeeId", s(e, "EmployeeIndex"), "EmployeeName", s(e, "EmployeeName"),
                "Email", s(e, "Email"), "Designation", s(e, "Designation"), "Grade", s(e, "Grade"), "NewNIC", s(e, "NIC"),
                "Cellno", s(e, "CellNo"), "LMName", s(lm, "EmployeeName"));
        for (String f : new String[]{"DepartmentName", "Unit", "BusinessUnit", "EmploymentType", "ServiceStatus", "DOJ", "ServiceConfirmationDate"})
            detail.addProperty(f, s(d, f));
        return srv.ok("", obj("employeeDetail", detail, "employeePicture", obj("Document", "")));
    }
}

// Stand-in HR server's start-up and onboarding endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static hrserver.HrServer.*;
import static hrserver.Store.s;

/**
 * Server list, labels, languages, device activation (code, OTP route, directory sign-in), login,
 * OTP, password recovery and change, profile, dashboard, menus, side menu, countries and GDPR.
 * Devices live in the "devices" table: DeviceID, EmployeeIndex (who logged in), Otp (pending),
 * OtpDone, FcmId, Version. Menus: Parent 2 = dashboard modules, Parent 0 = add-ons, else the
 * parent menu's MIIndex.
 */
final class Onboarding {
    static final String DASHBOARD = "2", ADDONS = "0";
    static final int UPDATE_REQUIRED = 37;
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
    private final HrServer srv;
    private final Store st;

    private Onboarding(HrServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(HrServer s) {
        Onboarding o = new Onboarding(s);
        int sno = 1;
        for (JsonObject l : o.st.all("labels")) {
            if (!l.has("LanguageIndex")) l.addProperty("LanguageIndex", 1);
            if (!l.has("SNo")) l.addProperty("SNo", "" + sno);
            sno++;
        }
        s.on("ServerList", o::serverList);
        s.on("GetLanguages", r -> s.ok("", rows(o.st.all("languages"), "LanguageIndex", "LanguageName")));
        s.on("GetLabels", r -> s.ok("", rows(o.st.all("labels"), "ControlID", "ControlText", "LanguageIndex", "SNo")));
        s.on("TempRegister", o::tempRegister);
        s.on("VerifyCode", o::verifyCode);
        s.on("GetActiveDirectoryLink", o::adLink);
        s.on("ADSignIn", o::adSignIn);
        s.on("CreateUser", o::login);
        s.on("OTPRegister", o::sendOtp);
        s.on("ForgetPassword", o::forgetPassword);
        s.on("ChangePassword", o::changePassword);
        s.on("GetEmployeeImage", o::profileAnswer);
        s.on("GetDashboard", o::dashboard);
        s.on("GetDashboardMenu", o::menu);
        s.on("GetInnerMenu", o::menu);
        s.on("GetSideMenu", r -> s.emp(r.q("EmployeeIndex")) == null ? s.expired() : s.ok("", o.sideMenu()));
        s.on("EmployeePrivileges", r -> { // the menus' secured settings (MenuSetting rows) as the employee's privileges
            if (s.emp(r.q("EmployeeIndex")) == null) return s.expired();
            JsonArray a = new JsonArray();
            for (JsonObject m : o.st.all("menuSettings"))
                a.add(obj("MenuIndex", s(m, "Menuindex"), "AuthType", s(m, "authtype"), "AuthDesc", s(m, "AuthDesc"), "AuthField", s(m, "AuthField"), "ClientIndex", s(m, "Clientindex")));
            return s.ok("", a);
        });
        s.on("GetCountryProCity", o::countries);
        s.on("Common/ResourceFiles/countrycity.json", r -> s.ok("", o.countryCity())); // the resource file of the travel forms' city picker
        s.on("GDPRAccepted", o::gdpr);
        s.on("Images/*", r -> { // an uploaded file (profile image, news file, MultiFileUpload part: its DocPath), else a 1x1 PNG
            JsonObject a = o.st.first("attachments", "DocPath", r.path);
            return a == null ? PNG : s(a, "Content").getBytes(StandardCharsets.ISO_8859_1);
        });
    }

    /** A JsonObject from name, value pairs (JsonElement, Number, Boolean or text). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? "" : v.toString());
        }
        return o;
    }

    /** The named fields of a row ("" for absent ones). */
    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, row.has(f) ? row.get(f) : new JsonPrimitive(""));
        return o;
    }

    static String or(JsonObject row, String field, String def) {
        return s(row, field).isEmpty() ? def : s(row, field);
    }

    static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** The named fields of each row. */
    static JsonArray rows(List<JsonObject> list, String... fields) {
        JsonArray a = new JsonArray();
        for (JsonObject r : list) a.add(pick(r, fields));
        return a;
    }

    JsonObject project() {
        return st.all("project").get(0);
    }

    JsonObject empByEmail(String email) {
        for (JsonObject e : st.all("employees")) if (!email.isEmpty() && s(e, "Email").equalsIgnoreCase(email)) return e;
        return null;
    }

    JsonObject device(String id) {
        return id.isEmpty() ? null : st.first("devices", "DeviceID", id);
    }

    /** Registers the request's device afresh: no one logged in on it, no OTP. */
    JsonObject registerDevice(Req r) {
        JsonObject d = device(r.q("DeviceID"));
        if (d == null) d = st.add("devices", obj("DeviceID", r.q("DeviceID")));
        for (String f : new String[]{"DeviceType", "DeviceName"}) st.set(d, f, r.q(f));
        st.set(d, "EmployeeIndex", "");
        st.set(d, "Otp", "");
        st.set(d, "OtpDone", "0");
        return d;
    }

    /** null when the project index is this company's, else the failure answer. */
    JsonObject badProject(String index) {
        return index.equals(s(project(), "ProjectIndex")) ? null : srv.fail(FAIL, null, "Unknown project " + index);
    }

    JsonObject notRegistered(String who) {
        return srv.fail(DEVICE_NOT_REGISTERED, null, "This device is not registered" + who + ", activate it first");
    }

    String img(Req r, String path) {
        return path.isEmpty() ? "" : srv.hostUrl(r) + "/" + path;
    }

    JsonObject profile(Req r, JsonObject e) {
        return obj("ImageURL", img(r, s(e, "ImagePath")), "Email", s(e, "Email"), "EmployeeIndex", e.get("EmployeeIndex"),
                "EmployeeName", s(e, "EmployeeName"), "Designation", s(e, "Designation"), "HashPassword", s(e, "HashPassword"));
    }

    static JsonObject myProfile(JsonObject e, String activeDirectory) {
        return obj("ActiveDirectory", activeDirectory, "Email", s(e, "Email"), "EmployeeIndex", s(e, "EmployeeIndex"),
                "EmployeeName", s(e, "EmployeeName"), "isAuthenticate", "1");
    }

    Object serverList(Req r) {
        JsonObject bad = badProject(r.q("ProjectIndex")), p = project();
        if (bad != null) return bad;
        JsonArray a = new JsonArray();
        a.add(obj("ServerIndex", s(p, "ServerIndex"), "ServerName", s(p, "ServerName"), "ServerHostName", srv.hostUrl(r), "ServerPath", "/"));
        return srv.ok("", a);
    }

    Object tempRegister(Req r) {
        JsonObject bad = badProject(r.q("ProjectIndex"));
        if (bad != null) return bad;
        if (r.q("DeviceID").isEmpty()) return srv.fail(FAIL, null, "Device id is required");
        registerDevice(r);
        return srv.answer(OK, "lbt_DeviceRegistered", "Device has been registered", null);
    }

    /** An activation code (portal or directory) registers the device; otherwise Code is the pending OTP. */
    Object verifyCode(Req r) {
        String code = r.q("Code");
        JsonObject bad = badProject(r.q("ProjectIndex")), c = null;
        if (bad != null) return bad;
        for (JsonObject x : st.all("codes")) if (s(x, "Code").equalsIgnoreCase(code)) c = x;
        if (c != null) {
            if (r.q("DeviceID").isEmpty()) return srv.fail(FAIL, null, "Device id is required");
            JsonObject d = registerDevice(r), e = srv.emp(s(c, "EmployeeIndex"));
            st.set(d, "OtpDone", "1");
            if (e != null) st.set(d, "EmployeeIndex", s(e, "EmployeeIndex"));
            return srv.answer(OK, "lbt_DeviceRegistered", "Device has been registered", myProfile(e, or(c, "ActiveDirectory", "0")));
        }
        JsonObject d = device(r.q("DeviceID"));
        if (d == null || s(d, "Otp").isEmpty()) return srv.fail(FAIL, null, "Invalid activation code " + code);
        if (!s(d, "Otp").equals(code)) return srv.fail(FAIL, null, "The verification code is not correct");
        st.set(d, "Otp", "");
        st.set(d, "OtpDone", "1");
        return srv.ok("Your device has been verified", myProfile(srv.emp(s(d, "EmployeeIndex")), "0"));
    }

    Object adLink(Req r) {
        JsonObject e = empByEmail(r.q("Email"));
        if (e == null) return srv.fail(INVALID_EMAIL, null, "No employee is registered with email " + r.q("Email"));
        JsonArray a = new JsonArray();
        a.add(obj("WebLink", srv.hostUrl(r) + "/ADSignIn?EmployeeIndex=" + s(e, "EmployeeIndex")));
        return srv.ok("", a);
    }

    /** The directory sign-in page the link opens: shows a code that activates the device for this employee. */
    Object adSignIn(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        if (e == null) return srv.notUser();
        String code = "DCBL" + s(project(), "ServerIndex") + "AD" + s(e, "EmployeeIndex");
        if (st.first("codes", "Code", code) == null)
            st.add("codes", obj("Code", code, "ActiveDirectory", "1", "EmployeeIndex", s(e, "EmployeeIndex")));
        return ("<html><body>Signed in as " + s(e, "EmployeeName") + ". Activation code: <b>" + code + "</b></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** CreateUser: EmailID is an email or an employee index. */
    Object login(Req r) {
        JsonObject bad = badProject(r.b("ProjectIndex")), d = device(r.b("DeviceID"));
        if (bad != null) return bad;
        if (d == null) return notRegistered("");
        String id = r.b("EmailID");
        JsonObject e = id.contains("@") ? empByEmail(id) : srv.emp(id);
        if (e == null || !s(e, "Password").equals(r.b("Password"))) return srv.notUser();
        st.set(d, "EmployeeIndex", s(e, "EmployeeIndex"));
        st.set(d, "KeepMeLogin", r.b("KeepMeLogin"));
        return srv.answer(OK, "lbt_LoginSuccessful", "Login successful", profile(r, e));
    }

    /** OTPRegister: "sends" the employee's OTP (their Otp field) for the device they logged in on. */
    Object sendOtp(Req r) {
        JsonObject d = device(r.q("DeviceID")), e = srv.emp(r.q("EmployeeIndex"));
        String server = r.q("ServerIndex");
        if (d == null) return notRegistered("");
        if (e == null || !s(d, "EmployeeIndex").equals(s(e, "EmployeeIndex"))) return srv.notUser();
        if (!server.isEmpty() && !server.equals(s(project(), "ServerIndex"))) return srv.fail(FAIL, null, "Unknown server " + server);
        st.set(d, "Otp", s(e, "Otp"));
        System.err.println("hrserver: OTP for employee " + s(e, "EmployeeIndex") + " on device " + s(d, "DeviceID") + ": " + s(e, "Otp"));
        return srv.ok("A verification code has been sent to " + s(e, "CellNo").replaceAll("\\d(?=\\d{2})", "*"), profile(r, e));
    }

    Object forgetPassword(Req r) {
        JsonObject e = empByEmail(r.q("Email"));
        String nic = r.q("NewNIC").replaceAll("\\D", ""), cell = r.q("CellNo").replaceAll("\\D", "");
        if (e == null) return srv.fail(INVALID_EMAIL, null, "No employee is registered with email " + r.q("Email"));
        if (!nic.isEmpty() && !nic.equals(s(e, "NIC").replaceAll("\\D", ""))
                || !cell.isEmpty() && !cell.equals(s(e, "CellNo").replaceAll("\\D", "")))
            return srv.fail(FAIL, null, "The NIC or phone number does not match our records");
        String temp = "Reset@" + s(e, "EmployeeIndex");
        st.set(e, "Password", temp);
        System.err.println("hrserver: temporary password for " + s(e, "Email") + ": " + temp);
        return srv.fail(FORGOT_PASSWORD, null, "A temporary password has been sent to " + s(e, "Email")
                + ". Log in with it and set a new password.");
    }

    Object changePassword(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        String pass = r.q("NewPassword");
        if (e == null) return srv.notUser();
        if (pass.isEmpty()) return srv.fail(FAIL, "lbt_Mandatoryfield", "Mandatory field");
        if (!pass.equals(r.q("ConfirmPassword"))) return srv.fail(FAIL, null, "The passwords do not match");
        st.set(e, "Password", pass);
        return srv.ok("Your password has been changed", null);
    }

    Object profileAnswer(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        return e == null ? srv.notUser() : srv.ok("Welcome, " + s(e, "EmployeeName"), profile(r, e));
    }

    Object gdpr(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        if (e == null) return srv.notUser();
        st.set(e, "EmpGdprStatus", "1");
        return srv.ok("Thank you, your consent has been recorded", null);
    }

    Object countries(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        return srv.ok("", countryCity());
    }

    /** The countries, their cities (each with its country's name) and provinces, from the tables. */
    JsonArray countryCity() {
        JsonArray cities = new JsonArray(), body = new JsonArray();
        for (JsonObject c : st.all("cities")) {
            JsonObject o = pick(c, "CityIndex", "CityName", "CountryIndex");
            o.addProperty("Countryname", s(st.first("countries", "CountryIndex", s(c, "CountryIndex")), "Countryname"));
            cities.add(o);
        }
        body.add(obj("Country", rows(st.all("countries"), "CountryIndex", "Countryname"), "City", cities,
                "Provience", rows(st.all("provinces"), "CountryIndex", "ProvinceIndex", "ProvinceName")));
        return body;
    }

    /** GetDashboardMenu and GetInnerMenu: the menus under ModuleIndex as DashboardDT rows. */
    Object menu(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        JsonObject parent = st.first("menus", "MIIndex", r.q("ModuleIndex"));
        JsonArray a = new JsonArray();
        for (JsonObject m : st.where("menus", "Parent", r.q("ModuleIndex")))
            a.add(obj("MenuName", s(m, "MenuName"), "ImageURL", s(m, "ImageURL"), "MenuIndex", m.get("MIIndex"),
                    "ColorCode", or(m, "ColorCode", s(parent, "ColorCode")), "IsOpenInWebView", or(m, "IsOpenInWebView", "0")));
        return srv.ok("", a);
    }

    /** A menu with its inner menus (depth levels below it), in the dashboard's JSON names. */
    JsonObject menuTree(JsonObject m, String color, int depth) {
        String mi = s(m, "MIIndex"), c = or(m, "ColorCode", color);
        JsonObject o = obj("MIIndex", m.get("MIIndex"), "MenuName", s(m, "MenuName"), "ColorCode", c, "ImageURL", s(m, "ImageURL"),
                "IsOpenInWebView", or(m, "IsOpenInWebView", "0"), "NextModuleIndex", Integer.parseInt(or(m, "NextModuleIndex", "0")));
        if (depth > 0) {
            JsonArray inner = new JsonArray();
            for (JsonObject i : st.where("menus", "Parent", mi)) inner.add(menuTree(i, c, depth - 1));
            o.add("Innermenus", inner);
        }
        return o;
    }

    JsonArray menus(String parent, boolean addons) {
        JsonArray a = new JsonArray();
        for (JsonObject m : st.where("menus", "Parent", parent)) {
            JsonObject o = menuTree(m, "", addons ? 1 : 2);
            o.add("MenuSetting", arr(st.where("menuSettings", "Menuindex", s(m, "MIIndex"))));
            if (addons) o.addProperty("ShowChatIcons", "1".equals(s(m, "ShowChatIcons")));
            a.add(o);
        }
        return a;
    }

    JsonArray sideMenu() {
        JsonArray a = new JsonArray();
        for (JsonObject c : st.all("sideMenu")) {
            JsonArray items = new JsonArray();
            for (JsonObject i : st.where("sideMenuItems", "ClassIndex", s(c, "ClassIndex"))) {
                JsonObject o = pick(i, "ImageURL", "MenuIndex", "MenuName");
                o.addProperty("IsOpenInWebView", or(i, "IsOpenInWebView", "0"));
                items.add(o);
            }
            JsonObject o = pick(c, "ClassImageURL", "ClassIndex", "ClassName");
            o.add("ClassMenu", items);
            a.add(o);
        }
        return a;
    }

    /** Rows of table meant for everyone (no EmployeeIndex) or for this employee. */
    static List<JsonObject> mine(Store st, String table, String idx) {
        List<JsonObject> out = st.where(table, "EmployeeIndex", idx);
        out.addAll(st.where(table, "EmployeeIndex", ""));
        return out;
    }

    /** True when dotted version v is below min (an empty min asks for none). */
    static boolean older(String v, String min) {
        String[] a = v.split("\\."), b = min.split("\\.");
        for (int i = 0; !min.isEmpty() && i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0, y = i < b.length && b[i].matches("\\d+") ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    /**
     * GetDashboard: only for the employee logged in on this device (a device the server has logged
     * out: session expired); an app Version below the project's MinAppVersion gets code 37.
     * Keeps FcmId and Version.
     */
    Object dashboard(Req r) {
        JsonObject bad = badProject(r.q("ProjectIndex")), e = srv.emp(r.q("EmployeeIndex")), d = device(r.q("DeviceID")), p = project();
        if (bad != null) return bad;
        if (e != null && d != null && s(d, "EmployeeIndex").isEmpty()) return srv.expired();
        if (e == null || d == null || !s(d, "EmployeeIndex").equals(s(e, "EmployeeIndex")))
            return notRegistered(" for employee " + r.q("EmployeeIndex"));
        if (older(r.q("Version"), s(p, "MinAppVersion")))
            return srv.fail(UPDATE_REQUIRED, null, "Please update the app: version <b>" + s(p, "MinAppVersion") + "</b> is required");
        st.set(d, "FcmId", r.q("FcmId"));
        st.set(d, "Version", r.q("Version"));
        String idx = s(e, "EmployeeIndex"), logo = s(p, "LogoPath"), today = LocalDate.now().toString();
        int hour = LocalTime.now().getHour();

        JsonArray fences = new JsonArray(), news = new JsonArray(), clients = new JsonArray();
        for (JsonObject f : mine(st, "fences", idx))
            fences.add(pick(f, "FenceNo", "LocationIndex", "LocationName", "P1Lat", "P1Long", "P2Lat", "P2Long", "Radius", "IsDefaultLocation"));
        clients.add(obj("ClientIndex", p.get("ClientIndex"), "ClientName", s(p, "ClientName")));
        JsonObject employee = obj("DefaultCurrency", s(p, "DefaultCurrency"), "IsAutoAttendanceEnable", or(e, "IsAutoAttendanceEnable", "0"),
                "DocCategory", "", "DocExt", "png", "DocName", idx + ".png", "DocPath", s(e, "ImagePath"), "Document", "",
                "EmployeeIndex", idx, "EmployeeName", s(e, "EmployeeName"), "Grade", s(e, "Grade"), "ImageCategory", "",
                "ImageUrl", img(r, s(e, "ImagePath")), "EmployeeType", s(e, "EmployeeType"), "PositionName", s(e, "Designation"),
                "HashPassword", s(e, "HashPassword"), "EmployeeFence", fences, "EmployeeRoster", Attendance.week(st, idx),
                "EmployeeGDPR", obj("ClientIndex", s(p, "ClientIndex"), "EmpGdprStatus", s(e, "EmpGdprStatus"),
                        "GdprIndex", s(p, "GdprIndex"), "GdprText", s(p, "GdprText")),
                "EmployeeBUClientWise", new JsonArray(), "EmployeeClients", clients);
        JsonObject title = obj(
                "Clientlogo", obj("ClientIndex", p.get("ClientIndex"), "DocExt", "png", "DocName", logo.replaceAll(".*/", ""),
                        "DocPath", logo, "Document", "", "ImageUrl", img(r, logo)),
                "Employee", employee,
                "Title", obj("ServerTime", LocalDateTime.now().withNano(0).toString(), "Title", s(p, "ClientName"),
                        "Greatings", (hour < 12 ? "Good Morning" : hour < 17 ? "Good Afternoon" : "Good Evening") + ", "
                                + s(e, "EmployeeName").split(" ")[0], "AppVersion", r.q("Version")),
                "AppSetting", obj("appMisleniousRights", arr(mine(st, "rights", idx)), "appThemes", arr(st.all("themes"))));

        for (JsonObject n : st.all("news")) {
            String end = s(n, "NewsEndDate"), creator = s(n, "CreatorEmployeeIndex");
            if (!end.isEmpty() && end.compareTo(today) < 0) continue;
            JsonObject o = pick(n, "NewsIndex", "ChannelIndex", "ChannelName", "CreatedDate", "CreatorEmployeeIndex", "NewsDesc",
                    "NewsEndDate", "NewsHeading");
            JsonObject c = srv.emp(creator);
            o.add("NewImages", arr(st.where("newsImages", "NewsIndex", s(n, "NewsIndex"))));
            o.addProperty("MappingTitle", s(n, "ChannelName"));
            o.addProperty("NewsStatusDesc", or(n, "NewsStatusDesc", "Active"));
            o.addProperty("IsDeleteAble", idx.equals(creator) ? "1" : "0");
            o.addProperty("CreatorName", s(c, "EmployeeName"));
            o.addProperty("CreatorImage", s(c, "ImagePath"));
            news.add(o);
        }
        // To-do counts: rows of "todo" (EmployeeIndex = who must act, Type, TypeId) grouped by Type.
        Map<String, JsonObject> todo = new LinkedHashMap<>();
        for (JsonObject t : st.where("todo", "EmployeeIndex", idx)) {
            JsonObject g = todo.computeIfAbsent(s(t, "Type"), k -> obj("TypeCount", "0", "type", k, "typeid", s(t, "TypeId"), "IsInWebView", "0"));
            g.addProperty("TypeCount", "" + (Integer.parseInt(s(g, "TypeCount")) + 1));
        }
        JsonArray todos = new JsonArray(), modules = new JsonArray(), body = new JsonArray();
        todo.values().forEach(todos::add);
        modules.add(obj("menuDetails", menus(DASHBOARD, false)));
        body.add(obj("Title", title, "News", news, "Todo", todos, "sideMenu", sideMenu(), "MainModules", modules,
                "Addons", obj("Menus", menus(ADDONS, true))));
        return srv.ok("", body);
    }
}

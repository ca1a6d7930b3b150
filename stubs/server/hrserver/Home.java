// Stand-in HR server's home, side-menu and settings endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static hrserver.HrServer.*;
import static hrserver.Store.s;

/**
 * Side-menu options (password, hash pin, notifications, deactivation), the hash pin check and its
 * reset by OTP, knowledge and policy documents, app settings and feedback. Tables: "knowledge"
 * (ID, KHType 1 = policies / 2 = knowledge, DocumentName, Description), "settings" (SettingIndex,
 * SettingName, DefaultValue), "settingValues" and "feedback" (rows written by the app). An
 * employee's hash pin is HashPin; HashPassword "1" says one is set; HashOtp a pending reset code.
 * Screen rights are the dashboard modules.
 */
final class Home {
    static final int HASH_VERIFIED = 12, EMPLOYEE_NOT_FOUND = 6;
    private final HrServer srv;
    private final Store st;

    private Home(HrServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(HrServer s) {
        Home h = new Home(s);
        s.on("sideMenuChangeOption", h::option);
        s.on("HashVerify", h::verifyHash);
        s.on("OtpHashPassword", h::hashOtp);
        s.on("ResetHashPassword", h::resetHash);
        s.on("GetKnowledgeandHelp", h::knowledge);
        s.on("DownloadPolicy.ashx", h::document);
        s.on("GetAppSetting", h::settings);
        s.on("PostFeedbackForm", h::feedback);
        s.on("GetEmpScreenRights", h::rights);
    }

    /** Body Parameters "employee|project|option|values...|signature". */
    Object option(Req r) {
        String[] p = r.b("Parameters").split("\\|", -1);
        JsonObject e = p.length > 3 ? srv.emp(p[0]) : null;
        if (e == null) return srv.notUser();
        switch (p[2]) {
            case "49":
                if (!s(e, "Password").equals(p[5])) return srv.fail(FAIL, null, "The current password is not correct");
                st.set(e, "Password", p[4]);
                return srv.ok("Your password has been changed", null);
            case "67":
                if (!s(e, "HashPin").equals(p[5])) return srv.fail(FAIL, null, "The current hash pin is not correct");
            case "68":
                if (p[4].trim().length() < 4) return srv.fail(FAIL, null, "The hash pin needs at least 4 digits");
                st.set(e, "HashPin", p[4].trim());
                st.set(e, "HashPassword", "1");
                return srv.ok("Your hash pin has been saved", null);
            case "51":
                JsonObject d = st.first("devices", "DeviceID", p[4]);
                if (d != null) st.set(d, "NotificationsOff", p[3]);
                return srv.ok("1".equals(p[3]) ? "Notifications are off" : "Notifications are on", null);
            case "52":
                JsonObject dev = st.first("devices", "DeviceID", p[4]);
                if (dev != null) st.remove("devices", dev);
                return srv.ok("This device has been deactivated", null);
            default:
                return srv.fail(FAIL, null, "Unknown option " + p[2]);
        }
    }

    Object verifyHash(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        if (e == null) return srv.notUser();
        if (!"1".equals(s(e, "HashPassword"))) return srv.fail(FAIL, null, "Create your hash pin first");
        return s(e, "HashPin").equals(r.q("Password")) ? srv.answer(HASH_VERIFIED, null, "Hash pin verified", null)
                : srv.fail(FAIL, null, "The hash pin is not correct");
    }

    /** Sends a reset code (the employee's OTP) to the registered email. */
    Object hashOtp(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        if (e == null) return srv.notUser();
        st.set(e, "HashOtp", s(e, "Otp"));
        System.err.println("hrserver: hash pin reset code for " + s(e, "Email") + ": " + s(e, "Otp"));
        return srv.ok("A code has been sent to " + s(e, "Email"), null);
    }

    /** Password is the reset code: the pin is cleared, the app asks for a new one next time. */
    Object resetHash(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        if (e == null) return srv.notUser();
        if (s(e, "HashOtp").isEmpty() || !s(e, "HashOtp").equals(r.q("Password")))
            return srv.fail(FAIL, null, "The code is not correct");
        st.set(e, "HashOtp", "");
        st.set(e, "HashPin", "");
        st.set(e, "HashPassword", "0");
        return srv.ok("Your hash pin has been reset", null);
    }

    Object knowledge(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.notUser();
        return srv.ok("", Onboarding.rows(st.where("knowledge", "KHType", r.q("KHType")), "ID", "DocumentName", "Description"));
    }

    /** The document (a PDF naming it) of knowledge row MIndex. */
    Object document(Req r) {
        JsonObject k = st.first("knowledge", "ID", r.q("MIndex"));
        if (srv.emp(r.q("PolicyNumber")) == null || k == null) return srv.fail(NOT_FOUND, null, "No document " + r.q("MIndex"));
        return LeaveExpensePay.pdf(List.of(s(k, "DocumentName"), s(k, "Description")));
    }

    /** Settings with this employee's values (else the default). */
    Object settings(Req r) {
        String idx = r.q("EmployeeIndex");
        if (srv.emp(idx) == null) return srv.notUser();
        JsonArray a = new JsonArray();
        for (JsonObject x : st.all("settings")) {
            JsonObject v = st.first("settingValues", "EmployeeIndex", idx, "SettingIndex", s(x, "SettingIndex"));
            a.add(Onboarding.obj("DefaultValue", s(x, "DefaultValue"), "EmployeeIndex", idx, "ProjectIndex", r.q("ProjectIndex"),
                    "SettingIndex", s(x, "SettingIndex"), "SettingName", s(x, "SettingName"),
                    "SettingUserValues", v == null ? s(x, "DefaultValue") : s(v, "Value")));
        }
        return srv.ok("", a);
    }

    /** The screens an employee may open: the dashboard modules (menus under Parent 2). */
    Object rights(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.fail(EMPLOYEE_NOT_FOUND, null, "Employee not found");
        JsonArray a = new JsonArray();
        for (JsonObject m : st.where("menus", "Parent", Onboarding.DASHBOARD)) a.add(Onboarding.obj("ScreenIndex", s(m, "MIIndex")));
        return srv.ok("", a);
    }

    Object feedback(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.notUser();
        if (r.q("Rating").isEmpty()) return srv.fail(FAIL, "lbt_Mandatoryfield", "Mandatory field");
        st.add("feedback", Onboarding.obj("EmployeeIndex", r.q("EmployeeIndex"), "Rating", r.q("Rating"), "Text", r.q("Text"),
                "DeviceID", r.q("DeviceID")));
        return srv.ok("Thank you for your feedback", null);
    }
}

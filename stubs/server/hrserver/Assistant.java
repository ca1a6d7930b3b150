// Stand-in HR server's assistant and portal endpoints, and a stand-in for Dialogflow's Sessions service (gRPC) on this machine.
package hrserver;

import com.google.cloud.dialogflow.v2.DetectIntentRequest;
import com.google.cloud.dialogflow.v2.DetectIntentResponse;
import com.google.cloud.dialogflow.v2.QueryResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.protobuf.Struct;
import com.google.protobuf.Value;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.ServerCalls;

import static hrserver.HrServer.*;
import static hrserver.Onboarding.obj;
import static hrserver.Store.s;

/**
 * DecibelAssistant (POST, body Get Post Miname Employeeindex Fromdate Todate Value1-3 Signature): the data the
 * assistant asked for, as "MoreDetails" groups of Key/Value rows (the keys the app's assistant views read); every
 * question is kept ("assistantRequests"). Modules answered, from the rows the module's own screen answers from:
 * leave_balance (leaveTypes, leaveOpening and approved "leaves" of the employee), payslip ("payslips" of the months in
 * Fromdate..Todate, yyyy/MM/dd), attendance ("attendance" punches, "shifts" and "legends": each day of the period up to
 * today), EMPLOYEE_ROSTER (the employee's "shifts" row on each day of the period), tax_summary (the "taxYears" row of
 * the period's year; the app downloads its summary), pf_balance ("pf" and approved PF "loans"), COMPANY_LOAN (company
 * "loans" with "loanTypes"), job_detail ("employees" and "employeeDetails"). A module with no rows for the employee and
 * the period (EMPLOYEE_GRATUITY: none held) is answered "No data for" the module.
 * GetAuthentication (EmployeeIndex email MIIndex ToDoType): signs the employee in to the web portal page of a menu
 * ("portalSessions") and answers its URL, Portal?Session=n, a page naming the menu and the employee.
 * Dialogflow: the assistant's intents ("assistantIntents": Phrases "a|b", Module, Reply, Period "1" when the
 * intent has a date period: the month the query names, "November 2026", else this month), matched on the query
 * text; start(srv, port) serves them over plain gRPC.
 */
public final class Assistant {
    private Assistant() {
    }

    static void register(HrServer s) {
        Store st = s.store;
        LeaveExpensePay leave = new LeaveExpensePay(s);
        Benefits benefits = new Benefits(s);
        s.on("DecibelAssistant", r -> {
            JsonObject e = s.emp(r.b("Employeeindex"));
            if (e == null) return s.expired();
            String m = r.b("Miname"), idx = s(e, "EmployeeIndex");
            st.add("assistantRequests", obj("EmployeeIndex", r.b("Employeeindex"), "Module", m,
                    "FromDate", r.b("Fromdate"), "ToDate", r.b("Todate")));
            LocalDate from = day(r.b("Fromdate")), to = day(r.b("Todate"));
            JsonArray groups = new JsonArray();
            switch (m) {
                case "leave_balance":
                    for (JsonObject t : st.all("leaveTypes")) {
                        String type = s(t, "LeaveType");
                        // The Leave screen's balance (GetLeaveBalance): approved leaves, a line manager's to-do approval included.
                        double open = leave.opening(idx, type), availed = leave.leaveDays(idx, type, "2");
                        group(groups, "Leave Description", s(t, "LeaveTypeDescription"), "Opening", fmt(open), "Allowed", fmt(num(s(t, "Days"))),
                                "Availed", fmt(availed), "deducted", "Not Applicable", "Encashed", "0", "Balance", fmt(open + num(s(t, "Days")) - availed));
                    }
                    break;
                case "payslip": // PayrollMonth's pay slips of the months in the period
                    for (JsonObject p : st.where("payslips", "EmployeeIndex", idx)) {
                        YearMonth ym = YearMonth.parse(s(p, "Month") + " " + s(p, "Year"), DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
                        if (from != null && to != null && !ym.atEndOfMonth().isBefore(from) && !ym.atDay(1).isAfter(to))
                            group(groups, "MonthlySalary", s(p, "MonthlySalary"), "TotalAddition", s(p, "TotalAddition"), "TotalDeduction", s(p, "TotalDeduction"),
                                    "NetSalary", s(p, "NetSalary"), "IPMindex", s(p, "PayrollId"));
                    }
                    break;
                case "attendance": // AttendenceLogByDate's days: the punches, else Off at weekends and Absent, up to today
                    JsonObject shift = st.first("shifts", "Employeeindex", idx);
                    for (LocalDate d = from; d != null && to != null && !d.isAfter(to) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                        JsonObject p = st.first("attendance", "EmployeeIndex", idx, "AtDate", d.toString());
                        String status = p != null ? (shift != null && LocalDateTime.parse(s(p, "PunchIn"), Attendance.DEVICE).toLocalTime()
                                .isAfter(LocalTime.parse(s(shift, "TimeIn"))) ? "Late" : "On Time")
                                : d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY ? "Off" : "Absent";
                        group(groups, "Date", d.format(Attendance.DAY) + " 12:00:00 AM", "PunchIn", s(p, "PunchIn"), "PunchOut", s(p, "PunchOut"),
                                "PunchInFence", s(p, "PunchInFence"), "PunchOutFence", s(p, "PunchOutFence"), "RosterCode", status,
                                "ColorCode", s(st.first("legends", "LegendName", status), "LegendColor"));
                    }
                    break;
                case "EMPLOYEE_ROSTER": // the employee's shift (GetEmpRoster's rows) on each day of the period
                    JsonObject sh = st.first("shifts", "Employeeindex", idx);
                    for (LocalDate d = from; sh != null && d != null && to != null && !d.isAfter(to); d = d.plusDays(1))
                        group(groups, "dt", d.format(Attendance.DAY), "TimeIn", s(sh, "TimeIn"), "TimeOUT", s(sh, "TimeOUT"));
                    break;
                case "tax_summary": // the tax year of the period (AssesmentYear); the app downloads its summary
                    JsonObject taxYear = from == null ? null : st.first("taxYears", "Description", "" + from.getYear());
                    if (taxYear != null) group(groups, "Description", s(taxYear, "Description"), "AssessmentYear", s(taxYear, "AssessmentYear"));
                    break;
                case "pf_balance": // GetPFBalance's totals
                    JsonObject pf = st.first("pf", "EmployeeIndex", idx);
                    if (pf != null) group(groups, "PF Permanent Withdrawal", "" + benefits.withdrawn(idx, "1"), "PF Temporary Withdrawal",
                            "" + benefits.withdrawn(idx, "2"), "PF Temporary Withdrawal Recovery", "0", "Rate", s(pf, "Rate"), "Total PF", "" + benefits.pfAvailable(idx));
                    break;
                case "COMPANY_LOAN": // Loan_GetEmpLoanHistory's company loans (LoanCat 1)
                    for (JsonObject l : st.where("loans", "EmployeeIndex", idx, "LoanCat", "1"))
                        group(groups, "LoanType", s(st.first("loanTypes", "LoanType", s(l, "LoanType")), "LoanDescription"), "TotalAmount", s(l, "Amount"),
                                "LoanNo", s(l, "LoanNo"), "LoanStatus", Benefits.STATUS[Integer.parseInt(s(l, "LRStatus"))]);
                    break;
                case "job_detail": // the employee card's job fields (employeeDetail)
                    JsonObject job = st.first("employeeDetails", "EmployeeIndex", idx);
                    if (job != null) group(groups, "Designation", s(e, "Designation"), "Grade", s(e, "Grade"), "Department", s(job, "DepartmentName"),
                            "Unit", s(job, "Unit"), "Employment Type", s(job, "EmploymentType"), "Service Status", s(job, "ServiceStatus"), "Date of Joining", s(job, "DOJ"));
                    break;
            }
            if (groups.size() == 0) return s.fail(FAIL, null, "No data for " + m);
            // the pay slip, attendance and tax summary PDFs are served (FileTransfer.ashx)
            return s.ok("", obj("IsDownloadable", m.matches("payslip|attendance|tax_summary"), "MsgIfAny", "", "Type", m, "MoreDetails", groups));
        });
        s.on("GetAuthentication", r -> {
            JsonObject e = s.emp(r.q("EmployeeIndex"));
            if (e == null) return s.expired();
            JsonObject m = st.first("menus", "MIIndex", r.q("MIIndex"));
            if (m == null || !s(m, "IsOpenInWebView").equals("1")) return s.fail(FAIL, null, "This menu has no portal page");
            String n = "" + st.nextIndex("portalSessions", "Session");
            st.add("portalSessions", obj("Session", n, "EmployeeIndex", r.q("EmployeeIndex"), "MIIndex", r.q("MIIndex")));
            return s.ok("", obj("URL", s.hostUrl(r) + "/Portal?Session=" + n));
        });
        s.on("Portal", r -> {
            JsonObject p = st.first("portalSessions", "Session", r.q("Session"));
            if (p == null) return s.fail(FAIL, null, "Not signed in to the portal");
            return ("<html><body><h1>" + s(st.first("menus", "MIIndex", s(p, "MIIndex")), "MenuName") + "</h1><p>"
                    + s(s.emp(s(p, "EmployeeIndex")), "EmployeeName") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        });
    }

    /** One "Details" group of Key/Value rows from key, value pairs. */
    static void group(JsonArray groups, String... kv) {
        JsonArray details = new JsonArray();
        for (int i = 0; i < kv.length; i += 2) details.add(obj("Key", kv[i], "Value", kv[i + 1]));
        groups.add(obj("Details", details));
    }

    /** The app's yyyy/MM/dd date; null when it is none. */
    static LocalDate day(String v) {
        try {
            return LocalDate.parse(v, DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        } catch (DateTimeParseException ex) {
            return null;
        }
    }

    static double num(String v) {
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static String fmt(double v) {
        return String.format(Locale.ENGLISH, "%.1f", v);
    }

    /** The stand-in for Dialogflow's Sessions service (kept apart: only it needs gRPC and the Dialogflow classes). */
    public static final class Dialogflow {
        private Dialogflow() {
        }

        /** Serves Sessions.DetectIntent of Dialogflow v2 on the loopback (port 0 = any free one); stop() it when done. */
        public static Server start(HrServer srv, int port) throws IOException {
            MethodDescriptor<DetectIntentRequest, DetectIntentResponse> detect = MethodDescriptor.<DetectIntentRequest, DetectIntentResponse>newBuilder()
                    .setType(MethodDescriptor.MethodType.UNARY)
                    .setFullMethodName(MethodDescriptor.generateFullMethodName("google.cloud.dialogflow.v2.Sessions", "DetectIntent"))
                    .setRequestMarshaller(ProtoUtils.marshaller(DetectIntentRequest.getDefaultInstance()))
                    .setResponseMarshaller(ProtoUtils.marshaller(DetectIntentResponse.getDefaultInstance())).build();
            ServerServiceDefinition service = ServerServiceDefinition.builder("google.cloud.dialogflow.v2.Sessions")
                    .addMethod(detect, ServerCalls.asyncUnaryCall((req, out) -> {
                        out.onNext(detectIntent(srv.store, req));
                        out.onCompleted();
                    })).build();
            return NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", port)).addService(service).build().start();
        }

        /** The first intent one of whose phrases the query holds, else the fallback intent (no phrases). */
        static DetectIntentResponse detectIntent(Store st, DetectIntentRequest req) {
            String text = req.getQueryInput().getText().getText().toLowerCase(Locale.ENGLISH);
            JsonObject hit = null;
            for (JsonObject i : st.all("assistantIntents")) {
                for (String phrase : s(i, "Phrases").split("\\|")) {
                    if (hit == null && !phrase.isEmpty() && text.contains(phrase.toLowerCase(Locale.ENGLISH))) hit = i;
                }
            }
            if (hit == null) hit = st.first("assistantIntents", "Phrases", "");
            Struct.Builder p = Struct.newBuilder();
            if (!s(hit, "Module").isEmpty()) p.putFields("decibelModule", Value.newBuilder().setStringValue(s(hit, "Module")).build());
            if (s(hit, "Period").equals("1")) {
                LocalDate first = LocalDate.now().withDayOfMonth(1);
                Matcher month = Pattern.compile("([a-z]+),? (\\d{4})").matcher(text);
                while (month.find()) {
                    try {
                        first = YearMonth.parse(month.group(1) + " " + month.group(2), new DateTimeFormatterBuilder().parseCaseInsensitive()
                                .appendPattern("MMMM yyyy").toFormatter(Locale.ENGLISH)).atDay(1);
                    } catch (DateTimeParseException e) {
                        // not a month's name
                    }
                }
                p.putFields("date-period", Value.newBuilder().setStructValue(Struct.newBuilder()
                        .putFields("startDate", Value.newBuilder().setStringValue(first + "T00:00:00+05:00").build())
                        .putFields("endDate", Value.newBuilder().setStringValue(first.plusMonths(1).minusDays(1) + "T23:59:59+05:00").build())).build());
            }
            return DetectIntentResponse.newBuilder().setResponseId(req.getSession()).setQueryResult(QueryResult.newBuilder()
                    .setQueryText(req.getQueryInput().getText().getText()).setLanguageCode(req.getQueryInput().getText().getLanguageCode())
                    .setFulfillmentText(s(hit, "Reply")).setParameters(p)).build();
        }
    }
}

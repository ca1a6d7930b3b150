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
import java.time.LocalDate;
import java.util.Locale;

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
 * assistant asked for, as "MoreDetails" groups of Key/Value rows; every question is kept ("assistantRequests").
 * Modules answered: leave_balance (leaveTypes, leaveOpening and approved "leaves" of the employee).
 * GetAuthentication (EmployeeIndex email MIIndex ToDoType): signs the employee in to the web portal page of a menu
 * ("portalSessions") and answers its URL, Portal?Session=n, a page naming the menu and the employee.
 * Dialogflow: the assistant's intents ("assistantIntents": Phrases "a|b", Module, Reply, Period "1" when the
 * intent has a date period), matched on the query text; start(srv, port) serves them over plain gRPC.
 */
public final class Assistant {
    private Assistant() {
    }

    static void register(HrServer s) {
        Store st = s.store;
        LeaveExpensePay leave = new LeaveExpensePay(s);
        s.on("DecibelAssistant", r -> {
            JsonObject e = s.emp(r.b("Employeeindex"));
            if (e == null) return s.expired();
            st.add("assistantRequests", obj("EmployeeIndex", r.b("Employeeindex"), "Module", r.b("Miname"),
                    "FromDate", r.b("Fromdate"), "ToDate", r.b("Todate")));
            if (!r.b("Miname").equals("leave_balance")) return s.fail(FAIL, null, "No data for " + r.b("Miname"));
            JsonArray groups = new JsonArray();
            for (JsonObject t : st.all("leaveTypes")) {
                String type = s(t, "LeaveType");
                // The Leave screen's balance (GetLeaveBalance): approved leaves, a line manager's to-do approval included.
                double open = leave.opening(s(e, "EmployeeIndex"), type), availed = leave.leaveDays(s(e, "EmployeeIndex"), type, "2");
                JsonArray details = new JsonArray();
                String[] kv = {"Leave Description", s(t, "LeaveTypeDescription"), "Opening", fmt(open), "Allowed", fmt(num(s(t, "Days"))),
                        "Availed", fmt(availed), "deducted", "Not Applicable", "Encashed", "0", "Balance", fmt(open + num(s(t, "Days")) - availed)};
                for (int i = 0; i < kv.length; i += 2) details.add(obj("Key", kv[i], "Value", kv[i + 1]));
                groups.add(obj("Details", details));
            }
            return s.ok("", obj("IsDownloadable", false, "MsgIfAny", "", "Type", "leave_balance", "MoreDetails", groups));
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

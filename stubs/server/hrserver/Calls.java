// Stand-in HR server's voice and video call endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import static hrserver.HrServer.*;
import static hrserver.Onboarding.obj;
import static hrserver.Store.s;

/**
 * Calls within a conversation ("conversations": ConversationId, GroupName, GroupUniqueName, GroupIndex, Members
 * "1001,1002"). CallRecipient starts a call ("calls": CallIndex, ConversationId, InitiatorEmployeeIndex, FcmId,
 * DateAndTime, Status) and rings every other member ("callRecipients": CallIndex, EmployeeIndex, Status "1").
 * RecipientStatusUpdate sets a member's status (1 calling, 2 in a call, 3 rejected, 4 cancelled, 5 removed) on the
 * conversation's latest call. Each change is a "Silent" push for the other members, kept in "pushes"
 * (PushIndex, EmployeeIndex, FcmId of that employee's device, title, body: the JSON the app reads).
 * GetServerTime: the time now, MM/dd/yyyy HH:mm:ss.
 */
final class Calls {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH);

    private Calls() {
    }

    static void register(HrServer s) {
        Store st = s.store;
        s.on("GetServerTime", r -> {
            if (s.emp(r.q("EmployeeIndex")) == null) return s.expired();
            JsonArray a = new JsonArray();
            a.add(obj("DateAndTime", LocalDateTime.now().format(TIME)));
            return s.ok("", a);
        });
        s.on("CallRecipient", r -> {
            String idx = r.q("EmployeeIndex");
            JsonObject e = s.emp(idx), c = st.first("conversations", "ConversationId", r.q("ConversationID"));
            if (e == null) return s.expired();
            if (c == null) return s.fail(FAIL, null, "No such conversation");
            if (!members(c).contains(idx)) return s.fail(FAIL, null, "You are not in this conversation");
            JsonObject call = st.add("calls", obj("CallIndex", "" + st.nextIndex("calls", "CallIndex"), "ConversationId", s(c, "ConversationId"),
                    "InitiatorEmployeeIndex", idx, "FcmId", r.q("FcmId"), "DateAndTime", LocalDateTime.now().format(TIME), "Status", "1"));
            for (String m : members(c)) {
                if (m.equals(idx)) continue;
                st.add("callRecipients", obj("CallIndex", s(call, "CallIndex"), "EmployeeIndex", m, "Status", "1"));
                push(st, m, c, call, "1", s(e, "EmployeeName") + " is calling");
            }
            return s.ok("Calling", null);
        });
        s.on("RecipientStatusUpdate", r -> {
            String idx = r.b("EmployeeIndex"), status = r.b("CallStatus");
            JsonObject e = s.emp(idx), c = st.first("conversations", "ConversationId", r.b("ConversationId"));
            if (e == null) return s.expired();
            List<JsonObject> calls = c == null ? List.of() : st.where("calls", "ConversationId", s(c, "ConversationId"));
            if (calls.isEmpty()) return s.fail(FAIL, null, "No call in this conversation");
            if (!status.matches("[1-5]")) return s.fail(FAIL, null, "Unknown call status " + status);
            JsonObject call = calls.get(calls.size() - 1);
            JsonObject row = idx.equals(s(call, "InitiatorEmployeeIndex")) ? call : st.first("callRecipients", "CallIndex", s(call, "CallIndex"), "EmployeeIndex", idx);
            if (row == null) return s.fail(FAIL, null, "You were not called");
            st.set(row, "Status", status);
            for (String m : members(c)) if (!m.equals(idx)) push(st, m, c, call, status, s(e, "EmployeeName"));
            return s.ok("", null);
        });
    }

    static List<String> members(JsonObject c) {
        return List.of(s(c, "Members").split(","));
    }

    /** What FCM would carry to the employee's device: a data message titled "Silent" with the call in "body". */
    static void push(Store st, String to, JsonObject c, JsonObject call, String status, String msg) {
        JsonObject body = obj("msg", msg, "CallInitiateBy", s(call, "InitiatorEmployeeIndex"), "groupname", s(c, "GroupName"),
                "GroupUniqueName", s(c, "GroupUniqueName"), "GroupIndex", s(c, "GroupIndex"), "ConversationId", s(c, "ConversationId"),
                "CallStatus", status, "DateAndTime", LocalDateTime.now().format(TIME));
        st.add("pushes", obj("PushIndex", "" + st.nextIndex("pushes", "PushIndex"), "EmployeeIndex", to,
                "FcmId", s(st.first("devices", "EmployeeIndex", to), "FcmId"), "title", "Silent", "body", body.toString()));
    }
}

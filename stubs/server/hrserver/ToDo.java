// Stand-in HR server's to-do, activity history and survey endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import static hrserver.HrServer.*;
import static hrserver.Onboarding.obj;
import static hrserver.Onboarding.pick;
import static hrserver.Store.s;

/**
 * To-do table "todo" holds the PENDING approvals only, one row per request and approver (other modules add rows
 * of this shape when a request is made):
 * {TodoIndex, EmployeeIndex = who must act, Type = group name shown ("Leave"), TypeId = the app's type id
 * (1 leave, 4 data verification, 5 data approval, 30 survey, 50..76 expense, ...), ItemId = the request's index,
 * RequestorIndex, Title, Description, Date "yyyy-MM-dd HH:mm:ss" (sent as the app's DateTimeDT reads it, see shown), Remarks,
 * Details = [{Label (a label id such as lbt_FromDate), Value}] shown on the to-do detail,
 * optional Table, KeyField, StatusField = the request's own row, whose StatusField gets the status sent on
 * accept or reject, optional Summary = the request as the requestor's notification names it (else Title)}.
 * A trip (type 29) is decided by Travel's rules, a loan's decision also goes to its status log and names the loan in words (Benefits).
 * Acting on a row (AcceptRejectNotification; SScommonAprovalReject through dataChange) moves it to "todoDone" with Status and
 * ActionRemarks, updates the request's row, and tells the requestor through "notificationHistory"
 * {NotificationIndex, EmployeeIndex = recipient, SenderIndex, NotificationSubject, NotificationBody,
 * ReceiveDate, NotificationStatus 1 new, 2 viewed}.
 * Surveys: "surveys" {SurveyIndex, SurveyName, SurveyDesc, SurveyType, Questions = [{QuestionIndex, QuestionText,
 * QuestionType, Answers = [{AnswerIndex, AnswerText}]}]}; answers kept in "surveyResponses" {SurveyIndex,
 * EmployeeIndex, QuestionIndex, AnswerIndex, AnswerText} and the status in "surveyStatus" {SurveyIndex,
 * EmployeeIndex, EmpSurveyStatus 1 saved, 2 submitted}; a submitted survey leaves the to-do list.
 */
final class ToDo {
    static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            SHOWN = DateTimeFormatter.ofPattern("M/d/yyyy h:mm:ss a", Locale.ENGLISH);
    private final HrServer srv;
    private final Store st;

    private ToDo(HrServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(HrServer s) {
        ToDo t = new ToDo(s);
        s.on("ToDo", t::list);
        s.on("TodoByType", t::list);
        s.on("GettodoInfo", t::detail);
        s.on("GetAvatarImage", r -> {
            JsonObject e = s.emp(r.q("EmployeeIndex"));
            return e == null ? s.fail(FAIL, null, "Unknown employee") : s.ok("", obj("ImageURL", s.hostUrl(r) + "/" + s(e, "ImagePath")));
        });
        s.on("AcceptRejectNotification", t::acceptReject);
        s.on("GetNotifications", t::notifications);
        s.on("GetNotificationHistory", t::history);
        s.on("ViewNotification", t::view);
        s.on("DeleteNotification", r -> {
            JsonObject n = s.store.first("notificationHistory", "NotificationIndex", r.q("NotificationIndex"));
            if (n == null) return s.fail(FAIL, null, "This activity no longer exists");
            s.store.remove("notificationHistory", n);
            return s.ok("Deleted", null);
        });
        s.on("GetSurveyDetail", t::survey);
        s.on("PostSurvey", t::postSurvey);
    }

    /** ToDo (all) and TodoByType (Type = type id, 0 = all): the employee's pending rows as TodoNewDT. */
    Object list(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        String type = r.q("Type");
        JsonArray a = new JsonArray();
        for (JsonObject t : st.where("todo", "EmployeeIndex", r.q("EmployeeIndex"))) {
            if (!type.isEmpty() && !type.equals("0") && !type.equals(s(t, "TypeId"))) continue;
            JsonObject req = srv.emp(s(t, "RequestorIndex"));
            a.add(obj("Date", shown(s(t, "Date")), "EmployeeName", s(req, "EmployeeName"), "TypeID", s(t, "TypeId"), "Description", s(t, "Description"),
                    "ItemId", s(t, "ItemId"), "ImagePath", s(req, "ImagePath"), "Status", Onboarding.or(t, "StatusDesc", "Pending"),
                    "Title", s(t, "Title"), "Type", s(t, "Type"), "EmployeeIndex", s(t, "RequestorIndex"), "Remarks", s(t, "Remarks")));
        }
        return srv.ok("", a);
    }

    /** A stored date and time ("yyyy-MM-dd HH:mm:ss") as the app's DateTimeDT reads it ("M/d/yyyy h:mm:ss a"); other text as it is. */
    static String shown(String stored) {
        try {
            return LocalDateTime.parse(stored, STORED).format(SHOWN);
        } catch (RuntimeException e) {
            return stored;
        }
    }

    /** GetNotifications: the pending leave (type 11) and expense (type 13) requests as NotificationDT. */
    Object notifications(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        JsonArray a = new JsonArray();
        for (JsonObject t : st.where("todo", "EmployeeIndex", r.q("EmployeeIndex"))) {
            int type = Integer.parseInt(Onboarding.or(t, "TypeId", "0"));
            if (type != 1 && (type < 50 || type > 76)) continue;
            JsonObject req = srv.emp(s(t, "RequestorIndex"));
            a.add(obj("id", s(t, "ItemId"), "description", s(t, "Description"), "title", s(t, "Title"), "datesent", shown(s(t, "Date")),
                    "remarks", s(t, "Remarks"), "type", type == 1 ? "11" : "13", "RequestorName", s(req, "EmployeeName"),
                    "RequestorImageUrl", srv.hostUrl(r) + "/" + s(req, "ImagePath")));
        }
        return srv.ok("", a);
    }

    /** The to-do row behind a notification acted on from the notification pages (GetNotifications' type 11 = to-do
     * type 1, 13 = 50..76). */
    JsonObject notified(String approver, String type, String item) {
        for (JsonObject t : st.where("todo", "EmployeeIndex", approver, "ItemId", item)) {
            int id = Integer.parseInt(Onboarding.or(t, "TypeId", "0"));
            if (type.equals(id == 1 ? "11" : id >= 50 && id <= 76 ? "13" : "")) return t;
        }
        return null;
    }

    JsonObject todo(String approver, String typeId, String item) {
        return st.first("todo", "EmployeeIndex", approver, "TypeId", typeId, "ItemId", item);
    }

    /** GettodoInfo: MenuType = type id, ID = item id; the row's Details as TodoDetailInfoDT. */
    Object detail(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        JsonObject t = todo(r.q("EmployeeIndex"), r.q("MenuType"), r.q("ID"));
        if (t == null) return srv.fail(FAIL, null, "This request has already been acted on");
        JsonArray info = new JsonArray();
        JsonElement details = t.get("Details");
        if (details != null && details.isJsonArray())
            for (JsonElement d : details.getAsJsonArray())
                info.add(obj("Call", "", "IsEditable", "0", "Label", s(d.getAsJsonObject(), "Label"), "Type", "text", "Value", s(d.getAsJsonObject(), "Value")));
        JsonArray body = new JsonArray();
        body.add(obj("Index", s(t, "ItemId"), "Type", s(t, "Type"), "TypeID", s(t, "TypeId"), "info", info));
        return srv.ok("", body);
    }

    /** Moves the to-do to todoDone, sets the request's own status and tells the requestor. */
    JsonObject act(JsonObject t, JsonObject by, String status, String remarks, String what) {
        st.remove("todo", t);
        JsonObject done = t.deepCopy();
        done.addProperty("Status", status);
        done.addProperty("ActionRemarks", remarks);
        st.add("todoDone", done);
        if (!s(t, "Table").isEmpty())
            for (JsonObject row : st.where(s(t, "Table"), s(t, "KeyField"), s(t, "ItemId"))) st.set(row, s(t, "StatusField"), status);
        String subject = s(t, "Type") + " request " + what;
        st.add("notificationHistory", obj("NotificationIndex", "" + st.nextIndex("notificationHistory", "NotificationIndex"),
                "EmployeeIndex", s(t, "RequestorIndex"), "SenderIndex", s(by, "EmployeeIndex"), "NotificationSubject", subject,
                "NotificationBody", Onboarding.or(t, "Summary", s(t, "Title")) + (remarks.isEmpty() ? "" : ": " + remarks), "ReceiveDate", HelpDesk.now(),
                "NotificationStatus", "1"));
        return srv.ok(subject, null);
    }

    /** Status 1 accept, 0 reject (4/5 for loans and 1 a loan sent back, 3/5 for visits, 7/10 and 9 unpost for trips); Remarks "requestor|text" or text. */
    Object acceptReject(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        if (e == null) return srv.expired();
        JsonObject t = todo(r.q("EmployeeIndex"), r.q("NotificationType"), r.q("MemberIndex"));
        if (t == null) t = notified(r.q("EmployeeIndex"), r.q("NotificationType"), r.q("MemberIndex"));
        if (t == null) return srv.fail(FAIL, null, "This request has already been acted on");
        String remarks = r.q("Remarks"), status = r.q("Status");
        if (remarks.startsWith(s(t, "RequestorIndex") + "|")) remarks = remarks.substring(remarks.indexOf('|') + 1);
        boolean reject = status.equals("0") || status.equals("5");
        String what = reject ? "rejected" : s(t, "Table").equals("loans") && status.equals("1") ? "sent back" : "approved";
        if (s(t, "TypeId").equals("29")) {
            JsonObject refused = Travel.refused(srv, t, e, status, remarks);
            if (refused != null) return refused;
            what = Travel.DECISIONS.get(status);
        }
        if (s(t, "Table").equals("loans")) st.set(t, "Summary", Benefits.words(srv, s(t, "ItemId")));
        JsonObject answer = act(t, e, status, remarks, what);
        if (s(t, "Table").equals("loans") && status.matches("[1-5]")) Benefits.decided(srv, s(t, "ItemId"), status, remarks);
        return answer;
    }

    /**
     * The approver's side of SScommonAprovalReject (Profile serves that path): the data-change to-do (type 4
     * verification, 5 approval) decided with SSFlagNew 3 verified, 4 approved, 5 rejected; null when the
     * employee has no such to-do (then it is the requester's own change).
     */
    static Object dataChange(HrServer s, Req r) {
        ToDo d = new ToDo(s);
        JsonObject e = s.emp(r.q("EmployeeIndex")), t = e == null ? null : d.todo(r.q("EmployeeIndex"), "2".equals(r.q("SSFlagCurrent")) ? "4" : "5", r.q("SSindex"));
        return t == null ? null : d.decide(t, e, r.q("SSFlagNew"));
    }

    Object decide(JsonObject t, JsonObject e, String flag) {
        return act(t, e, flag, "", "5".equals(flag) ? "rejected" : "3".equals(flag) ? "verified" : "approved");
    }

    Object history(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        JsonArray a = new JsonArray();
        for (JsonObject n : st.where("notificationHistory", "EmployeeIndex", r.q("EmployeeIndex"))) {
            JsonObject from = srv.emp(s(n, "SenderIndex"));
            a.add(obj("NotificationIndex", Integer.parseInt(s(n, "NotificationIndex")), "NotificationSubject", s(n, "NotificationSubject"),
                    "NotificationBody", s(n, "NotificationBody"), "ReceiveDate", shown(s(n, "ReceiveDate")), "SenderName", s(from, "EmployeeName"),
                    "SenderEmail", s(from, "Email"), "Employeeindex", s(n, "SenderIndex"), "NotificationStatus", s(n, "NotificationStatus")));
        }
        return srv.ok("", a);
    }

    /** NotificationIndex: one index or several joined with ",". */
    Object view(Req r) {
        for (String i : r.q("NotificationIndex").split(",")) {
            JsonObject n = st.first("notificationHistory", "NotificationIndex", i.trim());
            if (n != null) st.set(n, "NotificationStatus", "2");
        }
        return srv.ok("", null);
    }

    Object survey(Req r) {
        String idx = r.q("EmployeeIndex");
        if (srv.emp(idx) == null) return srv.expired();
        JsonObject sv = st.first("surveys", "SurveyIndex", r.q("SurveyIndex"));
        if (sv == null) return srv.fail(FAIL, null, "No survey " + r.q("SurveyIndex"));
        JsonObject status = st.first("surveyStatus", "SurveyIndex", s(sv, "SurveyIndex"), "EmployeeIndex", idx);
        String es = status == null ? "0" : s(status, "EmpSurveyStatus");
        JsonArray qs = new JsonArray();
        for (JsonElement qe : sv.getAsJsonArray("Questions")) {
            JsonObject q = qe.getAsJsonObject();
            String qi = s(q, "QuestionIndex");
            JsonArray answers = new JsonArray(), mine = new JsonArray();
            int order = 0;
            for (JsonElement ae : q.getAsJsonArray("Answers"))
                answers.add(obj("AnswerImage", "", "AnswerIndex", s(ae.getAsJsonObject(), "AnswerIndex"), "AnswerMarks", "0",
                        "AnswerText", s(ae.getAsJsonObject(), "AnswerText"), "IsAnswerHasImage", "false", "IsCorrect", "false",
                        "IsFreeTextReq", "false", "QuestionIndex", qi, "SortOrder", "" + ++order, "IsDDl", "False", "DDLstring", ""));
            for (JsonObject a : st.where("surveyResponses", "SurveyIndex", s(sv, "SurveyIndex"), "EmployeeIndex", idx, "QuestionIndex", qi))
                mine.add(pick(a, "AnswerIndex", "AnswerText", "EmployeeIndex", "QuestionIndex", "SurveyIndex"));
            qs.add(obj("ClassIndex", "1", "ClassName", s(sv, "SurveyName"), "GetSurveyAnswers", answers, "QuestionImage", "",
                    "QuestionIndex", qi, "QuestionMarks", "0", "QuestionText", s(q, "QuestionText"), "QuestionType", s(q, "QuestionType"),
                    "QuestionTypeDescription", "", "SubClassIndex", "1", "SubClassName", "", "SurveyEmpResponse", mine,
                    "SurveyIndex", s(sv, "SurveyIndex")));
        }
        JsonObject info = obj("EmpResponseDate", "", "EmpResponseRemarks", "", "EmpSurveyStatus", es,
                "EmpSurveyStatusDescription", es.equals("2") ? "Submitted" : es.equals("1") ? "Saved" : "Pending", "PassingMarks", "0",
                "Remarks", "", "SurveyDesc", s(sv, "SurveyDesc"), "SurveyIndex", s(sv, "SurveyIndex"), "SurveyName", s(sv, "SurveyName"),
                "SurveyStatus", "1", "SurveyStatusDescription", "Open", "SurveyType", s(sv, "SurveyType"), "SurveyTypeDescription", "",
                "TotalMarks", "0", "TotalQuestion", "" + qs.size());
        return srv.ok("", obj("Info", info, "SurveyQuestions", qs));
    }

    /** Answers as "~"-joined lists at the same positions; SurveyStatus 1 saved, 2 submitted. */
    Object postSurvey(Req r) {
        String idx = r.q("EmployeeIndex"), survey = r.q("SurveyIndex");
        JsonObject e = srv.emp(idx), sv = st.first("surveys", "SurveyIndex", survey);
        if (e == null) return srv.expired();
        if (sv == null) return srv.fail(FAIL, null, "No survey " + survey);
        JsonObject status = st.first("surveyStatus", "SurveyIndex", survey, "EmployeeIndex", idx);
        if (status != null && "2".equals(s(status, "EmpSurveyStatus"))) return srv.fail(FAIL, null, "You have already submitted this survey");
        String[] q = r.q("QuestionIndexes").split("~", -1), a = r.q("AnswerIndex").split("~", -1), text = r.q("AnswerText").split("~", -1);
        if (r.q("QuestionIndexes").isEmpty()) return srv.fail(FAIL, "lbt_Mandatoryfield", "Answer at least one question");
        for (JsonObject old : st.where("surveyResponses", "SurveyIndex", survey, "EmployeeIndex", idx)) st.remove("surveyResponses", old);
        for (int i = 0; i < q.length; i++)
            st.add("surveyResponses", obj("SurveyIndex", survey, "EmployeeIndex", idx, "QuestionIndex", q[i],
                    "AnswerIndex", i < a.length ? a[i] : "", "AnswerText", i < text.length ? text[i] : ""));
        if (status == null) status = st.add("surveyStatus", obj("SurveyIndex", survey, "EmployeeIndex", idx));
        boolean submitted = "2".equals(r.q("SurveyStatus"));
        st.set(status, "EmpSurveyStatus", submitted ? "2" : "1");
        List<JsonObject> rows = st.where("todo", "EmployeeIndex", idx, "TypeId", "30", "ItemId", survey);
        if (submitted) for (JsonObject t : rows) st.remove("todo", t);
        return srv.ok(submitted ? "Thank you, your survey has been submitted" : "Your answers have been saved", null);
    }
}

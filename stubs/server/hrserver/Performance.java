// Stand-in HR server's performance (goals and evaluation) endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import static hrserver.HrServer.*;
import static hrserver.Onboarding.*;
import static hrserver.Store.s;

/**
 * Appraisal periods ("appraisals": AppraisalIndex, Year, AppraisalType(Desc), Period dates, ReviewNo,
 * isLock), goal types and sub-types ("goalTypes", "goalSubTypes"), ratings ("goalRatings"), goals
 * ("goals": GoalIndex, EmployeeIndex, AppraisalIndex, GoalType, GoalCategoryIndex = sub-type, GoalTitle,
 * GoalDescription, GoalStartDate, GoalEndDate, GoalTarget = weightage in %, GoalStatus 20 draft,
 * 21 pending, 22 approved, 23 rejected, 25 handed in for evaluation, 26 evaluated, IsReadOnly = locked, CommentsEmp/CommentsLM,
 * EmpRating/LMRating = GoalRateNo, EmpProgressStatus/LMProgressStatus = a "goalProgressStatuses" GoalStatus, GoalScore = the
 * line manager's rating's Score), their history ("goalHistory") and evaluation summaries ("evaluations"). The line manager is the
 * employee's LineManager: only they approve, reject, lock and rate as line manager. A goal handed in waits on them as a
 * to-do (type 92, Goal Evaluation) until they evaluate it.
 */
final class Performance {
    static final String DRAFT = "20", PENDING = "21", APPROVED = "22", REJECTED = "23", REVIEWED = "25", EVALUATED = "26", RETURNED = "27";
    private final HrServer srv;
    private final Store st;

    private Performance(HrServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(HrServer s) {
        Performance p = new Performance(s);
        s.on("PMS_AddGoal_DDL", r -> p.goals(r, true));
        s.on("PMS_GetGoalList", r -> p.goals(r, false));
        s.on("PMS_AddGoal_AddUpdate", p::save);
        s.on("PMS_DeleteGoal", p::delete);
        s.on("PMS_ChangeGoalStatus", p::status);
        s.on("PMS_AddUpdateGoalLock", p::lock);
        s.on("PMS_GetGoalHistory", p::history);
        s.on("PMS_AddGoalReview", p::review);
        s.on("PMS_EvaluationSummary", p::summary);
        s.on("PMS_EvaluationSummarySave", p::saveSummary);
        for (JsonObject g : p.st.where("goals", "GoalStatus", REVIEWED)) p.askManager(g);
    }

    boolean isLm(String lm, JsonObject e) {
        return !lm.isEmpty() && !lm.equals("0") && lm.equals(s(e, "LineManager"));
    }

    JsonArray ratings() {
        return rows(st.all("goalRatings"), "GoalRateNo", "GoalRateDesc", "Score", "MinScore", "HexColor", "SortOrder", "EmployeeComments", "IsEmployeeRating");
    }

    /** The ratings with the chosen one flagged (IsEmployeeRating "true") and carrying its comments. */
    JsonArray ratings(String chosen, String comments) {
        JsonArray a = ratings();
        for (JsonElement x : a) {
            boolean on = s(x.getAsJsonObject(), "GoalRateNo").equals(chosen);
            x.getAsJsonObject().addProperty("IsEmployeeRating", on ? "true" : "false");
            if (on) x.getAsJsonObject().addProperty("EmployeeComments", comments);
        }
        return a;
    }

    /** The progress statuses with the chosen one flagged. */
    JsonArray progress(String chosen) {
        JsonArray a = new JsonArray();
        for (JsonObject p : st.all("goalProgressStatuses"))
            a.add(obj("ClientIndex", s(p, "ClientIndex"), "Description", s(p, "Description"), "GoalStatus", s(p, "GoalStatus"),
                    "IsEmployeeGoalProgressStatus", s(p, "GoalStatus").equals(chosen) ? "true" : "false"));
        return a;
    }

    JsonObject goal(JsonObject g) {
        JsonObject o = pick(g, "AppraisalIndex", "CommentsLM", "EmployeeIndex", "GoalCategoryIndex", "GoalDescription", "GoalEndDate",
                "GoalIndex", "GoalScore", "GoalStartDate", "GoalStatus", "GoalTarget", "GoalTitle", "GoalType", "Measure");
        o.addProperty("IsReadOnly", or(g, "IsReadOnly", "0"));
        o.add("UserGoalKeyMeasure", new JsonArray());
        o.add("EmployeeGoalRatingDDL", ratings(s(g, "EmpRating"), s(g, "CommentsEmp")));
        o.add("LMGoalRatingDDL", ratings(s(g, "LMRating"), s(g, "CommentsLM")));
        o.add("EmpGoalProgressStatusDDL", progress(s(g, "EmpProgressStatus")));
        o.add("LMGoalProgressStatusDDL", progress(s(g, "LMProgressStatus")));
        return o;
    }

    /** Periods, each with its goal types, sub-types and (unless only the form's lists are asked) the employee's goals. */
    Object goals(Req r, boolean formOnly) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        if (e == null) return srv.expired();
        String lm = r.q("LmIndex");
        if (!lm.isEmpty() && !lm.equals("0") && !isLm(lm, e)) return srv.fail(FAIL, null, "You are not the line manager of " + s(e, "EmployeeName"));
        JsonArray periods = new JsonArray();
        for (JsonObject a : st.all("appraisals")) {
            JsonArray types = new JsonArray();
            for (JsonObject t : st.all("goalTypes")) {
                JsonArray subs = new JsonArray();
                int used = 0, count = 0;
                for (JsonObject g : st.where("goals", "EmployeeIndex", s(e, "EmployeeIndex"), "AppraisalIndex", s(a, "AppraisalIndex"), "GoalType", s(t, "GoalTypeIndex"))) {
                    used += num(s(g, "GoalTarget"));
                    count++;
                }
                for (JsonObject sub : st.where("goalSubTypes", "GoalTypeIndex", s(t, "GoalTypeIndex"))) {
                    JsonArray goals = new JsonArray();
                    if (!formOnly)
                        for (JsonObject g : st.where("goals", "EmployeeIndex", s(e, "EmployeeIndex"), "AppraisalIndex", s(a, "AppraisalIndex"),
                                "GoalCategoryIndex", s(sub, "GoalSubTypeIndex")))
                            if (r.q("GoalIndex").matches("0?") || r.q("GoalIndex").equals(s(g, "GoalIndex"))) goals.add(goal(g));
                    subs.add(obj("GoalSubTypeIndex", s(sub, "GoalSubTypeIndex"), "GoalSubTypeDesc", s(sub, "GoalSubTypeDesc"), "Goals", goals,
                            "GoalKeyMeasure", new JsonArray()));
                }
                JsonObject type = t.deepCopy();
                type.addProperty("TotalWeightage", "" + used);
                type.addProperty("RemainingWeightage", "" + (num(or(t, "MaxWeightage", "100")) - used));
                type.addProperty("TotalNoOfGoal", "" + count);
                type.add("GoalSubType", subs);
                type.add("GoalKeyMeasure", new JsonArray());
                types.add(type);
            }
            JsonObject p = pick(a, "AppraisalIndex", "AppraisalStatus", "AppraisalType", "AppraisalTypeDesc", "PeriodStartDate", "PeriodEndDate", "Year", "ReviewNo");
            p.addProperty("isLock", s(a, "isLock").matches("1|(?i:true)") ? "True" : "False");
            p.add("GoalType", types);
            periods.add(p);
        }
        return srv.ok("", obj("Period", periods, "GoalKeyMeasure", new JsonArray()));
    }

    /** The app's MM/dd/yyyy dates as yyyy-MM-dd (others unchanged). */
    static String iso(String d) {
        return d.matches("\\d{1,2}/\\d{1,2}/\\d{4}.*") ? String.format("%s-%02d-%02d", d.substring(d.lastIndexOf('/') + 1, d.lastIndexOf('/') + 5),
                Integer.parseInt(d.split("/")[0]), Integer.parseInt(d.split("/")[1])) : d;
    }

    static int num(String v) {
        try {
            return (int) Math.round(Double.parseDouble(v));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    void log(JsonObject g, String by) {
        JsonObject h = g.deepCopy();
        h.addProperty("Hno", "" + st.nextIndex("goalHistory", "Hno"));
        h.addProperty("Updateby", by);
        h.addProperty("UpdateDate", LocalDate.now().toString());
        st.add("goalHistory", h);
    }

    /** Adds (GoalIndex 0 or empty) or updates a goal; the type's weightage may not pass its maximum. */
    Object save(Req r) {
        JsonObject e = srv.emp(r.b("EmployeeIndex"));
        if (e == null) return srv.expired();
        if (r.b("GoalTitle").isEmpty() || r.b("GoalType").isEmpty() || r.b("FromDate").isEmpty() || r.b("ToDate").isEmpty())
            return srv.fail(FAIL, null, "Mandatory field(s) missing.");
        String from = iso(r.b("FromDate")), to = iso(r.b("ToDate"));
        if (from.compareTo(to) > 0) return srv.fail(FAIL, null, "The goal cannot end before it starts");
        JsonObject t = st.first("goalTypes", "GoalTypeIndex", r.b("GoalType")), g = st.first("goals", "GoalIndex", r.b("GoalIndex"));
        if (t == null) return srv.fail(FAIL, null, "Unknown goal type " + r.b("GoalType"));
        if (g != null && !s(g, "GoalStatus").matches("20|22|25|26") || "1".equals(s(g, "IsReadOnly")))
            return srv.fail(FAIL, null, "This goal can no longer be changed");
        int used = num(r.b("GoalTarget"));
        for (JsonObject o : st.where("goals", "EmployeeIndex", s(e, "EmployeeIndex"), "AppraisalIndex", r.b("AppraisalIndex"), "GoalType", r.b("GoalType")))
            if (o != g) used += num(s(o, "GoalTarget"));
        if (used > num(or(t, "MaxWeightage", "100")))
            return srv.fail(FAIL, null, "No more Weightage available to this Goal Type");
        boolean added = g == null;
        if (added) g = st.add("goals", obj("GoalIndex", "" + st.nextIndex("goals", "GoalIndex"), "EmployeeIndex", s(e, "EmployeeIndex"), "IsReadOnly", "0"));
        String[][] map = {{"AppraisalIndex", "AppraisalIndex"}, {"GoalType", "GoalType"}, {"GoalCategoryIndex", "GoalCategoryIndex"},
                {"GoalTitle", "GoalTitle"}, {"Description", "GoalDescription"}, {"GoalTarget", "GoalTarget"}, {"ReviewNo", "ReviewNo"}};
        for (String[] m : map) st.set(g, m[1], r.b(m[0]));
        st.set(g, "GoalStartDate", from);
        st.set(g, "GoalEndDate", to);
        st.set(g, "GoalStatus", or(g, "GoalStatus", DRAFT).matches("22|25|26") ? s(g, "GoalStatus") : DRAFT); // the evaluation form posts the goal again
        StringBuilder measures = new StringBuilder();
        if (r.body.getAsJsonObject().get("Measure") instanceof JsonArray)
            for (JsonElement m : r.body.getAsJsonObject().getAsJsonArray("Measure"))
                measures.append(measures.length() > 0 ? ", " : "").append(s(m.getAsJsonObject(), "GoalMeasuresDesc"));
        st.set(g, "Measure", measures.toString());
        log(g, or(bodyOf(r), "UpdateBy", s(e, "EmployeeIndex")));
        JsonObject echo = r.body.getAsJsonObject().deepCopy();
        echo.addProperty("GoalIndex", s(g, "GoalIndex"));
        return srv.answer(OK, null, added ? "Goal has been added" : "Goal has been updated", echo);
    }

    static JsonObject bodyOf(Req r) {
        return r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
    }

    JsonObject goalOf(Req r) {
        return st.first("goals", "GoalIndex", r.q("GoalIndex"), "EmployeeIndex", r.q("EmployeeIndex"));
    }

    Object delete(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        JsonObject g = goalOf(r);
        if (g == null) return srv.fail(FAIL, null, "No such goal");
        if (!s(g, "GoalStatus").equals(DRAFT) && !s(g, "GoalStatus").equals(REJECTED))
            return srv.fail(FAIL, null, "Only draft or rejected goals can be deleted");
        st.remove("goals", g);
        return srv.ok("Goal has been deleted", null);
    }

    /**
     * The employee posts a draft (21); their line manager approves (22) or rejects (23) a pending goal. A rated
     * approved goal is handed in for evaluation (25) by the employee (or the line manager for them).
     */
    Object status(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex")), g = goalOf(r);
        if (e == null) return srv.expired();
        if (g == null) return srv.fail(FAIL, null, "No such goal");
        String to = r.q("Status"), from = s(g, "GoalStatus"), by = r.q("Updatedby");
        boolean lm = isLm(by, e);
        boolean ok = to.equals(PENDING) ? (from.equals(DRAFT) || from.equals(APPROVED) && lm) && (lm || by.equals(s(e, "EmployeeIndex")))
                : to.equals(REVIEWED) ? from.equals(APPROVED) && (lm || by.equals(s(e, "EmployeeIndex")))
                : (to.equals(APPROVED) || to.equals(REJECTED) || to.equals(RETURNED)) && from.equals(PENDING) && lm;
        if (!ok) return srv.fail(FAIL, null, "This goal cannot be " + word(to) + " now");
        if (to.equals(REVIEWED) && s(g, "EmpRating").isEmpty()) return srv.fail(FAIL, null, "Please evaluate the goal before handing it in");
        st.set(g, "GoalStatus", to.equals(RETURNED) ? REJECTED : to); // 27: the to-do form's rejection
        log(g, by);
        if (to.equals(REVIEWED)) askManager(g);
        return srv.ok("Goal has been " + word(to), null);
    }

    static String word(String status) {
        return status.equals(PENDING) ? "posted" : status.equals(APPROVED) ? "approved" : status.equals(REJECTED) || status.equals(RETURNED) ? "rejected"
                : status.equals(REVIEWED) ? "handed in for evaluation" : "changed";
    }

    /**
     * The line manager's to-do (type 92) for a goal handed in. Remarks carry what the to-do opens the evaluation with:
     * title~type~sub-type~weightage~year~type index~sub-type index~appraisal index~appraisal type.
     */
    void askManager(JsonObject g) {
        JsonObject e = srv.emp(s(g, "EmployeeIndex")), a = st.first("appraisals", "AppraisalIndex", s(g, "AppraisalIndex"));
        String lm = s(e, "LineManager");
        if (srv.emp(lm) == null || st.first("todo", "TypeId", "92", "ItemId", s(g, "GoalIndex")) != null) return;
        String remarks = String.join("~", s(g, "GoalTitle"), s(st.first("goalTypes", "GoalTypeIndex", s(g, "GoalType")), "GoalTypeDesc"),
                s(st.first("goalSubTypes", "GoalSubTypeIndex", s(g, "GoalCategoryIndex")), "GoalSubTypeDesc"), s(g, "GoalTarget"), s(a, "Year"),
                s(g, "GoalType"), s(g, "GoalCategoryIndex"), s(g, "AppraisalIndex"), s(a, "AppraisalType"));
        st.add("todo", obj("TodoIndex", "" + st.nextIndex("todo", "TodoIndex"), "EmployeeIndex", lm, "Type", "Goal Evaluation", "TypeId", "92",
                "ItemId", s(g, "GoalIndex"), "RequestorIndex", s(e, "EmployeeIndex"), "Title", s(g, "GoalTitle"), "Description",
                "Handed in for evaluation", "Date", HelpDesk.now(), "Remarks", remarks));
    }

    Object lock(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex")), g = goalOf(r);
        if (e == null) return srv.expired();
        if (g == null) return srv.fail(FAIL, null, "No such goal");
        if (!isLm(r.q("Updatedby"), e)) return srv.fail(FAIL, null, "Only the line manager can lock or unlock a goal");
        st.set(g, "IsReadOnly", r.q("IsLock").equals("1") ? "1" : "0");
        log(g, r.q("Updatedby"));
        return srv.ok(r.q("IsLock").equals("1") ? "Goal has been locked" : "Goal has been unlocked", null);
    }

    Object history(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        JsonArray a = new JsonArray();
        for (JsonObject h : st.where("goalHistory", "GoalIndex", r.q("GoalIndex"), "EmployeeIndex", r.q("EmployeeIndex"))) {
            JsonObject o = h.deepCopy(), by = srv.emp(s(h, "Updateby")), t = st.first("goalTypes", "GoalTypeIndex", s(h, "GoalType"));
            JsonObject sub = st.first("goalSubTypes", "GoalSubTypeIndex", s(h, "GoalCategoryIndex"));
            String status = s(h, "GoalStatus");
            o.addProperty("GoalStatusDescription", status.equals(DRAFT) ? "Draft" : status.equals(PENDING) ? "Pending" : status.equals(APPROVED) ? "Approved"
                    : status.equals(REVIEWED) ? "Evaluation pending" : status.equals(EVALUATED) ? "Evaluated" : "Rejected");
            o.addProperty("GoalTypeDescription", s(t, "GoalTypeDesc"));
            o.addProperty("GoalCategoryDescription", s(sub, "GoalSubTypeDesc"));
            o.add("UpdatebyDetail", obj("EmployeeIndex", s(by, "EmployeeIndex"), "EmployeeName", s(by, "EmployeeName"), "Designation", s(by, "Designation"),
                    "Email", s(by, "Email"), "EmpId", s(by, "EmployeeIndex")));
            a.add(o);
        }
        return srv.ok("", a);
    }

    /**
     * A review in the evaluation (GoalStatus = a progress status, GoalScore = a GoalRateNo): the employee rates an
     * approved goal (22), which stays approved until they hand it in (PMS_ChangeGoalStatus 25); the line manager rates a
     * goal handed in (25) and so evaluates it (26), or rates an evaluated one again.
     */
    Object review(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex")), g = goalOf(r);
        if (e == null) return srv.expired();
        boolean lm = r.q("IsLM").equals("1") || r.q("IsLM").equalsIgnoreCase("true");
        String from = s(g, "GoalStatus"), to = lm ? EVALUATED : from;
        if (g == null || !(lm ? from.equals(REVIEWED) || from.equals(EVALUATED) : from.equals(APPROVED)))
            return srv.fail(FAIL, null, lm ? "Only goals handed in can be evaluated" : "Only approved goals can be evaluated");
        JsonObject rating = st.first("goalRatings", "GoalRateNo", r.q("GoalScore"));
        if (st.first("goalProgressStatuses", "GoalStatus", r.q("GoalStatus")) == null) return srv.fail(FAIL, null, "Please select the goal status");
        if (rating == null) return srv.fail(FAIL, null, "Please select the rating");
        if (lm) {
            st.set(g, "CommentsLM", r.q("CommentsEmp"));
            st.set(g, "LMProgressStatus", r.q("GoalStatus"));
            st.set(g, "LMRating", r.q("GoalScore"));
            st.set(g, "GoalScore", s(rating, "Score"));
        } else {
            st.set(g, "CommentsEmp", r.q("CommentsEmp"));
            st.set(g, "EmpProgressStatus", r.q("GoalStatus"));
            st.set(g, "EmpRating", r.q("GoalScore"));
            st.set(g, "GoalAchievement", r.q("GoalAchievement"));
        }
        st.set(g, "GoalStatus", to);
        log(g, lm ? s(e, "LineManager") : s(e, "EmployeeIndex"));
        return srv.ok("Your evaluation has been saved", null);
    }

    JsonObject evaluation(String emp, String appraisal) {
        JsonObject v = st.first("evaluations", "EmployeeIndex", emp, "AppraisalIndex", appraisal);
        return v != null ? v : st.add("evaluations", obj("EmployeeIndex", emp, "AppraisalIndex", appraisal, "Islock", "0"));
    }

    static String rateDesc(List<JsonObject> rates, String no) {
        for (JsonObject x : rates) if (s(x, "GoalRateNo").equals(no)) return s(x, "GoalRateDesc");
        return "";
    }

    Object summary(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        if (e == null) return srv.expired();
        boolean lm = isLm(r.q("LmIndex"), e);
        if (r.q("IsLM").equals("1") && !lm) return srv.fail(FAIL, null, "You are not the line manager of " + s(e, "EmployeeName"));
        JsonObject v = evaluation(s(e, "EmployeeIndex"), r.q("AppraisalIndex"));
        List<JsonObject> rates = st.all("goalRatings");
        JsonArray potential = new JsonArray(), recommend = new JsonArray();
        for (JsonObject p : st.all("potentials"))
            potential.add(obj("PotentialRating", s(p, "PotentialRating"), "Description", s(p, "Description"),
                    "IsEmployeeSelected", s(p, "PotentialRating").equals(s(v, "PotentialIndex")) ? "1" : "0"));
        for (JsonObject p : st.all("promotables"))
            recommend.add(obj("PromotableType", s(p, "PromotableType"), "Description", s(p, "Description"),
                    "isSelected", s(p, "PromotableType").equals(s(v, "PromotableType")) ? "1" : "0"));
        JsonObject detail = pick(v, "AppraisalIndex", "CommentsEmp", "CommentsLM", "Objectives", "PromotableType", "Strength", "Weekness");
        return srv.ok("", obj("AppraisalDetail", detail,
                "EmployeeRating", obj("GoalRateNo", s(v, "EmpRating"), "EmpRatingDesc", rateDesc(rates, s(v, "EmpRating"))),
                "LmRating", obj("GoalRateNo", s(v, "FinalRating"), "LmRatingDesc", rateDesc(rates, s(v, "FinalRating"))),
                "FinalRating", ratings(), "IsLock", or(v, "Islock", "0"), "ShowLock", lm ? "1" : "0",
                "PotentialDetail", potential, "Recommendations", recommend));
    }

    /** The employee saves their comment; the line manager saves theirs with rating, potential and recommendation. */
    Object saveSummary(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex"));
        if (e == null) return srv.expired();
        boolean lm = r.q("ISLM").equals("1");
        if (lm && !isLm(r.q("LMIndex"), e)) return srv.fail(FAIL, null, "You are not the line manager of " + s(e, "EmployeeName"));
        JsonObject v = evaluation(s(e, "EmployeeIndex"), r.q("AppraisalIndex"));
        if ("1".equals(s(v, "Islock"))) return srv.fail(FAIL, null, "This evaluation is locked");
        if (lm) {
            if (r.q("FinalRating").isEmpty()) return srv.fail(FAIL, null, "Please select the final rating");
            for (String f : new String[]{"CommentsLM", "PromotableType", "Objectives", "Strength", "PotentialIndex", "FinalRating", "Islock"})
                st.set(v, f, r.q(f));
            st.set(v, "Weekness", r.q("Weekness"));
        } else {
            st.set(v, "CommentsEmp", r.q("CommentsEmp"));
            if (!r.q("FinalRating").isEmpty()) st.set(v, "EmpRating", r.q("FinalRating"));
        }
        return srv.ok("Evaluation summary has been saved", null);
    }
}

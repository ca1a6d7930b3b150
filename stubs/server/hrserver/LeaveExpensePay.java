// Stand-in HR server's leave, expense and pay endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static hrserver.HrServer.*;
import static hrserver.Onboarding.obj;
import static hrserver.Onboarding.or;
import static hrserver.Store.s;

/**
 * Leave (balance, types, day count, apply, modify, cancel, list), expense claims (types, drafts,
 * batches, history, balance, attachments), pay slips, tax years and tax adjustments, and the
 * documents of FileTransfer.ashx (the files uploaded or held, and PDFs built from the tables).
 * A posted batch goes to the poster's line manager as a to-do (ToDo's "todo" table, type 50), whose
 * decision sets the claims' Status to 1 (approved) or 0 (rejected).
 * A leave request goes the same way (type 1); the decision is kept in the leave's Decision.
 * Tables: leaveTypes, leaveSubCategories, leaveOpening, leaves (Status 1 pending, 2 approved,
 * 3 rejected, 10 cancelled); expenseTypes, expenseSubCats, claims (Status Draft, Pending, Approved, Rejected,
 * Deleted; a BatchIndex once posted), claimHistory; attachments (the uploads HelpDesk.upload keeps);
 * payslips, taxYears, taxTypes, taxEntries (StatusID 10 draft, 1 pending, 4 approved, 6 cancelled; EnteredDate and the
 * chosen PayrollMonth MM/dd/yyyy).
 */
final class LeaveExpensePay {
    static final DateTimeFormatter SERVER = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.ENGLISH),
            DISPLAY = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH);
    private final HrServer srv;
    private final Store st;

    LeaveExpensePay(HrServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(HrServer s) {
        LeaveExpensePay o = new LeaveExpensePay(s);
        s.on("GetLeaveBalance", o::leaveBalance);
        s.on("GetLeaveType", o::leaveTypes);
        s.on("GetTotalDays", o::totalDays);
        s.on("PostLeaveRequest", o::postLeave);
        s.on("PostLeaveModificationRequest", o::modifyLeave);
        s.on("PendingLeave", o::pendingLeave);
        s.on("CancelLeave", o::cancelLeave);
        s.on("GetExpType", o::natures);
        s.on("GetExpenseType", o::expenseTypes);
        s.on("DraftExpenseClaim", r -> o.saveClaim(r, null));
        s.on("UpdateDraftExpenseClaim", r -> o.saveClaim(r, r.q("ClaimIndex")));
        s.on("GetDraftExpenseClaim", o::drafts);
        s.on("DeleteClaim", o::deleteDraft);
        s.on("PostNewExpenseClaim", o::postClaims);
        s.on("GetExpenseClaimWithBatchIndex", o::posted);
        s.on("DeleteClaimFromBatch", o::deleteFromBatch);
        s.on("GetClaimHistory", o::claimHistory);
        s.on("GetExpenseBalance", o::expenseBalance);
        s.on("ExpenseClaimImage", o::claimImages);
        s.on("DeleteClaimImage", o::deleteClaimImage);
        s.on("PayrollMonth", o::payMonths);
        s.on("AssesmentYear", r -> o.emp(r) == null ? s.notUser() : s.ok("", Onboarding.arr(o.st.all("taxYears"))));
        s.on("Tax_DDl", o::taxTypes);
        s.on("Tax_SaveUpdate", o::taxSave);
        s.on("Tax_GetList", o::taxList);
        s.on("Tax_ChangeStatus", o::taxStatus);
        s.on("Tax_CancelDocument", o::taxCancelDocument);
        s.on("FileTransfer.ashx", o::document);
        for (JsonObject h : o.st.all("travelHistory")) o.holdTravelDocuments(h);
    }

    // region common
    JsonObject emp(Req r) {
        return srv.emp(r.q("EmployeeIndex").isEmpty() ? r.b("EmployeeIndex") : r.q("EmployeeIndex"));
    }

    JsonObject fail(String message) {
        return srv.fail(FAIL, null, message);
    }

    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim(), SERVER);
        } catch (Exception e) {
            return null;
        }
    }

    static double num(String text) {
        try {
            return Double.parseDouble(text.replace(",", "").trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String amount(double v) {
        return v == Math.rint(v) ? "" + (long) v : "" + v;
    }

    static String today() {
        return LocalDate.now().format(SERVER);
    }
    // endregion

    // region leave
    JsonObject leaveType(String type) {
        return st.first("leaveTypes", "LeaveType", type);
    }

    /** A leave's status; while pending, the line manager's decision (ToDo's Decision 1 or 0) makes it 2 or 3. */
    static String leaveStatus(JsonObject l) {
        String v = s(l, "Status"), d = s(l, "Decision");
        return !v.equals("1") ? v : d.equals("1") ? "2" : d.equals("0") ? "3" : v;
    }

    /** Days of one leave type in the given status (2 taken, 1 asked for). */
    double leaveDays(String idx, String type, String status) {
        double days = 0;
        for (JsonObject l : st.where("leaves", "EmployeeIndex", idx, "LeaveType", type))
            if (leaveStatus(l).equals(status)) days += num(s(l, "TotalDays"));
        return days;
    }

    /** A pending leave goes to the employee's line manager as a to-do (ToDo's "todo" table, type 1). */
    void toManager(JsonObject e, JsonObject l) {
        String lm = s(e, "LineManager"), type = s(leaveType(s(l, "LeaveType")), "LeaveTypeDescription");
        st.set(l, "Decision", "");
        if (lm.isEmpty() || lm.equals("0")) return;
        JsonArray details = new JsonArray();
        String[][] d = {{"lbt_LeaveType", type}, {"lbt_FromDate", s(l, "FromDate")}, {"lbt_ToDate", s(l, "ToDate")}, {"lbt_Reason", s(l, "Reason")}};
        for (String[] x : d) details.add(obj("Label", x[0], "Value", x[1]));
        st.add("todo", obj("TodoIndex", "" + st.nextIndex("todo", "TodoIndex"), "EmployeeIndex", lm, "Type", "Leave", "TypeId", "1",
                "ItemId", s(l, "LeaveIndex"), "RequestorIndex", s(e, "EmployeeIndex"), "Title", type, "Description",
                s(l, "FromDate") + " to " + s(l, "ToDate") + " (" + s(l, "TotalDays") + " days)", "Date", LocalDate.now() + " 09:00:00",
                "Remarks", s(l, "Reason"), "Details", details, "Table", "leaves", "KeyField", "LeaveIndex", "StatusField", "Decision"));
    }

    void dropToDo(JsonObject l) {
        for (JsonObject t : st.where("todo", "Table", "leaves", "ItemId", s(l, "LeaveIndex"))) st.remove("todo", t);
    }

    double opening(String idx, String type) {
        return num(s(st.first("leaveOpening", "EmployeeIndex", idx, "LeaveType", type), "Opening"));
    }

    Object leaveBalance(Req r) {
        JsonObject e = emp(r);
        if (e == null) return srv.notUser();
        String idx = s(e, "EmployeeIndex");
        JsonArray a = new JsonArray();
        for (JsonObject t : st.all("leaveTypes")) {
            String type = s(t, "LeaveType");
            double open = opening(idx, type), allowed = num(s(t, "Days")), availed = leaveDays(idx, type, "2");
            a.add(obj("leavetype", type, "LeaveDescription", s(t, "LeaveTypeDescription"), "Opening", "Opening|" + amount(open),
                    "Allowed", "Allowed|" + amount(allowed), "Availed", "Availed|" + amount(availed), "Encashed", "Encashed|0",
                    "deducted", "Deducted|Not Applicable", "Balance", "Balance|" + amount(open + allowed - availed)));
        }
        return srv.ok("", a);
    }

    Object leaveTypes(Req r) {
        if (emp(r) == null) return srv.notUser();
        JsonArray a = new JsonArray();
        for (JsonObject t : st.all("leaveTypes")) {
            JsonArray subs = new JsonArray();
            for (JsonObject c : st.where("leaveSubCategories", "LeaveType", s(t, "LeaveType")))
                subs.add(obj("LeaveSubCategoryIndex", s(c, "LeaveSubCategoryIndex"), "LeaveSubCategoryDescription", s(c, "LeaveSubCategoryDescription")));
            a.add(obj("LeaveType", s(t, "LeaveType"), "LeaveTypeDescription", s(t, "LeaveTypeDescription"),
                    "LeaveCounterForCertificate", or(t, "LeaveCounterForCertificate", "0"), "IsCertificateRequired", or(t, "IsCertificateRequired", "False"),
                    "IsAgreedWithLM", or(t, "IsAgreedWithLM", "0"), "LeaveSubCategory", subs));
        }
        return srv.ok("", a);
    }

    /** The day count of a leave, or the failure answer (as a JsonObject) when the request is wrong. */
    Object days(Req r) {
        if (leaveType(r.q("LeaveType")) == null) return fail("Select a valid leave type");
        LocalDate from = date(r.q("FromDate")), to = date(r.q("ToDate"));
        if (from == null || to == null) return fail("Enter the from and to dates");
        if (to.isBefore(from)) return fail("The to date must not be before the from date");
        return ChronoUnit.DAYS.between(from, to) + 1;
    }

    Object totalDays(Req r) {
        if (emp(r) == null) return srv.notUser();
        Object days = days(r);
        if (days instanceof JsonObject) return days;
        JsonArray a = new JsonArray();
        a.add(obj("TotalDays", "" + days));
        return srv.ok("", a);
    }

    /** null when the leave fits (dates, day count, balance, no overlap), else the failure answer. */
    JsonObject checkLeave(Req r, String idx, String except) {
        Object days = days(r);
        if (days instanceof JsonObject) return (JsonObject) days;
        if (num(r.q("TotalDays")) != ((Long) days).doubleValue()) return fail("Total days do not match the dates, get the days again");
        String type = r.q("LeaveType");
        double left = opening(idx, type) + num(s(leaveType(type), "Days")) - leaveDays(idx, type, "2") - leaveDays(idx, type, "1");
        if (except != null) left += num(s(st.first("leaves", "LeaveIndex", except), "TotalDays"));
        if ((Long) days > left) return fail("Insufficient leave balance: " + amount(left) + " day(s) left");
        LocalDate from = date(r.q("FromDate")), to = date(r.q("ToDate"));
        for (JsonObject l : st.where("leaves", "EmployeeIndex", idx)) {
            if (leaveStatus(l).equals("10") || leaveStatus(l).equals("3") || s(l, "LeaveIndex").equals(except)) continue;
            if (!date(s(l, "FromDate")).isAfter(to) && !date(s(l, "ToDate")).isBefore(from))
                return fail("You already have a leave from " + s(l, "FromDate") + " to " + s(l, "ToDate"));
        }
        return null;
    }

    Object postLeave(Req r) {
        JsonObject e = emp(r);
        if (e == null) return srv.notUser();
        String idx = s(e, "EmployeeIndex");
        JsonObject bad = checkLeave(r, idx, null);
        if (bad != null) return bad;
        String leave = "" + st.nextIndex("leaves", "LeaveIndex");
        toManager(e, st.add("leaves", obj("LeaveIndex", leave, "EmployeeIndex", idx, "LeaveType", r.q("LeaveType"), "FromDate", r.q("FromDate"),
                "ToDate", r.q("ToDate"), "TotalDays", r.q("TotalDays"), "Reason", r.q("Reason"), "LeaveSubCategory", r.q("LeaveSubCategory"), "Status", "1")));
        JsonArray a = new JsonArray();
        a.add(obj("LeaveIndex", leave));
        return srv.ok("Your leave application has been sent for approval", a);
    }

    JsonObject myLeave(Req r, JsonObject e) {
        JsonObject l = st.first("leaves", "LeaveIndex", r.q("LeaveIndex"));
        return l != null && e != null && s(l, "EmployeeIndex").equals(s(e, "EmployeeIndex")) ? l : null;
    }

    /** An approved leave: new dates go back for approval; IsAbandonleave 1 cancels it. */
    Object modifyLeave(Req r) {
        JsonObject e = emp(r), l = myLeave(r, e);
        if (e == null) return srv.notUser();
        if (l == null || !leaveStatus(l).equals("2")) return fail("Only an approved leave can be modified");
        if (r.q("IsAbandonleave").equals("1")) {
            st.set(l, "Status", "10");
            st.set(l, "Decision", "");
            return srv.ok("Your leave has been cancelled", Onboarding.arr(List.of(obj("LeaveIndex", s(l, "LeaveIndex")))));
        }
        JsonObject bad = checkLeave(r, s(e, "EmployeeIndex"), s(l, "LeaveIndex"));
        if (bad != null) return bad;
        for (String f : new String[]{"FromDate", "ToDate", "TotalDays", "Reason"}) st.set(l, f, r.q(f));
        st.set(l, "Status", "1");
        toManager(e, l);
        return srv.ok("Your leave modification has been sent for approval", Onboarding.arr(List.of(obj("LeaveIndex", s(l, "LeaveIndex")))));
    }

    static String display(String serverDate) {
        LocalDate d = date(serverDate);
        return d == null ? serverDate : d.format(DISPLAY);
    }

    Object pendingLeave(Req r) {
        JsonObject e = emp(r);
        if (e == null) return srv.notUser();
        JsonArray a = new JsonArray();
        for (JsonObject l : st.where("leaves", "EmployeeIndex", s(e, "EmployeeIndex"))) {
            String status = leaveStatus(l);
            a.add(obj("LeaveIndex", s(l, "LeaveIndex"), "EmployeeName", s(e, "EmployeeName"), "Address", "", "ContactNo", s(e, "CellNo"),
                    "FromDate", display(s(l, "FromDate")), "ToDate", display(s(l, "ToDate")), "TotalDays", s(l, "TotalDays"),
                    "LeaveType", s(l, "LeaveType"), "LeaveDescription", s(leaveType(s(l, "LeaveType")), "LeaveTypeDescription"),
                    "leavestatus", status, "leave_status_Description", status.equals("2") ? "Approved" : status.equals("3") ? "Rejected" : status.equals("10") ? "Cancelled" : "Pending",
                    "Reason", s(l, "Reason")));
        }
        return srv.ok("", a);
    }

    /** Only a pending leave can be cancelled here (an approved one goes through modification). */
    Object cancelLeave(Req r) {
        JsonObject l = st.first("leaves", "LeaveIndex", r.q("LeaveIndex"));
        if (l == null) return fail("No leave " + r.q("LeaveIndex"));
        if (!leaveStatus(l).equals("1")) return fail("Only a pending leave can be cancelled");
        st.set(l, "Status", "10");
        dropToDo(l);
        return srv.ok("Your leave request has been cancelled", null);
    }
    // endregion

    // region expense
    JsonObject expenseType(String type) {
        return st.first("expenseTypes", "ExpenseType", type);
    }

    Object natures(Req r) {
        if (emp(r) == null) return srv.notUser();
        JsonArray a = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject t : st.all("expenseTypes")) {
            String n = s(t, "ExpenseNature");
            if (seen.contains(n)) continue;
            seen.add(n);
            a.add(obj("ExpenseNature", n, "ExpenseNature_Description", s(t, "ExpenseNature_Description"), "ExpenseType", n,
                    "ExpenseType_Description", s(t, "ExpenseNature_Description")));
        }
        return srv.ok("", a);
    }

    Object expenseTypes(Req r) {
        if (emp(r) == null) return srv.notUser();
        JsonArray a = new JsonArray();
        for (JsonObject t : st.where("expenseTypes", "ExpenseNature", r.q("ExpenseNature"))) {
            JsonArray subs = new JsonArray();
            for (JsonObject c : st.where("expenseSubCats", "ExpenseType", s(t, "ExpenseType")))
                subs.add(obj("ExpCatIndex", s(c, "ExpCatIndex"), "SubDescription", s(c, "SubDescription")));
            JsonObject o = Onboarding.pick(t, "ExpenseType", "Description", "ExpenseGroup", "ExpenseGroupName", "ExpenseType_Unit", "Synopsis", "OtherRemarksLabel");
            for (String f : new String[]{"AttachmentIsRequired", "IsAssetRM", "IsVehicleRM", "ShowOtherRemarks"}) o.addProperty(f, or(t, f, "0"));
            o.add("SubCat", subs);
            a.add(o);
        }
        return srv.ok("", a);
    }

    /** A claim's status; an approver's decision (AcceptRejectNotification through the to-do) is 1 or 0. */
    static String status(JsonObject c) {
        String v = s(c, "Status");
        return v.equals("1") ? "Approved" : v.equals("0") ? "Rejected" : v;
    }

    /** Claimed (approved), unapproved (draft or pending) and the rest of a type's yearly limit. */
    double[] expenseUse(String idx, String type, int year) {
        double claimed = 0, unapproved = 0;
        for (JsonObject c : st.where("claims", "EmployeeIndex", idx, "ExpenseType", type)) {
            LocalDate d = date(s(c, "ClaimDate"));
            if (d == null || d.getYear() != year || status(c).equals("Rejected") || status(c).equals("Deleted")) continue;
            if (status(c).equals("Approved")) claimed += num(s(c, "Amount"));
            else unapproved += num(s(c, "Amount"));
        }
        JsonObject t = expenseType(type);
        return new double[]{claimed, unapproved, num(s(t, "MaxLimit")) - claimed - unapproved};
    }

    /** DraftExpenseClaim (claim null) and UpdateDraftExpenseClaim: a draft the employee can still change. */
    Object saveClaim(Req r, String claim) {
        JsonObject e = emp(r), c = claim == null ? null : st.first("claims", "ClaimIndex", claim);
        if (e == null) return srv.notUser();
        String idx = s(e, "EmployeeIndex");
        if (claim != null && (c == null || !s(c, "EmployeeIndex").equals(idx) || !s(c, "Status").equals("Draft")))
            return fail("Only your draft claims can be changed");
        String type = claim == null ? r.q("ExpenseType") : s(c, "ExpenseType");
        LocalDate d = date(r.q("ExpenseDate"));
        double value = num(r.q("ExpenseValue"));
        if (expenseType(type) == null) return fail("Select a valid expense type");
        if (d == null || d.isAfter(LocalDate.now())) return fail("The claim date must not be in the future");
        if (value <= 0) return fail("Enter a claim amount greater than zero");
        double left = expenseUse(idx, type, d.getYear())[2] + (c == null ? 0 : num(s(c, "Amount")));
        if (value > left) return fail("The claim amount exceeds your remaining balance of " + amount(left));
        if (c == null) {
            c = st.add("claims", obj("ClaimIndex", "" + st.nextIndex("claims", "ClaimIndex"), "EmployeeIndex", idx, "ExpenseType", type,
                    "ExpCatIndex", r.q("ExpCatIndex"), "Status", "Draft", "BatchIndex", ""));
            history(c, "Draft", "Claim saved as draft", s(e, "EmployeeName"));
        }
        String[][] fields = {{"ClaimDate", "ExpenseDate"}, {"Amount", "ExpenseValue"}, {"Receipt", "Receipt"}, {"Remarks", "Remarks"},
                {"Asset_No", "AssetRM"}, {"Current_Vehicle_Milage", "VehicleRM1"}, {"Previous_Vehicle_Milage", "VehicleRM2"},
                {"Vehicle_RegNo", "VehicleNo"}, {"OtherRemarks", "OtherRemarks"}};
        for (String[] f : fields) st.set(c, f[0], r.q(f[1]));
        return srv.ok(claim == null ? "Your claim has been saved as draft" : "Your draft has been updated", obj("ClaimIndex", s(c, "ClaimIndex")));
    }

    void history(JsonObject c, String status, String remarks, String by) {
        st.add("claimHistory", obj("ClaimIndex", s(c, "ClaimIndex"), "Hno", "" + (st.where("claimHistory", "ClaimIndex", s(c, "ClaimIndex")).size() + 1),
                "ExpStatus", status, "Remarks", remarks, "RespondedBy", by, "UpdateDate", today(), "ReferenceNo", s(c, "BatchReferenceNo")));
    }

    JsonObject claimRow(JsonObject c) {
        JsonObject t = expenseType(s(c, "ExpenseType")), sub = st.first("expenseSubCats", "ExpCatIndex", s(c, "ExpCatIndex"));
        List<String> images = new ArrayList<>(); // the pictures' serials (DocumentIDs), as the claim form deletes them
        for (JsonObject f : st.where("attachments", "ParameterType", "3", "ParameterIndex", s(c, "ClaimIndex"))) images.add(s(f, "DocumentID"));
        boolean hasImages = !images.isEmpty();
        JsonObject o = obj("ClaimIndex", s(c, "ClaimIndex"), "ClaimDate", s(c, "ClaimDate"), "Claim_Amount", s(c, "Amount"),
                "Expense_Type", s(t, "Description"), "Expense_TypeIndex", s(c, "ExpenseType"), "Expense_Cat", s(sub, "SubDescription"),
                "Expense_CatIndex", s(c, "ExpCatIndex"), "Expense_Type_Unit", s(t, "ExpenseType_Unit"), "Status", status(c),
                "RejectedRemarks", s(c, "RejectedRemarks"), "Image_SNO", String.join(",", images), "ShowAttachment", hasImages ? "1" : "0",
                "ShowVwHistory", "1", "ShowOtherRemarks", or(t, "ShowOtherRemarks", "0"), "OtherRemarksLabel", s(t, "OtherRemarksLabel"),
                "IsAssetRM", or(t, "IsAssetRM", "0"), "IsVehicleRM", or(t, "IsVehicleRM", "0"));
        for (String f : new String[]{"Receipt", "Remarks", "Asset_No", "Current_Vehicle_Milage", "Previous_Vehicle_Milage", "Vehicle_RegNo", "OtherRemarks"})
            o.addProperty(f, s(c, f));
        return o;
    }

    boolean ofNature(JsonObject c, String nature) {
        return nature.isEmpty() || nature.equals("0") || s(expenseType(s(c, "ExpenseType")), "ExpenseNature").equals(nature);
    }

    Object drafts(Req r) {
        JsonObject e = emp(r);
        if (e == null) return srv.notUser();
        JsonArray a = new JsonArray();
        for (JsonObject c : st.where("claims", "EmployeeIndex", s(e, "EmployeeIndex"), "Status", "Draft"))
            if (ofNature(c, r.q("ExpenseNature"))) a.add(claimRow(c));
        return srv.ok("", a);
    }

    /** The claim in that status, when e made it (or, with approver, is its maker's line manager). */
    JsonObject myClaim(Req r, JsonObject e, String status, boolean approver) {
        JsonObject c = st.first("claims", "ClaimIndex", r.q("ClaimIndex"));
        if (c == null || e == null || !status(c).equals(status)) return null;
        String idx = s(e, "EmployeeIndex"), owner = s(c, "EmployeeIndex");
        return owner.equals(idx) || approver && s(srv.emp(owner), "LineManager").equals(idx) ? c : null;
    }

    Object deleteDraft(Req r) {
        JsonObject e = emp(r), c = myClaim(r, e, "Draft", false);
        if (c == null) return fail("Only your draft claims can be deleted");
        st.remove("claims", c);
        return srv.ok("The draft claim has been deleted", null);
    }

    /** PostNewExpenseClaim: the drafts in Index ("12,15,") go together as one batch for approval. */
    Object postClaims(Req r) {
        JsonObject e = emp(r);
        if (e == null) return srv.notUser();
        List<JsonObject> batch = new ArrayList<>();
        for (String index : r.q("Index").split(",")) {
            if (index.isBlank()) continue;
            JsonObject c = st.first("claims", "ClaimIndex", index.trim());
            if (c == null || !s(c, "EmployeeIndex").equals(s(e, "EmployeeIndex")) || !s(c, "Status").equals("Draft"))
                return fail("Claim " + index.trim() + " is not one of your drafts");
            batch.add(c);
        }
        if (batch.isEmpty()) return fail("Select the claims to submit");
        String b = "" + st.nextIndex("claims", "BatchIndex"), ref = "EXP-" + LocalDate.now().getYear() + "-" + b;
        double total = 0;
        for (JsonObject c : batch) {
            total += num(s(c, "Amount"));
            st.set(c, "Status", "Pending");
            st.set(c, "BatchIndex", b);
            st.set(c, "BatchReferenceNo", ref);
            st.set(c, "BatchUpdatedate", today());
            history(c, "Pending", "Submitted for approval", s(e, "EmployeeName"));
        }
        String lm = s(e, "LineManager");
        if (!lm.isEmpty() && !lm.equals("0"))
            st.add("todo", obj("TodoIndex", "" + st.nextIndex("todo", "TodoIndex"), "EmployeeIndex", lm, "Type", "Expense", "TypeId", "50",
                    "ItemId", b, "RequestorIndex", s(e, "EmployeeIndex"), "Title", "Expense claim " + ref, "Description",
                    batch.size() + " claim(s) of " + amount(total), "Date", LocalDate.now() + " 09:00:00", "Remarks", "",
                    "Table", "claims", "KeyField", "BatchIndex", "StatusField", "Status"));
        return srv.ok(batch.size() + " claim(s) submitted for approval as " + ref, null);
    }

    Object posted(Req r) {
        JsonObject e = emp(r);
        if (e == null) return srv.notUser();
        String batch = r.q("BatchIndex");
        JsonArray a = new JsonArray();
        for (JsonObject c : st.where("claims", "EmployeeIndex", s(e, "EmployeeIndex"))) {
            if (s(c, "BatchIndex").isEmpty() || !ofNature(c, r.q("ExpenseNature")) || !batch.isEmpty() && !batch.equals("0") && !batch.equals(s(c, "BatchIndex")))
                continue;
            double total = 0;
            for (JsonObject x : st.where("claims", "BatchIndex", s(c, "BatchIndex"))) total += num(s(x, "Amount"));
            JsonObject o = claimRow(c);
            o.addProperty("BatchIndex", s(c, "BatchIndex"));
            o.addProperty("BatchReferenceNo", s(c, "BatchReferenceNo"));
            o.addProperty("BatchTotalAmount", amount(total));
            o.addProperty("BatchUpdatedate", s(c, "BatchUpdatedate"));
            o.addProperty("batchApprovalStatus", status(c));
            a.add(o);
        }
        return srv.ok("", a);
    }

    /** A claim still pending in its batch goes back out of it: deleted, with the remarks in its history. */
    Object deleteFromBatch(Req r) {
        JsonObject e = emp(r), c = myClaim(r, e, "Pending", true);
        if (c == null) return fail("Only pending claims of your own or of your team can be deleted from a batch");
        if (r.q("Remarks").isEmpty()) return srv.fail(FAIL, "lbt_Mandatoryfield", "Enter the reason for deleting the claim");
        st.set(c, "Status", "Deleted");
        st.set(c, "BatchIndex", "");
        history(c, "Deleted", r.q("Remarks"), s(e, "EmployeeName"));
        return srv.ok("The claim has been deleted from the batch", null);
    }

    /** The claim's history, with the approver's decision on its batch (kept by ToDo in "todoDone"). */
    Object claimHistory(Req r) {
        if (emp(r) == null) return srv.notUser();
        JsonObject c = st.first("claims", "ClaimIndex", r.q("ClaimIndex"));
        JsonArray a = Onboarding.arr(st.where("claimHistory", "ClaimIndex", r.q("ClaimIndex")));
        for (JsonObject d : st.where("todoDone", "Table", "claims", "ItemId", s(c, "BatchIndex"))) {
            if (s(c, "BatchIndex").isEmpty()) break;
            a.add(obj("ClaimIndex", s(c, "ClaimIndex"), "Hno", "" + (a.size() + 1), "ExpStatus", s(d, "Status").equals("1") ? "Approved" : "Rejected",
                    "Remarks", s(d, "ActionRemarks"), "RespondedBy", s(srv.emp(s(d, "EmployeeIndex")), "EmployeeName"),
                    "UpdateDate", s(d, "Date"), "ReferenceNo", s(c, "BatchReferenceNo")));
        }
        return srv.ok("", a);
    }

    Object expenseBalance(Req r) {
        JsonObject e = emp(r), t = expenseType(r.q("ExpenseType"));
        if (e == null) return srv.notUser();
        if (t == null) return fail("Select a valid expense type");
        LocalDate d = date(r.q("ExpenseDate"));
        double[] use = expenseUse(s(e, "EmployeeIndex"), s(t, "ExpenseType"), (d == null ? LocalDate.now() : d).getYear());
        JsonArray a = new JsonArray();
        a.add(obj("Opening", amount(num(s(t, "MaxLimit"))), "MaxLimit", amount(num(s(t, "MaxLimit"))), "Claimed", amount(use[0]),
                "Unapproved", amount(use[1]), "Balance", amount(use[2]), "Unit", s(t, "ExpenseType_Unit")));
        return srv.ok("", a);
    }

    Object claimImages(Req r) {
        if (emp(r) == null) return srv.notUser();
        JsonArray a = new JsonArray();
        for (JsonObject f : st.where("attachments", "ParameterType", "3", "ParameterIndex", r.q("ClaimIndex")))
            a.add(obj("ClaimIndex", r.q("ClaimIndex"), "ExpenseClaimImage", srv.hostUrl(r) + "/" + s(f, "DocPath")));
        return srv.ok("", a);
    }

    Object deleteClaimImage(Req r) {
        JsonObject e = emp(r);
        if (myClaim(r, e, "Draft", false) == null) return fail("Only a draft's attachments can be deleted");
        JsonObject f = st.first("attachments", "ParameterType", "3", "ParameterIndex", r.q("ClaimIndex"), "DocumentID", r.q("Sno"));
        if (f == null) return fail("No such attachment");
        st.remove("attachments", f);
        return srv.ok("The attachment has been deleted", null);
    }

    // endregion

    // region pay
    Object payMonths(Req r) {
        JsonObject e = emp(r);
        if (e == null) return srv.notUser();
        return srv.ok("", Onboarding.rows(st.where("payslips", "EmployeeIndex", s(e, "EmployeeIndex")),
                "PayrollId", "Month", "Year", "MonthlySalary", "NetSalary", "TotalAddition", "TotalDeduction"));
    }

    Object taxTypes(Req r) {
        if (emp(r) == null) return srv.notUser();
        JsonArray a = new JsonArray();
        for (JsonObject t : st.all("taxTypes")) {
            if (!r.q("Type").equals("0") && !r.q("Type").isEmpty() && !r.q("Type").equals(s(t, "TaxType"))) continue;
            JsonObject o = Onboarding.pick(t, "TaxType", "TaxTypeName", "TaxIndex", "TaxDescription");
            o.add("TaxSynosis", obj("SynosisIndex", s(t, "TaxIndex"), "SynosisDescription", s(t, "Synopsis")));
            a.add(o);
        }
        return srv.ok("", a);
    }

    static final String[][] TAX_STATUS = {{"10", "Draft"}, {"1", "Pending"}, {"4", "Approved"}, {"6", "Cancelled"}};

    void taxStatus(JsonObject t, String id) {
        for (String[] x : TAX_STATUS) if (x[0].equals(id)) st.set(t, "Status", x[1]);
        st.set(t, "StatusID", id);
    }

    /** Tax_SaveUpdate: HNo 0 saves a new draft; another HNo updates that draft. */
    Object taxSave(Req r) {
        JsonObject e = emp(r), type = st.first("taxTypes", "TaxType", r.b("Type"), "TaxIndex", r.b("TypeIndex"));
        if (e == null) return srv.notUser();
        if (type == null) return fail("Select a valid tax type and sub type");
        if (num(r.b("Amount")) <= 0) return fail("Enter an amount greater than zero");
        LocalDate payroll = payrollDate(r.b("PayrollDate"));
        if (payroll == null) return fail("Select the payroll deduction month");
        String idx = s(e, "EmployeeIndex"), hno = r.b("HNo");
        JsonObject t;
        if (hno.isEmpty() || hno.equals("0")) {
            t = st.add("taxEntries", obj("HNo", "" + st.nextIndex("taxEntries", "HNo"), "EmployeeIndex", idx, "TaxType", r.b("Type"),
                    "TypeIndex", r.b("TypeIndex"), "EnteredDate", today()));
            taxStatus(t, "10");
        } else {
            t = st.first("taxEntries", "HNo", hno, "EmployeeIndex", idx);
            if (t == null || !s(t, "StatusID").equals("10")) return fail("Only your draft entries can be changed");
        }
        st.set(t, "Amount", amount(num(r.b("Amount"))));
        st.set(t, "Remarks", r.b("Remarks"));
        st.set(t, "PayrollMonth", payroll.format(SERVER));
        return srv.ok(hno.equals("0") || hno.isEmpty() ? "Your tax entry has been saved as draft" : "Your tax entry has been updated",
                obj("HNo", s(t, "HNo"), "Type", s(t, "TaxType"), "TypeIndex", s(t, "TypeIndex"), "Amount", s(t, "Amount")));
    }

    /** The payroll date the tax form sends: "MMM dd, yyyy", a new entry's with the time after it (or MM/dd/yyyy); null when it is none. */
    static LocalDate payrollDate(String text) {
        try {
            return LocalDate.parse(text.trim().substring(0, Math.min(12, text.trim().length())), DISPLAY);
        } catch (RuntimeException e) {
            return date(text);
        }
    }

    /** Tax_GetList; the edit form takes a row's EnteredDate as the date the user chose, so it is sent the PayrollMonth. */
    Object taxList(Req r) {
        JsonObject e = emp(r);
        if (e == null) return srv.notUser();
        JsonArray rows = new JsonArray();
        int sno = 0;
        for (JsonObject t : st.where("taxEntries", "EmployeeIndex", s(e, "EmployeeIndex"))) {
            if (!r.q("Type").equals("0") && !r.q("Type").equals(s(t, "TaxType"))) continue;
            if (!r.q("Status").equals("0") && !r.q("Status").equals(s(t, "StatusID"))) continue;
            JsonObject type = st.first("taxTypes", "TaxType", s(t, "TaxType"), "TaxIndex", s(t, "TypeIndex"));
            JsonObject o = obj("SNo", "" + ++sno, "HNo", s(t, "HNo"), "TaxType", Integer.parseInt(s(t, "TaxType")), "TypeIndex", s(t, "TypeIndex"),
                    "TypeIndexDesc", s(type, "TaxDescription"), "Amount", s(t, "Amount"), "AssessmentYear", "" + LocalDate.now().getYear(),
                    "EmployeeIndex", s(t, "EmployeeIndex"), "EnteredDate", s(t, "PayrollMonth"), "PayrollMonth", s(t, "PayrollMonth"),
                    "Remarks", s(t, "Remarks"), "Status", s(t, "Status"), "StatusID", s(t, "StatusID"), "TaxPaid", "0");
            JsonObject doc = taxDocument(t);
            if (doc != null) {
                String name = s(doc, "DocumentName"), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
                o.add("Document", obj("ContentType", "image/" + ext.substring(1), "DocExtension", ext, "DocType", "Tax",
                        "DocumentID", s(t, "TaxType") + "|" + s(t, "TypeIndex") + "|" + s(t, "HNo"), "DocumentName", name));
            }
            rows.add(o);
        }
        JsonArray a = new JsonArray();
        a.add(obj("TaxListDetail", rows));
        return srv.ok("", a);
    }

    /**
     * A tax entry's attachment (uploads with ParameterType 36, ParameterIndex "type|index|HNo"). An
     * entry saved as new uploads with HNo 0: such a file belongs to the employee's latest entry of
     * that type and index.
     */
    JsonObject taxDocument(JsonObject t) {
        String key = s(t, "TaxType") + "|" + s(t, "TypeIndex") + "|";
        JsonObject doc = st.first("attachments", "ParameterType", "36", "ParameterIndex", key + s(t, "HNo"));
        List<JsonObject> same = st.where("taxEntries", "EmployeeIndex", s(t, "EmployeeIndex"), "TaxType", s(t, "TaxType"), "TypeIndex", s(t, "TypeIndex"));
        List<JsonObject> fresh = st.where("attachments", "ParameterType", "36", "ParameterIndex", key + "0", "EmployeeIndex", s(t, "EmployeeIndex"));
        return doc != null || fresh.isEmpty() || same.get(same.size() - 1) != t ? doc : fresh.get(fresh.size() - 1);
    }

    /** Tax_ChangeStatus: Status 1 posts a draft for approval; 2 cancels a draft or pending entry. */
    Object taxStatus(Req r) {
        JsonObject e = emp(r), t = e == null ? null : st.first("taxEntries", "HNo", r.b("HNo"), "EmployeeIndex", s(e, "EmployeeIndex"));
        if (e == null) return srv.notUser();
        if (t == null) return fail("No tax entry " + r.b("HNo"));
        String now = s(t, "StatusID");
        if (r.b("Status").equals("1")) {
            if (!now.equals("10")) return fail("Only a draft can be posted");
            taxStatus(t, "1");
            return srv.ok("Your tax entry has been posted for approval", null);
        }
        if (r.b("Status").equals("2")) {
            if (!now.equals("10") && !now.equals("1")) return fail("Only a draft or pending entry can be cancelled");
            taxStatus(t, "6");
            return srv.ok("Your tax entry has been cancelled", null);
        }
        return fail("Unknown status " + r.b("Status"));
    }

    Object taxCancelDocument(Req r) {
        JsonObject e = emp(r), t = e == null ? null : st.first("taxEntries", "HNo", r.q("Hno"), "EmployeeIndex", s(e, "EmployeeIndex"));
        if (t == null) return fail("No tax entry " + r.q("Hno"));
        JsonObject doc = taxDocument(t);
        if (doc == null) return fail("This entry has no document");
        st.remove("attachments", doc);
        return srv.ok("The document has been removed", null);
    }
    // endregion

    // region documents
    /**
     * The documents a travel-history row names (DocumentsInfo "id,extension,type,name", several
     * joined by "|") are the travel desk's files: the server holds each PDF among them as a PDF of
     * the row (its name, trip, status and remarks), under its DocumentID.
     */
    void holdTravelDocuments(JsonObject h) {
        for (String d : s(h, "DocumentsInfo").split("\\|")) {
            String[] f = d.split(",");
            if (f.length < 4 || !f[1].equalsIgnoreCase(".pdf") || st.first("attachments", "DocumentID", f[0]) != null) continue;
            byte[] pdf = pdf(List.of(f[3], f[2] + " of travel " + s(h, "TravelIndex"), s(h, "TravelStatusDesc") + " by " + s(h, "UpdateBy") + ", "
                    + s(h, "UpdateDate"), s(h, "Remarks")));
            st.add("attachments", obj("DocumentID", f[0], "ParameterType", "TravelHistory", "ParameterIndex", s(h, "TravelIndex"), "DocumentName", f[3],
                    "DocExtension", f[1], "ContentType", "application/pdf", "Content", new String(pdf, StandardCharsets.ISO_8859_1)));
        }
    }

    /**
     * FileTransfer.ashx GET (the app's download URLs): MethodID 1 = a help-desk upload (169) or a
     * travel-history document of DocumentID, as held; 19 = a tax entry's uploaded receipt (DocumentID
     * type|index|HNo); 2 = pay slip of DocumentID (a PayrollId), a tax menu index (55-61) = tax
     * summary of the year in DocumentID, 4 = attendance of EmployeeIndex, 20 = attendance of
     * EmployeeIndex's team on FromDate, 8 / 18 = tracking log and 17 = visit punches (visitTracking)
     * of the DocumentID's (last "|" part; for 17, 0 = EmployeeIndex) employee, FromDate..ToDate, each built
     * from the tables as a small PDF. What it does not hold is NOT_FOUND (HTTP 404). A POST with
     * MethodID 3 is a profile image upload (multipart): kept in "attachments", it becomes the
     * employee's ImagePath.
     */
    Object document(Req r) {
        JsonObject e = emp(r);
        if (e == null) return srv.notUser();
        String method = r.q("MethodID"), doc = r.q("DocumentID"), idx = s(e, "EmployeeIndex");
        List<String> lines = new ArrayList<>(List.of(s(e, "EmployeeName") + " (" + idx + "), " + s(e, "Designation")));
        if (method.equals("2")) {
            JsonObject p = st.first("payslips", "PayrollId", doc, "EmployeeIndex", idx);
            if (p == null) return srv.fail(NOT_FOUND, null, "No pay slip " + doc);
            lines.add(0, "Pay slip " + s(p, "Month") + " " + s(p, "Year"));
            for (String f : new String[]{"MonthlySalary", "TotalAddition", "TotalDeduction", "NetSalary"}) lines.add(f + ": " + s(p, f));
        } else if (method.equals("3")) {
            List<String[]> f = HelpDesk.files(r);
            if (f.isEmpty()) return fail("No file received");
            String id = "" + st.nextIndex("attachments", "DocumentID"), path = "Images/" + idx + "-" + id + f.get(0)[0].replaceAll("^[^.]*", "");
            st.add("attachments", obj("DocumentID", id, "ParameterType", "3", "EmployeeIndex", idx, "DocumentName", f.get(0)[0],
                    "ContentType", f.get(0)[1], "DocPath", path, "Content", f.get(0)[2]));
            st.set(e, "ImagePath", path);
            return srv.ok("Your profile picture has been updated", null);
        } else if (method.matches("4|8|17|18|20")) {
            LocalDate from = Attendance.date(r.q("FromDate")), to = method.equals("20") ? from : Attendance.date(r.q("ToDate"));
            boolean att = method.matches("4|20"), visit = method.equals("17");
            String of = method.equals("4") || visit && doc.endsWith("|0") ? idx : doc.replaceAll(".*\\|", "");
            List<JsonObject> who = method.equals("20") ? st.where("employees", "LineManager", idx) : st.where("employees", "EmployeeIndex", of);
            if (from == null || to == null || to.isBefore(from) || who.isEmpty()) return srv.fail(NOT_FOUND, null, "Please select a valid date range");
            lines.set(0, (att ? "Attendance report " : visit ? "Visit timesheet " : "Tracking report ") + from + " to " + to);
            for (JsonObject w : who) {
                lines.add(s(w, "EmployeeIndex") + " " + s(w, "EmployeeName"));
                for (JsonObject a : st.where(att ? "attendance" : visit ? "visitTracking" : "tracking", "EmployeeIndex", s(w, "EmployeeIndex"))) {
                    LocalDate d = LocalDate.parse(s(a, att ? "AtDate" : "TrackingDate"));
                    if (d.isBefore(from) || d.isAfter(to)) continue;
                    lines.add(att ? d + " in " + s(a, "PunchIn") + ", out " + s(a, "PunchOut") + " " + s(a, "PunchInFence")
                            : visit ? s(a, "Time") + (s(a, "PunchInType").equals("1") ? " punch in at " : " punch out at ") + s(a, "LocationName") + ", "
                            + s(st.first("visits", "VisitIndex", s(a, "VisitIndex")), "VisitName")
                            : s(a, "DeviceDateTime") + " " + Tracking.TYPES[Integer.parseInt(s(a, "Type"))] + " " + s(a, "FenceName"));
                }
            }
        } else if (method.equals("1")) {
            JsonObject f = st.first("attachments", "DocumentID", doc);
            return file(f != null && s(f, "ParameterType").matches("169|TravelHistory") ? f : null, doc);
        } else if (method.equals("19")) {
            String[] key = (doc + "||").split("\\|", -1);
            JsonObject t = st.first("taxEntries", "EmployeeIndex", idx, "TaxType", key[0], "TypeIndex", key[1], "HNo", key[2]);
            return file(t == null ? null : taxDocument(t), doc);
        } else if (st.first("taxYears", "Description", doc) != null && method.matches("5[5-9]|6[01]")) {
            lines.add(0, "Tax summary " + s(st.first("taxYears", "Description", doc), "AssessmentYear"));
            double paid = 0;
            for (JsonObject p : st.where("payslips", "EmployeeIndex", idx)) {
                if (!s(p, "Year").equals(doc)) continue;
                lines.add(s(p, "Month") + " gross " + s(p, "MonthlySalary") + ", tax " + s(p, "Tax"));
                paid += num(s(p, "Tax"));
            }
            for (JsonObject t : st.where("taxEntries", "EmployeeIndex", idx, "StatusID", "4")) lines.add("Adjustment " + s(t, "HNo") + ": " + s(t, "Amount"));
            lines.add("Tax deducted: " + amount(paid));
        } else {
            return srv.fail(NOT_FOUND, null, "No document " + doc + " for method " + method);
        }
        return pdf(lines);
    }

    /** An uploaded or held file's bytes; NOT_FOUND (HTTP 404) when the server holds none. */
    Object file(JsonObject f, String doc) {
        return f == null || !f.has("Content") ? srv.fail(NOT_FOUND, null, "No document " + doc) : s(f, "Content").getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A one-page PDF showing the lines (Helvetica), with a correct cross-reference table. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("([()\\\\])", "\\\\$1")).append(") '");
        return page(text.append(" ET").toString());
    }

    /** A one-page PDF of the page's content stream (font F1 = Helvetica). */
    static byte[] page(String text) {
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objs[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
    // endregion
}

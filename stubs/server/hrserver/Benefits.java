// Stand-in HR server's provident fund, OPD and loan endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static hrserver.Onboarding.arr;
import static hrserver.Onboarding.obj;
import static hrserver.Onboarding.pick;
import static hrserver.Onboarding.rows;
import static hrserver.Store.s;

/**
 * Provident fund ("pf": contributions and profits, rows per employee; withdrawals are the approved PF
 * loans), PF withdrawal and calculation types, PF loan types ("pfLoanTypes": WithdrawalType,
 * Percentage of the fund, Markup), OPD types, categories (Entitlement) and claimants with posted
 * claims ("opdClaims"), company loan types ("loanTypes"), purposes, and the loans themselves
 * ("loans": LoanCat 1 company, 2 PF; LRStatus 1 draft, 2 pending, 3 cancelled, 4 approved, 5
 * declined) with their status log ("loanLog").
 */
final class Benefits {
    static final String[] STATUS = {"", "Draft", "Pending", "Cancelled", "Approved", "Declined"};
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.ENGLISH);
    private final HrServer srv;
    private final Store st;

    Benefits(HrServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(HrServer s) {
        Benefits b = new Benefits(s);
        s.on("GetPFBalance", b::pfBalance);
        s.on("PFwithdrawalDropDown", r -> s.ok("", b.one(obj("CalculationType", arr(b.st.all("loanCalculationTypes")),
                "withdrawlType", arr(b.st.all("pfWithdrawalTypes"))))));
        s.on("PFwithdrawalType", b::withdrawalTypes);
        s.on("PFwithdrawalPost", b::withdrawalPost);
        s.on("OPD_GetType", r -> s.ok("", rows(b.st.all("opdTypes"), "OPDType", "Description")));
        s.on("OPD_GetCategory", r -> s.ok("", rows(b.st.where("opdCategories", "OPDType", r.q("OPDType")), "OPDCat", "Description")));
        s.on("OPD_GetClaimant", r -> s.ok("", rows(b.st.all("opdClaimants"), "ClaimantType", "Description")));
        s.on("OPD_PostClaim", b::opdPost);
        s.on("OPD_GetBalance", b::opdBalance);
        s.on("GetCompanyLoantypes", r -> s.ok("", rows(b.st.all("loanTypes"), "LoanDescription", "LoanType")));
        s.on("GetLoanClientPolicy", b::loanPolicy);
        s.on("GetPfLoanTypes", r -> s.ok("", rows(b.st.where("pfLoanTypes", "WithdrawalType", r.q("ApplicableWithdrawal")), "LoanDescription", "LoanType")));
        s.on("GetPfLoanClientPolicy", b::pfLoanPolicy);
        s.on("GetLoanSchedule", b::schedule);
        s.on("PostCompanyLoan", b::postLoan);
        s.on("PostDraftedLoan", r -> b.setStatus(r.b("EmployeeIndex"), r.b("LoanNo"), "1", "2", "Your loan request is submitted"));
        s.on("Loan_EmpLoanCancellation", r -> b.setStatus(r.q("EmployeeIndex"), r.q("LoanNo"), "12", "3", "Your loan request is cancelled"));
        s.on("Loan_GetEmpLoanHistory", b::history);
        s.on("Loan_ViewStatus", r -> s.ok("Loan status", arr(b.st.where("loanLog", "LoanNo", r.q("LoanNo")))));
    }

    JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    static long num(String v) {
        try {
            return Math.round(Double.parseDouble(v.replace(",", "").trim()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Approved PF loans of one applicable withdrawal type. */
    long withdrawn(String emp, String withdrawal) {
        long sum = 0;
        for (JsonObject l : st.where("loans", "EmployeeIndex", emp, "LoanCat", "2", "LRStatus", "4", "ApplicableWithdrawal", withdrawal))
            sum += num(s(l, "Amount"));
        return sum;
    }

    /** The fund available: contributions and profits less withdrawals; -1 without a fund. */
    long pfAvailable(String emp) {
        if (st.first("pf", "EmployeeIndex", emp) == null) return -1;
        long sum = 0;
        for (JsonObject pf : st.where("pf", "EmployeeIndex", emp))
            sum += num(s(pf, "PFEmpContribution")) + num(s(pf, "PFClientContriution")) + num(s(pf, "PFEmpProfit")) + num(s(pf, "PFClientProfit"));
        return sum - withdrawn(emp, "1") - withdrawn(emp, "2");
    }

    Object pfBalance(HrServer.Req r) {
        String emp = r.q("EmployeeIndex");
        JsonObject pf = st.first("pf", "EmployeeIndex", emp);
        if (pf == null) return srv.fail(HrServer.FAIL, null, "No provident fund record");
        long empContribution = 0, clientContribution = 0;
        JsonArray client = new JsonArray(), employee = new JsonArray();
        for (JsonObject p : st.where("pf", "EmployeeIndex", emp)) {
            long c = num(s(p, "PFClientContriution")), e = num(s(p, "PFEmpContribution"));
            client.add(obj("EmployeeIndex", emp, "PFClientContriution", "" + c, "PFClientProfit", s(p, "PFClientProfit"), "TotalPFClientCon", "" + c));
            employee.add(obj("EmployeeIndex", emp, "PFEmpContribution", "" + e, "PFEmpProfit", s(p, "PFEmpProfit"), "TotalPFEmpCon", "" + e));
            clientContribution += c;
            empContribution += e;
        }
        JsonObject total = obj("PFPermanentWithdrawal", "" + withdrawn(emp, "1"), "PFTemporaryWithdrawal", "" + withdrawn(emp, "2"),
                "PFTemporaryWithdrawalRecovery", "0", "Rate", s(pf, "Rate"), "TotalPF", "" + pfAvailable(emp), "TotalPFCon", "" + (empContribution + clientContribution));
        return srv.ok("", one(obj("Client", client, "employee", employee, "Total", one(total))));
    }

    Object withdrawalTypes(HrServer.Req r) {
        JsonArray types = new JsonArray(), rules = new JsonArray();
        for (JsonObject t : st.where("pfLoanTypes", "WithdrawalType", r.q("LoanType"))) {
            types.add(obj("LoanType", s(t, "LoanType"), "Description", s(t, "LoanDescription")));
            if (rules.size() == 0) rules.add(pick(t, "CalculationType", "InstallmentMode", "IsAllowed", "Markup", "MarkupType", "Percentage"));
        }
        return srv.ok("", one(obj("LoanType", types, "Rules", rules)));
    }

    /** Amount check against a limit: the failure answer, or null when the amount is fine. */
    Object badAmount(String amount, long limit) {
        long a = num(amount);
        if (a <= 0) return srv.fail(HrServer.FAIL, null, "Enter a valid amount");
        if (limit >= 0 && a > limit) return srv.fail(HrServer.FAIL, null, "Amount exceeds your limit of " + limit);
        return null;
    }

    Object withdrawalPost(HrServer.Req r) {
        JsonObject c = JsonParser.parseString(r.q("DataContractAttribute")).getAsJsonObject();
        String emp = s(c, "EmployeeIndex"), type = s(c, "LoanType");
        JsonObject t = st.first("pfLoanTypes", "LoanType", type);
        if (t == null) return srv.fail(HrServer.FAIL, null, "Unknown loan type");
        Object bad = badAmount(s(c, "Amount"), pfAvailable(emp) * num(s(t, "Percentage")) / 100);
        if (bad != null) return bad;
        JsonObject loan = newLoan(emp, "2", type, s(c, "Amount"), s(c, "Remarks"), "2");
        st.set(loan, "ApplicableWithdrawal", s(c, "LoanNo"));
        st.set(loan, "MarkupType", s(c, "MarkupType"));
        st.set(loan, "LoanDate", s(c, "LoanDate").isEmpty() ? LocalDate.now().format(DAY) : s(c, "LoanDate"));
        return srv.ok("Your withdrawal request is submitted", obj("info", obj("LRIndex", s(loan, "LoanNo"))));
    }

    Object opdPost(HrServer.Req r) {
        JsonObject cat = st.first("opdCategories", "OPDCat", r.q("OPDCat"));
        if (cat == null) return srv.fail(HrServer.FAIL, null, "Select an OPD category");
        Object bad = badAmount(r.q("OPDAmount"), opdBalance(r.q("EmployeeIndex"), cat)[0]);
        if (bad != null) return bad;
        JsonObject claim = st.add("opdClaims", obj("ProcessNo", "" + st.nextIndex("opdClaims", "ProcessNo"), "Status", "2"));
        for (String f : new String[]{"EmployeeIndex", "OPDDate", "OPDCat", "OPDAmount", "Remarks", "ClaimType", "PayrollDate"})
            st.set(claim, f, r.q(f));
        return srv.ok("Your OPD claim is posted", one(pick(claim, "ProcessNo")));
    }

    /** Balance, claimed (approved) and unapproved (pending) claims of one category. */
    long[] opdBalance(String emp, JsonObject cat) {
        long claimed = 0, pending = 0;
        for (JsonObject c : st.where("opdClaims", "EmployeeIndex", emp, "OPDCat", s(cat, "OPDCat"))) {
            if (s(c, "Status").equals("4")) claimed += num(s(c, "OPDAmount"));
            else if (s(c, "Status").equals("2")) pending += num(s(c, "OPDAmount"));
        }
        return new long[]{num(s(cat, "Entitlement")) - claimed - pending, claimed, pending};
    }

    Object opdBalance(HrServer.Req r) {
        JsonObject cat = st.first("opdCategories", "OPDCat", r.q("OPDType"));
        if (cat == null) return srv.fail(HrServer.FAIL, null, "Select an OPD category");
        long[] b = opdBalance(r.q("EmployeeIndex"), cat);
        return srv.ok("", one(obj("Balance", "" + b[0], "Claimed", "" + b[1], "Entitlement", s(cat, "Entitlement"), "Unapproved", "" + b[2])));
    }

    /** The first days of the next three months, and the installment choices. */
    JsonArray months() {
        JsonArray a = new JsonArray();
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        for (int i = 1; i <= 3; i++) a.add(obj("SNo", "" + i, "FirstDate", first.plusMonths(i).format(DAY)));
        return a;
    }

    JsonArray installments(String... counts) {
        JsonArray a = new JsonArray();
        for (String n : counts) a.add(obj("InstallmentNo", n, "InstallmentDescription", n + " Months"));
        return a;
    }

    Object loanPolicy(HrServer.Req r) {
        JsonObject t = st.first("loanTypes", "LoanType", r.q("LoanType"));
        if (t == null) return srv.fail(HrServer.FAIL, null, "Unknown loan type");
        JsonObject rules = obj("InstallmentMode", 1, "ClientIndex", "1", "IsUndertaking", 0, "IsUndertakingRequired", 0,
                "isAttachmentMandatory", 0, "IsPrintApplication", "0", "UndertakingHeader", "", "UndertakingBody", "", "UndertakingFooter", "");
        for (String f : new String[]{"LoanType", "Limit", "MarkUpRate", "MarkUpType", "CalculationType", "IsPurposeRequired", "IsGenerateSchedule", "Synopsis"})
            rules.add(f, t.get(f));
        return srv.ok("", obj("Rules", rules, "DeductionMonth", months(), "Installments", installments("6", "12", "24", "36"),
                "Purpose", arr(st.all("loanPurposes"))));
    }

    Object pfLoanPolicy(HrServer.Req r) {
        JsonObject t = st.first("pfLoanTypes", "LoanType", r.q("LoanType"));
        if (t == null) return srv.fail(HrServer.FAIL, null, "Unknown loan type");
        boolean permanent = s(t, "WithdrawalType").equals("1");
        long limit = Math.max(0, pfAvailable(r.q("EmployeeIndex"))) * num(s(t, "Percentage")) / 100;
        JsonObject rules = obj("CalculationType", s(t, "CalculationType"), "ClientIndex", "1", "InstallmentMode", "1",
                "IsGenerateSchedule", permanent ? "0" : "1", "IsUndertaking", "0", "IsUndertakingRequired", "0", "Limit", "" + limit,
                "WithdrawalType", s(t, "LoanType"), "Markup", s(t, "Markup"), "MarkupType", s(t, "MarkupType"), "Percentage", s(t, "Percentage"),
                "isAttachmentMandatory", "0", "isEnableInstallment", permanent ? "0" : "1", "Synopsis", "",
                "NoOfInstallment", permanent ? "1" : "12", "IsPrintApplication", "0");
        JsonArray markups = new JsonArray();
        for (String n : new String[]{"1", "6", "12", "24"}) markups.add(obj("InstallmentNo", n, "MarkUpValue", s(t, "Markup")));
        return srv.ok("", obj("PD", rules, "FD", months(), "Ins", installments("6", "12", "24"), "CM", markups));
    }

    /** Equal principal each month, flat markup at the yearly rate; a last row with the totals. */
    Object schedule(HrServer.Req r) {
        long amount = num(r.q("Amount")), n = num(r.q("TotalInstallment")), rate = Math.max(0, num(r.q("MarkupRate")));
        if (amount <= 0 || n <= 0) return srv.fail(HrServer.FAIL, null, "Enter the amount and the installments");
        long markup = amount * rate * n / 1200, balance = amount;
        LocalDate month;
        try {
            month = LocalDate.parse(r.q("FirstDeductionDate"), DAY);
        } catch (Exception e) {
            month = LocalDate.now().withDayOfMonth(1).plusMonths(1);
        }
        JsonArray a = new JsonArray();
        for (int i = 0; i < n; i++) {
            long principal = i == n - 1 ? balance : amount / n, mk = i == n - 1 ? markup - markup / n * (n - 1) : markup / n;
            balance -= principal;
            a.add(obj("DeductionMonth", month.plusMonths(i).format(DateTimeFormatter.ofPattern("MMM-yyyy", Locale.ENGLISH)),
                    "Installment", "" + (principal + mk), "Principal", "" + principal, "Markup", "" + mk, "Balance", "" + balance));
        }
        a.add(obj("DeductionMonth", "Total", "Installment", "" + (amount + markup), "Principal", "" + amount, "Markup", "" + markup, "Balance", "0"));
        return srv.ok("", a);
    }

    JsonObject newLoan(String emp, String cat, String type, String amount, String remarks, String status) {
        JsonObject loan = st.add("loans", obj("LoanNo", "" + st.nextIndex("loans", "LoanNo"), "EmployeeIndex", emp, "LoanCat", cat,
                "LoanType", type, "Amount", amount, "Remarks", remarks));
        log(loan, status, "");
        return loan;
    }

    /** Sets the status with a log entry; a pending loan waits in the line manager's to-do, a cancelled one leaves it. */
    void log(JsonObject loan, String status, String remarks) {
        st.set(loan, "LRStatus", status);
        String no = s(loan, "LoanNo"), cat = s(loan, "LoanCat");
        for (JsonObject t : st.where("todo", "Table", "loans", "ItemId", no)) st.remove("todo", t);
        JsonObject e = srv.emp(s(loan, "EmployeeIndex"));
        JsonObject type = st.first(cat.equals("2") ? "pfLoanTypes" : "loanTypes", "LoanType", s(loan, "LoanType"));
        if (status.equals("2") && e != null && !s(e, "LineManager").equals("0"))
            st.add("todo", obj("TodoIndex", "" + st.nextIndex("todo", "TodoIndex"), "EmployeeIndex", s(e, "LineManager"),
                    "Type", cat.equals("2") ? "PF Loan" : "Company Loan", "TypeId", cat.equals("2") ? "84" : "78", "ItemId", no,
                    "RequestorIndex", s(e, "EmployeeIndex"), "Title", "Loan~" + s(type, "LoanDescription") + "~" + s(loan, "Amount") + "~" + s(loan, "InstallmentModeValue"), "Description", s(loan, "Remarks"),
                    "Date", HelpDesk.now(), "Remarks", s(loan, "Remarks"),
                    "Table", "loans", "KeyField", "LoanNo", "StatusField", "LRStatus"));
        st.add("loanLog", obj("LoanNo", s(loan, "LoanNo"), "EmployeeIndex", s(loan, "EmployeeIndex"), "Description", STATUS[Integer.parseInt(status)],
                "EntryDate", LocalDate.now().format(DAY), "LoanRequestDate", s(loan, "LoanDate"), "Remarks", remarks,
                "ApprovalDate", status.equals("4") || status.equals("5") ? LocalDate.now().format(DAY) : ""));
    }

    /** A decision taken on the loan's to-do (ToDo: 4 approved, 5 declined, 1 sent back) into the loan's status log. */
    static void decided(HrServer s, String no, String status, String remarks) {
        Benefits b = new Benefits(s);
        JsonObject loan = b.st.first("loans", "LoanNo", no);
        if (loan != null) b.log(loan, status, remarks);
    }

    /** The loan in words, as its requester is told of a decision on it: "Loan 2 Personal Loan of 50000 in 12 installments". */
    static String words(HrServer s, String no) {
        JsonObject loan = s.store.first("loans", "LoanNo", no);
        JsonObject type = s.store.first(s(loan, "LoanCat").equals("2") ? "pfLoanTypes" : "loanTypes", "LoanType", s(loan, "LoanType"));
        return "Loan " + no + " " + s(type, "LoanDescription") + " of " + s(loan, "Amount")
                + (s(loan, "InstallmentModeValue").isEmpty() ? "" : " in " + s(loan, "InstallmentModeValue") + " installments");
    }

    Object postLoan(HrServer.Req r) {
        String emp = r.b("EmployeeIndex"), cat = r.b("loanCat"), type = r.b("LoanType");
        JsonObject t = st.first(cat.equals("2") ? "pfLoanTypes" : "loanTypes", "LoanType", type);
        if (t == null) return srv.fail(HrServer.FAIL, null, "Unknown loan type");
        long limit = cat.equals("2") ? pfAvailable(emp) * num(s(t, "Percentage")) / 100 : num(s(t, "Limit"));
        Object bad = badAmount(r.b("Amount"), limit);
        if (bad != null) return bad;
        JsonObject loan = st.first("loans", "LoanNo", r.b("LoanNo"), "EmployeeIndex", emp);
        String status = r.b("IsDraft").equals("1") ? "1" : "2";
        if (loan != null && !s(loan, "LRStatus").equals("1")) return srv.fail(HrServer.FAIL, null, "Only a draft can be changed");
        if (loan == null) loan = st.add("loans", obj("LoanNo", "" + st.nextIndex("loans", "LoanNo"), "EmployeeIndex", emp, "LoanCat", cat, "LoanType", type));
        if (cat.equals("2")) st.set(loan, "ApplicableWithdrawal", s(t, "WithdrawalType"));
        for (String f : new String[]{"LoanDate", "Amount", "FirstDeductionDate", "InstallmentModeValue", "LRPurpose", "LRPurposeDesc", "Remarks"})
            st.set(loan, f, r.b(f));
        log(loan, status, "");
        return srv.ok(status.equals("1") ? "Your loan request is saved as draft" : "Your loan request is submitted",
                obj("Detail", obj("LoanNo", s(loan, "LoanNo"), "LoanType", type)));
    }

    Object setStatus(String emp, String no, String from, String to, String message) {
        JsonObject loan = st.first("loans", "LoanNo", no, "EmployeeIndex", emp);
        if (loan == null || !from.contains(s(loan, "LRStatus")))
            return srv.fail(HrServer.FAIL, null, "This loan request can no longer be changed");
        log(loan, to, "");
        return srv.ok(message, null);
    }

    Object history(HrServer.Req r) {
        String no = r.q("LoanNo");
        JsonArray a = new JsonArray();
        for (JsonObject l : no.isEmpty() || no.equals("0") ? st.where("loans", "EmployeeIndex", r.q("EmployeeIndex"), "LoanCat", r.q("LoanCat"))
                : st.where("loans", "LoanNo", no)) {
            String status = s(l, "LRStatus"), cat = s(l, "LoanCat");
            JsonObject t = st.first(cat.equals("2") ? "pfLoanTypes" : "loanTypes", "LoanType", s(l, "LoanType"));
            JsonObject e = srv.emp(s(l, "EmployeeIndex"));
            JsonObject lm = e == null ? null : srv.emp(s(e, "LineManager"));
            JsonObject w = st.first("pfWithdrawalTypes", "WithdrawlType", s(l, "ApplicableWithdrawal"));
            a.add(obj("LoanNo", num(s(l, "LoanNo")), "EmployeeIndex", s(l, "EmployeeIndex"), "EmployeeName", s(e, "EmployeeName"),
                    "LoanCat", cat, "LoanType", s(l, "LoanType"), "LoanTypeDesc", s(t, "LoanDescription"), "BalanceAmount", s(l, "Amount"),
                    "LoanDate", s(l, "LoanDate"), "DeductionDate", s(l, "FirstDeductionDate"), "InstallmentModeValue", s(l, "InstallmentModeValue"),
                    "Employee_Remarks", s(l, "Remarks"), "LRPurpose", num(Onboarding.or(l, "LRPurpose", "0")), "LRPurposeDesc", s(l, "LRPurposeDesc"),
                    "LRStatus", status, "Description", STATUS[Integer.parseInt(status)], "PendingAt", s(lm, "EmployeeName"),
                    "iscancel", status.equals("1") || status.equals("2") ? "1" : "0", "iseditable", status.equals("1") ? "1" : "0",
                    "isPrintApplication", "0", "viewFile", false, "IsUndertaking", "0", "ApplicableWithdrawal", s(l, "ApplicableWithdrawal"),
                    "WithdrawlTypeDesc", s(w, "Description"), "LoanImages", new JsonArray()));
        }
        return srv.ok("", a);
    }
}

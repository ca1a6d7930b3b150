// Stand-in HR server's help-desk and file-upload endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static hrserver.HrServer.*;
import static hrserver.Onboarding.obj;
import static hrserver.Onboarding.pick;
import static hrserver.Store.s;

/**
 * Help desk. Tables: "helpDeskCategories" (Level category|type|item, DropIndex, DropDescription, Parent = the
 * level above's DropIndex, GroupIndex on items = the group a new ticket goes to), "helpDeskGroups" (GroupIndex,
 * GroupName, Members = comma-separated employee indexes), "ticketActions" (ActionIndex, ActionName; 1 reply,
 * 2 forward, 3 resolve), "tickets" (TicketIndex, EmployeeIndex = who raised it, ItemIndex, ClientIndex ("0": none), GroupIndex,
 * Remarks, DocumentID, Status 1 open, 2 in progress, 3 resolved, 4 closed, EntryDate, CloseDate, Rating) and
 * "ticketHistory" (HistoryIndex, TicketIndex, ActionName, DocumentID, EntryBy, EntryDate, GroupName, Remarks,
 * Response, StatusDesc). Open/closed lists are the raiser's tickets; pending ones are those of the groups the
 * employee belongs to, open or in progress.
 * Uploads (MultiFileUpload.ashx): with ChannelIndex a news post (News.postWithFiles), else every file part
 * becomes a row of "attachments" (its own DocumentID, ParameterType, ParameterIndex, ParameterIndex2,
 * EmployeeIndex, DocumentName, DocExtension, ContentType, Content = the bytes, DocPath under Images/ that
 * Images/* serves); ParameterType 169 (help desk) answers the upload's DocumentIDs (comma-separated) as its
 * message, which the app passes on to the ticket or the reply.
 */
final class HelpDesk {
    static final String[] STATUS = {"", "Open", "In Progress", "Resolved", "Closed"};
    /** The lists' EntryDate ("10 Feb 2026 09:30"): their adapters split it on blanks into day, month and year. */
    static final DateTimeFormatter LISTED = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.ENGLISH);
    private static final Pattern PART = Pattern.compile("filename=\"([^\"]*)\"\\s*(?:\\r\\n)?Content-Type: *([^\\r\\n]*)(?:\\r\\n[^\\r\\n]+)*\\r\\n\\r\\n(.*)", Pattern.DOTALL);
    private final HrServer srv;
    private final Store st;

    private HelpDesk(HrServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(HrServer s) {
        HelpDesk h = new HelpDesk(s);
        s.on("GetHelpDeskCategory", h::categories);
        s.on("HelpDeskTicket", h::generate);
        s.on("OpenCloseTicket", h::tickets);
        s.on("PendingTickets", h::pending);
        s.on("ViewPendingTicketDetail", h::detail);
        s.on("ReplyHelpDeskTicket", h::reply);
        s.on("MultiFileUpload.ashx", h::upload);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss" (seconds even when 0, which LocalDateTime.toString leaves out). */
    static String now() {
        return LocalDateTime.now().format(ToDo.STORED);
    }

    Object categories(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        JsonArray a = new JsonArray();
        if ("1".equals(r.q("FlagClient"))) {
            for (JsonObject p : st.all("project")) a.add(obj("dropIndex", s(p, "ClientIndex"), "dropDescription", s(p, "ClientName")));
            return srv.ok("", a);
        }
        String level = "1".equals(r.q("FlagCategory")) ? "category" : "1".equals(r.q("FlagType")) ? "type" : "item";
        for (JsonObject c : st.where("helpDeskCategories", "Level", level))
            if (level.equals("category") || s(c, "Parent").equals(r.q("Index")))
                a.add(obj("dropIndex", s(c, "DropIndex"), "dropDescription", s(c, "DropDescription")));
        return srv.ok("", a);
    }

    JsonObject cat(String level, String index) {
        return st.first("helpDeskCategories", "Level", level, "DropIndex", index);
    }

    Object generate(Req r) {
        JsonObject e = srv.emp(r.q("EmployeeIndex")), item = cat("item", r.q("ItemIndex"));
        if (e == null) return srv.expired();
        if (item == null) return srv.fail(FAIL, null, "Select a valid task");
        if (!r.q("ClientIndex").matches("0?") && st.first("project", "ClientIndex", r.q("ClientIndex")) == null) // the client is optional ("0")
            return srv.fail(FAIL, null, "Select a valid client");
        String t = "" + st.nextIndex("tickets", "TicketIndex"), doc = r.q("DocumentID");
        st.add("tickets", obj("TicketIndex", t, "EmployeeIndex", s(e, "EmployeeIndex"), "ItemIndex", s(item, "DropIndex"),
                "ClientIndex", r.q("ClientIndex"), "GroupIndex", s(item, "GroupIndex"), "Remarks", r.q("Remarks"),
                "DocumentID", doc, "Status", "1", "EntryDate", now(), "CloseDate", "", "Rating", "0"));
        history(t, "Generated", doc, e, r.q("Remarks"), "Ticket generated");
        return srv.ok("Ticket No " + t + " has been generated", null);
    }

    void history(String ticket, String action, String doc, JsonObject by, String remarks, String response) {
        JsonObject tk = st.first("tickets", "TicketIndex", ticket);
        st.add("ticketHistory", obj("HistoryIndex", "" + st.nextIndex("ticketHistory", "HistoryIndex"), "TicketIndex", ticket,
                "ActionName", action, "DocumentID", doc.isEmpty() ? "0" : doc, "EntryBy", s(by, "EmployeeName"), "EntryDate", now(),
                "GroupName", group(tk), "Remarks", remarks, "Response", response, "StatusDesc", STATUS[Integer.parseInt(s(tk, "Status"))]));
    }

    String group(JsonObject ticket) {
        return s(st.first("helpDeskGroups", "GroupIndex", s(ticket, "GroupIndex")), "GroupName");
    }

    /** A ticket in the JSON names of TicketsDT / PendingTicketsDT; EntryDate as LISTED (the stored and the history's stay yyyy-MM-dd HH:mm:ss). */
    JsonObject row(JsonObject t) {
        JsonObject item = cat("item", s(t, "ItemIndex")), raiser = srv.emp(s(t, "EmployeeIndex"));
        List<JsonObject> h = st.where("ticketHistory", "TicketIndex", s(t, "TicketIndex"));
        JsonObject doc = st.first("attachments", "DocumentID", s(t, "DocumentID").split(",")[0]);
        return obj("ActionDesc", h.isEmpty() ? "Generated" : s(h.get(h.size() - 1), "ActionName"),
                "ClientName", s(st.first("project", "ClientIndex", s(t, "ClientIndex")), "ClientName"),
                "CloseDate", s(t, "CloseDate"), "EmployeeIndex", s(t, "EmployeeIndex"),
                "EntryDate", LocalDateTime.parse(s(t, "EntryDate"), ToDo.STORED).format(LISTED),
                "FileName", s(doc, "DocumentName"), "FirstName", s(raiser, "EmployeeName"), "GeneratedBy", s(raiser, "EmployeeName"),
                "GroupName", group(t), "ItemDesc", s(item, "DropDescription"), "Remarks", s(t, "Remarks"), "SourceDesc", "Mobile",
                "StatusDesc", STATUS[Integer.parseInt(s(t, "Status"))], "Subject", s(item, "DropDescription"), "TicketIndex", s(t, "TicketIndex"));
    }

    Object tickets(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        boolean closed = "1".equals(r.q("CloseTicket"));
        JsonArray a = new JsonArray();
        for (JsonObject t : st.where("tickets", "EmployeeIndex", r.q("EmployeeIndex")))
            if (closed == "4".equals(s(t, "Status"))) a.add(row(t));
        return srv.ok("", a);
    }

    boolean member(JsonObject t, String idx) {
        String m = "," + s(st.first("helpDeskGroups", "GroupIndex", s(t, "GroupIndex")), "Members").replace(" ", "") + ",";
        return m.contains("," + idx + ",");
    }

    Object pending(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        JsonArray a = new JsonArray();
        for (JsonObject t : st.all("tickets"))
            if (member(t, r.q("EmployeeIndex")) && ("1".equals(s(t, "Status")) || "2".equals(s(t, "Status")))) a.add(row(t));
        return srv.ok("", a);
    }

    Object detail(Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        JsonObject t = st.first("tickets", "TicketIndex", r.q("TicketIndex"));
        if (t == null) return srv.fail(FAIL, null, "No ticket " + r.q("TicketIndex"));
        JsonObject item = cat("item", s(t, "ItemIndex")), type = cat("type", s(item, "Parent")), c = cat("category", s(type, "Parent"));
        JsonArray hist = new JsonArray(), docs = new JsonArray(), actions = new JsonArray(), groups = new JsonArray();
        List<String> ids = new ArrayList<>();
        for (JsonObject h : st.where("ticketHistory", "TicketIndex", s(t, "TicketIndex"))) {
            hist.add(pick(h, "ActionName", "DocumentID", "EntryBy", "EntryDate", "GroupName", "HistoryIndex", "Remarks", "Response",
                    "StatusDesc", "TicketIndex"));
            for (String id : s(h, "DocumentID").split(",")) if (!ids.contains(id)) ids.add(id);
        }
        for (String id : ids)
            for (JsonObject d : st.where("attachments", "DocumentID", id))
                docs.add(obj("ContentType", s(d, "ContentType"), "DocExtension", s(d, "DocExtension"), "DocType", s(d, "ParameterType"),
                        "DocumentID", id, "DocumentName", s(d, "DocumentName")));
        for (JsonObject a : st.all("ticketActions")) actions.add(pick(a, "ActionIndex", "ActionName"));
        for (JsonObject g : st.all("helpDeskGroups")) groups.add(pick(g, "GroupIndex", "GroupName"));
        JsonObject summary = obj("CatName", s(c, "DropDescription"), "ClientName", row(t).get("ClientName"), "ItemName",
                s(item, "DropDescription"), "TicketIndex", s(t, "TicketIndex"), "TypeName", s(type, "DropDescription"));
        JsonArray body = new JsonArray();
        body.add(obj("TicketSummaries", summary, "TicketHistories", hist, "TicketReplyStatuses", actions,
                "TicketReplyGroups", groups, "TicketDocments", docs));
        return srv.ok("", body);
    }

    /**
     * data = kind|employee|language|project|ticket|... |signature. Kinds 1 (close) and 2 (reply) come from the raiser:
     * rating|remarks|docId|docName|isCustomerResponse|status|group|action; kind 3 from the help-desk staff:
     * action|group|docId|remarks|fileName.
     */
    Object reply(Req r) {
        String[] v = (r.q("data") + " ").split("\\|");
        JsonObject e = v.length > 8 ? srv.emp(v[1]) : null;
        if (e == null) return srv.expired();
        JsonObject t = st.first("tickets", "TicketIndex", v[4].trim());
        if (t == null) return srv.fail(FAIL, null, "No ticket " + v[4]);
        boolean staff = "3".equals(v[0]);
        String remarks = staff ? v[8] : v[6], doc = v[7], action = staff ? v[5] : "";
        if (remarks.isEmpty()) return srv.fail(FAIL, "lbt_Mandatoryfield", "Remarks are required");
        if ("4".equals(s(t, "Status"))) return srv.fail(FAIL, null, "Ticket No " + s(t, "TicketIndex") + " is already closed");
        String name, message;
        if (!staff && "1".equals(v[0])) {
            st.set(t, "Status", "4");
            st.set(t, "CloseDate", now());
            st.set(t, "Rating", v[5]);
            name = "Closed";
            message = "Ticket No " + s(t, "TicketIndex") + " has been closed";
        } else if (!staff) {
            st.set(t, "Status", "1");
            name = "Customer Response";
            message = "Your reply has been posted";
        } else {
            if (!member(t, v[1])) return srv.fail(FAIL, null, "This ticket is not assigned to your group");
            JsonObject a = st.first("ticketActions", "ActionIndex", action);
            if (a == null) return srv.fail(FAIL, null, "Select an action");
            if ("2".equals(action)) {
                if (st.first("helpDeskGroups", "GroupIndex", v[6]) == null) return srv.fail(FAIL, null, "Select the group to forward to");
                st.set(t, "GroupIndex", v[6]);
            }
            st.set(t, "Status", "3".equals(action) ? "3" : "2".equals(action) ? "1" : "2");
            name = s(a, "ActionName");
            message = "Ticket No " + s(t, "TicketIndex") + ": " + name + " posted";
        }
        history(s(t, "TicketIndex"), name, doc.trim(), e, remarks, name);
        return srv.ok(message, null);
    }

    /** Multipart upload: the file parts' names and types, read from the raw body. */
    Object upload(Req r) {
        if (!r.q("ChannelIndex").isEmpty() || r.q.containsKey("NewsHeading")) return News.postWithFiles(srv, r, files(r));
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.expired();
        List<String[]> files = files(r);
        if (files.isEmpty()) return srv.fail(FAIL, null, "No file received");
        List<String> ids = new ArrayList<>();
        for (String[] f : files) {
            String id = "" + st.nextIndex("attachments", "DocumentID"), ext = f[0].contains(".") ? f[0].substring(f[0].lastIndexOf('.')) : "";
            st.add("attachments", obj("DocumentID", id, "ParameterType", r.q("ParameterType"), "ParameterIndex", r.q("ParameterIndex"),
                    "ParameterIndex2", r.q("ParameterIndex2"), "EmployeeIndex", r.q("EmployeeIndex"), "DocumentName", f[0],
                    "DocExtension", ext, "ContentType", f[1], "Content", f[2], "DocPath", "Images/doc-" + id + ext));
            ids.add(id);
        }
        return srv.ok("169".equals(r.q("ParameterType")) ? String.join(",", ids) : files.size() + " file(s) uploaded", null);
    }

    /** The file parts of a multipart body (parts end at the body's first line, its boundary): name, type and content (ISO-8859-1 text of the bytes). */
    static List<String[]> files(Req r) {
        List<String[]> out = new ArrayList<>();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("\r\n" + body.split("\r\n", 2)[0]))) {
            Matcher m = PART.matcher(part);
            if (m.find()) out.add(new String[]{m.group(1), m.group(2).trim(), m.group(3)});
        }
        return out;
    }
}

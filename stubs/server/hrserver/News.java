// Stand-in HR server's news endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static hrserver.HrServer.*;
import static hrserver.Onboarding.obj;
import static hrserver.Store.s;

/**
 * News channels ("newsChannels": ChannelIndex, ChannelName), posts ("news": NewsIndex, ChannelIndex, ChannelName,
 * NewsHeading, NewsDesc, CreatedDate and NewsEndDate yyyy-MM-dd HH:mm:ss, CreatorEmployeeIndex; the dashboard shows
 * the ones not yet ended) and their files ("newsImages": NewsIndex, ChannelIndex, ImageIndex, ImagePath under
 * Images/news/; an uploaded file's bytes are kept in "attachments" under that DocPath, which Images/* serves).
 * A post to several channels ("1,2") becomes one post per channel. Only the creator may delete.
 */
final class News {
    private News() {
    }

    static void register(HrServer s) {
        s.on("GetNewsChannels", r -> {
            if (s.emp(r.q("EmployeeIndex")) == null) return s.expired();
            JsonArray a = new JsonArray();
            for (JsonObject c : s.store.all("newsChannels")) a.add(obj("dropIndex", s(c, "ChannelIndex"), "dropDescription", s(c, "ChannelName")));
            return s.ok("", a);
        });
        s.on("PostSimpleNewsFeed", r -> postWithFiles(s, r, new ArrayList<>()));
        s.on("DeleteNewsFeed", r -> {
            JsonObject n = s.store.first("news", "NewsIndex", r.q("NewsIndex"));
            if (n == null) return s.fail(FAIL, null, "This news no longer exists");
            if (!s(n, "CreatorEmployeeIndex").equals(r.q("EmployeeIndex"))) return s.fail(FAIL, null, "Only its creator can delete this news");
            s.store.remove("news", n);
            for (JsonObject i : s.store.where("newsImages", "NewsIndex", s(n, "NewsIndex"))) s.store.remove("newsImages", i);
            return s.ok("News deleted", null);
        });
    }

    /** PostSimpleNewsFeed and the news form of MultiFileUpload.ashx (files: name, content type). */
    static Object postWithFiles(HrServer s, Req r, List<String[]> files) {
        Store st = s.store;
        if (s.emp(r.q("EmployeeIndex")) == null) return s.expired();
        if (r.q("NewsHeading").isEmpty() || r.q("NewsDesc").isEmpty()) return s.fail(FAIL, "lbt_Mandatoryfield", "Title and description are required");
        if (r.q("ChannelIndex").isEmpty()) return s.fail(FAIL, null, "Select a channel");
        String end;
        try {
            String[] dt = r.q("NewsEndDate").split(" "), d = dt[0].split("-"), t = (dt.length > 1 ? dt[1] : "0:0:0").split(":");
            end = LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]))
                    + String.format(" %02d:%02d:%02d", Integer.parseInt(t[0]), Integer.parseInt(t[1]), t.length > 2 ? Integer.parseInt(t[2]) : 0);
        } catch (RuntimeException e) {
            return s.fail(FAIL, null, "Invalid expiry date " + r.q("NewsEndDate"));
        }
        if (end.compareTo(LocalDate.now().toString()) < 0) return s.fail(FAIL, null, "The expiry date has passed");
        for (String ch : r.q("ChannelIndex").split(",")) {
            JsonObject c = st.first("newsChannels", "ChannelIndex", ch.trim());
            if (c == null) return s.fail(FAIL, null, "Unknown channel " + ch);
            String n = "" + st.nextIndex("news", "NewsIndex");
            st.add("news", obj("NewsIndex", n, "ChannelIndex", s(c, "ChannelIndex"), "ChannelName", s(c, "ChannelName"),
                    "NewsHeading", r.q("NewsHeading"), "NewsDesc", r.q("NewsDesc"), "CreatedDate", HelpDesk.now(),
                    "NewsEndDate", end, "CreatorEmployeeIndex", r.q("EmployeeIndex")));
            for (String[] f : files) {
                String i = "" + st.nextIndex("newsImages", "ImageIndex"), ext = f[0].contains(".") ? f[0].substring(f[0].lastIndexOf('.')) : "";
                st.add("newsImages", obj("NewsIndex", n, "ChannelIndex", s(c, "ChannelIndex"), "ImageIndex", i, "ImagePath", "Images/news/" + i + ext));
                st.add("attachments", obj("DocumentID", "" + st.nextIndex("attachments", "DocumentID"), "EmployeeIndex", r.q("EmployeeIndex"),
                        "DocumentName", f[0], "ContentType", f[1], "DocPath", "Images/news/" + i + ext, "Content", f[2]));
            }
        }
        return s.ok("News posted", null);
    }
}

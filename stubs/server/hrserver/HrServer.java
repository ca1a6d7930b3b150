// Stand-in for the company's HR web service that the app reaches through Retrofit: one company in memory, JSON answers.
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP front of the stand-in server. Every path is answered by a Handler registered with on();
 * answers are built from the Store (seeded from company.json, then changed by write calls) and the
 * request. Unknown paths get 404 with a non-success header naming the path, and are logged; an answer with
 * header code 404 (a file or document the server does not hold) is sent with HTTP 404 too.
 */
public class HrServer {
    public static final int OK = 0, FAIL = 1, SESSION_EXPIRED = 10, DEVICE_NOT_REGISTERED = 11,
            FORGOT_PASSWORD = 28, INVALID_EMAIL = 31, NOT_FOUND = 404;
    public static final String DEFAULT_DATA = "stubs/server/company.json";

    /** One endpoint: returns a JsonElement (sent as JSON) or byte[] (sent as is). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A request: path without leading slashes, query and form values (names case-insensitive), body. */
    public static class Req {
        public final String method, path, host;
        public final Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final byte[] raw;
        public JsonElement body;

        Req(HttpExchange x, byte[] raw) {
            this.method = x.getRequestMethod();
            this.path = x.getRequestURI().getPath().replaceAll("^/+", "");
            this.host = x.getRequestHeaders().getFirst("Host");
            this.raw = raw;
            parse(x.getRequestURI().getRawQuery());
            String type = "" + x.getRequestHeaders().getFirst("Content-Type");
            String text = new String(raw, StandardCharsets.UTF_8);
            if (type.contains("json") && !text.isBlank()) body = JsonParser.parseString(text);
            else if (type.contains("urlencoded")) parse(text);
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** Query (or form) value, "" when absent. */
        public String q(String name) {
            String v = q.get(name);
            return v == null ? "" : v.trim();
        }

        /** Field of a JSON object body, "" when absent. */
        public String b(String name) {
            return body != null && body.isJsonObject() ? Store.s(body.getAsJsonObject(), name) : "";
        }
    }

    public final Store store;
    /** The last request on each path, as the app sent it. */
    public final Map<String, Req> last = new ConcurrentHashMap<>();
    private final Map<String, Handler> handlers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private HttpServer http;
    private ExecutorService pool;

    public HrServer(Store store) {
        this.store = store;
        Onboarding.register(this);
        Home.register(this);
        Profile.register(this);
        Performance.register(this);
        Analytics.register(this);
        LeaveExpensePay.register(this);
        Attendance.register(this);
        Tracking.register(this);
        Visits.register(this);
        Benefits.register(this);
        Booking.register(this);
        Promo.register(this);
        Travel.register(this);
        HelpDesk.register(this);
        News.register(this);
        ToDo.register(this);
        Calls.register(this);
        Assistant.register(this);
    }

    /** Starts on port (0 = any free port) with the default data file. */
    public static HrServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_DATA));
    }

    public static HrServer start(int port, Path data) throws IOException {
        HrServer s = new HrServer(Store.load(data));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "hrserver");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Registers (or replaces) the handler of one path; "Folder/*" answers every path under Folder. */
    public void on(String path, Handler h) {
        handlers.put(path, h);
    }

    /** This server's own address as the app reached it ("http://host:port", no trailing slash). */
    public String hostUrl(Req r) {
        return r.host != null && !r.host.isEmpty() ? "http://" + r.host : baseUrl().replaceAll("/$", "");
    }

    /** The employee with this index; null when there is none (or the index is empty). */
    public JsonObject emp(String index) {
        return index.isEmpty() ? null : store.first("employees", "EmployeeIndex", index);
    }

    /** The answer to a call for an unknown employee. */
    public JsonObject expired() {
        return fail(SESSION_EXPIRED, null, "Your session has expired, please log in again");
    }

    public JsonObject notUser() {
        return fail(FAIL, "lbt_Notavaliduser", "Not a valid user");
    }

    /** The header array: one entry per language, message in that language where a label has it. */
    public JsonArray header(int code, String labelId, String message) {
        JsonArray a = new JsonArray();
        for (JsonObject lang : store.all("languages")) {
            JsonObject h = new JsonObject();
            int li = lang.get("LanguageIndex").getAsInt();
            JsonObject label = store.first("labels", "ControlID", labelId, "LanguageIndex", "" + li);
            h.addProperty("LanguageIndex", li);
            h.addProperty("code", code);
            h.addProperty("message", label != null ? Store.s(label, "ControlText") : message);
            a.add(h);
        }
        return a;
    }

    /** A success answer with the given body (null = none). */
    public JsonObject ok(String message, JsonElement body) {
        return answer(OK, null, message, body);
    }

    public JsonObject fail(int code, String labelId, String message) {
        return answer(code, labelId, message, null);
    }

    public JsonObject answer(int code, String labelId, String message, JsonElement body) {
        JsonObject o = new JsonObject();
        o.add("header", header(code, labelId, message));
        if (body != null) o.add("body", body);
        return o;
    }

    /** The code of an answer's header (OK when it has none). */
    static int code(JsonObject answer) {
        JsonArray h = answer.has("header") ? answer.getAsJsonArray("header") : new JsonArray();
        return h.size() == 0 ? OK : h.get(0).getAsJsonObject().get("code").getAsInt();
    }

    private void serve(HttpExchange x) throws IOException {
        int status = 200;
        Object out;
        String path = "";
        try {
            Req r = new Req(x, x.getRequestBody().readAllBytes());
            path = r.path;
            last.put(path, r);
            Handler h = handlers.get(path);
            if (h == null && path.contains("/")) h = handlers.get(path.substring(0, path.indexOf('/')) + "/*");
            if (h == null) {
                System.err.println("hrserver: no endpoint for " + r.method + " /" + path);
                status = 404;
                out = fail(NOT_FOUND, null, "No endpoint for path " + path);
            } else {
                synchronized (store) { // one request at a time: handlers read and change live rows
                    out = h.handle(r);
                    if (out instanceof JsonObject && code((JsonObject) out) == NOT_FOUND) status = 404; // a file or document it lacks
                    if (!(out instanceof byte[])) out = String.valueOf(out);
                }
            }
        } catch (Exception e) {
            System.err.println("hrserver: /" + path + " failed: " + e);
            e.printStackTrace();
            status = 500;
            out = fail(FAIL, null, "Server error on " + path + ": " + e.getMessage());
        }
        byte[] bytes;
        if (out instanceof byte[]) {
            bytes = (byte[]) out;
            x.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            bytes = String.valueOf(out).getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        x.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Args: [port (default 8089)] [data file (default stubs/server/company.json)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        HrServer s = start(port, data);
        System.out.println("HR stand-in server on " + s.baseUrl() + " with " + data);
    }
}

// Stand-in HR server's in-memory tables (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Named tables of JSON rows. Each top-level array of the data file becomes a table; write calls add
 * rows and change fields. Values are compared as text. All methods lock the store.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new TreeMap<>();

    public static Store load(Path file) throws IOException {
        Store st = new Store();
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement row : e.getValue().getAsJsonArray()) st.add(e.getKey(), row.getAsJsonObject());
        }
        return st;
    }

    /** A field as text; "" when absent or null. */
    public static String s(JsonObject row, String field) {
        JsonElement v = row == null ? null : row.get(field);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** A copy of the rows (empty when the table does not exist). */
    public synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(tables.getOrDefault(table, List.of()));
    }

    /** Rows whose fields equal the given values: where(table, field1, value1, field2, value2, ...). */
    public synchronized List<JsonObject> where(String table, String... fieldValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : tables.getOrDefault(table, List.of())) {
            boolean match = true;
            for (int i = 0; i + 1 < fieldValues.length && match; i += 2)
                match = s(row, fieldValues[i]).equals(fieldValues[i + 1]);
            if (match) out.add(row);
        }
        return out;
    }

    public synchronized JsonObject first(String table, String... fieldValues) {
        List<JsonObject> rows = where(table, fieldValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized JsonObject add(String table, JsonObject row) {
        tables.computeIfAbsent(table, k -> new ArrayList<>()).add(row);
        return row;
    }

    public synchronized void remove(String table, JsonObject row) {
        tables.getOrDefault(table, new ArrayList<>()).remove(row);
    }

    /** Sets a field of a stored row under the lock. */
    public synchronized void set(JsonObject row, String field, String value) {
        row.addProperty(field, value);
    }

    /** One more than the largest numeric value of field in table (1 for an empty table). */
    public synchronized int nextIndex(String table, String field) {
        int max = 0;
        for (JsonObject row : tables.getOrDefault(table, List.of())) {
            try {
                max = Math.max(max, Integer.parseInt(s(row, field)));
            } catch (NumberFormatException ignored) {
            }
        }
        return max + 1;
    }
}

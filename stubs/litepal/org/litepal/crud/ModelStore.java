// Stand-in for the LitePal library (org.litepal): the reflection ORM over android.database.sqlite behind DataSupport.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One database file, "litepal.db", opened on the Context of LitePal.initialize. A class's table is
 * created on first use with an "id" key and a column per stored field: String as TEXT; int, long,
 * short, boolean (1/0) and Date (epoch milliseconds) as INTEGER; float and double as REAL, boxed
 * types included. Other fields (lists, other models) are not stored. Fields of superclasses up to
 * DataSupport count too. Identifiers are double-quoted; values are always bound as parameters.
 */
public final class ModelStore {
    private static final String DB_NAME = "litepal.db";
    private static final List<Class<?>> TYPES = Arrays.<Class<?>>asList(String.class, int.class, Integer.class,
            long.class, Long.class, short.class, Short.class, float.class, Float.class, double.class,
            Double.class, boolean.class, Boolean.class, Date.class);
    /** SQL keywords that cannot stand bare in a where or order clause, so a column with such a name is quoted there. */
    private static final List<String> KEYWORDS = Arrays.asList("index", "column", "order", "group", "table",
            "default", "check", "references", "primary", "unique", "values", "from", "select", "where", "limit",
            "to", "set", "into", "add", "having", "offset", "union", "constraint", "foreign", "transaction");
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Set<Class<?>> CREATED = new HashSet<>();
    private static SQLiteOpenHelper helper;
    private static Context helperContext;

    private ModelStore() {
    }

    static synchronized void save(DataSupport model) {
        SQLiteDatabase db = open(model.getClass());
        ContentValues values = values(model, false);
        String table = table(model.getClass());
        if (model.baseObjId > 0) {
            // The id itself keeps the values non-empty; a row deleted meanwhile is inserted anew.
            values.put("\"id\"", model.baseObjId);
            if (db.update(table, values, "\"id\" = ?", new String[]{String.valueOf(model.baseObjId)}) > 0) {
                return;
            }
            values.remove("\"id\"");
        }
        model.baseObjId = db.insertOrThrow(table, "id", values);
    }

    static synchronized void saveOrUpdate(DataSupport model, String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            save(model);
            return;
        }
        SQLiteDatabase db = open(model.getClass());
        List<Long> ids = new ArrayList<>();
        Cursor c = db.query(table(model.getClass()), new String[]{"id"}, where(model.getClass(), conditions), args(conditions),
                null, null, "\"id\"");
        try {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
            }
        } finally {
            c.close();
        }
        if (ids.isEmpty()) {
            model.baseObjId = 0;
            save(model);
            return;
        }
        ContentValues values = values(model, false);
        for (long id : ids) {
            values.put("\"id\"", id);
            db.update(table(model.getClass()), values, "\"id\" = ?", new String[]{String.valueOf(id)});
            model.baseObjId = id;
        }
    }

    static synchronized int updateAll(DataSupport model, String[] conditions) {
        SQLiteDatabase db = open(model.getClass());
        ContentValues values = values(model, true);
        if (values.size() == 0) {
            return 0;
        }
        return db.update(table(model.getClass()), values, where(model.getClass(), conditions), args(conditions));
    }

    static synchronized int delete(DataSupport model) {
        if (model.baseObjId <= 0) {
            return 0;
        }
        int rows = open(model.getClass()).delete(table(model.getClass()), "\"id\" = ?",
                new String[]{String.valueOf(model.baseObjId)});
        model.baseObjId = 0;
        return rows;
    }

    static synchronized int deleteAll(Class<?> modelClass, String[] conditions) {
        SQLiteDatabase db = open(modelClass);
        return db.delete(table(modelClass), where(modelClass, conditions), args(conditions));
    }

    /** Like deleteAll(Class, ..) for a table named as text; 0 while that table does not exist yet. */
    static synchronized int deleteAll(String tableName, String[] conditions) {
        SQLiteDatabase db = open(null);
        if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = 'table' AND name = ? COLLATE NOCASE",
                new String[]{tableName}) == 0) {
            return 0;
        }
        return db.delete('"' + tableName + '"', where(null, conditions), args(conditions));
    }

    static synchronized int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(open(modelClass), table(modelClass));
    }

    static synchronized long max(Class<?> modelClass, String column) {
        return DatabaseUtils.longForQuery(open(modelClass),
                "SELECT IFNULL(MAX(" + quoteKeywords(modelClass, column) + "), 0) FROM " + table(modelClass), null);
    }

    /** Rows in id order unless an order clause is given. */
    static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        SQLiteDatabase db = open(modelClass);
        List<T> result = new ArrayList<>();
        Cursor c = db.query(table(modelClass), null, where(modelClass, conditions), args(conditions), null, null,
                orderBy != null ? quoteKeywords(modelClass, orderBy) : "\"id\"", limit);
        try {
            List<Field> fields = fields(modelClass);
            int idColumn = c.getColumnIndex("id");
            while (c.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0) {
                        f.set(model, read(c, i, f.getType()));
                    }
                }
                ((DataSupport) model).baseObjId = c.getLong(idColumn);
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot load " + modelClass.getName(), e);
        } finally {
            c.close();
        }
        return result;
    }

    /** The open database, for org.litepal.tablemanager.Connector. */
    public static synchronized SQLiteDatabase database() {
        return open(null);
    }

    /**
     * The writable database, with the class's table (if a class is given) created on its first use on this database.
     * Inside a caller's transaction the table is not marked created, since a rollback would undo it.
     */
    private static SQLiteDatabase open(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        if (helper == null || helperContext != context) {
            if (helper != null) {
                helper.close();
            }
            helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            helperContext = context;
            CREATED.clear();
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (modelClass != null && !CREATED.contains(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                    .append(" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(modelClass)) {
                Class<?> t = f.getType();
                String type = t == String.class ? "TEXT"
                        : t == float.class || t == Float.class || t == double.class || t == Double.class ? "REAL"
                        : "INTEGER";
                sql.append(", \"").append(f.getName()).append("\" ").append(type);
            }
            db.execSQL(sql.append(')').toString());
            if (!db.inTransaction()) {
                CREATED.add(modelClass);
            }
        }
        return db;
    }

    private static String table(Class<?> modelClass) {
        return '"' + modelClass.getSimpleName() + '"';
    }

    /** Stored fields from the class up to DataSupport; a name met again (any case) keeps the subclass field. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = FIELDS.get(modelClass);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> k = modelClass; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !TYPES.contains(f.getType())
                        || !names.add(f.getName().toLowerCase())) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        FIELDS.put(modelClass, list);
        return list;
    }

    /** The model's column values; with skipDefaults, nulls, zeros and false are left out. */
    private static ContentValues values(Object model, boolean skipDefaults) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object v = f.get(model);
                String name = '"' + f.getName() + '"';
                if (v instanceof Date) {
                    v = ((Date) v).getTime();
                }
                if (skipDefaults && (v == null || Boolean.FALSE.equals(v)
                        || (v instanceof Number && ((Number) v).doubleValue() == 0))) {
                    continue;
                }
                if (v == null) {
                    cv.putNull(name);
                } else if (v instanceof String) {
                    cv.put(name, (String) v);
                } else if (v instanceof Boolean) {
                    cv.put(name, (Boolean) v);
                } else if (v instanceof Float || v instanceof Double) {
                    cv.put(name, ((Number) v).doubleValue());
                } else {
                    cv.put(name, ((Number) v).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return cv;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) {
            return t.isPrimitive() ? read0(t) : null;
        }
        if (t == String.class) {
            return c.getString(i);
        } else if (t == int.class || t == Integer.class) {
            return c.getInt(i);
        } else if (t == long.class || t == Long.class) {
            return c.getLong(i);
        } else if (t == short.class || t == Short.class) {
            return c.getShort(i);
        } else if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        } else if (t == double.class || t == Double.class) {
            return c.getDouble(i);
        } else if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        }
        return new Date(c.getLong(i));
    }

    /** Zero (or false) of a primitive type. */
    private static Object read0(Class<?> t) {
        if (t == boolean.class) {
            return Boolean.FALSE;
        } else if (t == int.class) {
            return 0;
        } else if (t == long.class) {
            return 0L;
        } else if (t == short.class) {
            return (short) 0;
        } else if (t == float.class) {
            return 0f;
        } else if (t == double.class) {
            return 0d;
        } else if (t == byte.class) {
            return (byte) 0;
        }
        return '\0';
    }

    /** Through the constructor with fewest parameters, given zeros, false and empty strings. */
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> k : modelClass.getDeclaredConstructors()) {
            if (best == null || k.getParameterTypes().length < best.getParameterTypes().length) {
                best = k;
            }
        }
        if (best == null) {
            throw new InstantiationException("No constructor in " + modelClass.getName());
        }
        best.setAccessible(true);
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = types[i] == String.class ? "" : types[i].isPrimitive() ? read0(types[i]) : null;
        }
        return modelClass.cast(best.newInstance(args));
    }

    private static String where(Class<?> modelClass, String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            return null;
        }
        return modelClass == null ? conditions[0] : quoteKeywords(modelClass, conditions[0]);
    }

    /**
     * Quotes the class's columns named like an SQL keyword (e.g. index) where a caller's clause
     * names them bare, as in "moduleName like ? AND index = ?".
     */
    private static String quoteKeywords(Class<?> modelClass, String clause) {
        for (Field f : fields(modelClass)) {
            String name = f.getName();
            if (clause != null && KEYWORDS.contains(name.toLowerCase(Locale.ROOT))) {
                clause = clause.replaceAll("(?i)(?<![\"'\\w])" + name + "(?![\"'\\w])", "\"" + name + "\"");
            }
        }
        return clause;
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}

// Stand-in for the LitePal library (org.litepal.crud.DataSupport): base class of the stored models, one SQLite table per class.
package org.litepal.crud;

import java.util.List;

/**
 * A model's table is named after its simple class name and has an "id" column plus one column per
 * non-static, non-transient field of a simple type (see ModelStore). Conditions are a where clause
 * with ? placeholders followed by its arguments, e.g. where("name = ? AND age > ?", "x", "3").
 */
public class DataSupport {
    /** Row id of this object once saved or loaded, 0 before. Transient, so Gson leaves it out. */
    transient long baseObjId;

    /** Inserts this object, or updates its row when it was saved or loaded before. False on failure. */
    public boolean save() {
        try {
            ModelStore.save(this);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Overwrites every row matching the conditions with this object's values, or inserts it when none match. */
    public boolean saveOrUpdate(String... conditions) {
        try {
            ModelStore.saveOrUpdate(this, conditions);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Writes this object's non-default values (not null, 0 or false) into every row matching the conditions. */
    public int updateAll(String... conditions) {
        return ModelStore.updateAll(this, conditions);
    }

    /** Deletes this object's row; returns the rows deleted (0 if it was never saved). */
    public int delete() {
        return ModelStore.delete(this);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new ClusterQuery().find(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new ClusterQuery().findFirst(modelClass);
    }

    public static int count(Class<?> modelClass) {
        return ModelStore.count(modelClass);
    }

    /** The largest value of a numeric column (0 when the table is empty), as columnType (int.class or long.class). */
    @SuppressWarnings("unchecked")
    public static <T> T max(Class<?> modelClass, String columnName, Class<T> columnType) {
        long max = ModelStore.max(modelClass, columnName);
        return (T) (columnType == int.class || columnType == Integer.class ? (Object) (int) max : (Object) max);
    }

    /** Deletes the rows matching the conditions, or all rows without any; returns the rows deleted. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelStore.deleteAll(modelClass, conditions);
    }

    /** The same for a table given by name (a model's simple class name). */
    public static int deleteAll(String tableName, String... conditions) {
        return ModelStore.deleteAll(tableName, conditions);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    public static ClusterQuery limit(int value) {
        return new ClusterQuery().limit(value);
    }
}
